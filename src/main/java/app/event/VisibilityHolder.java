package app.event;

/**
 * Holds one int visibility value, given to the constructor, read by getVisible.
 */
public class VisibilityHolder {

    public int visible;

    public int getVisible() {
        return visible;
    }

    public VisibilityHolder(int visible) {
        this.visible = visible;
    }
}
