/*
 * Supplies the INSERT OR REPLACE that writes one RelSectionImage row for each HomeImage, binding
 * the object's six values to the placeholders in column order.
 */
package app.home.dao;

import app.home.model.HomeImage;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public class RelSectionImageInsertAdapter extends EntityInsertionAdapter<HomeImage> {
  public RelSectionImageInsertAdapter(RelSectionImageDaoImpl this$0, RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    // nullif(?, 0) turns an id of 0 into NULL and keeps any other id; OR REPLACE swaps out a row
    // that clashes on a unique key.
    return "INSERT OR REPLACE INTO `RelSectionImage` (`_id`,`sectionId`,`url`,`coverUrl`,`coverRatio`,`orderNum`) VALUES (nullif(?, 0),?,?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, HomeImage value) {
    stmt.bindLong(1, value.getId());
    stmt.bindLong(2, value.getSectionId());
    // url, coverUrl and coverRatio become SQL NULL when null, matching the null checks the DAO
    // makes when reading them.
    if (value.getUrl() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getUrl());
    }
    if (value.getCoverUrl() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getCoverUrl());
    }
    if (value.getCoverRatio() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getCoverRatio());
    }
    stmt.bindLong(6, value.getOrderNum());
  }
}
