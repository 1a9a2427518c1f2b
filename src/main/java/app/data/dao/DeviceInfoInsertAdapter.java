/*
 * Upserts one AccessToken as an AppDeviceInfo row. bind writes its eight fields in column order,
 * with NULL for a missing identifier or token, and OR REPLACE overwrites any row the record
 * conflicts with on a key.
 */
package app.data.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.image.AccessToken;

public class DeviceInfoInsertAdapter extends EntityInsertionAdapter<AccessToken> {
    public DeviceInfoInsertAdapter(DeviceInfoDaoImpl __db, RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `AppDeviceInfo` (`appId`,`appIdentifier`,`appType`,`companyId`,`companyIdentifier`,`tokenStatus`,`tokenTime`,`deviceToken`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, AccessToken value) {
        // Positions 1 to 8 follow the column list in createQuery.
        stmt.bindLong(1, value.getAppId());
        if (value.getAppIdentifier() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.getAppIdentifier());
        }
        stmt.bindLong(3, value.getAppType());
        stmt.bindLong(4, value.getCompanyId());
        if (value.getCompanyIdentifier() == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, value.getCompanyIdentifier());
        }
        stmt.bindLong(6, value.getTokenStatus());
        // tokenTime is bound as a long with no narrowing, matching findAll and findByAppId, which
        // read it back with getLong.
        stmt.bindLong(7, value.getTokenTime());
        if (value.getDeviceToken() == null) {
            stmt.bindNull(8);
        } else {
            stmt.bindString(8, value.getDeviceToken());
        }
    }
}
