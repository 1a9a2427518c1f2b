/*
 * Stores and looks up ApiTime rows keyed by a pair of apiId and pageId. insert hands the entity to
 * the ApiTimeInsertionAdapter built in the constructor, which writes all three columns with INSERT
 * OR REPLACE. getApiTime reads the row back through a pooled RoomSQLiteQuery and builds a new
 * ApiTime from it. Both methods work on the RoomDatabase passed to the constructor.
 */
package app.home.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityInsertionAdapter;

import app.home.model.ApiTime;

import java.util.Collections;
import java.util.List;

public final class ApiTimeDaoImpl implements ApiTimeDao {
    public final RoomDatabase db;

    public final EntityInsertionAdapter<ApiTime> insertionAdapter;

    public ApiTimeDaoImpl(RoomDatabase _db) {
        this.db = _db;
        // The adapter is created once and reused by every insert call on the same database.
        this.insertionAdapter = new ApiTimeInsertionAdapter(this, _db);
    }

    /**
     * The single insert runs inside a transaction, and db.endTransaction() runs even if binding or
     * inserting throws.
     */
    public void insert(ApiTime apiTime) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            insertionAdapter.insert(apiTime);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public ApiTime getApiTime(int apiId, int pageId) {
        final String _sql = "SELECT * FROM ApiTime WHERE apiId=? AND pageId=?";
        // The query comes from Room's pool with two argument slots, and it must be released in the
        // finally below so the pooled object goes back.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // Arguments bind by 1-based position in placeholder order: apiId=3 and pageId=1 put 3 in
        // the first ? and 1 in the second.
        _statement.bindLong(_argIndex, apiId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, pageId);
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            // getColumnIndexOrThrow throws if the result lacks any of these three columns, instead
            // of falling back to defaults.
            final int _cursorIndexOfApiId = CursorUtil.getColumnIndexOrThrow(_cursor, "apiId");
            final int _cursorIndexOfPageId = CursorUtil.getColumnIndexOrThrow(_cursor, "pageId");
            final int _cursorIndexOfReqTime = CursorUtil.getColumnIndexOrThrow(_cursor, "reqTime");
            final ApiTime _result;
            // Only the first matching row is read. When nothing matches, null is returned rather
            // than an exception.
            if (_cursor.moveToFirst()) {
                final int _tmpApiId;
                _tmpApiId = _cursor.getInt(_cursorIndexOfApiId);
                final int _tmpPageId;
                _tmpPageId = _cursor.getInt(_cursorIndexOfPageId);
                final long _tmpReqTime;
                _tmpReqTime = _cursor.getLong(_cursorIndexOfReqTime);
                _result = new ApiTime(_tmpApiId,_tmpPageId,_tmpReqTime);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
