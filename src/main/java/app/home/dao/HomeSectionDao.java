package app.home.dao;

/**
 * Declares no methods; HomeSectionDaoImpl declares its methods itself.
 */
public interface HomeSectionDao {
}
