package app.home.dao;

import app.home.model.HomeImage;

import java.util.List;

/**
 * Declares the DAO methods; RelSectionImageDaoImpl implements them.
 */
public interface RelSectionImageDao {
  void insertAll(List<HomeImage> data);

  void deleteAll();

  void deleteBySectionId(int sectionId);

  List<HomeImage> getImagesBySectionId(int sectionId);
}
