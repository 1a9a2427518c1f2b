/*
 * Supplies the fixed UPDATE that UserDaoImpl.resetLoginStatus runs, moving every user with
 * loginStatus 1 to loginStatus 2.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public class ResetLoginStatusQuery extends SharedSQLiteStatement
{
    
    public ResetLoginStatusQuery(UserDaoImpl userDao, RoomDatabase database) {
        super(database);
    }
    
    @Override
    public String createQuery()
    {
        return "UPDATE User SET loginStatus= 2 WHERE loginStatus =1";
    }
}
