/*
 * Supplies the fixed DELETE that UserDaoImpl.deleteVisitors runs, removing every User row whose
 * userType is 2.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public class UserDeleteQuery extends SharedSQLiteStatement
{
    
    public UserDeleteQuery(UserDaoImpl userDao, RoomDatabase database) {
        super(database);
    }
    
    @Override
    public String createQuery()
    {
        return "DELETE FROM User WHERE userType=2";
    }
}
