package app.home.dao;

import app.home.model.HomeCounter;

import java.util.List;

/**
 * Declares the DAO methods; RelRoomItemDaoImpl implements them.
 */
public interface RelRoomItemDao {
  void insertAll(List<HomeCounter> relRoomItemList);

  void deleteByRoom(int roomId);

  List<Integer> getItemIdsByRoomId(int roomId);
}
