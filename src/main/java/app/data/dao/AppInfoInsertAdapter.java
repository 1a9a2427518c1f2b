/*
 * Turns an AppInfo object into one upsert against the AppInfo table. createQuery gives Room the
 * SQL with nineteen placeholders, and bind fills them from the object's getters in column order,
 * binding SQL NULL wherever a string getter returns null. Room compiles the SQL from createQuery
 * and then calls bind for each entity it writes, so the placeholder positions in bind must stay
 * aligned with the column list.
 */
package app.data.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.image.AppConfig;
import app.image.AppInfo;

/**
 * Writes an AppInfo as one AppInfo row, flattening the two URLs of its AppConfig into the last
 * two columns.
 */
public class AppInfoInsertAdapter extends EntityInsertionAdapter<AppInfo> {
    public AppInfoInsertAdapter(AppInfoDaoImpl __db, RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // OR REPLACE handles a write that collides with an existing row on a unique or primary key
        // by deleting that row and inserting the new one, instead of failing.
        return "INSERT OR REPLACE INTO `AppInfo` (`appId`,`adviceVersion`,`forceVersion`,`updateStatus`,`updateUrl`,`userAgreementUrl`,`privacyPolicyUrl`,`splashAgreementStatus`,`splashAgreementUrl`,`agreementDelay`,`agreementProxy`,`agreementAuction`,`agreementOffline`,`agreementStepPrice`,`internalServerRule`,`offlinePay`,`userCancelUrl`,`speedUrl`,`speedOss2Url`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, AppInfo value) {
        stmt.bindLong(1, value.getAppId());
        if (value.getAdviceVersion() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.getAdviceVersion());
        }
        if (value.getForceVersion() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.getForceVersion());
        }
        stmt.bindLong(4, value.getUpdateStatus());
        if (value.getUpdateUrl() == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, value.getUpdateUrl());
        }
        if (value.getUserAgreementUrl() == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindString(6, value.getUserAgreementUrl());
        }
        if (value.getPrivacyPolicyUrl() == null) {
            stmt.bindNull(7);
        } else {
            stmt.bindString(7, value.getPrivacyPolicyUrl());
        }
        // The privacy status and URL getters feed the splashAgreementStatus and splashAgreementUrl
        // columns at positions 8 and 9.
        stmt.bindLong(8, value.getAgreementPrivacyStatus());
        if (value.getAgreementPrivacyUrl() == null) {
            stmt.bindNull(9);
        } else {
            stmt.bindString(9, value.getAgreementPrivacyUrl());
        }
        if (value.getAgreementDelay() == null) {
            stmt.bindNull(10);
        } else {
            stmt.bindString(10, value.getAgreementDelay());
        }
        if (value.getAgreementProxy() == null) {
            stmt.bindNull(11);
        } else {
            stmt.bindString(11, value.getAgreementProxy());
        }
        if (value.getAgreementAuction() == null) {
            stmt.bindNull(12);
        } else {
            stmt.bindString(12, value.getAgreementAuction());
        }
        if (value.getAgreementOffline() == null) {
            stmt.bindNull(13);
        } else {
            stmt.bindString(13, value.getAgreementOffline());
        }
        if (value.getAgreementStepPrice() == null) {
            stmt.bindNull(14);
        } else {
            stmt.bindString(14, value.getAgreementStepPrice());
        }
        if (value.getInternalServerRule() == null) {
            stmt.bindNull(15);
        } else {
            stmt.bindString(15, value.getInternalServerRule());
        }
        if (value.getOfflinePay() == null) {
            stmt.bindNull(16);
        } else {
            stmt.bindString(16, value.getOfflinePay());
        }
        if (value.getUserCancelUrl() == null) {
            stmt.bindNull(17);
        } else {
            stmt.bindString(17, value.getUserCancelUrl());
        }
        // A null config binds NULL to both speed URL columns, so a row saved without a config
        // stores neither URL.
        AppConfig _tmpAppConfig = value.getConfig();
        if (_tmpAppConfig != null) {
            if (_tmpAppConfig.getSpeedUrl() == null) {
                stmt.bindNull(18);
            } else {
                stmt.bindString(18, _tmpAppConfig.getSpeedUrl());
            }
            if (_tmpAppConfig.getSpeedOss2Url() == null) {
                stmt.bindNull(19);
            } else {
                stmt.bindString(19, _tmpAppConfig.getSpeedOss2Url());
            }
        } else {
            stmt.bindNull(18);
            stmt.bindNull(19);
        }
    }
}
