package app.home.dao;

/**
 * Declares no members, and HomeItemDaoImpl adds its methods without overriding anything.
 */
public interface HomeItemDao {
}
