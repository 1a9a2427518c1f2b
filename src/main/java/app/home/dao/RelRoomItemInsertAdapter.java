/*
 * Supplies the INSERT OR REPLACE for RelRoomItem rows, binding three values of each HomeCounter by
 * position.
 */
package app.home.dao;

import app.home.model.HomeCounter;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public class RelRoomItemInsertAdapter extends EntityInsertionAdapter<HomeCounter> {
  public RelRoomItemInsertAdapter(RelRoomItemDaoImpl this$0, RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    // An id of 0 becomes NULL through nullif, and any other id is written as is; OR REPLACE
    // replaces a row that clashes on a unique key.
    return "INSERT OR REPLACE INTO `RelRoomItem` (`_id`,`roomId`,`itemId`) VALUES (nullif(?, 0),?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, HomeCounter value) {
    stmt.bindLong(1, value.getId());
    stmt.bindLong(2, value.getViewCount());
    stmt.bindLong(3, value.getItemCount());
  }
}
