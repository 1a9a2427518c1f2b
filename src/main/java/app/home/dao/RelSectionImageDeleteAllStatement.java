/*
 * Supplies the unconditional DELETE that RelSectionImageDaoImpl.deleteAll runs to remove every
 * RelSectionImage row.
 */
package app.home.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public class RelSectionImageDeleteAllStatement extends SharedSQLiteStatement {
  public RelSectionImageDeleteAllStatement(RelSectionImageDaoImpl this$0, RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM RelSectionImage";
  }
}
