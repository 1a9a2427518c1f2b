/*
 * Checks that BaseDatabase opens BaseData.db at schema version 5. A fresh file must get every
 * expected table, and a version-4 file written with plain Android SQLite must be upgraded with its
 * User row kept. All database calls run on one worker thread through onWorker, after setUp has
 * initialised the utility library on the main thread. The static BaseDatabase.instance is closed
 * and cleared before and after each test, so every test opens the file anew. A separate test
 * checks that SQLiteDatabase.getBytes encodes a passphrase as UTF-8.
 */
package com.bravano.dcloudauction.base;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.database.Cursor;

import com.blankj.utilcode.util.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import app.base.AppSession;
import app.data.dao.UserDaoImpl;
import app.image.UserInfo;

/**
 * BaseData.db: opened through the SQLCipher stand-in, every table of the current schema is made,
 * and a file of an older version is brought to the current schema with its rows kept.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = AppSession.class)
public class BaseDatabaseTest {

    /**
     * Single thread that runs every BaseDatabase call, so the database is never touched from the
     * test's main thread; created for each test and shut down in tearDown.
     */
    private ExecutorService worker;

    @Before
    public void setUp() {
        // DCloudApplication.onCreate starts the utilcode library; these tests run with AppSession as
        // the application, so it is started here, on the main thread, before SPUtils is touched
        // from a worker thread.
        Utils.init(RuntimeEnvironment.getApplication());
        // Drops any instance a previous test left open, so getInstance opens the file fresh.
        closeDatabase();
        worker = Executors.newSingleThreadExecutor();
    }

    @After
    public void tearDown() throws Exception {
        // The database is closed on the worker, the same thread that opened and used it.
        onWorker(() -> {
            closeDatabase();
            return null;
        });
        // shutdownNow runs only after the close has finished, because onWorker waits for the task.
        worker.shutdownNow();
    }

    @Test
    public void passphraseBytesAreUtf8() {
        // é takes two bytes in UTF-8, so an encoding of one byte per char would give a different,
        // shorter array.
        assertArrayEquals("k\u00e9y".getBytes(StandardCharsets.UTF_8),
                net.sqlcipher.database.SQLiteDatabase.getBytes("k\u00e9y".toCharArray()));
    }

    @Test
    public void newFileGetsEveryTable() throws Exception {
        // tableNames reads sqlite_master, so it lists every table that opening the database
        // created.
        Set<String> tables = onWorker(() -> tableNames(BaseDatabase.getInstance(context())));

        for (String table : new String[]{"HomeSection", "HomeItem", "HomeRoom", "RelRoomItem", "RelSectionRoom",
                "ApiTime", "AppDeviceInfo", "User", "AppInfo", "AppBottomBtn", "RelSectionImage"}) {
            assertEquals(table, true, tables.contains(table));
        }
        // The open database must report version 5, the current schema.
        assertEquals(5, (int) onWorker(() -> BaseDatabase.getInstance(context()).getOpenHelper()
                .getReadableDatabase().getVersion()));
    }

    @Test
    public void olderFileIsMigratedAndKeepsItsRows() throws Exception {
        // The old file is written at the path BaseDatabase opens, and no instance exists yet after
        // setUp, so the next getInstance opens this file.
        File file = context().getDatabasePath("BaseData.db");
        file.getParentFile().mkdirs();
        android.database.sqlite.SQLiteDatabase old = android.database.sqlite.SQLiteDatabase.openOrCreateDatabase(file, null);
        // A version-4 file: User and AppInfo lack their last columns, the other tables are missing.
        old.execSQL("CREATE TABLE `User` (`userId` INTEGER NOT NULL, `userIdentifier` TEXT, `userType` INTEGER NOT NULL, "
                + "`logoUrl` TEXT, `nickname` TEXT, `gender` INTEGER NOT NULL, `mobile` TEXT, `loginStatus` INTEGER NOT NULL, "
                + "`lastLoginTime` INTEGER NOT NULL, `account` TEXT, PRIMARY KEY(`userId`))");
        // One guest row with userId 7, whose id and nickname must survive the upgrade.
        old.execSQL("INSERT INTO `User` VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                new Object[]{7, "u7", 2, "", "Guest 7", 1, "", 1, 123L, ""});
        old.execSQL("CREATE TABLE `AppInfo` (`appId` INTEGER NOT NULL, `adviceVersion` TEXT, `forceVersion` TEXT, "
                + "`updateStatus` INTEGER NOT NULL, `updateUrl` TEXT, `userAgreementUrl` TEXT, `privacyPolicyUrl` TEXT, "
                + "`splashAgreementStatus` INTEGER NOT NULL, `splashAgreementUrl` TEXT, `agreementDelay` TEXT, "
                + "`agreementProxy` TEXT, `agreementAuction` TEXT, `agreementOffline` TEXT, `agreementStepPrice` TEXT, "
                + "`userCancelUrl` TEXT, `speedUrl` TEXT, `speedOss2Url` TEXT, PRIMARY KEY(`appId`))");
        // With version 4 stored, the next open runs the upgrade to 5 instead of creating the
        // schema from scratch.
        old.setVersion(4);
        old.close();

        // findVisitor is declared on UserDaoImpl, hence the cast; getting the DAO this way opens
        // and upgrades the file on the worker.
        UserInfo visitor = onWorker(() -> ((UserDaoImpl) BaseDatabase.getInstance(context()).getUserDao()).findVisitor());

        assertNotNull(visitor);
        assertEquals(7, visitor.getUserId());
        assertEquals("Guest 7", visitor.getNickname());
        // The verify type column was missing from the version-4 User table, so the kept row has no
        // value for it.
        assertNull(visitor.getVerifyType());
        assertEquals(5, (int) onWorker(() -> BaseDatabase.getInstance(context()).getOpenHelper()
                .getReadableDatabase().getVersion()));
        // RelSectionImage did not exist in the version-4 file, so its presence shows that the
        // upgrade also creates the missing tables.
        assertEquals(true, onWorker(() -> tableNames(BaseDatabase.getInstance(context()))).contains("RelSectionImage"));
    }

    private static Set<String> tableNames(BaseDatabase db) {
        Set<String> names = new HashSet<>();
        // The cursor is closed in finally, even if reading a row fails.
        Cursor cursor = db.query("SELECT name FROM sqlite_master WHERE type = ?", new Object[]{"table"});
        try {
            while (cursor.moveToNext()) {
                names.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
        }
        return names;
    }

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Waits at most 60 seconds; a timeout, or an exception thrown by the task, reaches the test as
     * an exception from get and fails it.
     */
    private <T> T onWorker(Callable<T> task) throws Exception {
        return worker.submit(task).get(60, TimeUnit.SECONDS);
    }

    /**
     * Resets the static singleton so the next getInstance builds a new one; does nothing when no
     * instance is open.
     */
    private static void closeDatabase() {
        BaseDatabase db = BaseDatabase.instance;
        if (db != null) {
            db.close();
            BaseDatabase.instance = null;
        }
    }
}
