/*
 * Stores and loads HomeRoom2 objects in the HomeRoom table through Room's statement helpers.
 * insertAll hands a whole list to the insertion adapter inside one transaction, deleteAll empties
 * the table with a shared prepared statement, and getRoomsByRoomId runs a pooled query and maps
 * each cursor row back into a HomeRoom2. Every method first asserts that it is not inside a
 * suspending transaction. Each acquire is paired with a release, and each beginTransaction with an
 * endTransaction, in a finally block.
 */
package app.home.dao;

import android.database.Cursor;

import app.home.model.HomeRoom2;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Reads and writes HomeRoom rows on the RoomDatabase given to the constructor; all three statement
 * helpers share that same database.
 */
public final class HomeRoomDaoImpl implements HomeRoomDao {
  /**
   * Every helper built in the constructor is given this same database, so their statements run
   * inside the transactions these methods open on it.
   */
  public final RoomDatabase __db;

  /**
   * Binds each HomeRoom2 and runs the insert once per element of the list that insertAll passes
   * in.
   */
  public final EntityInsertionAdapter < HomeRoom2 > __insertionAdapterOfHomeRoom2;

  /**
   * Reused on every deleteAll call: acquire() hands out the compiled DELETE and release() gives it
   * back so the next call can reuse it.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * The helpers are created here, but each one compiles its SQL through createQuery only when the
   * base class first needs a statement.
   */
  public HomeRoomDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHomeRoom2 = new HomeRoomInsertionAdapter(this, __db);
    // The update adapter is built but not stored.
    new HomeRoomUpdateAdapter(this, __db);
    this.__preparedStmtOfDeleteAll = new HomeRoomDeleteAllStatement(this, __db);
  }

  /**
   * setTransactionSuccessful() is reached only when the insert returns without throwing;
   * endTransaction() runs on both paths. An exception therefore skips setTransactionSuccessful()
   * and still reaches endTransaction().
   */
  public void insertAll(List<HomeRoom2> roomList) {
    // Room throws here if the call is made from inside a suspending transaction, before any
    // transaction has been begun.
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // An empty list inserts nothing, and the transaction still commits.
      this.__insertionAdapterOfHomeRoom2.insert(roomList);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  /**
   * The statement is taken before beginTransaction() and handed back through release(_stmt) in the
   * finally block, even when the delete throws.
   */
  public void deleteAll() {
    this.__db.assertNotSuspendingTransaction();
    // Acquired before the transaction begins, so a failure in acquire() leaves no transaction
    // open.
    SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
    this.__db.beginTransaction();
    try {
      // Removes every row of HomeRoom, because the statement has no WHERE clause.
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      this.__preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  public List<HomeRoom2> getRoomsByRoomId(int roomId) {
    // Pooled query sized for exactly one argument; roomId is bound at index 1 because SQLite
    // placeholders count from 1.
    RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM HomeRoom WHERE roomId = ?", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, roomId);
    this.__db.assertNotSuspendingTransaction();
    // The query runs outside any transaction opened here; the finally block must close the cursor
    // and return the query to its pool.
    Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop; a missing column throws here
      // instead of giving wrong data for each row.
      int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
      int _cursorIndexOfRoomIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "roomIdentifier");
      int _cursorIndexOfRoomCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomCompanyId");
      int _cursorIndexOfRoomCompanyIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "roomCompanyIdentifier");
      int _cursorIndexOfRoomName = CursorUtil.getColumnIndexOrThrow(_cursor, "roomName");
      int _cursorIndexOfRoomType = CursorUtil.getColumnIndexOrThrow(_cursor, "roomType");
      int _cursorIndexOfRoomStart = CursorUtil.getColumnIndexOrThrow(_cursor, "roomStart");
      int _cursorIndexOfRoomEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "roomEnd");
      int _cursorIndexOfRoomPreStart = CursorUtil.getColumnIndexOrThrow(_cursor, "roomPreStart");
      int _cursorIndexOfLastItemEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "lastItemEnd");
      int _cursorIndexOfLastItemDelayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastItemDelayTime");
      int _cursorIndexOfLastItemDelayMaxCount = CursorUtil.getColumnIndexOrThrow(_cursor, "lastItemDelayMaxCount");
      int _cursorIndexOfRoomSectionClickUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "roomSectionClickUrl");
      // The capacity equals the row count, so the list never has to grow; with no matching row it
      // stays empty and is returned as is.
      List<HomeRoom2> _result = new ArrayList<HomeRoom2>(_cursor.getCount());
      // Rows come back in whatever order SQLite returns them, since the query has no ORDER BY.
      while (_cursor.moveToNext()) {
        String _tmpRoomIdentifier;
        int _tmpRoomId = _cursor.getInt(_cursorIndexOfRoomId);
        // Text columns are checked for NULL so that a NULL becomes a Java null; the numeric
        // columns are read directly.
        if (_cursor.isNull(_cursorIndexOfRoomIdentifier)) {
          _tmpRoomIdentifier = null;
        } else {
          _tmpRoomIdentifier = _cursor.getString(_cursorIndexOfRoomIdentifier);
        }
        int _tmpRoomCompanyId = _cursor.getInt(_cursorIndexOfRoomCompanyId);
        String _tmpRoomCompanyIdentifier;
        if (_cursor.isNull(_cursorIndexOfRoomCompanyIdentifier)) {
          _tmpRoomCompanyIdentifier = null;
        } else {
          _tmpRoomCompanyIdentifier = _cursor.getString(_cursorIndexOfRoomCompanyIdentifier);
        }
        String _tmpRoomName;
        if (_cursor.isNull(_cursorIndexOfRoomName)) {
          _tmpRoomName = null;
        } else {
          _tmpRoomName = _cursor.getString(_cursorIndexOfRoomName);
        }
        int _tmpRoomType = _cursor.getInt(_cursorIndexOfRoomType);
        long _tmpRoomStart = _cursor.getLong(_cursorIndexOfRoomStart);
        long _tmpRoomEnd = _cursor.getLong(_cursorIndexOfRoomEnd);
        long _tmpRoomPreStart = _cursor.getLong(_cursorIndexOfRoomPreStart);
        long _tmpLastItemEnd = _cursor.getLong(_cursorIndexOfLastItemEnd);
        long _tmpLastItemDelayTime = _cursor.getLong(_cursorIndexOfLastItemDelayTime);
        int _tmpLastItemDelayMaxCount = _cursor.getInt(_cursorIndexOfLastItemDelayMaxCount);
        // The constructor takes twelve values but neither _id nor roomSectionClickUrl, so those
        // two are set afterwards through setters.
        HomeRoom2 _item = new HomeRoom2(_tmpRoomId, _tmpRoomIdentifier, _tmpRoomCompanyId, _tmpRoomCompanyIdentifier,
            _tmpRoomName, _tmpRoomType, _tmpRoomStart, _tmpRoomEnd, _tmpRoomPreStart, _tmpLastItemEnd, _tmpLastItemDelayTime, _tmpLastItemDelayMaxCount);
        final int _tmp_id = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmp_id);
        String _tmpRoomSectionClickUrl;
        if (_cursor.isNull(_cursorIndexOfRoomSectionClickUrl)) {
          _tmpRoomSectionClickUrl = null;
        } else {
          _tmpRoomSectionClickUrl = _cursor.getString(_cursorIndexOfRoomSectionClickUrl);
        }
        _item.setSectionClickUrl(_tmpRoomSectionClickUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even if reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every column here maps directly to an int, long or String
   * without a type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
