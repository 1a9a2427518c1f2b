package app.home.dao;

import app.home.model.HomeSection2;

import java.util.List;

/**
 * Declares the DAO methods; HomeSectionDaoImpl implements them.
 */
public interface HomeSectionDao {
  void insertAll(List<HomeSection2> data);

  void deleteByPage(int pageId);

  List<HomeSection2> getSectionsByPageAndTypes(int pageId, List<Integer> secTypeArr);
}
