/*
 * Stores, deletes and loads HomeSection2 objects in the HomeSection table. insertAll writes a
 * whole list in one transaction through HomeSectionInsertAdapter. deleteByPage removes one page's
 * sections with a shared statement whose page id is bound on each call. getSectionsByPageAndTypes
 * builds its SQL at run time because the number of IN placeholders depends on the list size. Each
 * method pairs acquire with release, and beginTransaction with endTransaction, in finally blocks.
 */
package app.home.dao;

import android.database.Cursor;

import app.home.model.HomeSection2;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class HomeSectionDaoImpl implements HomeSectionDao {
  /**
   * Shared by the two helpers built in the constructor and by the read query.
   */
  public final RoomDatabase __db;

  /**
   * Inserts each element of the list passed to insertAll, using INSERT OR REPLACE.
   */
  public final EntityInsertionAdapter < HomeSection2 > __insertionAdapterOfHomeSection2;

  /**
   * The one compiled DELETE ... WHERE pageId=? statement, rebound with a new page id on each
   * deleteByPage call.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteByPage;

  public HomeSectionDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHomeSection2 = new HomeSectionInsertAdapter(this, __db);
    this.__preparedStmtOfDeleteByPage = new HomeSectionDeleteByPageStatement(this, __db);
  }

  /**
   * setTransactionSuccessful() is reached only when the insert did not throw; endTransaction()
   * runs in every case.
   */
  public void insertAll(List<HomeSection2> data) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // Either every element of the list is written or, if one throws, none are, since the
      // transaction then ends without being marked successful.
      this.__insertionAdapterOfHomeSection2.insert(data);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  /**
   * The page id is bound before beginTransaction() is called. The statement goes back through
   * release(_stmt) even when the delete fails.
   */
  public void deleteByPage(int pageId) {
    this.__db.assertNotSuspendingTransaction();
    SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteByPage.acquire();
    int _argIndex = 1;
    // The statement has only placeholder 1, so pageId is its sole argument.
    _stmt.bindLong(_argIndex, pageId);
    this.__db.beginTransaction();
    try {
      // Deletes every section row with this pageId; a page with no rows deletes nothing and still
      // commits.
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      this.__preparedStmtOfDeleteByPage.release(_stmt);
    }
  }

  public List<HomeSection2> getSectionsByPageAndTypes(int pageId, List<Integer> secTypeArr) {
    // The SQL is assembled here rather than fixed, because each element of secTypeArr needs its
    // own placeholder.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM HomeSection WHERE pageId=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND sectionType IN(");
    // secTypeArr must not be null, since size() is called on it. For types [1, 4, 9] the SQL
    // becomes SELECT * FROM HomeSection WHERE pageId=? AND sectionType IN(?,?,?).
    final int _inputSize = secTypeArr.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One argument for pageId plus one for each type, so the example above needs 4 arguments. An
    // empty list gives IN() and 1 argument.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pageId);
    // Type values start at index 2 because index 1 holds pageId; the example binds 1, 4 and 9 at
    // indexes 2, 3 and 4.
    _argIndex = 2;
    for (Integer _item : secTypeArr) {
      // A null entry binds SQL NULL, which matches no row under SQL's IN rules.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    this.__db.assertNotSuspendingTransaction();
    // Read outside any transaction opened here; the finally block closes the cursor and returns
    // the query to its pool.
    Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
    try {
      // Column indexes are resolved by name once, so SELECT * may return its columns in any order.
      int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
      int _cursorIndexOfSectionIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionIdentifier");
      int _cursorIndexOfSectionType = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionType");
      int _cursorIndexOfSectionTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionTitle");
      int _cursorIndexOfSectionLineCount = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionLineCount");
      int _cursorIndexOfPageId = CursorUtil.getColumnIndexOrThrow(_cursor, "pageId");
      int _cursorIndexOfTitleShow = CursorUtil.getColumnIndexOrThrow(_cursor, "titleShow");
      List<HomeSection2> _result = new ArrayList<HomeSection2>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        String _tmpSectionIdentifier;
        int _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId);
        if (_cursor.isNull(_cursorIndexOfSectionIdentifier)) {
          _tmpSectionIdentifier = null;
        } else {
          _tmpSectionIdentifier = _cursor.getString(_cursorIndexOfSectionIdentifier);
        }
        int _tmpSectionType = _cursor.getInt(_cursorIndexOfSectionType);
        String _tmpSectionTitle;
        if (_cursor.isNull(_cursorIndexOfSectionTitle)) {
          _tmpSectionTitle = null;
        } else {
          _tmpSectionTitle = _cursor.getString(_cursorIndexOfSectionTitle);
        }
        int _tmpSectionLineCount = _cursor.getInt(_cursorIndexOfSectionLineCount);
        int _tmpPageId = _cursor.getInt(_cursorIndexOfPageId);
        int _tmpTitleShow = _cursor.getInt(_cursorIndexOfTitleShow);
        // The _id is not a constructor argument, so it is set right after the object is built.
        HomeSection2 _item_1 = new HomeSection2(_tmpSectionId, _tmpSectionIdentifier, _tmpSectionType, _tmpSectionTitle,
            _tmpSectionLineCount, _tmpPageId, _tmpTitleShow);
        final int _tmp_id = _cursor.getInt(_cursorIndexOfId);
        _item_1.setId(_tmp_id);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even if reading a row throws.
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
