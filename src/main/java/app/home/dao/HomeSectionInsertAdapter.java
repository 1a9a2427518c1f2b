/*
 * Supplies the INSERT OR REPLACE that HomeSectionDaoImpl.insertAll runs once for each
 * HomeSection2. Its bind method copies the object's eight values into the placeholders in column
 * order.
 */
package app.home.dao;

import app.home.model.HomeSection2;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public class HomeSectionInsertAdapter extends EntityInsertionAdapter<HomeSection2> {
  public HomeSectionInsertAdapter(HomeSectionDaoImpl this$0, RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    // nullif(?, 0) stores NULL for an id of 0 and keeps any other id. OR REPLACE deletes a row
    // that clashes on a unique key and writes the new one, instead of failing.
    return "INSERT OR REPLACE INTO `HomeSection` (`_id`,`sectionId`,`sectionIdentifier`,`sectionType`,`sectionTitle`,`sectionLineCount`,`pageId`,`titleShow`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, HomeSection2 value) {
    stmt.bindLong(1, value.getId());
    stmt.bindLong(2, value.getSectionId());
    // A null identifier or title is stored as SQL NULL, which the DAO reads back as null.
    if (value.getIdentifier() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getIdentifier());
    }
    stmt.bindLong(4, value.getType());
    if (value.getTitle() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getTitle());
    }
    stmt.bindLong(6, value.getLineCount());
    stmt.bindLong(7, value.getPageId());
    stmt.bindLong(8, value.getTitleShow());
  }
}
