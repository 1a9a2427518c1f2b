/*
 * Holds a raw, untyped ArrayList and declares no constructor, so items starts null.
 */
package app.event;

import java.util.ArrayList;

public class ArrayEvent {

    public ArrayList items;

    public ArrayList getItems() {
        return items;
    }
}
