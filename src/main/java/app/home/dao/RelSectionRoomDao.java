package app.home.dao;

import app.home.model.RelSectionRoom2;

import java.util.List;

/**
 * Declares the DAO methods; RelSectionRoomDaoImpl implements them.
 */
public interface RelSectionRoomDao {
  void insert(List<RelSectionRoom2> _entityList);

  void deleteBySectionId(int sectionId);

  List<RelSectionRoom2> getBySectionId(int id);
}
