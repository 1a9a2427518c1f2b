package app.data.dao;

import b.t.M;
import b.t.U;

public class UserDeleteQuery extends U
{
    
    public UserDeleteQuery(UserDaoImpl userDao, M database) {
        super(database);
    }
    
    @Override
    public String d()
    {
        // Removes every row with userType 2, the same value findVisitor selects on. Change both
        // together.
        return "DELETE FROM User WHERE userType=2";
    }
}
