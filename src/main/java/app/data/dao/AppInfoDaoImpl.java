/*
 * Reads and writes AppInfo rows through a Room database handle given to the constructor.
 * findByAppId runs a one-parameter SELECT, looks up every column index by name, and rebuilds one
 * AppInfo from the first row. It nests the two speed columns into an AppConfig and fills
 * internalServerRule and offlinePay through setters after construction. insert hands the object to
 * an insertion adapter inside a transaction that it opens and closes itself. Both methods are
 * blocking calls that first check they are not inside a suspending transaction.
 */
package app.data.dao;

import android.database.Cursor;

import app.image.AppConfig;
import app.image.AppInfo;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityInsertionAdapter;

import java.util.Collections;
import java.util.List;

public final class AppInfoDaoImpl implements AppInfoDao
{
    /**
     * Database handle that every query, transaction and adapter in this class runs against.
     */
    public final RoomDatabase __db;
    
    /**
     * Built once in the constructor and reused by every insert call; it holds the INSERT statement
     * and binds the AppInfo fields to it.
     */
    public final EntityInsertionAdapter<AppInfo> __insertionAdapterOfAppInfo;
    
    public AppInfoDaoImpl(final RoomDatabase db)
    {
        super();
        this.__db = db;
        this.__insertionAdapterOfAppInfo = new AppInfoInsertAdapter(this, db);
        new AppInfoDeleteStatement(this, db);
    }
    
    /**
     * Returns an empty list because every column read here maps straight to an int or a String,
     * with no type converter.
     */
    public static List<Class<?>> getRequiredConverters()
    {
        return Collections.emptyList();
    }
    
