/*
 * Saves and loads AccessToken records in the AppDeviceInfo table through Room. saveInfo upserts
 * through an insertion adapter created once in the constructor. findByAppId and findAll each
 * acquire a query, run it, and map each cursor row to an AccessToken, building the object from
 * seven columns and then setting deviceToken. Both readers close the cursor and release the query
 * in a finally block, which also runs on the return from inside try.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.image.AccessToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DeviceInfoDaoImpl implements DeviceInfoDao {
    public final RoomDatabase database;

    /**
     * Shared upsert statement for AccessToken rows, reused by every saveInfo call.
     */
    public final EntityInsertionAdapter<AccessToken> deviceInfoInsertionAdapter;

    public DeviceInfoDaoImpl(RoomDatabase __db) {
        this.database = __db;
        this.deviceInfoInsertionAdapter = new DeviceInfoInsertAdapter(this, __db);
    }

    /**
     * Writes one record in its own transaction; because the adapter uses INSERT OR REPLACE, a
     * record that conflicts on a key with a stored one overwrites it instead of failing.
     */
    public void saveInfo(AccessToken info) {
        // Room check, made before any database work, that rejects blocking use inside a suspending
        // transaction.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.deviceInfoInsertionAdapter.insert(info);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Returns the first row whose appId equals the argument, or null when none matches; if several
     * rows match, every row after the first one SQLite returns is ignored.
     */
    public AccessToken findByAppId(int appId) {
        final String _sql = "SELECT * FROM AppDeviceInfo WHERE appId=?";
        // The 1 is the number of bound arguments, matching the single ? in the SQL.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, appId);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
            int _cursorIndexOfAppIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "appIdentifier");
            int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "appType");
            int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
            int _cursorIndexOfCompanyIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "companyIdentifier");
            int _cursorIndexOfTokenStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "tokenStatus");
            int _cursorIndexOfTokenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "tokenTime");
            int _cursorIndexOfDeviceToken = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceToken");
            final AccessToken _result;
            // moveToFirst is false on an empty result, which takes the null branch below.
            if (_cursor.moveToFirst()) {
                final int _tmpAppId;
                _tmpAppId = _cursor.getInt(_cursorIndexOfAppId);
                final String _tmpAppIdentifier;
                if (_cursor.isNull(_cursorIndexOfAppIdentifier)) {
                    _tmpAppIdentifier = null;
                } else {
                    _tmpAppIdentifier = _cursor.getString(_cursorIndexOfAppIdentifier);
                }
                final int _tmpAppType;
                _tmpAppType = _cursor.getInt(_cursorIndexOfAppType);
                final int _tmpCompanyId;
                _tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
                final String _tmpCompanyIdentifier;
                if (_cursor.isNull(_cursorIndexOfCompanyIdentifier)) {
                    _tmpCompanyIdentifier = null;
                } else {
                    _tmpCompanyIdentifier = _cursor.getString(_cursorIndexOfCompanyIdentifier);
                }
                final int _tmpTokenStatus;
                _tmpTokenStatus = _cursor.getInt(_cursorIndexOfTokenStatus);
                final long _tmpTokenTime;
                _tmpTokenTime = _cursor.getLong(_cursorIndexOfTokenTime);
                // The constructor takes seven values, so deviceToken is read afterwards and
                // applied through its setter; a NULL column sets it to null.
                _result = new AccessToken(_tmpAppId, _tmpAppIdentifier, _tmpAppType, _tmpCompanyId, _tmpCompanyIdentifier, _tmpTokenStatus, _tmpTokenTime);
                final String _tmpDeviceToken;
                if (_cursor.isNull(_cursorIndexOfDeviceToken)) {
                    _tmpDeviceToken = null;
                } else {
                    _tmpDeviceToken = _cursor.getString(_cursorIndexOfDeviceToken);
                }
                _result.setDeviceToken(_tmpDeviceToken);
            } else {
                _result = null;
            }
            // Returning from inside try still runs the finally block, so the cursor is closed and
            // the query released before the caller sees the result.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Loads every stored record in cursor order; an empty table gives an empty list, not null.
     */
    public List<AccessToken> findAll() {
        final String _sql = "SELECT * FROM AppDeviceInfo";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
            int _cursorIndexOfAppIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "appIdentifier");
            int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "appType");
            int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
            int _cursorIndexOfCompanyIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "companyIdentifier");
            int _cursorIndexOfTokenStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "tokenStatus");
            int _cursorIndexOfTokenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "tokenTime");
            int _cursorIndexOfDeviceToken = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceToken");
            // getCount sizes the list up front, so it holds one entry per row without growing.
            final List<AccessToken> _result = new ArrayList<AccessToken>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final AccessToken _item;
                final int _tmpAppId;
                _tmpAppId = _cursor.getInt(_cursorIndexOfAppId);
                final String _tmpAppIdentifier;
                if (_cursor.isNull(_cursorIndexOfAppIdentifier)) {
                    _tmpAppIdentifier = null;
                } else {
                    _tmpAppIdentifier = _cursor.getString(_cursorIndexOfAppIdentifier);
                }
                final int _tmpAppType;
                _tmpAppType = _cursor.getInt(_cursorIndexOfAppType);
                final int _tmpCompanyId;
                _tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
                final String _tmpCompanyIdentifier;
                if (_cursor.isNull(_cursorIndexOfCompanyIdentifier)) {
                    _tmpCompanyIdentifier = null;
                } else {
                    _tmpCompanyIdentifier = _cursor.getString(_cursorIndexOfCompanyIdentifier);
                }
                final int _tmpTokenStatus;
                _tmpTokenStatus = _cursor.getInt(_cursorIndexOfTokenStatus);
                final long _tmpTokenTime;
                _tmpTokenTime = _cursor.getLong(_cursorIndexOfTokenTime);
                _item = new AccessToken(_tmpAppId, _tmpAppIdentifier, _tmpAppType, _tmpCompanyId, _tmpCompanyIdentifier, _tmpTokenStatus, _tmpTokenTime);
                final String _tmpDeviceToken;
                if (_cursor.isNull(_cursorIndexOfDeviceToken)) {
                    _tmpDeviceToken = null;
                } else {
                    _tmpDeviceToken = _cursor.getString(_cursorIndexOfDeviceToken);
                }
                // Uses the same two-step mapping as findByAppId: construct the object from seven
                // columns, then set deviceToken.
                _item.setDeviceToken(_tmpDeviceToken);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Reports that no Room type converters are needed here.
     */
    public static List<Class<?>> requiredConverters() {
        return Collections.emptyList();
    }
}
