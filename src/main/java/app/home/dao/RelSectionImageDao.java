package app.home.dao;

/**
 * Declares no methods; RelSectionImageDaoImpl declares its methods itself.
 */
public interface RelSectionImageDao {
}
