package app.home.dao;

/**
 * Declares no methods; RelRoomItemDaoImpl declares its methods itself.
 */
public interface RelRoomItemDao {
}
