/*
 * Supplies the DELETE that HomeSectionDaoImpl.deleteByPage binds with a page id, removing only
 * that page's HomeSection rows.
 */
package app.home.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public class HomeSectionDeleteByPageStatement extends SharedSQLiteStatement {
  public HomeSectionDeleteByPageStatement(HomeSectionDaoImpl this$0, RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM HomeSection WHERE pageId=?";
  }
}
