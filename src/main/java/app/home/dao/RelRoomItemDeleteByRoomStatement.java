/*
 * Supplies the DELETE that RelRoomItemDaoImpl.deleteByRoom binds with a roomId to remove that
 * room's RelRoomItem rows.
 */
package app.home.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public class RelRoomItemDeleteByRoomStatement extends SharedSQLiteStatement {
  public RelRoomItemDeleteByRoomStatement(RelRoomItemDaoImpl this$0, RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM RelRoomItem WHERE roomId =?";
  }
}
