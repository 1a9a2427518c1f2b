/*
 * Supplies Room with a reusable parameterized statement that removes the AppInfo row whose appId
 * matches the single bound argument.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public class AppInfoDeleteStatement extends SharedSQLiteStatement {
    public AppInfoDeleteStatement(AppInfoDaoImpl __db, RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM AppInfo WHERE appId=?";
    }
}
