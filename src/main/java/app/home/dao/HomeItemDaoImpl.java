/*
 * Reads and writes HomeItem rows as HomeItem2 objects. Lists are written through
 * HomeItemInsertionAdapter inside one transaction. getHomeItem fetches the first row for an itemId
 * with a fixed query, and rawQuery runs a query the caller supplies and converts each row with
 * homeItemFromCursor. The two read paths treat absent columns differently: getHomeItem needs all
 * fourteen columns and throws otherwise, while homeItemFromCursor fills absent ones with 0, 0.0 or
 * null. Both paths apply _id with setId after the object is constructed.
 */
package app.home.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteQuery;

import app.home.model.HomeItem2;

import app.home.model.HomeItem2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The columns read here must match those HomeItemInsertionAdapter writes. A renamed column has to
 * change in createQuery(), getHomeItem and homeItemFromCursor together.
 */
public final class HomeItemDaoImpl implements HomeItemDao {
    public final RoomDatabase db;

    /**
     * Built once in the constructor and shared by every insert call. It provides the SQL and the
     * column binding for each HomeItem2.
     */
    public final EntityInsertionAdapter<HomeItem2> insertionAdapter;

    public HomeItemDaoImpl(RoomDatabase _db) {
        this.db = _db;
        this.insertionAdapter = new HomeItemInsertionAdapter(this, _db);
    }

