package app.home.dao;

/**
 * Declares no members, and RelSectionRoomDaoImpl implements a different interface.
 */
public interface RelSectionRoomDao {
}
