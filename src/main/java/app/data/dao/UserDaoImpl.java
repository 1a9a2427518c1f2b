/*
 * Reads and changes rows of the User table through one Room database handle. The constructor
 * builds four helpers that the methods reuse: an insertion adapter, an update adapter keyed on
 * userId, and two shared statements that delete userType 2 rows and reset loginStatus. Each write
 * runs in its own transaction, and each shared statement is acquired before that transaction and
 * released after it. The reads build a UserInfo from the first cursor row or return null.
 * resetLoginStatus leaves no row with loginStatus 1, so findLoggedInUser then returns null until
 * such a row is inserted or updated.
 */
package app.data.dao;

import android.database.Cursor;

import app.image.UserInfo;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;

import java.util.Collections;
import java.util.List;

public final class UserDaoImpl implements UserDao
{
    /**
     * Handle shared by every query, transaction and helper below.
     */
    public final RoomDatabase __db;
    
    /**
     * Compiled once and reused; every acquire() must be paired with a release(), as deleteVisitors
     * does.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteVisitors;
    
    public final SharedSQLiteStatement __preparedStmtOfResetLoginStatus;
    
    public final EntityInsertionAdapter<UserInfo> __insertionAdapterOfUserInfo;
    
    /**
     * Update adapter whose bind fills 13 parameters, the last being userId for the WHERE clause;
     * handle() runs it for one UserInfo.
     */
    public final EntityDeletionOrUpdateAdapter<UserInfo> __updateAdapterOfUserInfo;
    
    public UserDaoImpl(final RoomDatabase db)
    {
        super();
        this.__db = db;
        // All four helpers are built on the same db handle that the methods below open their
        // transactions on.
        this.__insertionAdapterOfUserInfo = new UserInsertionAdapter(this, db);
        this.__updateAdapterOfUserInfo = new UserUpdateAdapter(this, db);
        this.__preparedStmtOfDeleteVisitors = new UserDeleteQuery(this, db);
        this.__preparedStmtOfResetLoginStatus = new ResetLoginStatusQuery(this, db);
    }
    
    /**
     * Returns an empty list because every User column maps to an int, long or String with no type
     * converter.
     */
    public static List<Class<?>> getRequiredConverters()
    {
        return Collections.emptyList();
    }
    
