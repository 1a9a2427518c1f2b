/*
 * Writes a list of rooms, clears the table, and reads the rows with a given room id.
 */
package app.home.dao;

import app.home.model.HomeRoom2;

import java.util.List;

/**
 * Rows of the HomeRoom table; HomeRoomDaoImpl implements it.
 */
public interface HomeRoomDao {
  void insertAll(List<HomeRoom2> roomList);

  void deleteAll();

  List<HomeRoom2> getRoomsByRoomId(int roomId);
}
