/*
 * Defines the Room open-helper delegate for a database of eleven tables. The tables hold home-page
 * sections, rooms, items and the links between them, plus app, device, user, bottom-button and
 * request-time records. RoomOpenHelper drives it. On a fresh file it calls createAllTables and
 * then onCreate, on each open it calls onOpen, around migrations it calls onPreMigrate,
 * onValidateSchema and onPostMigrate, and a destructive migration goes through dropAllTables. The
 * SQL in createAllTables and the expected TableInfo in onValidateSchema describe the same schema,
 * so a column, key or index changed in one must change in the other or validation fails.
 */
package app.base;

import androidx.room.util.TableInfo;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.bravano.dcloudauction.base.BaseDatabase_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

// Creates, drops and validates the tables of BaseDatabase_Impl.
public class BaseDatabaseCallback extends RoomOpenHelper.Delegate {

    /**
     * The database instance whose static helpers supply the create, open and drop callback lists
     * and receive the opened SQLite handle in onOpen. It is final, so every callback fan-out for
     * this delegate's life reads from the same instance.
     */
    public final BaseDatabase_Impl database;

    /**
     * Keeps the owning database for the callback loops; version is only passed up to
     * RoomOpenHelper.Delegate, which holds it as the schema version this delegate describes.
     */
    public BaseDatabaseCallback(BaseDatabase_Impl database, int version) {
        super(version);
        this.database = database;
    }

