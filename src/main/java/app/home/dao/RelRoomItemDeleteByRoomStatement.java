package app.home.dao;

import b.t.M;
import b.t.U;

/**
 * Removes every RelRoomItem row of one room; the room id is bound at index 1.
 */
public class RelRoomItemDeleteByRoomStatement extends U {
  public RelRoomItemDeleteByRoomStatement(RelRoomItemDaoImpl this$0, M __db) {
    super(__db);
  }

  @Override
  public String d() {
    return "DELETE FROM RelRoomItem WHERE roomId =?";
  }
}
