/*
 * Supplies the SQL and the parameter binding that EntityInsertionAdapter uses to write one ApiTime
 * row.
 */
package app.home.dao;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.home.model.ApiTime;

public class ApiTimeInsertionAdapter extends EntityInsertionAdapter<ApiTime> {
    public ApiTimeInsertionAdapter(ApiTimeDaoImpl outer, RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `ApiTime` (`apiId`,`pageId`,`reqTime`) VALUES (?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, ApiTime value) {
        // Positions 1 to 3 follow the column order in createQuery: apiId, pageId, reqTime.
        stmt.bindLong(1, value.getApiId());
        stmt.bindLong(2, value.getPageId());
        stmt.bindLong(3, value.getReqTime());
    }
}