    // Creates every table and index and stores the schema identity hash.
    @Override
    public void createAllTables(SupportSQLiteDatabase _db) {
        // Every statement uses IF NOT EXISTS, so running this against a file that already holds
        // some tables or indexes skips those instead of failing, and their rows stay as they were.
        // AUTOINCREMENT on `_id` means SQLite never hands out the id of a deleted row again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HomeSection` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sectionId` INTEGER NOT NULL, `sectionIdentifier` TEXT, `sectionType` INTEGER NOT NULL, `sectionTitle` TEXT, `sectionLineCount` INTEGER NOT NULL, `pageId` INTEGER NOT NULL, `titleShow` INTEGER NOT NULL)");
        // Plain, non-unique indexes: several HomeSection rows may share a sectionId or a pageId,
        // and the indexes only speed lookups by those columns.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_HomeSection_sectionId` ON `HomeSection` (`sectionId`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_HomeSection_pageId` ON `HomeSection` (`pageId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HomeItem` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `itemId` INTEGER NOT NULL, `itemIdentifier` TEXT, `itemName` TEXT, `itemCover` TEXT, `itemEstPriceLow` REAL NOT NULL, `itemEstPriceHigh` REAL NOT NULL, `itemRetPrice` REAL NOT NULL, `itemOpPrice` REAL NOT NULL, `itemCompanyId` INTEGER NOT NULL, `itemEndTime` INTEGER NOT NULL, `itemCompanyIdentifier` TEXT, `roomId` INTEGER NOT NULL, `itemRoomOrder` TEXT)");
        // The only single-column unique index in the schema: inserting a second HomeItem row with
        // an itemId already stored fails with a constraint error unless the insert names a
        // conflict action such as REPLACE.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_HomeItem_itemId` ON `HomeItem` (`itemId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HomeRoom` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `roomId` INTEGER NOT NULL, `roomIdentifier` TEXT, `roomCompanyId` INTEGER NOT NULL, `roomCompanyIdentifier` TEXT, `roomName` TEXT, `roomType` INTEGER NOT NULL, `roomStart` INTEGER NOT NULL, `roomEnd` INTEGER NOT NULL, `roomPreStart` INTEGER NOT NULL, `lastItemEnd` INTEGER NOT NULL, `lastItemDelayTime` INTEGER NOT NULL, `lastItemDelayMaxCount` INTEGER NOT NULL, `roomSectionClickUrl` TEXT)");
        // roomId is indexed but not unique here, so unlike HomeItem.itemId the same roomId may
        // appear in more than one HomeRoom row.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_HomeRoom_roomId` ON `HomeRoom` (`roomId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RelRoomItem` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `roomId` INTEGER NOT NULL, `itemId` INTEGER NOT NULL)");
        // The pair (roomId, itemId) is unique: storing room 5 with item 9 twice fails, while room
        // 5 with items 9 and 10 is accepted. Both this index and the roomId index below are listed
        // in onValidateSchema, so dropping either here alone makes validation fail.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_RelRoomItem_roomId_itemId` ON `RelRoomItem` (`roomId`, `itemId`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_RelRoomItem_roomId` ON `RelRoomItem` (`roomId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RelSectionRoom` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sectionId` INTEGER NOT NULL, `roomId` INTEGER NOT NULL, `roomSectionCover` TEXT, `roomSectionName` TEXT, `roomSectionClickType` INTEGER NOT NULL, `roomSectionClickUrl` TEXT)");
        // Unlike the RelRoomItem pair index, this composite index is not unique, so the same
        // section may be linked to the same room in more than one row.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_RelSectionRoom_sectionId_roomId` ON `RelSectionRoom` (`sectionId`, `roomId`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_RelSectionRoom_sectionId` ON `RelSectionRoom` (`sectionId`)");
        // From here on the tables have no `_id`; ApiTime is keyed by the pair (apiId, pageId), so
        // there is at most one reqTime per combination of api and page.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ApiTime` (`apiId` INTEGER NOT NULL, `pageId` INTEGER NOT NULL, `reqTime` INTEGER NOT NULL, PRIMARY KEY(`apiId`, `pageId`))");
        // appId alone is the primary key, so a second AppDeviceInfo row with the same appId
        // conflicts with the first.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AppDeviceInfo` (`appId` INTEGER NOT NULL, `appIdentifier` TEXT, `appType` INTEGER NOT NULL, `companyId` INTEGER NOT NULL, `companyIdentifier` TEXT, `tokenStatus` INTEGER NOT NULL, `tokenTime` INTEGER NOT NULL, `deviceToken` TEXT, PRIMARY KEY(`appId`))");
        // There is no AUTOINCREMENT here, unlike the `_id` tables, so userId values come from
        // whoever inserts the row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`userId` INTEGER NOT NULL, `userIdentifier` TEXT, `userType` INTEGER NOT NULL, `logoUrl` TEXT, `nickname` TEXT, `gender` INTEGER NOT NULL, `mobile` TEXT, `loginStatus` INTEGER NOT NULL, `lastLoginTime` INTEGER NOT NULL, `account` TEXT, `userAuctionVip` TEXT, `verifyType` TEXT, PRIMARY KEY(`userId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AppInfo` (`appId` INTEGER NOT NULL, `adviceVersion` TEXT, `forceVersion` TEXT, `updateStatus` INTEGER NOT NULL, `updateUrl` TEXT, `userAgreementUrl` TEXT, `privacyPolicyUrl` TEXT, `splashAgreementStatus` INTEGER NOT NULL, `splashAgreementUrl` TEXT, `agreementDelay` TEXT, `agreementProxy` TEXT, `agreementAuction` TEXT, `agreementOffline` TEXT, `agreementStepPrice` TEXT, `internalServerRule` TEXT, `offlinePay` TEXT, `userCancelUrl` TEXT, `speedUrl` TEXT, `speedOss2Url` TEXT, PRIMARY KEY(`appId`))");
        // ORDER is an SQL keyword, so the `order` column only parses because it is backquoted; any
        // hand-written query on AppBottomBtn must quote it the same way.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AppBottomBtn` (`pageId` INTEGER NOT NULL, `pageName` TEXT, `pageShowType` INTEGER NOT NULL, `displayStyleId` INTEGER NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`pageId`))");
        // Like HomeSection, RelSectionImage uses an AUTOINCREMENT `_id` and gets two separate
        // non-unique single-column indexes rather than one composite index.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RelSectionImage` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sectionId` INTEGER NOT NULL, `url` TEXT, `coverUrl` TEXT, `coverRatio` TEXT, `orderNum` INTEGER NOT NULL)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_RelSectionImage_sectionId` ON `RelSectionImage` (`sectionId`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_RelSectionImage_orderNum` ON `RelSectionImage` (`orderNum`)");
        // Room's bookkeeping table is created alongside the entity tables so the identity row
        // below has a place to go on a fresh file.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps one row under the fixed id and overwrites any earlier hash.
        // RoomOpenHelper reads this hash on open and compares it with the one it was built with,
        // refusing to open on a mismatch, so the value has to change whenever the schema above
        // changes.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '25a181185899256ee98ae637a122a5dc')");
    }

