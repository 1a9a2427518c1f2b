package app.home.dao;

import android.database.Cursor;

import b.t.M;
import b.t.P;
import b.t.v;

import app.home.model.ApiTime;

import java.util.Collections;
import java.util.List;

public final class ApiTimeDaoImpl implements ApiTimeDao {
    public final M db;

    public final v<ApiTime> insertionAdapter;

    public ApiTimeDaoImpl(M _db) {
        this.db = _db;
        this.insertionAdapter = new ApiTimeInsertionAdapter(this, _db);
    }

    /**
     * The single insert runs inside the c/p/e bracket, and db.e() runs even if binding or
     * inserting throws.
     */
    public void insert(ApiTime apiTime) {
        db.b();
        db.c();
        try {
            insertionAdapter.a(apiTime);
            db.p();
        } finally {
            db.e();
        }
    }

    /**
     * Returns null when no row has this apiId and pageId. If several rows match, only the first is
     * read.
     */
    public ApiTime getApiTime(int apiId, int pageId) {
        final String _sql = "SELECT * FROM ApiTime WHERE apiId=? AND pageId=?";
        final P _statement = P.a(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, apiId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, pageId);
        db.b();
        final Cursor _cursor = b.t.b.c_2.a(db, _statement, false, null);
        try {
            final int _cursorIndexOfApiId = b.t.b.b_2.c(_cursor, "apiId");
            final int _cursorIndexOfPageId = b.t.b.b_2.c(_cursor, "pageId");
            final int _cursorIndexOfReqTime = b.t.b.b_2.c(_cursor, "reqTime");
            final ApiTime _result;
            if (_cursor.moveToFirst()) {
                final int _tmpApiId;
                _tmpApiId = _cursor.getInt(_cursorIndexOfApiId);
                final int _tmpPageId;
                _tmpPageId = _cursor.getInt(_cursorIndexOfPageId);
                final long _tmpReqTime;
                // reqTime is read as a long, matching how ApiTimeInsertionAdapter binds it.
                _tmpReqTime = _cursor.getLong(_cursorIndexOfReqTime);
                _result = new ApiTime(_tmpApiId,_tmpPageId,_tmpReqTime);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.c();
        }
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
