/*
 * Supplies the INSERT OR REPLACE that writes one RelSectionRoom row from each RelSectionRoom2,
 * with bind filling the seven placeholders in column order.
 */
package app.home.dao;

import app.home.model.RelSectionRoom2;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public class RelSectionRoomInsertAdapter extends EntityInsertionAdapter<RelSectionRoom2> {
  public RelSectionRoomInsertAdapter(RelSectionRoomDaoImpl this$0, RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    // An id of 0 is stored as NULL through nullif, and any other id as given; OR REPLACE replaces
    // a row that clashes on a unique key instead of failing the insert.
    return "INSERT OR REPLACE INTO `RelSectionRoom` (`_id`,`sectionId`,`roomId`,`roomSectionCover`,`roomSectionName`,`roomSectionClickType`,`roomSectionClickUrl`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, RelSectionRoom2 value) {
    stmt.bindLong(1, value.getId());
    stmt.bindLong(2, value.getSectionId());
    stmt.bindLong(3, value.getRoomId());
    // Cover, name and click URL are bound as SQL NULL when null, while the ids and click type are
    // always bound as numbers.
    if (value.getRoomSectionCover() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getRoomSectionCover());
    }
    if (value.getRoomSectionName() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getRoomSectionName());
    }
    stmt.bindLong(6, value.getRoomSectionClickType());
    if (value.getRoomSectionClickUrl() == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, value.getRoomSectionClickUrl());
    }
  }
}
