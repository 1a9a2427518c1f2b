package app.data.dao;

import b.t.M;
import b.t.U;

public class ResetLoginStatusQuery extends U
{
    
    public ResetLoginStatusQuery(UserDaoImpl userDao, M database) {
        super(database);
    }
    
    @Override
    public String d()
    {
        // Only rows with loginStatus 1 are set to 2; other values are left alone. After this runs,
        // findLoggedInUser, which needs loginStatus 1, finds no row.
        return "UPDATE User SET loginStatus= 2 WHERE loginStatus =1";
    }
}
