/*
 * Stores and reads the PageInfo rows of the AppBottomBtn table through Room. Writes go through two
 * shared statements that are created once in the constructor and then reused: the insertion
 * adapter for batch upserts and the delete-all statement, each run inside its own transaction.
 * Reads build their SQL on every call, bind the page ids, and map each cursor row to a PageInfo,
 * closing the cursor and releasing the query in a finally block.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.image.PageInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BottomBtnDaoImpl implements BottomBtnDao {
    public final RoomDatabase database;

    /**
     * Shared upsert statement for PageInfo rows; its insert method handles its own acquire and
     * release.
     */
    public final EntityInsertionAdapter<PageInfo> bottomBtnInsertionAdapter;

    /**
     * Shared statement that empties AppBottomBtn; callers must acquire it and hand it back with
     * release.
     */
    public final SharedSQLiteStatement deleteAllStatement;

    public BottomBtnDaoImpl(RoomDatabase __db) {
        this.database = __db;
        this.bottomBtnInsertionAdapter = new BottomBtnInsertAdapter(this, __db);
        this.deleteAllStatement = new BottomBtnDeleteAllStatement(this, __db);
    }

    /**
     * Writes the whole list in one transaction: if any row fails, setTransactionSuccessful is
     * skipped and endTransaction rolls back the batch, so the table never holds only part of the
     * list.
     */
    public void insertAll(List<PageInfo> list) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.bottomBtnInsertionAdapter.insert(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    public void deleteAll() {
        this.database.assertNotSuspendingTransaction();
        // Acquired before the transaction and released in finally after it ends, so the shared
        // statement is returned even when the delete throws.
        SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAllStatement.release(_stmt);
        }
    }

    /**
     * Returns the pages whose pageId is in ids, sorted ascending by the order column; ids that
     * match no row are simply absent from the result.
     */
    public List<PageInfo> findByPageIds(List<Integer> ids) {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM AppBottomBtn WHERE pageId IN (");
        int _inputSize = ids.size();
        // Appends one placeholder per id: for ids [3, 7, 9] the SQL becomes ... WHERE pageId IN
        // (?,?,?) ORDER BY `order`, with the three arguments bound at positions 1 to 3.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        // `order` is quoted with backticks because ORDER is an SQL keyword.
        _stringBuilder.append(") ORDER BY `order`");
        String _sql = _stringBuilder.toString();
        int _argCount = 0 + _inputSize;
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (Integer _item : ids) {
            // A null id binds NULL, and pageId IN (NULL) is never true, so it adds no rows.
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, _item.intValue());
            }
            _argIndex++;
        }
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        List<PageInfo> list;
        try {
            // Columns are looked up by name, so any column order in the table works, but a renamed
            // or missing column throws.
            int _cursorIndexOfPageId = CursorUtil.getColumnIndexOrThrow(_cursor, "pageId");
            int _cursorIndexOfPageName = CursorUtil.getColumnIndexOrThrow(_cursor, "pageName");
            int _cursorIndexOfPageShowType = CursorUtil.getColumnIndexOrThrow(_cursor, "pageShowType");
            int _cursorIndexOfDisplayStyleId = CursorUtil.getColumnIndexOrThrow(_cursor, "displayStyleId");
            int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
            List<PageInfo> _result = new ArrayList<PageInfo>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                PageInfo _item_1;
                int _tmpPageId;
                _tmpPageId = _cursor.getInt(_cursorIndexOfPageId);
                String _tmpPageName;
                if (_cursor.isNull(_cursorIndexOfPageName)) {
                    _tmpPageName = null;
                } else {
                    _tmpPageName = _cursor.getString(_cursorIndexOfPageName);
                }
                int _tmpPageShowType;
                _tmpPageShowType = _cursor.getInt(_cursorIndexOfPageShowType);
                int _tmpDisplayStyleId;
                _tmpDisplayStyleId = _cursor.getInt(_cursorIndexOfDisplayStyleId);
                int _tmpOrder;
                _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                _item_1 = new PageInfo(_tmpPageId, _tmpPageName, _tmpPageShowType, _tmpDisplayStyleId, _tmpOrder);
                _result.add(_item_1);
            }
            list = _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
        return list;
    }

    /**
     * Reports that this DAO needs no Room type converters.
     */
    public static List<Class<?>> requiredConverters() {
        return Collections.emptyList();
    }
}
