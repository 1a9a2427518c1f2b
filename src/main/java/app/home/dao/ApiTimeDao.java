package app.home.dao;

/**
 * Declares no members, and ApiTimeDaoImpl adds its methods without overriding anything.
 */
public interface ApiTimeDao {
}
