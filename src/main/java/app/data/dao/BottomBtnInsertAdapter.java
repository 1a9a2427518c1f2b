/*
 * Upserts one PageInfo as an AppBottomBtn row, replacing any row it conflicts with on a key; bind
 * fills the five placeholders in column order, writing NULL for a missing page name.
 */
package app.data.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.image.PageInfo;

public class BottomBtnInsertAdapter extends EntityInsertionAdapter<PageInfo> {
    public BottomBtnInsertAdapter(BottomBtnDaoImpl __db, RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `AppBottomBtn` (`pageId`,`pageName`,`pageShowType`,`displayStyleId`,`order`) VALUES (?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, PageInfo value) {
        stmt.bindLong(1, value.getPageId());
        if (value.getPageName() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.getPageName());
        }
        stmt.bindLong(3, value.getPageShowType());
        stmt.bindLong(4, value.getDisplayStyleId());
        // `order` is backtick-quoted in the SQL because it is a keyword; its value goes in
        // position 5.
        stmt.bindLong(5, value.getOrder());
    }
}
