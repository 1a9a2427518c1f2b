/*
 * Supplies Room with a shared statement that deletes every AppBottomBtn row, since the WHERE 1=1
 * condition is true for all.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public class BottomBtnDeleteAllStatement extends SharedSQLiteStatement {
    public BottomBtnDeleteAllStatement(BottomBtnDaoImpl __db, RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM AppBottomBtn WHERE 1=1";
    }
}
