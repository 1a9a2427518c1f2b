/*
 * Supplies the SQL that deletes every HomeRoom row; HomeRoomDaoImpl.deleteAll acquires, runs and
 * releases it.
 */
package app.home.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public class HomeRoomDeleteAllStatement extends SharedSQLiteStatement {
  public HomeRoomDeleteAllStatement(HomeRoomDaoImpl this$0, RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM HomeRoom ";
  }
}
