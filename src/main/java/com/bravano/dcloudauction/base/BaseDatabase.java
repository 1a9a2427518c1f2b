/*
 * Opens the app's single Room database file, BaseData.db, encrypted through SQLCipher's
 * SupportFactory, and exposes its DAOs. getInstance builds the passphrase from a stored preference
 * value plus two fixed inputs, registers the four manual migrations that take the schema from
 * version 1 up to 5, and keeps the built database in a volatile static field under double-checked
 * locking. Room.databaseBuilder finds BaseDatabase_Impl by the _Impl suffix. getDatabase and the
 * two get* wrappers only forward to that instance and to the abstract DAO getters.
 */
package com.bravano.dcloudauction.base;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;

import com.android.awsomedemo.DemoTool;
import com.auction.app.database.Migration1To2;
import com.auction.app.database.Migration2To3;
import com.auction.app.database.Migration3To4;
import com.auction.app.database.Migration4To5;
import app.home.dao.ApiTimeDao;
import app.data.dao.DeviceInfoDao;
import app.home.dao.HomeItemDao;
import app.home.dao.HomeRoomDao;
import app.home.dao.HomeSectionDao;
import app.home.dao.RelRoomItemDao;
import app.home.dao.RelSectionRoomDao;
import app.data.dao.BottomBtnDao;
import app.data.dao.AppInfoDao;
import app.home.dao.RelSectionImageDao;
import app.data.dao.UserDao;

import com.blankj.utilcode.util.SPUtils;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SupportFactory;

public abstract class BaseDatabase extends RoomDatabase {

    /**
     * Written once, inside the synchronized block. Because it is volatile, a thread that reads it
     * as non-null also sees the fully built database.
     */
    public static volatile BaseDatabase instance = null;

    public static BaseDatabase getInstance(Context context) {
        // The first check skips the lock once the database exists. The second check runs under the
        // lock, so two threads that both saw null do not build it twice.
        if (instance == null) {
            synchronized (BaseDatabase.class) {
                if (instance == null) {
                    // 计算数据库秘钥
                    String pwd = SPUtils.getInstance("BasicInfo").getString("Annie");
                    // DemoTool.socialESona combines the three parts into the key. The key
                    // therefore depends on the stored preference value, and SQLCipher cannot open
                    // a file written under one key with a different key.
                    String keyStr = DemoTool.socialESona(new String[]{
                            DemoTool.socialEQuinn(),
                            String.valueOf(1587365345),
                            pwd
                    });
                    // SQLiteDatabase.getBytes turns the key characters into the byte passphrase
                    // that SupportFactory hands to SQLCipher when Room opens the file.
                    byte[] keyByte = SQLiteDatabase.getBytes(keyStr.toCharArray());
                    SupportFactory factory = new SupportFactory(keyByte);
                    RoomDatabase.Builder databaseBuilder = Room.databaseBuilder(context, BaseDatabase.class,
                            "BaseData.db");
                    //设置数据库加密
                    databaseBuilder.openHelperFactory(factory);
                    // The migrations must form an unbroken chain from every older version to the
                    // current one. If a device has a version with no path, Room throws at open,
                    // because this builder does not enable destructive fallback.
                    databaseBuilder.addMigrations(MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4, MIGRATION_4_5);
                    instance = (BaseDatabase) databaseBuilder.build();
                }
            }
        }
        return instance;
    }

    /**
     * Each migration carries its start and end version, and the four pairs chain 1 to 2 to 3 to 4
     * to 5.
     */
    public static final Migration MIGRATION_1_2 = new Migration1To2(1, 2);
    public static final Migration MIGRATION_2_3 = new Migration2To3(2, 3);
    public static final Migration MIGRATION_3_4 = new Migration3To4(3, 4);
    public static final Migration MIGRATION_4_5 = new Migration4To5(4, 5);

    /**
     * These are implemented in BaseDatabase_Impl, where each DAO is created on the first call and
     * reused afterwards.
     */
    public abstract AppInfoDao getAppInfoDao();
    public abstract HomeItemDao homeItemDao();
    public abstract HomeRoomDao homeRoomDao();

    public abstract RelRoomItemDao relRoomItemDao();
    public abstract RelSectionRoomDao relSectionRoomDao();
    public abstract ApiTimeDao apiTimeDao();

    public abstract DeviceInfoDao getDeviceInfoDao();
    public abstract UserDao getUserDao();

    public abstract HomeSectionDao homeSectionDao();
    public abstract BottomBtnDao getBottomBtnDao();
    public abstract RelSectionImageDao relSectionImageDao();

    /**
     * The account code asks for the database by this name; it is the same shared instance.
     */
    public static BaseDatabase getDatabase(Context context) {
        return getInstance(context);
    }

    /**
     * Forwards to apiTimeDao, so both names return the same cached DAO.
     */
    public ApiTimeDao getApiTimeDao() {
        return apiTimeDao();
    }

    /**
     * Forwards to homeItemDao, so both names return the same cached DAO.
     */
    public HomeItemDao getHomeItemDao() {
        return homeItemDao();
    }

}
