/*
 * Writes, deletes and reads rows of the RelRoomItem table. insertAll writes a list of HomeCounter
 * objects in one transaction, and deleteByRoom removes the rows for one roomId through a shared
 * statement. getItemIdsByRoomId returns only the itemId column for one roomId, ordered by _id.
 */
package app.home.dao;

import android.database.Cursor;

import app.home.model.HomeCounter;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RelRoomItemDaoImpl implements RelRoomItemDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter < HomeCounter > __insertionAdapterOfHomeCounter;

  /**
   * Compiled once and rebound with the roomId on each deleteByRoom call.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteByRoom;

  public RelRoomItemDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHomeCounter = new RelRoomItemInsertAdapter(this, __db);
    this.__preparedStmtOfDeleteByRoom = new RelRoomItemDeleteByRoomStatement(this, __db);
  }

  /**
   * setTransactionSuccessful() is reached only if the insert returns normally; endTransaction()
   * runs on both paths.
   */
  public void insertAll(List<HomeCounter> relRoomItemList) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // If any element fails, the transaction ends without being marked successful and none of the
      // list's rows are kept.
      this.__insertionAdapterOfHomeCounter.insert(relRoomItemList);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  /**
   * The statement is handed back through release(_stmt) in the finally block, even after a failed
   * delete.
   */
  public void deleteByRoom(int roomId) {
    this.__db.assertNotSuspendingTransaction();
    SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteByRoom.acquire();
    int _argIndex = 1;
    // Binds the only placeholder, so the delete touches only the rows of this one roomId.
    _stmt.bindLong(_argIndex, roomId);
    this.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      this.__preparedStmtOfDeleteByRoom.release(_stmt);
    }
  }

  public List<Integer> getItemIdsByRoomId(int roomId) {
    // ORDER BY _id makes the ids come back in _id order rather than in whatever order SQLite
    // happens to scan.
    final String _sql = "SELECT itemId FROM RelRoomItem WHERE roomId=? ORDER BY _id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, roomId);
    this.__db.assertNotSuspendingTransaction();
    Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
    try {
      List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Integer _item;
        // Column 0 is the only selected column, itemId. A NULL itemId is kept as a null element
        // rather than skipped, so the list size equals the row count.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getInt(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because the only column read is an int and needs no type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
