package app.home.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Removes every RelSectionImage row of one section; the section id is bound at index 1.
 */
public class RelSectionImageDeleteBySectionStatement extends SharedSQLiteStatement {
  public RelSectionImageDeleteBySectionStatement(RelSectionImageDaoImpl this$0, RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM RelSectionImage WHERE sectionId = ?";
  }
}
