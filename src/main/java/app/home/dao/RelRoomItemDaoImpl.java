package app.home.dao;

import android.database.Cursor;

import app.home.model.HomeCounter;

import b.t.M;
import b.t.P;
import b.t.U;
import b.t.v;
import b.t.b.c_2;
import b.v.a.k_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RelRoomItemDaoImpl implements RelRoomItemDao {
  public final M __db;

  public final v < HomeCounter > __insertionAdapterOfHomeCounter;

  public final U __preparedStmtOfDeleteByRoom;

  public RelRoomItemDaoImpl(M __db) {
    this.__db = __db;
    this.__insertionAdapterOfHomeCounter = new RelRoomItemInsertAdapter(this, __db);
    this.__preparedStmtOfDeleteByRoom = new RelRoomItemDeleteByRoomStatement(this, __db);
  }

  /**
   * p() is reached only if the insert returns normally; e() runs on both paths.
   */
  public void insertAll(List<HomeCounter> relRoomItemList) {
    this.__db.b();
    this.__db.c();
    try {
      this.__insertionAdapterOfHomeCounter.a(relRoomItemList);
      this.__db.p();
    } finally {
      this.__db.e();
    }
  }

  /**
   * The statement is handed back through a(_stmt) in the finally block, even after a failed
   * delete.
   */
  public void deleteByRoom(int roomId) {
    this.__db.b();
    k_2 _stmt = this.__preparedStmtOfDeleteByRoom.a();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, roomId);
    this.__db.c();
    try {
      _stmt.executeUpdateDelete();
      this.__db.p();
    } finally {
      this.__db.e();
      this.__preparedStmtOfDeleteByRoom.a(_stmt);
    }
  }

  /**
   * Results are ordered by `_id`, ascending. A NULL itemId becomes a null element in the list, and
   * no match gives an empty list.
   */
  public List<Integer> getItemIdsByRoomId(int roomId) {
    final String _sql = "SELECT itemId FROM RelRoomItem WHERE roomId=? ORDER BY _id";
    final P _statement = P.a(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, roomId);
    this.__db.b();
    Cursor _cursor = c_2.a(this.__db, _statement, false, null);
    try {
      List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Integer _item;
        // Only itemId is selected, so it is always column 0.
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
      _statement.c();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
