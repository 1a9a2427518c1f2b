/*
 * Wraps one int position, set at construction and read through getPosition.
 */
package app.auction.room.cover;

public class CoverPosition {
    private int position;

    public CoverPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
