/*
 * Stores the rows that link a section to its rooms, and reads them back one section at a time. The
 * constructor makes two write helpers on the same database: an insertion adapter for lists of
 * RelSectionRoom2, and a shared delete statement bound with a section id. getBySectionId builds a
 * RelSectionRoom2 for each row matching one sectionId. The delete and the insert each open their
 * own transaction, so calling deleteBySectionId and then insert produces two separate commits.
 */
package app.home.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.home.model.RelSectionRoom2;

import app.home.model.RelSectionRoom2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Reads and writes RelSectionRoom rows. Every write runs between db.beginTransaction() and
 * db.endTransaction(), and db.setTransactionSuccessful() is reached only when the write finished
 * without throwing.
 */
public final class RelSectionRoomDaoImpl implements RelSectionRoomDao {
    public final RoomDatabase db;

    public final EntityInsertionAdapter<RelSectionRoom2> insertionAdapter;

    /**
     * A SharedSQLiteStatement reuses one prepared statement across calls. Each acquire must be
     * paired with a release, as deleteBySectionId does.
     */
    public final SharedSQLiteStatement deleteStatement;

    public RelSectionRoomDaoImpl(RoomDatabase _db) {
        this.db = _db;
        // Both helpers receive this DAO and the same database, so all writes share db's
        // transaction state.
        this.insertionAdapter = new RelSectionRoomInsertAdapter(this, _db);
        this.deleteStatement = new RelSectionRoomDeleteBySectionStatement(this, _db);
    }

    /**
     * The whole list is written inside one transaction, so an exception partway through skips
     * db.setTransactionSuccessful() for every row. An empty list still opens and closes the
     * transaction.
     */
    public void insert(List<RelSectionRoom2> _entityList) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // Entities are inserted one at a time in list order with the adapter's statement.
            insertionAdapter.insert(_entityList);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public void deleteBySectionId(int sectionId) {
        db.assertNotSuspendingTransaction();
        // The statement is bound before db.beginTransaction() and handed back to deleteStatement in
        // the finally, after db.endTransaction(), so it is returned even when the delete throws.
        final SupportSQLiteStatement _stmt = deleteStatement.acquire();
        int _argIndex = 1;
        // sectionId is bound to the statement's first parameter.
        _stmt.bindLong(_argIndex, sectionId);
        db.beginTransaction();
        try {
            // The count of deleted rows that executeUpdateDelete returns is ignored. A sectionId
            // with no rows deletes nothing and does not throw.
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            deleteStatement.release(_stmt);
        }
    }

    public List<RelSectionRoom2> getBySectionId(int id) {
        // ORDER BY _id returns the rows in ascending _id order rather than in unspecified table
        // order.
        final String _sql = "SELECT * FROM RelSectionRoom WHERE sectionId=? ORDER BY _id";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            // getColumnIndexOrThrow makes all seven columns required, and a missing one throws
            // before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
            final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
            final int _cursorIndexOfRoomSectionCover = CursorUtil.getColumnIndexOrThrow(_cursor, "roomSectionCover");
            final int _cursorIndexOfRoomSectionName = CursorUtil.getColumnIndexOrThrow(_cursor, "roomSectionName");
            final int _cursorIndexOfRoomSectionClickType = CursorUtil.getColumnIndexOrThrow(_cursor, "roomSectionClickType");
            final int _cursorIndexOfRoomSectionClickUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "roomSectionClickUrl");
            // A sectionId with no rows gives an empty list, never null.
            List<RelSectionRoom2> _result = new ArrayList<>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final int _tmpSectionId;
                _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId);
                final int _tmpRoomId;
                _tmpRoomId = _cursor.getInt(_cursorIndexOfRoomId);
                final String _tmpRoomSectionCover;
                // Cover, name and click URL may be NULL and then become null. sectionId, roomId
                // and click type are read as ints with no NULL check.
                if (_cursor.isNull(_cursorIndexOfRoomSectionCover)) {
                    _tmpRoomSectionCover = null;
                } else {
                    _tmpRoomSectionCover = _cursor.getString(_cursorIndexOfRoomSectionCover);
                }
                final String _tmpRoomSectionName;
                if (_cursor.isNull(_cursorIndexOfRoomSectionName)) {
                    _tmpRoomSectionName = null;
                } else {
                    _tmpRoomSectionName = _cursor.getString(_cursorIndexOfRoomSectionName);
                }
                final int _tmpRoomSectionClickType;
                _tmpRoomSectionClickType = _cursor.getInt(_cursorIndexOfRoomSectionClickType);
                final String _tmpRoomSectionClickUrl;
                if (_cursor.isNull(_cursorIndexOfRoomSectionClickUrl)) {
                    _tmpRoomSectionClickUrl = null;
                } else {
                    _tmpRoomSectionClickUrl = _cursor.getString(_cursorIndexOfRoomSectionClickUrl);
                }
                // _id is not a constructor argument, so setId applies it to each row's object
                // after construction.
                final RelSectionRoom2 _item = new RelSectionRoom2(_tmpSectionId,_tmpRoomId,_tmpRoomSectionCover,_tmpRoomSectionName,_tmpRoomSectionClickType,_tmpRoomSectionClickUrl);
                final int _tmp_id;
                _tmp_id = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmp_id);
                // the list is typed with the data-layer entity; model rows are added untyped
                ((List) _result).add((Object) _item);
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled query released in finally, so an exception while
            // mapping rows still returns the query to Room's pool.
            _cursor.close();
            _statement.release();
        }
    }

    public static List<Class<?>> getRequiredConverters() {
        // No type converters are needed because every column here maps to an int or a String.
        return Collections.emptyList();
    }
}
