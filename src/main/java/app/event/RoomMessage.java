package app.event;

/**
 * Pairs a message text with a room id; BidCallback posts one with the reply message and the bid's
 * room_id.
 */
public class RoomMessage {

    public String message;
    public String roomId;

    public RoomMessage(String message, String roomId){

        this.message = message;
        this.roomId = roomId;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getMessage() {
        return message;
    }
}
