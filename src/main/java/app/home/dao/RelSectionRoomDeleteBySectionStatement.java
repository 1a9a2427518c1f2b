/*
 * Supplies the DELETE that removes the RelSectionRoom rows of one section; the caller binds the
 * sectionId to its single placeholder.
 */
package app.home.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public class RelSectionRoomDeleteBySectionStatement extends SharedSQLiteStatement {
  public RelSectionRoomDeleteBySectionStatement(RelSectionRoomDaoImpl this$0, RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM RelSectionRoom WHERE sectionId = ?";
  }
}