    // Drops every table, then notifies the registered callbacks.
    @Override
    public void dropAllTables(SupportSQLiteDatabase _db) {
        // No table declares a foreign key, so these drops can run in any order. room_master_table
        // is not dropped; the createAllTables that follows a destructive drop overwrites its row.
        _db.execSQL("DROP TABLE IF EXISTS `HomeSection`");
        _db.execSQL("DROP TABLE IF EXISTS `HomeItem`");
        _db.execSQL("DROP TABLE IF EXISTS `HomeRoom`");
        _db.execSQL("DROP TABLE IF EXISTS `RelRoomItem`");
        _db.execSQL("DROP TABLE IF EXISTS `RelSectionRoom`");
        _db.execSQL("DROP TABLE IF EXISTS `ApiTime`");
        _db.execSQL("DROP TABLE IF EXISTS `AppDeviceInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `User`");
        _db.execSQL("DROP TABLE IF EXISTS `AppInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `AppBottomBtn`");
        _db.execSQL("DROP TABLE IF EXISTS `RelSectionImage`");
        // The null check uses dropCallbacksToCheck, while the count and the elements come from
        // dropCallbacksToCount and dropCallbacksToRun. When the check returns null, no callback
        // runs. Each element is cast to RoomDatabase.Callback and told about the destructive
        // migration in index order, only after all eleven tables are gone.
        if (BaseDatabase_Impl.dropCallbacksToCheck(database) != null) {
            // The size is read once, so _size alone decides how many entries of the
            // dropCallbacksToRun list are visited, starting from index 0.
            int _size = BaseDatabase_Impl.dropCallbacksToCount(database).size();
            for (int _i = 0; _i < _size; _i++) {
                ((RoomDatabase.Callback) BaseDatabase_Impl.dropCallbacksToRun(database).get(_i)).onDestructiveMigration(_db);
            }
        }
    }

    /**
     * Forwards onCreate to each registered RoomDatabase.Callback in index order, using the same
     * check, count and run shape as dropAllTables with the create lists. RoomOpenHelper calls it
     * after createAllTables on a new file, so the callbacks can already read and write the tables.
     */
    @Override
    public void onCreate(SupportSQLiteDatabase _db) {
        if (BaseDatabase_Impl.createCallbacksToCheck(database) != null) {
            int _size = BaseDatabase_Impl.createCallbacksToCount(database).size();
            for (int _i = 0; _i < _size; _i++) {
                ((RoomDatabase.Callback) BaseDatabase_Impl.createCallbacksToRun(database).get(_i)).onCreate(_db);
            }
        }
    }

    // Hands the opened database to BaseDatabase_Impl before notifying the callbacks.
    @Override
    public void onOpen(SupportSQLiteDatabase _db) {
        // Attaching comes first, so prepareOpenedDatabase and every onOpen callback run only after
        // the database instance has been given _db.
        BaseDatabase_Impl.attachDatabase(database, _db);
        BaseDatabase_Impl.prepareOpenedDatabase(database, _db);
        // Callbacks see the database only after both preparation calls; when openCallbacksToCheck
        // returns null, no callback runs at all.
        if (BaseDatabase_Impl.openCallbacksToCheck(database) != null) {
            int _size = BaseDatabase_Impl.openCallbacksToCount(database).size();
            for (int _i = 0; _i < _size; _i++) {
                ((RoomDatabase.Callback) BaseDatabase_Impl.openCallbacksToRun(database).get(_i)).onOpen(_db);
            }
        }
    }

    /**
     * Drops the triggers Room uses to keep full-text-search tables in step with their content
     * tables, before migration statements change the schema.
     */
    @Override
    public void onPreMigrate(SupportSQLiteDatabase _db) {
        androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
    }

    /**
     * Called after the migrated schema has passed onValidateSchema; it does nothing, so no extra
     * step follows a migration.
     */
    @Override
    public void onPostMigrate(SupportSQLiteDatabase _db) {
    }

