/*
 * Supplies an UPDATE that rewrites one HomeRoom row, found by its _id, from a HomeRoom2 object. It
 * sets all fourteen columns the DAO reads. The base class compiles the SQL from createQuery and
 * calls bind for each object before running the statement.
 */
package app.home.dao;

import app.home.model.HomeRoom2;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public class HomeRoomUpdateAdapter extends EntityDeletionOrUpdateAdapter<HomeRoom2> {
  public HomeRoomUpdateAdapter(HomeRoomDaoImpl this$0, RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    // UPDATE OR ABORT stops this statement on a constraint violation and undoes the changes it
    // made.
    return "UPDATE OR ABORT `HomeRoom` SET `_id` = ?,`roomId` = ?,`roomIdentifier` = ?,`roomCompanyId` = ?,`roomCompanyIdentifier` = ?,`roomName` = ?,`roomType` = ?,`roomStart` = ?,`roomEnd` = ?,`roomPreStart` = ?,`lastItemEnd` = ?,`lastItemDelayTime` = ?,`lastItemDelayMaxCount` = ?,`roomSectionClickUrl` = ? WHERE `_id` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, HomeRoom2 value) {
    // Placeholder 1 sets _id and placeholder 15 selects the row by the same getId(). For id 7, the
    // row with _id 7 is updated and keeps _id 7.
    stmt.bindLong(1, value.getId());
    stmt.bindLong(2, value.getRoomId());
    // Null strings are bound as SQL NULL, matching how the DAO reads them back as null.
    if (value.getIdentifier() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getIdentifier());
    }
    stmt.bindLong(4, value.getCompanyId());
    if (value.getCompanyIdentifier() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getCompanyIdentifier());
    }
    if (value.getName() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.getName());
    }
    stmt.bindLong(7, value.getType());
    stmt.bindLong(8, value.getStartTime());
    stmt.bindLong(9, value.getEndTime());
    stmt.bindLong(10, value.getPreStartTime());
    stmt.bindLong(11, value.getLastItemEnd());
    stmt.bindLong(12, value.getLastItemDelayTime());
    stmt.bindLong(13, value.getLastItemDelayMaxCount());
    if (value.getSectionClickUrl() == null) {
      stmt.bindNull(14);
    } else {
      stmt.bindString(14, value.getSectionClickUrl());
    }
    stmt.bindLong(15, value.getId());
  }
}