    /**
     * All items go in under one transaction. If any bind or insert throws,
     * db.setTransactionSuccessful() is skipped for the whole batch.
     */
    public void insert(List<HomeItem2> itemList) {
        // This is Room's check that this blocking call does not run inside a transaction opened by
        // suspending code.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // Each element is bound and inserted in turn with the adapter's INSERT OR REPLACE
            // statement, so an item that conflicts on a unique key replaces the stored row instead
            // of failing the batch. An empty list still begins and ends the transaction without
            // writing.
            insertionAdapter.insert(itemList);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public HomeItem2 getHomeItem(int itemId) {
        final String _sql = "SELECT * FROM HomeItem WHERE itemId = ?";
        // Taken from Room's pool with one argument slot and released in the finally, together with
        // closing the cursor.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, itemId);
        db.assertNotSuspendingTransaction();
        // false tells DBUtil not to copy the cursor, and null means no cancellation signal.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            // Each column index is resolved once before any row is read. getColumnIndexOrThrow
            // raises an exception when the result lacks a column, so this list must stay in step
            // with the table.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
            final int _cursorIndexOfItemIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "itemIdentifier");
            final int _cursorIndexOfItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "itemName");
            final int _cursorIndexOfItemCover = CursorUtil.getColumnIndexOrThrow(_cursor, "itemCover");
            final int _cursorIndexOfItemEstPriceLow = CursorUtil.getColumnIndexOrThrow(_cursor, "itemEstPriceLow");
            final int _cursorIndexOfItemEstPriceHigh = CursorUtil.getColumnIndexOrThrow(_cursor, "itemEstPriceHigh");
            final int _cursorIndexOfItemRetPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "itemRetPrice");
            final int _cursorIndexOfItemOpPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "itemOpPrice");
            final int _cursorIndexOfItemCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemCompanyId");
            final int _cursorIndexOfItemEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "itemEndTime");
            final int _cursorIndexOfItemCompanyIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "itemCompanyIdentifier");
            final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
            final int _cursorIndexOfItemRoomOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "itemRoomOrder");
            final HomeItem2 _result;
            // Only the first row is mapped, even if several rows share the itemId. No matching row
            // gives null.
            if (_cursor.moveToFirst()) {
                final int _tmpItemId;
                _tmpItemId = _cursor.getInt(_cursorIndexOfItemId);
                final String _tmpItemIdentifier;
                // Text columns are checked for NULL and passed on as null. The numeric columns
                // below are read directly with no NULL check.
                if (_cursor.isNull(_cursorIndexOfItemIdentifier)) {
                    _tmpItemIdentifier = null;
                } else {
                    _tmpItemIdentifier = _cursor.getString(_cursorIndexOfItemIdentifier);
                }
                final String _tmpItemName;
                if (_cursor.isNull(_cursorIndexOfItemName)) {
                    _tmpItemName = null;
                } else {
                    _tmpItemName = _cursor.getString(_cursorIndexOfItemName);
                }
                final String _tmpItemCover;
                if (_cursor.isNull(_cursorIndexOfItemCover)) {
                    _tmpItemCover = null;
                } else {
                    _tmpItemCover = _cursor.getString(_cursorIndexOfItemCover);
                }
                final double _tmpItemEstPriceLow;
                _tmpItemEstPriceLow = _cursor.getDouble(_cursorIndexOfItemEstPriceLow);
                final double _tmpItemEstPriceHigh;
                _tmpItemEstPriceHigh = _cursor.getDouble(_cursorIndexOfItemEstPriceHigh);
                final double _tmpItemRetPrice;
                _tmpItemRetPrice = _cursor.getDouble(_cursorIndexOfItemRetPrice);
                final double _tmpItemOpPrice;
                _tmpItemOpPrice = _cursor.getDouble(_cursorIndexOfItemOpPrice);
                final int _tmpItemCompanyId;
                _tmpItemCompanyId = _cursor.getInt(_cursorIndexOfItemCompanyId);
                final long _tmpItemEndTime;
                _tmpItemEndTime = _cursor.getLong(_cursorIndexOfItemEndTime);
                final String _tmpItemCompanyIdentifier;
                if (_cursor.isNull(_cursorIndexOfItemCompanyIdentifier)) {
                    _tmpItemCompanyIdentifier = null;
                } else {
                    _tmpItemCompanyIdentifier = _cursor.getString(_cursorIndexOfItemCompanyIdentifier);
                }
                final int _tmpRoomId;
                _tmpRoomId = _cursor.getInt(_cursorIndexOfRoomId);
                final String _tmpItemRoomOrder;
                if (_cursor.isNull(_cursorIndexOfItemRoomOrder)) {
                    _tmpItemRoomOrder = null;
                } else {
                    _tmpItemRoomOrder = _cursor.getString(_cursorIndexOfItemRoomOrder);
                }
                // The arguments must follow the order of HomeItem2's constructor. The four price
                // doubles sit next to each other and have the same type, so swapping two of them
                // would still compile.
                _result = new HomeItem2(_tmpItemId,_tmpItemIdentifier,_tmpItemName,_tmpItemCover,_tmpItemEstPriceLow,_tmpItemEstPriceHigh,_tmpItemRetPrice,_tmpItemOpPrice,_tmpItemCompanyId,_tmpItemEndTime,_tmpItemCompanyIdentifier,_tmpRoomId,_tmpItemRoomOrder);
                // _id is not a constructor parameter, so it is set on the built object afterwards.
                final int _tmp_id;
                _tmp_id = _cursor.getInt(_cursorIndexOfId);
                _result.setId(_tmp_id);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    public List<HomeItem2> rawQuery(SupportSQLiteQuery query) {
        // Any arguments are bound by the query object itself; this method adds none.
        final SupportSQLiteQuery _internalQuery = query;
        db.assertNotSuspendingTransaction();
        // The caller's SQL may select any subset of columns, which is why rows go through
        // homeItemFromCursor rather than getColumnIndexOrThrow.
        final Cursor _cursor = DBUtil.query(db, _internalQuery, false, null);
        try {
            // The row count sets the list's initial capacity. Zero rows give an empty list, never
            // null.
            List<HomeItem2> _result = new ArrayList<>(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits each row once, in the
            // query's order.
            while(_cursor.moveToNext()) {
                final HomeItem2 _item;
                _item = homeItemFromCursor(_cursor);
                // the list is typed with the data-layer entity; model rows are added untyped
                ((List) _result).add((Object) _item);
            }
            return _result;
        } finally {
            // Unlike getHomeItem, this method has no pooled RoomSQLiteQuery to release; it only
            // closes the cursor.
            _cursor.close();
        }
    }

    /**
     * No type converters are needed because every column maps to an int, long, double or String.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    // columns missing from the cursor fall back to default values
    public final HomeItem2 homeItemFromCursor(
            Cursor cursor) {
        // getColumnIndex returns -1 for an absent column instead of throwing, and every field
        // below tests for -1 before reading. For example, SELECT itemId, itemName FROM HomeItem
        // gives those two values from the row, 0.0 for the prices, 0 for the int and long fields,
        // null for the other strings, and leaves _id unset.
        final int _cursorIndexOfId = cursor.getColumnIndex("_id");
        final int _cursorIndexOfItemId = cursor.getColumnIndex("itemId");
        final int _cursorIndexOfItemIdentifier = cursor.getColumnIndex("itemIdentifier");
        final int _cursorIndexOfItemName = cursor.getColumnIndex("itemName");
        final int _cursorIndexOfItemCover = cursor.getColumnIndex("itemCover");
        final int _cursorIndexOfItemEstPriceLow = cursor.getColumnIndex("itemEstPriceLow");
        final int _cursorIndexOfItemEstPriceHigh = cursor.getColumnIndex("itemEstPriceHigh");
        final int _cursorIndexOfItemRetPrice = cursor.getColumnIndex("itemRetPrice");
        final int _cursorIndexOfItemOpPrice = cursor.getColumnIndex("itemOpPrice");
        final int _cursorIndexOfItemCompanyId = cursor.getColumnIndex("itemCompanyId");
        final int _cursorIndexOfItemEndTime = cursor.getColumnIndex("itemEndTime");
        final int _cursorIndexOfItemCompanyIdentifier = cursor.getColumnIndex("itemCompanyIdentifier");
        final int _cursorIndexOfRoomId = cursor.getColumnIndex("roomId");
        final int _cursorIndexOfItemRoomOrder = cursor.getColumnIndex("itemRoomOrder");
        final HomeItem2 _entity;
        final int _tmpItemId;
        if (_cursorIndexOfItemId == -1) {
            _tmpItemId = 0;
        } else {
            _tmpItemId = cursor.getInt(_cursorIndexOfItemId);
        }
        final String _tmpItemIdentifier;
        if (_cursorIndexOfItemIdentifier == -1) {
            _tmpItemIdentifier = null;
        } else {
            // A column that is present can still hold NULL. A string therefore becomes null in two
            // cases: when its column is absent and when its value is NULL.
            if (cursor.isNull(_cursorIndexOfItemIdentifier)) {
                _tmpItemIdentifier = null;
            } else {
                _tmpItemIdentifier = cursor.getString(_cursorIndexOfItemIdentifier);
            }
        }
        final String _tmpItemName;
        if (_cursorIndexOfItemName == -1) {
            _tmpItemName = null;
        } else {
            if (cursor.isNull(_cursorIndexOfItemName)) {
                _tmpItemName = null;
            } else {
                _tmpItemName = cursor.getString(_cursorIndexOfItemName);
            }
        }
        final String _tmpItemCover;
        if (_cursorIndexOfItemCover == -1) {
            _tmpItemCover = null;
        } else {
            if (cursor.isNull(_cursorIndexOfItemCover)) {
                _tmpItemCover = null;
            } else {
                _tmpItemCover = cursor.getString(_cursorIndexOfItemCover);
            }
        }
        // A missing price column defaults to 0.0, which looks the same as a stored price of zero.
        final double _tmpItemEstPriceLow;
        if (_cursorIndexOfItemEstPriceLow == -1) {
            _tmpItemEstPriceLow = 0.0;
        } else {
            _tmpItemEstPriceLow = cursor.getDouble(_cursorIndexOfItemEstPriceLow);
        }
        final double _tmpItemEstPriceHigh;
        if (_cursorIndexOfItemEstPriceHigh == -1) {
            _tmpItemEstPriceHigh = 0.0;
        } else {
            _tmpItemEstPriceHigh = cursor.getDouble(_cursorIndexOfItemEstPriceHigh);
        }
        final double _tmpItemRetPrice;
        if (_cursorIndexOfItemRetPrice == -1) {
            _tmpItemRetPrice = 0.0;
        } else {
            _tmpItemRetPrice = cursor.getDouble(_cursorIndexOfItemRetPrice);
        }
        final double _tmpItemOpPrice;
        if (_cursorIndexOfItemOpPrice == -1) {
            _tmpItemOpPrice = 0.0;
        } else {
            _tmpItemOpPrice = cursor.getDouble(_cursorIndexOfItemOpPrice);
        }
        final int _tmpItemCompanyId;
        if (_cursorIndexOfItemCompanyId == -1) {
            _tmpItemCompanyId = 0;
        } else {
            _tmpItemCompanyId = cursor.getInt(_cursorIndexOfItemCompanyId);
        }
        // itemEndTime is read as a long, and an absent column gives 0.
        final long _tmpItemEndTime;
        if (_cursorIndexOfItemEndTime == -1) {
            _tmpItemEndTime = 0;
        } else {
            _tmpItemEndTime = cursor.getLong(_cursorIndexOfItemEndTime);
        }
        final String _tmpItemCompanyIdentifier;
        if (_cursorIndexOfItemCompanyIdentifier == -1) {
            _tmpItemCompanyIdentifier = null;
        } else {
            if (cursor.isNull(_cursorIndexOfItemCompanyIdentifier)) {
                _tmpItemCompanyIdentifier = null;
            } else {
                _tmpItemCompanyIdentifier = cursor.getString(_cursorIndexOfItemCompanyIdentifier);
            }
        }
        final int _tmpRoomId;
        if (_cursorIndexOfRoomId == -1) {
            _tmpRoomId = 0;
        } else {
            _tmpRoomId = cursor.getInt(_cursorIndexOfRoomId);
        }
        final String _tmpItemRoomOrder;
        if (_cursorIndexOfItemRoomOrder == -1) {
            _tmpItemRoomOrder = null;
        } else {
            if (cursor.isNull(_cursorIndexOfItemRoomOrder)) {
                _tmpItemRoomOrder = null;
            } else {
                _tmpItemRoomOrder = cursor.getString(_cursorIndexOfItemRoomOrder);
            }
        }
        _entity = new HomeItem2(_tmpItemId,_tmpItemIdentifier,_tmpItemName,_tmpItemCover,_tmpItemEstPriceLow,_tmpItemEstPriceHigh,_tmpItemRetPrice,_tmpItemOpPrice,_tmpItemCompanyId,_tmpItemEndTime,_tmpItemCompanyIdentifier,_tmpRoomId,_tmpItemRoomOrder);
        // When _id is absent, setId is never called, so the object keeps whatever id HomeItem2's
        // constructor gave it.
        if (_cursorIndexOfId != -1) {
            final int _tmp_id;
            _tmp_id = cursor.getInt(_cursorIndexOfId);
            _entity.setId(_tmp_id);
        }
        // The cursor's position is not moved here, so the caller decides which row is read and can
        // call this once per row.
        return _entity;
    }
}