    // Compares each expected table with the one found in the database.
    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each table is checked the same way. The code builds the expected columns, foreign keys
        // and indexes, reads the live table with TableInfo.read, compares them with equals and
        // returns at the first mismatch, so later tables are not examined. The checks follow the
        // same table order as the CREATE statements.
        final HashMap<String, TableInfo.Column> _columnsHomeSection = new HashMap<String, TableInfo.Column>(8);
        // Column arguments are name, type affinity, not-null flag, primary-key position, default
        // value and how the column was created. Position 1 marks `_id` as the sole key column and
        // 0 means not in the key; the null default matches SQL that declares no DEFAULT.
        _columnsHomeSection.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
        _columnsHomeSection.put("sectionId", new TableInfo.Column("sectionId", "INTEGER", true, 0, null, 1));
        // TEXT columns without NOT NULL in the SQL are passed false; if a migration makes one NOT
        // NULL without changing this flag, the comparison fails.
        _columnsHomeSection.put("sectionIdentifier", new TableInfo.Column("sectionIdentifier", "TEXT", false, 0, null, 1));
        _columnsHomeSection.put("sectionType", new TableInfo.Column("sectionType", "INTEGER", true, 0, null, 1));
        _columnsHomeSection.put("sectionTitle", new TableInfo.Column("sectionTitle", "TEXT", false, 0, null, 1));
        _columnsHomeSection.put("sectionLineCount", new TableInfo.Column("sectionLineCount", "INTEGER", true, 0, null, 1));
        _columnsHomeSection.put("pageId", new TableInfo.Column("pageId", "INTEGER", true, 0, null, 1));
        _columnsHomeSection.put("titleShow", new TableInfo.Column("titleShow", "INTEGER", true, 0, null, 1));
        // Empty because no CREATE statement has a REFERENCES clause; adding a foreign key to a
        // table means adding it to that table's set here too.
        final HashSet<TableInfo.ForeignKey> _foreignKeysHomeSection = new HashSet<TableInfo.ForeignKey>(0);
        // Each index entry carries its name, unique flag, column list and per-column sort order,
        // and all of these must agree with the matching CREATE INDEX statement.
        final HashSet<TableInfo.Index> _indicesHomeSection = new HashSet<TableInfo.Index>(2);
        _indicesHomeSection.add(new TableInfo.Index("index_HomeSection_sectionId", false, Arrays.asList("sectionId"), Arrays.asList("ASC")));
        _indicesHomeSection.add(new TableInfo.Index("index_HomeSection_pageId", false, Arrays.asList("pageId"), Arrays.asList("ASC")));
        final TableInfo _infoHomeSection = new TableInfo("HomeSection", _columnsHomeSection, (Set) _foreignKeysHomeSection, _indicesHomeSection);
        // TableInfo.read builds the same kind of description from the live database; a table that
        // does not exist comes back with no columns and so fails the comparison.
        final TableInfo _existingHomeSection = TableInfo.read(_db, "HomeSection");
        if (!_infoHomeSection.equals(_existingHomeSection)) {
            // The message names the table and its entity class and prints the expected and found
            // descriptions on separate lines. RoomOpenHelper raises it as an IllegalStateException
            // when the result is invalid.
            return new RoomOpenHelper.ValidationResult(false, "HomeSection(com.bravano.dcloudauction.home.data.HomeSection).\n"
                    + " Expected:\n" + _infoHomeSection + "\n"
                    + " Found:\n" + _existingHomeSection);
        }
        // The four price columns are REAL and NOT NULL, so a migration that declares any of them
        // with another type, or without NOT NULL, no longer matches.
        final HashMap<String, TableInfo.Column> _columnsHomeItem = new HashMap<String, TableInfo.Column>(14);
        _columnsHomeItem.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
        _columnsHomeItem.put("itemId", new TableInfo.Column("itemId", "INTEGER", true, 0, null, 1));
        _columnsHomeItem.put("itemIdentifier", new TableInfo.Column("itemIdentifier", "TEXT", false, 0, null, 1));
        _columnsHomeItem.put("itemName", new TableInfo.Column("itemName", "TEXT", false, 0, null, 1));
        _columnsHomeItem.put("itemCover", new TableInfo.Column("itemCover", "TEXT", false, 0, null, 1));
        _columnsHomeItem.put("itemEstPriceLow", new TableInfo.Column("itemEstPriceLow", "REAL", true, 0, null, 1));
        _columnsHomeItem.put("itemEstPriceHigh", new TableInfo.Column("itemEstPriceHigh", "REAL", true, 0, null, 1));
        _columnsHomeItem.put("itemRetPrice", new TableInfo.Column("itemRetPrice", "REAL", true, 0, null, 1));
        _columnsHomeItem.put("itemOpPrice", new TableInfo.Column("itemOpPrice", "REAL", true, 0, null, 1));
        _columnsHomeItem.put("itemCompanyId", new TableInfo.Column("itemCompanyId", "INTEGER", true, 0, null, 1));
        _columnsHomeItem.put("itemEndTime", new TableInfo.Column("itemEndTime", "INTEGER", true, 0, null, 1));
        _columnsHomeItem.put("itemCompanyIdentifier", new TableInfo.Column("itemCompanyIdentifier", "TEXT", false, 0, null, 1));
        _columnsHomeItem.put("roomId", new TableInfo.Column("roomId", "INTEGER", true, 0, null, 1));
        _columnsHomeItem.put("itemRoomOrder", new TableInfo.Column("itemRoomOrder", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHomeItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHomeItem = new HashSet<TableInfo.Index>(1);
        // true is the unique flag, matching CREATE UNIQUE INDEX on itemId; the non-unique
        // single-column indexes elsewhere pass false.
        _indicesHomeItem.add(new TableInfo.Index("index_HomeItem_itemId", true, Arrays.asList("itemId"), Arrays.asList("ASC")));
        final TableInfo _infoHomeItem = new TableInfo("HomeItem", _columnsHomeItem, (Set) _foreignKeysHomeItem, _indicesHomeItem);
        final TableInfo _existingHomeItem = TableInfo.read(_db, "HomeItem");
        if (!_infoHomeItem.equals(_existingHomeItem)) {
            return new RoomOpenHelper.ValidationResult(false, "HomeItem(com.bravano.dcloudauction.home.data.HomeItem).\n"
                    + " Expected:\n" + _infoHomeItem + "\n"
                    + " Found:\n" + _existingHomeItem);
        }
        final HashMap<String, TableInfo.Column> _columnsHomeRoom = new HashMap<String, TableInfo.Column>(14);
        _columnsHomeRoom.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
        _columnsHomeRoom.put("roomId", new TableInfo.Column("roomId", "INTEGER", true, 0, null, 1));
        _columnsHomeRoom.put("roomIdentifier", new TableInfo.Column("roomIdentifier", "TEXT", false, 0, null, 1));
        _columnsHomeRoom.put("roomCompanyId", new TableInfo.Column("roomCompanyId", "INTEGER", true, 0, null, 1));
        _columnsHomeRoom.put("roomCompanyIdentifier", new TableInfo.Column("roomCompanyIdentifier", "TEXT", false, 0, null, 1));
        _columnsHomeRoom.put("roomName", new TableInfo.Column("roomName", "TEXT", false, 0, null, 1));
        _columnsHomeRoom.put("roomType", new TableInfo.Column("roomType", "INTEGER", true, 0, null, 1));
        _columnsHomeRoom.put("roomStart", new TableInfo.Column("roomStart", "INTEGER", true, 0, null, 1));
        _columnsHomeRoom.put("roomEnd", new TableInfo.Column("roomEnd", "INTEGER", true, 0, null, 1));
        _columnsHomeRoom.put("roomPreStart", new TableInfo.Column("roomPreStart", "INTEGER", true, 0, null, 1));
        _columnsHomeRoom.put("lastItemEnd", new TableInfo.Column("lastItemEnd", "INTEGER", true, 0, null, 1));
        _columnsHomeRoom.put("lastItemDelayTime", new TableInfo.Column("lastItemDelayTime", "INTEGER", true, 0, null, 1));
        _columnsHomeRoom.put("lastItemDelayMaxCount", new TableInfo.Column("lastItemDelayMaxCount", "INTEGER", true, 0, null, 1));
        _columnsHomeRoom.put("roomSectionClickUrl", new TableInfo.Column("roomSectionClickUrl", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHomeRoom = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHomeRoom = new HashSet<TableInfo.Index>(1);
        _indicesHomeRoom.add(new TableInfo.Index("index_HomeRoom_roomId", false, Arrays.asList("roomId"), Arrays.asList("ASC")));
        final TableInfo _infoHomeRoom = new TableInfo("HomeRoom", _columnsHomeRoom, (Set) _foreignKeysHomeRoom, _indicesHomeRoom);
        final TableInfo _existingHomeRoom = TableInfo.read(_db, "HomeRoom");
        if (!_infoHomeRoom.equals(_existingHomeRoom)) {
            return new RoomOpenHelper.ValidationResult(false, "HomeRoom(com.bravano.dcloudauction.home.data.HomeRoom).\n"
                    + " Expected:\n" + _infoHomeRoom + "\n"
                    + " Found:\n" + _existingHomeRoom);
        }
        final HashMap<String, TableInfo.Column> _columnsRelRoomItem = new HashMap<String, TableInfo.Column>(3);
        _columnsRelRoomItem.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
        _columnsRelRoomItem.put("roomId", new TableInfo.Column("roomId", "INTEGER", true, 0, null, 1));
        _columnsRelRoomItem.put("itemId", new TableInfo.Column("itemId", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRelRoomItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRelRoomItem = new HashSet<TableInfo.Index>(2);
        // List order matters: the unique index covers roomId then itemId, each ASC, exactly as in
        // the CREATE statement, and swapping them gives a different index.
        _indicesRelRoomItem.add(new TableInfo.Index("index_RelRoomItem_roomId_itemId", true, Arrays.asList("roomId", "itemId"), Arrays.asList("ASC", "ASC")));
        _indicesRelRoomItem.add(new TableInfo.Index("index_RelRoomItem_roomId", false, Arrays.asList("roomId"), Arrays.asList("ASC")));
        final TableInfo _infoRelRoomItem = new TableInfo("RelRoomItem", _columnsRelRoomItem, (Set) _foreignKeysRelRoomItem, _indicesRelRoomItem);
        final TableInfo _existingRelRoomItem = TableInfo.read(_db, "RelRoomItem");
        if (!_infoRelRoomItem.equals(_existingRelRoomItem)) {
            return new RoomOpenHelper.ValidationResult(false, "RelRoomItem(com.bravano.dcloudauction.home.data.RelRoomItem).\n"
                    + " Expected:\n" + _infoRelRoomItem + "\n"
                    + " Found:\n" + _existingRelRoomItem);
        }
        final HashMap<String, TableInfo.Column> _columnsRelSectionRoom = new HashMap<String, TableInfo.Column>(7);
        _columnsRelSectionRoom.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
        _columnsRelSectionRoom.put("sectionId", new TableInfo.Column("sectionId", "INTEGER", true, 0, null, 1));
        _columnsRelSectionRoom.put("roomId", new TableInfo.Column("roomId", "INTEGER", true, 0, null, 1));
        _columnsRelSectionRoom.put("roomSectionCover", new TableInfo.Column("roomSectionCover", "TEXT", false, 0, null, 1));
        _columnsRelSectionRoom.put("roomSectionName", new TableInfo.Column("roomSectionName", "TEXT", false, 0, null, 1));
        _columnsRelSectionRoom.put("roomSectionClickType", new TableInfo.Column("roomSectionClickType", "INTEGER", true, 0, null, 1));
        _columnsRelSectionRoom.put("roomSectionClickUrl", new TableInfo.Column("roomSectionClickUrl", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRelSectionRoom = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRelSectionRoom = new HashSet<TableInfo.Index>(2);
        // Passed false to match the CREATE INDEX without UNIQUE; marking only one side unique
        // would fail the check.
        _indicesRelSectionRoom.add(new TableInfo.Index("index_RelSectionRoom_sectionId_roomId", false, Arrays.asList("sectionId", "roomId"), Arrays.asList("ASC", "ASC")));
        _indicesRelSectionRoom.add(new TableInfo.Index("index_RelSectionRoom_sectionId", false, Arrays.asList("sectionId"), Arrays.asList("ASC")));
        final TableInfo _infoRelSectionRoom = new TableInfo("RelSectionRoom", _columnsRelSectionRoom, (Set) _foreignKeysRelSectionRoom, _indicesRelSectionRoom);
        final TableInfo _existingRelSectionRoom = TableInfo.read(_db, "RelSectionRoom");
        if (!_infoRelSectionRoom.equals(_existingRelSectionRoom)) {
            return new RoomOpenHelper.ValidationResult(false, "RelSectionRoom(com.bravano.dcloudauction.home.data.RelSectionRoom).\n"
                    + " Expected:\n" + _infoRelSectionRoom + "\n"
                    + " Found:\n" + _existingRelSectionRoom);
        }
        final HashMap<String, TableInfo.Column> _columnsApiTime = new HashMap<String, TableInfo.Column>(3);
        // The key spans two columns, so positions run 1 for apiId and 2 for pageId, following
        // PRIMARY KEY(`apiId`, `pageId`), while reqTime, outside the key, gets 0. Reversing the
        // key in SQL without swapping these numbers fails validation.
        _columnsApiTime.put("apiId", new TableInfo.Column("apiId", "INTEGER", true, 1, null, 1));
        _columnsApiTime.put("pageId", new TableInfo.Column("pageId", "INTEGER", true, 2, null, 1));
        _columnsApiTime.put("reqTime", new TableInfo.Column("reqTime", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysApiTime = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesApiTime = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoApiTime = new TableInfo("ApiTime", _columnsApiTime, (Set) _foreignKeysApiTime, _indicesApiTime);
        final TableInfo _existingApiTime = TableInfo.read(_db, "ApiTime");
        if (!_infoApiTime.equals(_existingApiTime)) {
            return new RoomOpenHelper.ValidationResult(false, "ApiTime(com.bravano.dcloudauction.home.data.ApiTime).\n"
                    + " Expected:\n" + _infoApiTime + "\n"
                    + " Found:\n" + _existingApiTime);
        }
        // AppDeviceInfo, User, AppInfo and AppBottomBtn each have one primary-key column at
        // position 1 and no indexes, so their index sets stay empty.
        final HashMap<String, TableInfo.Column> _columnsAppDeviceInfo = new HashMap<String, TableInfo.Column>(8);
        _columnsAppDeviceInfo.put("appId", new TableInfo.Column("appId", "INTEGER", true, 1, null, 1));
        _columnsAppDeviceInfo.put("appIdentifier", new TableInfo.Column("appIdentifier", "TEXT", false, 0, null, 1));
        _columnsAppDeviceInfo.put("appType", new TableInfo.Column("appType", "INTEGER", true, 0, null, 1));
        _columnsAppDeviceInfo.put("companyId", new TableInfo.Column("companyId", "INTEGER", true, 0, null, 1));
        _columnsAppDeviceInfo.put("companyIdentifier", new TableInfo.Column("companyIdentifier", "TEXT", false, 0, null, 1));
        _columnsAppDeviceInfo.put("tokenStatus", new TableInfo.Column("tokenStatus", "INTEGER", true, 0, null, 1));
        _columnsAppDeviceInfo.put("tokenTime", new TableInfo.Column("tokenTime", "INTEGER", true, 0, null, 1));
        _columnsAppDeviceInfo.put("deviceToken", new TableInfo.Column("deviceToken", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppDeviceInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppDeviceInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppDeviceInfo = new TableInfo("AppDeviceInfo", _columnsAppDeviceInfo, (Set) _foreignKeysAppDeviceInfo, _indicesAppDeviceInfo);
        final TableInfo _existingAppDeviceInfo = TableInfo.read(_db, "AppDeviceInfo");
        if (!_infoAppDeviceInfo.equals(_existingAppDeviceInfo)) {
            return new RoomOpenHelper.ValidationResult(false, "AppDeviceInfo(com.bravano.dcloudauction.welcome.data.AppDeviceInfo).\n"
                    + " Expected:\n" + _infoAppDeviceInfo + "\n"
                    + " Found:\n" + _existingAppDeviceInfo);
        }
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(12);
        _columnsUser.put("userId", new TableInfo.Column("userId", "INTEGER", true, 1, null, 1));
        _columnsUser.put("userIdentifier", new TableInfo.Column("userIdentifier", "TEXT", false, 0, null, 1));
        _columnsUser.put("userType", new TableInfo.Column("userType", "INTEGER", true, 0, null, 1));
        _columnsUser.put("logoUrl", new TableInfo.Column("logoUrl", "TEXT", false, 0, null, 1));
        _columnsUser.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, 1));
        _columnsUser.put("gender", new TableInfo.Column("gender", "INTEGER", true, 0, null, 1));
        _columnsUser.put("mobile", new TableInfo.Column("mobile", "TEXT", false, 0, null, 1));
        _columnsUser.put("loginStatus", new TableInfo.Column("loginStatus", "INTEGER", true, 0, null, 1));
        _columnsUser.put("lastLoginTime", new TableInfo.Column("lastLoginTime", "INTEGER", true, 0, null, 1));
        _columnsUser.put("account", new TableInfo.Column("account", "TEXT", false, 0, null, 1));
        _columnsUser.put("userAuctionVip", new TableInfo.Column("userAuctionVip", "TEXT", false, 0, null, 1));
        _columnsUser.put("verifyType", new TableInfo.Column("verifyType", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUser = new TableInfo("User", _columnsUser, (Set) _foreignKeysUser, _indicesUser);
        final TableInfo _existingUser = TableInfo.read(_db, "User");
        if (!_infoUser.equals(_existingUser)) {
            return new RoomOpenHelper.ValidationResult(false, "User(com.bravano.dcloudauction.welcome.data.User).\n"
                    + " Expected:\n" + _infoUser + "\n"
                    + " Found:\n" + _existingUser);
        }
        // The map lists nineteen columns, the same count as AppInfo's CREATE statement; a column
        // present on only one side makes the maps differ.
        final HashMap<String, TableInfo.Column> _columnsAppInfo = new HashMap<String, TableInfo.Column>(19);
        _columnsAppInfo.put("appId", new TableInfo.Column("appId", "INTEGER", true, 1, null, 1));
        _columnsAppInfo.put("adviceVersion", new TableInfo.Column("adviceVersion", "TEXT", false, 0, null, 1));
        _columnsAppInfo.put("forceVersion", new TableInfo.Column("forceVersion", "TEXT", false, 0, null, 1));
        _columnsAppInfo.put("updateStatus", new TableInfo.Column("updateStatus", "INTEGER", true, 0, null, 1));
        _columnsAppInfo.put("updateUrl", new TableInfo.Column("updateUrl", "TEXT", false, 0, null, 1));
        _columnsAppInfo.put("userAgreementUrl", new TableInfo.Column("userAgreementUrl", "TEXT", false, 0, null, 1));
        _columnsAppInfo.put("privacyPolicyUrl", new TableInfo.Column("privacyPolicyUrl", "TEXT", false, 0, null, 1));
        _columnsAppInfo.put("splashAgreementStatus", new TableInfo.Column("splashAgreementStatus", "INTEGER", true, 0, null, 1));
        _columnsAppInfo.put("splashAgreementUrl", new TableInfo.Column("splashAgreementUrl", "TEXT", false, 0, null, 1));
        _columnsAppInfo.put("agreementDelay", new TableInfo.Column("agreementDelay", "TEXT", false, 0, null, 1));
        _columnsAppInfo.put("agreementProxy", new TableInfo.Column("agreementProxy", "TEXT", false, 0, null, 1));
        _columnsAppInfo.put("agreementAuction", new TableInfo.Column("agreementAuction", "TEXT", false, 0, null, 1));
        _columnsAppInfo.put("agreementOffline", new TableInfo.Column("agreementOffline", "TEXT", false, 0, null, 1));
        _columnsAppInfo.put("agreementStepPrice", new TableInfo.Column("agreementStepPrice", "TEXT", false, 0, null, 1));
        _columnsAppInfo.put("internalServerRule", new TableInfo.Column("internalServerRule", "TEXT", false, 0, null, 1));
        _columnsAppInfo.put("offlinePay", new TableInfo.Column("offlinePay", "TEXT", false, 0, null, 1));
        _columnsAppInfo.put("userCancelUrl", new TableInfo.Column("userCancelUrl", "TEXT", false, 0, null, 1));
        _columnsAppInfo.put("speedUrl", new TableInfo.Column("speedUrl", "TEXT", false, 0, null, 1));
        _columnsAppInfo.put("speedOss2Url", new TableInfo.Column("speedOss2Url", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppInfo = new TableInfo("AppInfo", _columnsAppInfo, (Set) _foreignKeysAppInfo, _indicesAppInfo);
        final TableInfo _existingAppInfo = TableInfo.read(_db, "AppInfo");
        if (!_infoAppInfo.equals(_existingAppInfo)) {
            return new RoomOpenHelper.ValidationResult(false, "AppInfo(com.bravano.dcloudauction.welcome.data.AppInfo).\n"
                    + " Expected:\n" + _infoAppInfo + "\n"
                    + " Found:\n" + _existingAppInfo);
        }
        final HashMap<String, TableInfo.Column> _columnsAppBottomBtn = new HashMap<String, TableInfo.Column>(5);
        _columnsAppBottomBtn.put("pageId", new TableInfo.Column("pageId", "INTEGER", true, 1, null, 1));
        _columnsAppBottomBtn.put("pageName", new TableInfo.Column("pageName", "TEXT", false, 0, null, 1));
        _columnsAppBottomBtn.put("pageShowType", new TableInfo.Column("pageShowType", "INTEGER", true, 0, null, 1));
        _columnsAppBottomBtn.put("displayStyleId", new TableInfo.Column("displayStyleId", "INTEGER", true, 0, null, 1));
        // The name here is the bare word order, because TableInfo.read reports column names
        // without the backquotes that the SQL needs.
        _columnsAppBottomBtn.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppBottomBtn = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppBottomBtn = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppBottomBtn = new TableInfo("AppBottomBtn", _columnsAppBottomBtn, (Set) _foreignKeysAppBottomBtn, _indicesAppBottomBtn);
        final TableInfo _existingAppBottomBtn = TableInfo.read(_db, "AppBottomBtn");
        if (!_infoAppBottomBtn.equals(_existingAppBottomBtn)) {
            return new RoomOpenHelper.ValidationResult(false, "AppBottomBtn(com.bravano.dcloudauction.welcome.data.AppBottomBtn).\n"
                    + " Expected:\n" + _infoAppBottomBtn + "\n"
                    + " Found:\n" + _existingAppBottomBtn);
        }
        // RelSectionImage is the last table checked; like HomeSection it has an AUTOINCREMENT
        // `_id` at key position 1 and two non-unique single-column indexes.
        final HashMap<String, TableInfo.Column> _columnsRelSectionImage = new HashMap<String, TableInfo.Column>(6);
        _columnsRelSectionImage.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
        _columnsRelSectionImage.put("sectionId", new TableInfo.Column("sectionId", "INTEGER", true, 0, null, 1));
        _columnsRelSectionImage.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
        _columnsRelSectionImage.put("coverUrl", new TableInfo.Column("coverUrl", "TEXT", false, 0, null, 1));
        _columnsRelSectionImage.put("coverRatio", new TableInfo.Column("coverRatio", "TEXT", false, 0, null, 1));
        _columnsRelSectionImage.put("orderNum", new TableInfo.Column("orderNum", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRelSectionImage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRelSectionImage = new HashSet<TableInfo.Index>(2);
        _indicesRelSectionImage.add(new TableInfo.Index("index_RelSectionImage_sectionId", false, Arrays.asList("sectionId"), Arrays.asList("ASC")));
        _indicesRelSectionImage.add(new TableInfo.Index("index_RelSectionImage_orderNum", false, Arrays.asList("orderNum"), Arrays.asList("ASC")));
        final TableInfo _infoRelSectionImage = new TableInfo("RelSectionImage", _columnsRelSectionImage, (Set) _foreignKeysRelSectionImage, _indicesRelSectionImage);
        final TableInfo _existingRelSectionImage = TableInfo.read(_db, "RelSectionImage");
        if (!_infoRelSectionImage.equals(_existingRelSectionImage)) {
            return new RoomOpenHelper.ValidationResult(false, "RelSectionImage(com.bravano.dcloudauction.home.data.RelSectionImage).\n"
                    + " Expected:\n" + _infoRelSectionImage + "\n"
                    + " Found:\n" + _existingRelSectionImage);
        }
        // Reached only when all eleven tables matched; a valid result carries no message.
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
