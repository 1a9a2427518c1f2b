/*
 * Writes, deletes and reads HomeImage rows in the RelSectionImage table. insertAll writes a list
 * in one transaction. deleteAll and deleteBySectionId each use their own compiled DELETE, and the
 * second is rebound with a section id on each call. getImagesBySectionId maps one section's rows
 * back into HomeImage objects ordered by orderNum. Every write pairs beginTransaction with
 * endTransaction, and every acquired statement or query is released in a finally block.
 */
package app.home.dao;

import android.database.Cursor;

import app.home.model.HomeImage;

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

public final class RelSectionImageDaoImpl implements RelSectionImageDao {
  /**
   * The one database behind the insert adapter, both DELETE statements and the read query.
   */
  public final RoomDatabase __db;

  public final EntityInsertionAdapter < HomeImage > __insertionAdapterOfHomeImage;

  /**
   * Compiled DELETE with no WHERE clause; it empties the whole table.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Compiled DELETE with one placeholder, rebound with a section id on each call.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteBySectionId;

  public RelSectionImageDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHomeImage = new RelSectionImageInsertAdapter(this, __db);
    this.__preparedStmtOfDeleteAll = new RelSectionImageDeleteAllStatement(this, __db);
    this.__preparedStmtOfDeleteBySectionId = new RelSectionImageDeleteBySectionStatement(this, __db);
  }

  /**
   * setTransactionSuccessful() is reached only when the insert did not throw; endTransaction()
   * runs either way.
   */
  public void insertAll(List<HomeImage> data) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // The rows of the list are kept together or, when one fails, dropped together, because the
      // transaction is then not marked successful.
      this.__insertionAdapterOfHomeImage.insert(data);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  /**
   * The statement is taken before beginTransaction() and returned in the finally block even if the
   * delete throws.
   */
  public void deleteAll() {
    this.__db.assertNotSuspendingTransaction();
    // Acquired before the transaction, so a failure in acquire() leaves no transaction open.
    SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
    this.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      this.__preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Removes only the given section's images, so the images of other sections and pages stay.
   */
  public void deleteBySectionId(int sectionId) {
    this.__db.assertNotSuspendingTransaction();
    SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteBySectionId.acquire();
    // The sectionId goes into placeholder 1, the statement's only one; a section with no images
    // deletes nothing and still commits.
    _stmt.bindLong(1, sectionId);
    this.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      this.__preparedStmtOfDeleteBySectionId.release(_stmt);
    }
  }

  public List<HomeImage> getImagesBySectionId(int sectionId) {
    // Rows come back by orderNum ascending; rows with equal orderNum have no set order among
    // themselves.
    RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM RelSectionImage WHERE sectionId = ? ORDER BY orderNum", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sectionId);
    this.__db.assertNotSuspendingTransaction();
    Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
    try {
      // Columns are looked up by name once; a missing column throws before any row is read.
      int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
      int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "coverUrl");
      int _cursorIndexOfCoverRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "coverRatio");
      int _cursorIndexOfOrderNum = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNum");
      // Sized to the row count; when the section has no images, the empty list is returned.
      List<HomeImage> _result = new ArrayList<HomeImage>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpCoverUrl;
        String _tmpUrl;
        int _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId);
        // Each of the three text columns turns NULL into a Java null, while sectionId and orderNum
        // are read as ints.
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
          _tmpCoverUrl = null;
        } else {
          _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
        }
        String _tmpCoverRatio;
        if (_cursor.isNull(_cursorIndexOfCoverRatio)) {
          _tmpCoverRatio = null;
        } else {
          _tmpCoverRatio = _cursor.getString(_cursorIndexOfCoverRatio);
        }
        int _tmpOrderNum = _cursor.getInt(_cursorIndexOfOrderNum);
        // The constructor takes no _id, so it is set from the row right after construction.
        HomeImage _item = new HomeImage(_tmpSectionId, _tmpUrl, _tmpCoverUrl, _tmpCoverRatio, _tmpOrderNum);
        final int _tmp_id = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmp_id);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even if a row fails to read.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every column maps directly to an int or String without a type
   * converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
