/*
 * Writes one HomeRoom2 as a row of the HomeRoom table for EntityInsertionAdapter. createQuery
 * names fourteen columns with INSERT OR REPLACE, and bind fills positions 1 to 14 from the getters
 * in that same column order.
 */
package app.home.dao;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.home.model.HomeRoom2;

public class HomeRoomInsertionAdapter extends EntityInsertionAdapter<HomeRoom2> {
    public HomeRoomInsertionAdapter(HomeRoomDaoImpl outer, RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // The first placeholder is wrapped in nullif(?, 0), so an id of 0 is written as NULL and a
        // nonzero id is written as given. A conflicting row is then replaced instead of rejected.
        return "INSERT OR REPLACE INTO `HomeRoom` (`_id`,`roomId`,`roomIdentifier`,`roomCompanyId`,`roomCompanyIdentifier`,`roomName`,`roomType`,`roomStart`,`roomEnd`,`roomPreStart`,`lastItemEnd`,`lastItemDelayTime`,`lastItemDelayMaxCount`,`roomSectionClickUrl`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, HomeRoom2 value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getRoomId());
        if (value.getIdentifier() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.getIdentifier());
        }
        stmt.bindLong(4, value.getCompanyId());
        if (value.getCompanyIdentifier() == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, value.getCompanyIdentifier());
        }
        if (value.getName() == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindString(6, value.getName());
        }
        // Positions 7 to 13 all use bindLong, so roomType and the six time and delay values are
        // stored as integers.
        stmt.bindLong(7, value.getType());

        stmt.bindLong(8, value.getStartTime());
        stmt.bindLong(9, value.getEndTime());
        stmt.bindLong(10, value.getPreStartTime());
        stmt.bindLong(11, value.getLastItemEnd());
        stmt.bindLong(12, value.getLastItemDelayTime());
        stmt.bindLong(13, value.getLastItemDelayMaxCount());
        // A null click URL is stored as NULL through bindNull, because bindString would not accept
        // null.
        if (value.getSectionClickUrl() == null) {
            stmt.bindNull(14);
        } else {
            stmt.bindString(14, value.getSectionClickUrl());
        }
    }
}