    /**
     * Returns the AppInfo whose appId equals id, or null when no row matches.
     */
    public AppInfo findByAppId(final int id)
    {
        // Pooled query object sized for one bind argument; it must go back to the pool through
        // release(), which the finally block below does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM AppInfo WHERE appId=?", 1);
        int _argIndex = 1;
        // Bind positions start at 1, matching the single ? in the SQL.
        _statement.bindLong(_argIndex, id);
        // Throws if this blocking read is made from inside a suspending Room transaction.
        this.__db.assertNotSuspendingTransaction();
        // Runs the query without copying the cursor and with no cancellation signal.
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try
        {
            // Indexes are looked up by column name, so the column order in the table does not
            // matter. A missing column throws here, and the finally block still closes the cursor
            // and releases the statement.
            final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
            final int _cursorIndexOfAdviceVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "adviceVersion");
            final int _cursorIndexOfForceVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "forceVersion");
            final int _cursorIndexOfUpdateStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "updateStatus");
            final int _cursorIndexOfUpdateUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "updateUrl");
            final int _cursorIndexOfUserAgreementUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "userAgreementUrl");
            final int _cursorIndexOfPrivacyPolicyUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "privacyPolicyUrl");
            final int _cursorIndexOfSplashAgreementStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "splashAgreementStatus");
            final int _cursorIndexOfSplashAgreementUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "splashAgreementUrl");
            final int _cursorIndexOfAgreementDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "agreementDelay");
            final int _cursorIndexOfAgreementProxy = CursorUtil.getColumnIndexOrThrow(_cursor, "agreementProxy");
            final int _cursorIndexOfAgreementAuction = CursorUtil.getColumnIndexOrThrow(_cursor, "agreementAuction");
            final int _cursorIndexOfAgreementOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "agreementOffline");
            final int _cursorIndexOfAgreementStepPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "agreementStepPrice");
            final int _cursorIndexOfInternalServerRule = CursorUtil.getColumnIndexOrThrow(_cursor, "internalServerRule");
            final int _cursorIndexOfOfflinePay = CursorUtil.getColumnIndexOrThrow(_cursor, "offlinePay");
            final int _cursorIndexOfUserCancelUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "userCancelUrl");
            final int _cursorIndexOfSpeedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "speedUrl");
            final int _cursorIndexOfSpeedOss2Url = CursorUtil.getColumnIndexOrThrow(_cursor, "speedOss2Url");
            final AppInfo _result;
            // Only the first row is read; with no row the method returns null rather than an empty
            // object.
            if (_cursor.moveToFirst()) {
                final int _tmpAppId = _cursor.getInt(_cursorIndexOfAppId);
                final String _tmpAdviceVersion;
                // Each String column is checked with isNull first, so SQL NULL becomes Java null.
                if (_cursor.isNull(_cursorIndexOfAdviceVersion))
                    _tmpAdviceVersion = null;
                else
                    _tmpAdviceVersion = _cursor.getString(_cursorIndexOfAdviceVersion);
                final String _tmpForceVersion;
                if (_cursor.isNull(_cursorIndexOfForceVersion))
                    _tmpForceVersion = null;
                else
                    _tmpForceVersion = _cursor.getString(_cursorIndexOfForceVersion);
                final int _tmpUpdateStatus = _cursor.getInt(_cursorIndexOfUpdateStatus);
                final String _tmpUpdateUrl;
                if (_cursor.isNull(_cursorIndexOfUpdateUrl))
                    _tmpUpdateUrl = null;
                else
                    _tmpUpdateUrl = _cursor.getString(_cursorIndexOfUpdateUrl);
                final String _tmpUserAgreementUrl;
                if (_cursor.isNull(_cursorIndexOfUserAgreementUrl))
                    _tmpUserAgreementUrl = null;
                else
                    _tmpUserAgreementUrl = _cursor.getString(_cursorIndexOfUserAgreementUrl);
                final String _tmpPrivacyPolicyUrl;
                if (_cursor.isNull(_cursorIndexOfPrivacyPolicyUrl))
                    _tmpPrivacyPolicyUrl = null;
                else
                    _tmpPrivacyPolicyUrl = _cursor.getString(_cursorIndexOfPrivacyPolicyUrl);
                final int _tmpSplashAgreementStatus = _cursor.getInt(_cursorIndexOfSplashAgreementStatus);
                final String _tmpSplashAgreementUrl;
                if (_cursor.isNull(_cursorIndexOfSplashAgreementUrl))
                    _tmpSplashAgreementUrl = null;
                else
                    _tmpSplashAgreementUrl = _cursor.getString(_cursorIndexOfSplashAgreementUrl);
                final String _tmpAgreementDelay;
                if (_cursor.isNull(_cursorIndexOfAgreementDelay))
                    _tmpAgreementDelay = null;
                else
                    _tmpAgreementDelay = _cursor.getString(_cursorIndexOfAgreementDelay);
                final String _tmpAgreementProxy;
                if (_cursor.isNull(_cursorIndexOfAgreementProxy))
                    _tmpAgreementProxy = null;
                else
                    _tmpAgreementProxy = _cursor.getString(_cursorIndexOfAgreementProxy);
                final String _tmpAgreementAuction;
                if (_cursor.isNull(_cursorIndexOfAgreementAuction))
                    _tmpAgreementAuction = null;
                else
                    _tmpAgreementAuction = _cursor.getString(_cursorIndexOfAgreementAuction);
                final String _tmpAgreementOffline;
                if (_cursor.isNull(_cursorIndexOfAgreementOffline))
                    _tmpAgreementOffline = null;
                else
                    _tmpAgreementOffline = _cursor.getString(_cursorIndexOfAgreementOffline);
                final String _tmpAgreementStepPrice;
                if (_cursor.isNull(_cursorIndexOfAgreementStepPrice))
                    _tmpAgreementStepPrice = null;
                else
                    _tmpAgreementStepPrice = _cursor.getString(_cursorIndexOfAgreementStepPrice);
                final String _tmpUserCancelUrl;
                if (_cursor.isNull(_cursorIndexOfUserCancelUrl))
                    _tmpUserCancelUrl = null;
                else
                    _tmpUserCancelUrl = _cursor.getString(_cursorIndexOfUserCancelUrl);
                final AppConfig _tmpConfig;
                // AppConfig is null only when both speed columns are NULL. If either has a value
                // an AppConfig is built: for example, speedUrl NULL with speedOss2Url set gives
                // AppConfig(null, that value).
                if ((_cursor.isNull(_cursorIndexOfSpeedUrl) && _cursor.isNull(_cursorIndexOfSpeedOss2Url))) {
                    _tmpConfig = null;
                } else {
                    final String _tmpSpeedUrl;
                    if (_cursor.isNull(_cursorIndexOfSpeedUrl))
                        _tmpSpeedUrl = null;
                    else
                        _tmpSpeedUrl = _cursor.getString(_cursorIndexOfSpeedUrl);
                    final String _tmpSpeedOss2Url;
                    if (_cursor.isNull(_cursorIndexOfSpeedOss2Url))
                        _tmpSpeedOss2Url = null;
                    else
                        _tmpSpeedOss2Url = _cursor.getString(_cursorIndexOfSpeedOss2Url);
                    _tmpConfig = new AppConfig(_tmpSpeedUrl,_tmpSpeedOss2Url);
                }
                // Argument order differs from column order: the config object comes right after
                // privacyPolicyUrl, and internalServerRule and offlinePay are not constructor
                // arguments.
                _result = new AppInfo(_tmpAppId,_tmpAdviceVersion,_tmpForceVersion,_tmpUpdateStatus,_tmpUpdateUrl,_tmpUserAgreementUrl,_tmpPrivacyPolicyUrl,_tmpConfig,_tmpSplashAgreementStatus,_tmpSplashAgreementUrl,_tmpAgreementDelay,_tmpAgreementProxy,_tmpAgreementAuction,_tmpAgreementOffline,_tmpAgreementStepPrice,_tmpUserCancelUrl);
                // The last two columns, internalServerRule and offlinePay, are each handed to
                // their setter on the built object, with NULL passed as null.
                _result.setInternalServerRule((_cursor.isNull(_cursorIndexOfInternalServerRule) ? null : _cursor.getString(_cursorIndexOfInternalServerRule)));
                final String _tmpOfflinePay;
                if (_cursor.isNull(_cursorIndexOfOfflinePay))
                    _tmpOfflinePay = null;
                else
                    _tmpOfflinePay = _cursor.getString(_cursorIndexOfOfflinePay);
                _result.setOfflinePay(_tmpOfflinePay);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Runs on every path, including the return above and any exception from a column
            // lookup.
            _cursor.close();
            _statement.release();
        }
    }
    
    /**
     * beginTransaction() runs before the try and endTransaction() runs in finally, so the two pair
     * up even when the insert throws. setTransactionSuccessful() is reached only when the adapter
     * returns normally.
     */
    public void insert(final AppInfo data)
    {
        // The check comes before beginTransaction, so a call from a suspending transaction fails
        // without opening a transaction.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try
        {
            // If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls
            // the insert back.
            this.__insertionAdapterOfAppInfo.insert(data);
            this.__db.setTransactionSuccessful();
        }
        finally
        {
            this.__db.endTransaction();
        }
    }
}
