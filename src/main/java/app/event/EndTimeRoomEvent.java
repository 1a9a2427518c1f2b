/*
 * Pairs an end time stored as a long with a room id kept as a String, both set at construction.
 */
package app.event;

public class EndTimeRoomEvent {

    public long endTime;

    public long getEndTime() {
        return endTime;
    }

    public String getRoomId() {
        return roomId;
    }

    public String roomId;

    public EndTimeRoomEvent(long endTime, String roomId) {
        this.endTime = endTime;
        this.roomId = roomId;
    }
}
