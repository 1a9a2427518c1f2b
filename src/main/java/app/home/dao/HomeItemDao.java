package app.home.dao;

import androidx.sqlite.db.SupportSQLiteQuery;

import app.home.model.HomeItem2;

import java.util.List;

/**
 * Declares the DAO methods; HomeItemDaoImpl implements them.
 */
public interface HomeItemDao {
    void insert(List<HomeItem2> itemList);

    HomeItem2 getHomeItem(int itemId);

    List<HomeItem2> rawQuery(SupportSQLiteQuery query);
}
