package app.home.dao;

import app.home.model.ApiTime;

/**
 * Declares the DAO methods; ApiTimeDaoImpl implements them.
 */
public interface ApiTimeDao {
    void insert(ApiTime apiTime);

    ApiTime getApiTime(int apiId, int pageId);
}
