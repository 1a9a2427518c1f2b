/*
 * Wraps one name string set by the constructor, read via getName.
 */
package app.event;

public class NameHolder {

    public String name;

    public String getName() {
        return name;
    }

    public NameHolder(String name) {
        this.name = name;
    }
}
