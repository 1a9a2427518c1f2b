package app.home.dao;

import android.database.Cursor;

import b.t.M;
import b.t.P;
import b.t.U;
import b.t.v;
import b.v.a.k_2;

import app.home.model.RelSectionRoom2;

import com.bravano.dcloudauction.home.data.RelSectionRoom;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Reads and writes RelSectionRoom rows. Every write runs between db.c() and db.e(), and db.p() is
 * reached only when the write finished without throwing.
 */
public final class RelSectionRoomDaoImpl implements RelSectionRoomDao2 {
    public final M db;

    public final v<RelSectionRoom2> insertionAdapter;

    public final U deleteStatement;

    public RelSectionRoomDaoImpl(M _db) {
        this.db = _db;
        this.insertionAdapter = new RelSectionRoomInsertAdapter(this, _db);
        this.deleteStatement = new RelSectionRoomDeleteBySectionStatement(this, _db);
    }

    /**
     * The whole list is written inside one c/p/e bracket, so an exception partway through skips
     * db.p() for every row. An empty list still opens and closes the bracket.
     */
    public void insert(List<RelSectionRoom2> _entityList) {
        db.b();
        db.c();
        try {
            insertionAdapter.a(_entityList);
            db.p();
        } finally {
            db.e();
        }
    }

    public void deleteBySectionId(int sectionId) {
        db.b();
        // The statement is bound before db.c() and handed back to deleteStatement in the finally,
        // after db.e(), so it is returned even when the delete throws.
        final k_2 _stmt = deleteStatement.a();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, sectionId);
        db.c();
        try {
            _stmt.executeUpdateDelete();
            db.p();
        } finally {
            db.e();
            deleteStatement.a(_stmt);
        }
    }

    /**
     * Rows come back in _id order. No match gives an empty list, never null. Text columns that are
     * NULL stay null on the built object.
     */
    public List<RelSectionRoom2> getBySectionId(int id) {
        final String _sql = "SELECT * FROM RelSectionRoom WHERE sectionId=? ORDER BY _id";
        final P _statement = P.a(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        db.b();
        final Cursor _cursor = b.t.b.c_2.a(db, _statement, false, null);
        try {
            final int _cursorIndexOfId = b.t.b.b_2.c(_cursor, "_id");
            final int _cursorIndexOfSectionId = b.t.b.b_2.c(_cursor, "sectionId");
            final int _cursorIndexOfRoomId = b.t.b.b_2.c(_cursor, "roomId");
            final int _cursorIndexOfRoomSectionCover = b.t.b.b_2.c(_cursor, "roomSectionCover");
            final int _cursorIndexOfRoomSectionName = b.t.b.b_2.c(_cursor, "roomSectionName");
            final int _cursorIndexOfRoomSectionClickType = b.t.b.b_2.c(_cursor, "roomSectionClickType");
            final int _cursorIndexOfRoomSectionClickUrl = b.t.b.b_2.c(_cursor, "roomSectionClickUrl");
            List<RelSectionRoom> _result = new ArrayList<>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final int _tmpSectionId;
                _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId);
                final int _tmpRoomId;
                _tmpRoomId = _cursor.getInt(_cursorIndexOfRoomId);
                final String _tmpRoomSectionCover;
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
                // _id is not a constructor argument, so it is set on the built object afterwards.
                final RelSectionRoom2 _item = new RelSectionRoom2(_tmpSectionId,_tmpRoomId,_tmpRoomSectionCover,_tmpRoomSectionName,_tmpRoomSectionClickType,_tmpRoomSectionClickUrl);
                final int _tmp_id;
                _tmp_id = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmp_id);
                // the list is typed with the data-layer entity; model rows are added untyped
                ((List) _result).add((Object) _item);
            }
            return (List<RelSectionRoom2>) (List) _result;
        } finally {
            _cursor.close();
            _statement.c();
        }
    }

    /**
     * No converters are needed because every column read here is an int or a string.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
