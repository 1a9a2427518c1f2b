/*
 * Declares no methods; UserDaoImpl implements it and holds every user query.
 */
package app.data.dao;

public abstract interface UserDao
{
    
}
