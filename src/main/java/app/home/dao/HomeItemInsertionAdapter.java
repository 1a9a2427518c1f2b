/*
 * Turns a HomeItem2 into one row of the HomeItem table for EntityInsertionAdapter. createQuery
 * gives an INSERT OR REPLACE statement with fourteen placeholders, and bind fills them by position
 * from the entity's getters. Position n in bind must match the nth column named in createQuery,
 * because nothing checks the pairing by name.
 */
package app.home.dao;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.home.model.HomeItem2;

public class HomeItemInsertionAdapter extends EntityInsertionAdapter<HomeItem2> {
    public HomeItemInsertionAdapter(HomeItemDaoImpl outer, RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL, so a new HomeItem2 with id 0 never writes
        // 0 as its _id. A nonzero id is written as given, and if it conflicts with a stored row,
        // INSERT OR REPLACE replaces that row.
        return "INSERT OR REPLACE INTO `HomeItem` (`_id`,`itemId`,`itemIdentifier`,`itemName`,`itemCover`,`itemEstPriceLow`,`itemEstPriceHigh`,`itemRetPrice`,`itemOpPrice`,`itemCompanyId`,`itemEndTime`,`itemCompanyIdentifier`,`roomId`,`itemRoomOrder`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, HomeItem2 value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getItemId());
        // Null strings go through bindNull because bindString does not accept null. Positions 4,
        // 5, 12 and 14 follow the same pattern.
        if (value.getIdentifier() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.getIdentifier());
        }
        if (value.getName() == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, value.getName());
        }
        if (value.getCover() == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, value.getCover());
        }

        stmt.bindDouble(6, value.getPriceLow());
        stmt.bindDouble(7, value.getPriceHigh());
        stmt.bindDouble(8, value.getRetailPrice());
        stmt.bindDouble(9, value.getOpPrice());

        stmt.bindLong(10, value.getCompanyId());
        stmt.bindLong(11, value.getEndTime());
        if (value.getCompanyIdentifier() == null) {
            stmt.bindNull(12);
        } else {
            stmt.bindString(12, value.getCompanyIdentifier());
        }
        stmt.bindLong(13, value.getRoomId());
        if (value.getRoomOrder() == null) {
            stmt.bindNull(14);
        } else {
            stmt.bindString(14, value.getRoomOrder());
        }
    }
}
