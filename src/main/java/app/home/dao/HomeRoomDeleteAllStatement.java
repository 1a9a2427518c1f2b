package app.home.dao;

import b.t.M;
import b.t.U;

/**
 * Has no WHERE clause, so running it removes every row in HomeRoom.
 */
public class HomeRoomDeleteAllStatement extends U {
  public HomeRoomDeleteAllStatement(HomeRoomDaoImpl this$0, M __db) {
    super(__db);
  }

  @Override
  public String d() {
    return "DELETE FROM HomeRoom ";
  }
}
