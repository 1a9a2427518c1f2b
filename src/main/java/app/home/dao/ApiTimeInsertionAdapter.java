package app.home.dao;

import b.t.M;
import b.t.v;
import b.v.a.k_2;

import app.home.model.ApiTime;

/**
 * Saving an ApiTime that clashes on a unique key replaces the stored row instead of failing.
 */
public class ApiTimeInsertionAdapter extends v<ApiTime> {
    public ApiTimeInsertionAdapter(ApiTimeDaoImpl outer, M database) {
        super(database);
    }

    @Override
    public String d() {
        return "INSERT OR REPLACE INTO `ApiTime` (`apiId`,`pageId`,`reqTime`) VALUES (?,?,?)";
    }

    @Override
    public void a(k_2 stmt, ApiTime value) {
        stmt.bindLong(1, value.getApiId());
        stmt.bindLong(2, value.getPageId());
        stmt.bindLong(3, value.getReqTime());
    }
}
