/*
 * Event wrapping a single HomeRoom2 so it can be posted and read back through getHomeRoom.
 */
package app.eventbus.detail;

import app.home.model.HomeRoom2;

public class RoomEvent {
    public HomeRoom2 homeRoom;

    public RoomEvent(HomeRoom2 homeRoom) {
        this.homeRoom = homeRoom;
    }

    public HomeRoom2 getHomeRoom() {
        return homeRoom;
    }
}