    /**
     * Removes all userType 2 rows. The statement is taken before beginTransaction() and handed back
     * in finally after endTransaction(), so it is returned even when the delete throws.
     */
    public void deleteVisitors()
    {
        this.__db.assertNotSuspendingTransaction();
        // acquire() comes before beginTransaction(), so if it throws, no transaction is left open.
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteVisitors.acquire();
        this.__db.beginTransaction();
        try
        {
            // With no visitor rows this deletes nothing and completes normally.
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        }
        finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteVisitors.release(_stmt);
        }
    }
    
    /**
     * Returns the first row with userType 1 and loginStatus 1, or null when there is none; LIMIT 1
     * keeps the cursor to at most one row.
     */
    public UserInfo findLoggedInUser()
    {
        final String _sql = "SELECT * FROM User WHERE userType=1 AND loginStatus=1 LIMIT 1";
        // Zero bind arguments, because the filter values are written into the SQL.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try
        {
            // Column positions are found by name, so a table whose columns are in a different
            // order still maps correctly. A missing column throws, and the finally block still
            // cleans up.
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfUserIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "userIdentifier");
            final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
            final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logoUrl");
            final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
            final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
            final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
            final int _cursorIndexOfLoginStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "loginStatus");
            final int _cursorIndexOfLastLoginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLoginTime");
            final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
            final int _cursorIndexOfUserAuctionVip = CursorUtil.getColumnIndexOrThrow(_cursor, "userAuctionVip");
            final int _cursorIndexOfVerifyType = CursorUtil.getColumnIndexOrThrow(_cursor, "verifyType");
            final UserInfo userInfo;
            if (_cursor.moveToFirst()) {
                // Ints and the long lastLoginTime are read without isNull checks; every String
                // column maps SQL NULL to null.
                final int _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
                final String _tmpUserIdentifier;
                if (_cursor.isNull(_cursorIndexOfUserIdentifier))
                    _tmpUserIdentifier = null;
                else
                    _tmpUserIdentifier = _cursor.getString(_cursorIndexOfUserIdentifier);
                final int _tmpUserType = _cursor.getInt(_cursorIndexOfUserType);
                final String _tmpLogoUrl;
                if (_cursor.isNull(_cursorIndexOfLogoUrl))
                    _tmpLogoUrl = null;
                else
                    _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
                final String _tmpNickname;
                if (_cursor.isNull(_cursorIndexOfNickname))
                    _tmpNickname = null;
                else
                    _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
                final int _tmpGender = _cursor.getInt(_cursorIndexOfGender);
                final String _tmpMobile;
                if (_cursor.isNull(_cursorIndexOfMobile))
                    _tmpMobile = null;
                else
                    _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
                final int _tmpLoginStatus = _cursor.getInt(_cursorIndexOfLoginStatus);
                final long _tmpLastLoginTime = _cursor.getLong(_cursorIndexOfLastLoginTime);
                final String _tmpAccount;
                if (_cursor.isNull(_cursorIndexOfAccount))
                    _tmpAccount = null;
                else
                    _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
                final String _tmpUserAuctionVip;
                if (_cursor.isNull(_cursorIndexOfUserAuctionVip))
                    _tmpUserAuctionVip = null;
                else
                    _tmpUserAuctionVip = _cursor.getString(_cursorIndexOfUserAuctionVip);
                final String _tmpVerifyType;
                if (_cursor.isNull(_cursorIndexOfVerifyType))
                    _tmpVerifyType = null;
                else
                    _tmpVerifyType = _cursor.getString(_cursorIndexOfVerifyType);
                // Argument order must match the UserInfo constructor: gender sits between nickname
                // and mobile, and lastLoginTime is the only long.
                userInfo = new UserInfo(_tmpUserId,_tmpUserIdentifier,_tmpUserType,_tmpLogoUrl,_tmpNickname,_tmpGender,_tmpMobile,_tmpLoginStatus,_tmpLastLoginTime,_tmpAccount,_tmpUserAuctionVip,_tmpVerifyType);
            } else {
                userInfo = null;
            }
            return userInfo;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
    
    /**
     * Returns one userType 2 row or null. With no LIMIT or ORDER BY the query may match several
     * rows, and only the row the cursor puts first is read.
     */
    public UserInfo findVisitor()
    {
        // SQLite table names are case-insensitive, so USER names the same table as User.
        final String _sql = "SELECT * FROM USER WHERE userType=2";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try
        {
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfUserIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "userIdentifier");
            final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
            final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logoUrl");
            final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
            final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
            final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
            final int _cursorIndexOfLoginStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "loginStatus");
            final int _cursorIndexOfLastLoginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLoginTime");
            final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
            final int _cursorIndexOfUserAuctionVip = CursorUtil.getColumnIndexOrThrow(_cursor, "userAuctionVip");
            final int _cursorIndexOfVerifyType = CursorUtil.getColumnIndexOrThrow(_cursor, "verifyType");
            final UserInfo userInfo;
            if (_cursor.moveToFirst()) {
                final int _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
                final String _tmpUserIdentifier;
                if (_cursor.isNull(_cursorIndexOfUserIdentifier))
                    _tmpUserIdentifier = null;
                else
                    _tmpUserIdentifier = _cursor.getString(_cursorIndexOfUserIdentifier);
                final int _tmpUserType = _cursor.getInt(_cursorIndexOfUserType);
                final String _tmpLogoUrl;
                if (_cursor.isNull(_cursorIndexOfLogoUrl))
                    _tmpLogoUrl = null;
                else
                    _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
                final String _tmpNickname;
                if (_cursor.isNull(_cursorIndexOfNickname))
                    _tmpNickname = null;
                else
                    _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
                final int _tmpGender = _cursor.getInt(_cursorIndexOfGender);
                final String _tmpMobile;
                if (_cursor.isNull(_cursorIndexOfMobile))
                    _tmpMobile = null;
                else
                    _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
                final int _tmpLoginStatus = _cursor.getInt(_cursorIndexOfLoginStatus);
                final long _tmpLastLoginTime = _cursor.getLong(_cursorIndexOfLastLoginTime);
                final String _tmpAccount;
                if (_cursor.isNull(_cursorIndexOfAccount))
                    _tmpAccount = null;
                else
                    _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
                final String _tmpUserAuctionVip;
                if (_cursor.isNull(_cursorIndexOfUserAuctionVip))
                    _tmpUserAuctionVip = null;
                else
                    _tmpUserAuctionVip = _cursor.getString(_cursorIndexOfUserAuctionVip);
                final String _tmpVerifyType;
                if (_cursor.isNull(_cursorIndexOfVerifyType))
                    _tmpVerifyType = null;
                else
                    _tmpVerifyType = _cursor.getString(_cursorIndexOfVerifyType);
                userInfo = new UserInfo(_tmpUserId,_tmpUserIdentifier,_tmpUserType,_tmpLogoUrl,_tmpNickname,_tmpGender,_tmpMobile,_tmpLoginStatus,_tmpLastLoginTime,_tmpAccount,_tmpUserAuctionVip,_tmpVerifyType);
            } else {
                userInfo = null;
            }
            return userInfo;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
    
    /**
     * Inserts one user. The adapter's OR REPLACE overwrites a row that clashes on a key instead of
     * failing. endTransaction() in finally follows beginTransaction() on every path.
     */
    public void insert(final UserInfo user)
    {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try
        {
            this.__insertionAdapterOfUserInfo.insert(user);
            this.__db.setTransactionSuccessful();
        }
        finally
        {
            this.__db.endTransaction();
        }
    }
    
    /**
     * Sets every loginStatus 1 row to 2. The statement is handed back in finally, after
     * endTransaction(), even when the update throws.
     */
    public void resetLoginStatus()
    {
        this.__db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfResetLoginStatus.acquire();
        this.__db.beginTransaction();
        try
        {
            // Returns the number of changed rows, which is ignored here; changing zero rows is not
            // an error.
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        }
        finally {
            this.__db.endTransaction();
            this.__preparedStmtOfResetLoginStatus.release(_stmt);
        }
    }
    
    /**
     * Writes every column of user onto the row with the same userId. When no row has that id,
     * nothing changes and no error is raised.
     */
    public void update(final UserInfo user)
    {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try
        {
            // handle() returns the count of changed rows, which is ignored. If UPDATE OR ABORT
            // fails on a constraint, the exception skips setTransactionSuccessful and
            // endTransaction rolls back.
            this.__updateAdapterOfUserInfo.handle(user);
            this.__db.setTransactionSuccessful();
        }
        finally {
            this.__db.endTransaction();
        }
    }
}
