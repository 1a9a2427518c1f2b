/*
 * Holds three ints, a status, an item id and a room id, each set by the constructor and returned
 * by a matching getter.
 */
package app.event;

public class FragmentState {

    public int fragmentStatus;
    public int itemId;
    public int roomId;

    public int getRoomId() {
        return roomId;
    }

    public int getFragmentStatus() {
        return fragmentStatus;
    }

    public int getItemId() {
        return itemId;
    }

    public FragmentState(int fragmentStatus, int itemId, int roomId){
        this.fragmentStatus = fragmentStatus;
        this.itemId = itemId;
        this.roomId = roomId;
    }
}
