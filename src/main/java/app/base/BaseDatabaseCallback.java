package app.base;

import androidx.room.util.TableInfo;

import b.t.M;
import b.t.O;
import b.v.a.g_2;

import com.bravano.dcloudauction.base.BaseDatabase_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

// Creates, drops and validates the tables of BaseDatabase_Impl.
public class BaseDatabaseCallback extends O.a_2 {

    /**
     * This is the source of the callback lists and attach hooks used by b, c and d. It is set once
     * in the constructor and never reassigned.
     */
    public final BaseDatabase_Impl database;

    public BaseDatabaseCallback(BaseDatabase_Impl database, int version) {
        super(version);
        this.database = database;
    }

    // Creates every table and index and stores the schema identity hash.
    @Override
    public void a(g_2 _db) {
        // Every CREATE here uses IF NOT EXISTS. A table or index that already exists is left as it
        // is, rows included, even when its columns differ from the statement.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HomeSection` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sectionId` INTEGER NOT NULL, `sectionIdentifier` TEXT, `sectionType` INTEGER NOT NULL, `sectionTitle` TEXT, `sectionLineCount` INTEGER NOT NULL, `pageId` INTEGER NOT NULL, `titleShow` INTEGER NOT NULL)");
        // Column names, types, NOT NULL marks, keys and indexes here must stay in step with the
        // maps built in g. A change made on one side only makes g report that table as mismatched.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_HomeSection_sectionId` ON `HomeSection` (`sectionId`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_HomeSection_pageId` ON `HomeSection` (`pageId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HomeItem` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `itemId` INTEGER NOT NULL, `itemIdentifier` TEXT, `itemName` TEXT, `itemCover` TEXT, `itemEstPriceLow` REAL NOT NULL, `itemEstPriceHigh` REAL NOT NULL, `itemRetPrice` REAL NOT NULL, `itemOpPrice` REAL NOT NULL, `itemCompanyId` INTEGER NOT NULL, `itemEndTime` INTEGER NOT NULL, `itemCompanyIdentifier` TEXT, `roomId` INTEGER NOT NULL, `itemRoomOrder` TEXT)");
        // This index is UNIQUE, so two HomeItem rows can never share an itemId. A plain insert of
        // a repeated itemId fails with a constraint error.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_HomeItem_itemId` ON `HomeItem` (`itemId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HomeRoom` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `roomId` INTEGER NOT NULL, `roomIdentifier` TEXT, `roomCompanyId` INTEGER NOT NULL, `roomCompanyIdentifier` TEXT, `roomName` TEXT, `roomType` INTEGER NOT NULL, `roomStart` INTEGER NOT NULL, `roomEnd` INTEGER NOT NULL, `roomPreStart` INTEGER NOT NULL, `lastItemEnd` INTEGER NOT NULL, `lastItemDelayTime` INTEGER NOT NULL, `lastItemDelayMaxCount` INTEGER NOT NULL, `roomSectionClickUrl` TEXT)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_HomeRoom_roomId` ON `HomeRoom` (`roomId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RelRoomItem` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `roomId` INTEGER NOT NULL, `itemId` INTEGER NOT NULL)");
        // Uniqueness covers the pair only. One item may be linked to many rooms and one room to
        // many items, but each (roomId, itemId) link exists at most once.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_RelRoomItem_roomId_itemId` ON `RelRoomItem` (`roomId`, `itemId`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_RelRoomItem_roomId` ON `RelRoomItem` (`roomId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RelSectionRoom` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sectionId` INTEGER NOT NULL, `roomId` INTEGER NOT NULL, `roomSectionCover` TEXT, `roomSectionName` TEXT, `roomSectionClickType` INTEGER NOT NULL, `roomSectionClickUrl` TEXT)");
        // Unlike the RelRoomItem pair index, this one is not unique, so the same (sectionId,
        // roomId) link may be stored more than once.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_RelSectionRoom_sectionId_roomId` ON `RelSectionRoom` (`sectionId`, `roomId`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_RelSectionRoom_sectionId` ON `RelSectionRoom` (`sectionId`)");
        // This table has no AUTOINCREMENT id. The key is the pair (apiId, pageId), so each pair
        // holds at most one reqTime, and inserting the same pair again conflicts with the key
        // instead of adding a row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ApiTime` (`apiId` INTEGER NOT NULL, `pageId` INTEGER NOT NULL, `reqTime` INTEGER NOT NULL, PRIMARY KEY(`apiId`, `pageId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AppDeviceInfo` (`appId` INTEGER NOT NULL, `appIdentifier` TEXT, `appType` INTEGER NOT NULL, `companyId` INTEGER NOT NULL, `companyIdentifier` TEXT, `tokenStatus` INTEGER NOT NULL, `tokenTime` INTEGER NOT NULL, `deviceToken` TEXT, PRIMARY KEY(`appId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`userId` INTEGER NOT NULL, `userIdentifier` TEXT, `userType` INTEGER NOT NULL, `logoUrl` TEXT, `nickname` TEXT, `gender` INTEGER NOT NULL, `mobile` TEXT, `loginStatus` INTEGER NOT NULL, `lastLoginTime` INTEGER NOT NULL, `account` TEXT, `userAuctionVip` TEXT, `verifyType` TEXT, PRIMARY KEY(`userId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AppInfo` (`appId` INTEGER NOT NULL, `adviceVersion` TEXT, `forceVersion` TEXT, `updateStatus` INTEGER NOT NULL, `updateUrl` TEXT, `userAgreementUrl` TEXT, `privacyPolicyUrl` TEXT, `splashAgreementStatus` INTEGER NOT NULL, `splashAgreementUrl` TEXT, `agreementDelay` TEXT, `agreementProxy` TEXT, `agreementAuction` TEXT, `agreementOffline` TEXT, `agreementStepPrice` TEXT, `internalServerRule` TEXT, `offlinePay` TEXT, `userCancelUrl` TEXT, `speedUrl` TEXT, `speedOss2Url` TEXT, PRIMARY KEY(`appId`))");
        // `order` is an SQL keyword, so the backquotes around it are required. An unquoted copy of
        // this statement would not parse.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AppBottomBtn` (`pageId` INTEGER NOT NULL, `pageName` TEXT, `pageShowType` INTEGER NOT NULL, `displayStyleId` INTEGER NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`pageId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RelSectionImage` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sectionId` INTEGER NOT NULL, `url` TEXT, `coverUrl` TEXT, `coverRatio` TEXT, `orderNum` INTEGER NOT NULL)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_RelSectionImage_sectionId` ON `RelSectionImage` (`sectionId`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_RelSectionImage_orderNum` ON `RelSectionImage` (`orderNum`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The row id is fixed, so INSERT OR REPLACE overwrites the same single row each time this
        // runs instead of adding another. room_master_table is also absent from the drops in b, so
        // this row outlives them.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '25a181185899256ee98ae637a122a5dc')");
    }

    // Drops every table, then notifies the registered callbacks.
    @Override
    public void b(g_2 _db) {
        // SQLite removes a table's indexes together with the table, so no separate DROP INDEX is
        // needed.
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
        // Callbacks run only after every table is gone. When the check accessor returns null, none
        // run. Otherwise the list size is read once before the loop, and each entry is called in
        // list order.
        if (BaseDatabase_Impl.dropCallbacksToCheck(database) != null) {
            int _size = BaseDatabase_Impl.dropCallbacksToCount(database).size();
            for (int _i = 0; _i < _size; _i++) {
                ((M.b_2) BaseDatabase_Impl.dropCallbacksToRun(database).get(_i)).b(_db);
            }
        }
    }

    @Override
    public void c(g_2 _db) {
        // This follows the same pattern as in b, but it calls each entry's a method. A null from
        // the check accessor means no callback runs.
        if (BaseDatabase_Impl.createCallbacksToCheck(database) != null) {
            int _size = BaseDatabase_Impl.createCallbacksToCount(database).size();
            for (int _i = 0; _i < _size; _i++) {
                ((M.b_2) BaseDatabase_Impl.createCallbacksToRun(database).get(_i)).a(_db);
            }
        }
    }

    // Hands the opened database to BaseDatabase_Impl before notifying the callbacks.
    @Override
    public void d(g_2 _db) {
        // Both calls return before the first open callback runs. The callbacks come last and run
        // in list order, and none run when the check accessor returns null.
        BaseDatabase_Impl.attachDatabase(database, _db);
        BaseDatabase_Impl.prepareOpenedDatabase(database, _db);
        if (BaseDatabase_Impl.openCallbacksToCheck(database) != null) {
            int _size = BaseDatabase_Impl.openCallbacksToCount(database).size();
            for (int _i = 0; _i < _size; _i++) {
                ((M.b_2) BaseDatabase_Impl.openCallbacksToRun(database).get(_i)).c(_db);
            }
        }
    }

    @Override
    public void f(g_2 _db) {
        b.t.b.c_2.a(_db);
    }

    @Override
    public void e(g_2 _db) {
    }

    // Compares each expected table with the one found in the database.
    @Override
    public O.b_2 g(g_2 _db) {
        // The map capacity equals the column count: 8 here for the 8 columns of HomeSection. The
        // maps below follow the same rule, with 14, 14, 3, 7, 3, 8, 12, 19, 5 and 6.
        final HashMap<String, b.t.b.g_2.a_2> _columnsHomeSection = new HashMap<String, b.t.b.g_2.a_2>(8);
        // Each entry mirrors its CREATE column. The boolean is true exactly where the column is
        // NOT NULL, and the int is the column's place in the primary key, 0 when outside it. _id
        // is the only key column, so it gets 1.
        _columnsHomeSection.put("_id", new b.t.b.g_2.a_2("_id", "INTEGER", true, 1, null, 1));
        _columnsHomeSection.put("sectionId", new b.t.b.g_2.a_2("sectionId", "INTEGER", true, 0, null, 1));
        _columnsHomeSection.put("sectionIdentifier", new b.t.b.g_2.a_2("sectionIdentifier", "TEXT", false, 0, null, 1));
        _columnsHomeSection.put("sectionType", new b.t.b.g_2.a_2("sectionType", "INTEGER", true, 0, null, 1));
        _columnsHomeSection.put("sectionTitle", new b.t.b.g_2.a_2("sectionTitle", "TEXT", false, 0, null, 1));
        _columnsHomeSection.put("sectionLineCount", new b.t.b.g_2.a_2("sectionLineCount", "INTEGER", true, 0, null, 1));
        _columnsHomeSection.put("pageId", new b.t.b.g_2.a_2("pageId", "INTEGER", true, 0, null, 1));
        _columnsHomeSection.put("titleShow", new b.t.b.g_2.a_2("titleShow", "INTEGER", true, 0, null, 1));
        // No CREATE statement declares REFERENCES, so every expected foreign key set is empty.
        final HashSet<TableInfo.ForeignKey> _foreignKeysHomeSection = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<b.t.b.g_2.d_2> _indicesHomeSection = new HashSet<b.t.b.g_2.d_2>(2);
        // Each index is named, flagged and ordered as it was created. Both HomeSection indexes are
        // non-unique, single-column ASC indexes.
        _indicesHomeSection.add(new b.t.b.g_2.d_2("index_HomeSection_sectionId", false, Arrays.asList("sectionId"), Arrays.asList("ASC")));
        _indicesHomeSection.add(new b.t.b.g_2.d_2("index_HomeSection_pageId", false, Arrays.asList("pageId"), Arrays.asList("ASC")));
        final b.t.b.g_2 _infoHomeSection = new b.t.b.g_2("HomeSection", _columnsHomeSection, (Set) _foreignKeysHomeSection, _indicesHomeSection);
        final b.t.b.g_2 _existingHomeSection = b.t.b.g_2.a(_db, "HomeSection");
        // The first table that differs ends the check, and later tables are not compared. The
        // returned message carries both the expected and the found description for that one table.
        if (!_infoHomeSection.equals(_existingHomeSection)) {
            return new O.b_2(false, "HomeSection(com.bravano.dcloudauction.home.data.HomeSection).\n"
                    + " Expected:\n" + _infoHomeSection + "\n"
                    + " Found:\n" + _existingHomeSection);
        }
        final HashMap<String, b.t.b.g_2.a_2> _columnsHomeItem = new HashMap<String, b.t.b.g_2.a_2>(14);
        _columnsHomeItem.put("_id", new b.t.b.g_2.a_2("_id", "INTEGER", true, 1, null, 1));
        _columnsHomeItem.put("itemId", new b.t.b.g_2.a_2("itemId", "INTEGER", true, 0, null, 1));
        _columnsHomeItem.put("itemIdentifier", new b.t.b.g_2.a_2("itemIdentifier", "TEXT", false, 0, null, 1));
        _columnsHomeItem.put("itemName", new b.t.b.g_2.a_2("itemName", "TEXT", false, 0, null, 1));
        _columnsHomeItem.put("itemCover", new b.t.b.g_2.a_2("itemCover", "TEXT", false, 0, null, 1));
        _columnsHomeItem.put("itemEstPriceLow", new b.t.b.g_2.a_2("itemEstPriceLow", "REAL", true, 0, null, 1));
        _columnsHomeItem.put("itemEstPriceHigh", new b.t.b.g_2.a_2("itemEstPriceHigh", "REAL", true, 0, null, 1));
        _columnsHomeItem.put("itemRetPrice", new b.t.b.g_2.a_2("itemRetPrice", "REAL", true, 0, null, 1));
        _columnsHomeItem.put("itemOpPrice", new b.t.b.g_2.a_2("itemOpPrice", "REAL", true, 0, null, 1));
        _columnsHomeItem.put("itemCompanyId", new b.t.b.g_2.a_2("itemCompanyId", "INTEGER", true, 0, null, 1));
        _columnsHomeItem.put("itemEndTime", new b.t.b.g_2.a_2("itemEndTime", "INTEGER", true, 0, null, 1));
        _columnsHomeItem.put("itemCompanyIdentifier", new b.t.b.g_2.a_2("itemCompanyIdentifier", "TEXT", false, 0, null, 1));
        _columnsHomeItem.put("roomId", new b.t.b.g_2.a_2("roomId", "INTEGER", true, 0, null, 1));
        _columnsHomeItem.put("itemRoomOrder", new b.t.b.g_2.a_2("itemRoomOrder", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHomeItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<b.t.b.g_2.d_2> _indicesHomeItem = new HashSet<b.t.b.g_2.d_2>(1);
        // The unique flag is true here to match CREATE UNIQUE INDEX for itemId. Only this index
        // and index_RelRoomItem_roomId_itemId are expected to be unique.
        _indicesHomeItem.add(new b.t.b.g_2.d_2("index_HomeItem_itemId", true, Arrays.asList("itemId"), Arrays.asList("ASC")));
        final b.t.b.g_2 _infoHomeItem = new b.t.b.g_2("HomeItem", _columnsHomeItem, (Set) _foreignKeysHomeItem, _indicesHomeItem);
        final b.t.b.g_2 _existingHomeItem = b.t.b.g_2.a(_db, "HomeItem");
        if (!_infoHomeItem.equals(_existingHomeItem)) {
            return new O.b_2(false, "HomeItem(com.bravano.dcloudauction.home.data.HomeItem).\n"
                    + " Expected:\n" + _infoHomeItem + "\n"
                    + " Found:\n" + _existingHomeItem);
        }
        final HashMap<String, b.t.b.g_2.a_2> _columnsHomeRoom = new HashMap<String, b.t.b.g_2.a_2>(14);
        _columnsHomeRoom.put("_id", new b.t.b.g_2.a_2("_id", "INTEGER", true, 1, null, 1));
        _columnsHomeRoom.put("roomId", new b.t.b.g_2.a_2("roomId", "INTEGER", true, 0, null, 1));
        _columnsHomeRoom.put("roomIdentifier", new b.t.b.g_2.a_2("roomIdentifier", "TEXT", false, 0, null, 1));
        _columnsHomeRoom.put("roomCompanyId", new b.t.b.g_2.a_2("roomCompanyId", "INTEGER", true, 0, null, 1));
        _columnsHomeRoom.put("roomCompanyIdentifier", new b.t.b.g_2.a_2("roomCompanyIdentifier", "TEXT", false, 0, null, 1));
        _columnsHomeRoom.put("roomName", new b.t.b.g_2.a_2("roomName", "TEXT", false, 0, null, 1));
        _columnsHomeRoom.put("roomType", new b.t.b.g_2.a_2("roomType", "INTEGER", true, 0, null, 1));
        _columnsHomeRoom.put("roomStart", new b.t.b.g_2.a_2("roomStart", "INTEGER", true, 0, null, 1));
        _columnsHomeRoom.put("roomEnd", new b.t.b.g_2.a_2("roomEnd", "INTEGER", true, 0, null, 1));
        _columnsHomeRoom.put("roomPreStart", new b.t.b.g_2.a_2("roomPreStart", "INTEGER", true, 0, null, 1));
        _columnsHomeRoom.put("lastItemEnd", new b.t.b.g_2.a_2("lastItemEnd", "INTEGER", true, 0, null, 1));
        _columnsHomeRoom.put("lastItemDelayTime", new b.t.b.g_2.a_2("lastItemDelayTime", "INTEGER", true, 0, null, 1));
        _columnsHomeRoom.put("lastItemDelayMaxCount", new b.t.b.g_2.a_2("lastItemDelayMaxCount", "INTEGER", true, 0, null, 1));
        _columnsHomeRoom.put("roomSectionClickUrl", new b.t.b.g_2.a_2("roomSectionClickUrl", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHomeRoom = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<b.t.b.g_2.d_2> _indicesHomeRoom = new HashSet<b.t.b.g_2.d_2>(1);
        _indicesHomeRoom.add(new b.t.b.g_2.d_2("index_HomeRoom_roomId", false, Arrays.asList("roomId"), Arrays.asList("ASC")));
        final b.t.b.g_2 _infoHomeRoom = new b.t.b.g_2("HomeRoom", _columnsHomeRoom, (Set) _foreignKeysHomeRoom, _indicesHomeRoom);
        final b.t.b.g_2 _existingHomeRoom = b.t.b.g_2.a(_db, "HomeRoom");
        if (!_infoHomeRoom.equals(_existingHomeRoom)) {
            return new O.b_2(false, "HomeRoom(com.bravano.dcloudauction.home.data.HomeRoom).\n"
                    + " Expected:\n" + _infoHomeRoom + "\n"
                    + " Found:\n" + _existingHomeRoom);
        }
        final HashMap<String, b.t.b.g_2.a_2> _columnsRelRoomItem = new HashMap<String, b.t.b.g_2.a_2>(3);
        _columnsRelRoomItem.put("_id", new b.t.b.g_2.a_2("_id", "INTEGER", true, 1, null, 1));
        _columnsRelRoomItem.put("roomId", new b.t.b.g_2.a_2("roomId", "INTEGER", true, 0, null, 1));
        _columnsRelRoomItem.put("itemId", new b.t.b.g_2.a_2("itemId", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRelRoomItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<b.t.b.g_2.d_2> _indicesRelRoomItem = new HashSet<b.t.b.g_2.d_2>(2);
        _indicesRelRoomItem.add(new b.t.b.g_2.d_2("index_RelRoomItem_roomId_itemId", true, Arrays.asList("roomId", "itemId"), Arrays.asList("ASC", "ASC")));
        _indicesRelRoomItem.add(new b.t.b.g_2.d_2("index_RelRoomItem_roomId", false, Arrays.asList("roomId"), Arrays.asList("ASC")));
        final b.t.b.g_2 _infoRelRoomItem = new b.t.b.g_2("RelRoomItem", _columnsRelRoomItem, (Set) _foreignKeysRelRoomItem, _indicesRelRoomItem);
        final b.t.b.g_2 _existingRelRoomItem = b.t.b.g_2.a(_db, "RelRoomItem");
        if (!_infoRelRoomItem.equals(_existingRelRoomItem)) {
            return new O.b_2(false, "RelRoomItem(com.bravano.dcloudauction.home.data.RelRoomItem).\n"
                    + " Expected:\n" + _infoRelRoomItem + "\n"
                    + " Found:\n" + _existingRelRoomItem);
        }
        final HashMap<String, b.t.b.g_2.a_2> _columnsRelSectionRoom = new HashMap<String, b.t.b.g_2.a_2>(7);
        _columnsRelSectionRoom.put("_id", new b.t.b.g_2.a_2("_id", "INTEGER", true, 1, null, 1));
        _columnsRelSectionRoom.put("sectionId", new b.t.b.g_2.a_2("sectionId", "INTEGER", true, 0, null, 1));
        _columnsRelSectionRoom.put("roomId", new b.t.b.g_2.a_2("roomId", "INTEGER", true, 0, null, 1));
        _columnsRelSectionRoom.put("roomSectionCover", new b.t.b.g_2.a_2("roomSectionCover", "TEXT", false, 0, null, 1));
        _columnsRelSectionRoom.put("roomSectionName", new b.t.b.g_2.a_2("roomSectionName", "TEXT", false, 0, null, 1));
        _columnsRelSectionRoom.put("roomSectionClickType", new b.t.b.g_2.a_2("roomSectionClickType", "INTEGER", true, 0, null, 1));
        _columnsRelSectionRoom.put("roomSectionClickUrl", new b.t.b.g_2.a_2("roomSectionClickUrl", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRelSectionRoom = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<b.t.b.g_2.d_2> _indicesRelSectionRoom = new HashSet<b.t.b.g_2.d_2>(2);
        _indicesRelSectionRoom.add(new b.t.b.g_2.d_2("index_RelSectionRoom_sectionId_roomId", false, Arrays.asList("sectionId", "roomId"), Arrays.asList("ASC", "ASC")));
        _indicesRelSectionRoom.add(new b.t.b.g_2.d_2("index_RelSectionRoom_sectionId", false, Arrays.asList("sectionId"), Arrays.asList("ASC")));
        final b.t.b.g_2 _infoRelSectionRoom = new b.t.b.g_2("RelSectionRoom", _columnsRelSectionRoom, (Set) _foreignKeysRelSectionRoom, _indicesRelSectionRoom);
        final b.t.b.g_2 _existingRelSectionRoom = b.t.b.g_2.a(_db, "RelSectionRoom");
        if (!_infoRelSectionRoom.equals(_existingRelSectionRoom)) {
            return new O.b_2(false, "RelSectionRoom(com.bravano.dcloudauction.home.data.RelSectionRoom).\n"
                    + " Expected:\n" + _infoRelSectionRoom + "\n"
                    + " Found:\n" + _existingRelSectionRoom);
        }
        final HashMap<String, b.t.b.g_2.a_2> _columnsApiTime = new HashMap<String, b.t.b.g_2.a_2>(3);
        // ApiTime's two key columns are numbered in the order of PRIMARY KEY(`apiId`, `pageId`):
        // apiId gets 1 and pageId gets 2. Swapping them here without swapping them in the CREATE
        // makes the table mismatch.
        _columnsApiTime.put("apiId", new b.t.b.g_2.a_2("apiId", "INTEGER", true, 1, null, 1));
        _columnsApiTime.put("pageId", new b.t.b.g_2.a_2("pageId", "INTEGER", true, 2, null, 1));
        _columnsApiTime.put("reqTime", new b.t.b.g_2.a_2("reqTime", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysApiTime = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<b.t.b.g_2.d_2> _indicesApiTime = new HashSet<b.t.b.g_2.d_2>(0);
        final b.t.b.g_2 _infoApiTime = new b.t.b.g_2("ApiTime", _columnsApiTime, (Set) _foreignKeysApiTime, _indicesApiTime);
        final b.t.b.g_2 _existingApiTime = b.t.b.g_2.a(_db, "ApiTime");
        if (!_infoApiTime.equals(_existingApiTime)) {
            return new O.b_2(false, "ApiTime(com.bravano.dcloudauction.home.data.ApiTime).\n"
                    + " Expected:\n" + _infoApiTime + "\n"
                    + " Found:\n" + _existingApiTime);
        }
        final HashMap<String, b.t.b.g_2.a_2> _columnsAppDeviceInfo = new HashMap<String, b.t.b.g_2.a_2>(8);
        _columnsAppDeviceInfo.put("appId", new b.t.b.g_2.a_2("appId", "INTEGER", true, 1, null, 1));
        _columnsAppDeviceInfo.put("appIdentifier", new b.t.b.g_2.a_2("appIdentifier", "TEXT", false, 0, null, 1));
        _columnsAppDeviceInfo.put("appType", new b.t.b.g_2.a_2("appType", "INTEGER", true, 0, null, 1));
        _columnsAppDeviceInfo.put("companyId", new b.t.b.g_2.a_2("companyId", "INTEGER", true, 0, null, 1));
        _columnsAppDeviceInfo.put("companyIdentifier", new b.t.b.g_2.a_2("companyIdentifier", "TEXT", false, 0, null, 1));
        _columnsAppDeviceInfo.put("tokenStatus", new b.t.b.g_2.a_2("tokenStatus", "INTEGER", true, 0, null, 1));
        _columnsAppDeviceInfo.put("tokenTime", new b.t.b.g_2.a_2("tokenTime", "INTEGER", true, 0, null, 1));
        _columnsAppDeviceInfo.put("deviceToken", new b.t.b.g_2.a_2("deviceToken", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppDeviceInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<b.t.b.g_2.d_2> _indicesAppDeviceInfo = new HashSet<b.t.b.g_2.d_2>(0);
        final b.t.b.g_2 _infoAppDeviceInfo = new b.t.b.g_2("AppDeviceInfo", _columnsAppDeviceInfo, (Set) _foreignKeysAppDeviceInfo, _indicesAppDeviceInfo);
        final b.t.b.g_2 _existingAppDeviceInfo = b.t.b.g_2.a(_db, "AppDeviceInfo");
        if (!_infoAppDeviceInfo.equals(_existingAppDeviceInfo)) {
            return new O.b_2(false, "AppDeviceInfo(com.bravano.dcloudauction.welcome.data.AppDeviceInfo).\n"
                    + " Expected:\n" + _infoAppDeviceInfo + "\n"
                    + " Found:\n" + _existingAppDeviceInfo);
        }
        final HashMap<String, b.t.b.g_2.a_2> _columnsUser = new HashMap<String, b.t.b.g_2.a_2>(12);
        _columnsUser.put("userId", new b.t.b.g_2.a_2("userId", "INTEGER", true, 1, null, 1));
        _columnsUser.put("userIdentifier", new b.t.b.g_2.a_2("userIdentifier", "TEXT", false, 0, null, 1));
        _columnsUser.put("userType", new b.t.b.g_2.a_2("userType", "INTEGER", true, 0, null, 1));
        _columnsUser.put("logoUrl", new b.t.b.g_2.a_2("logoUrl", "TEXT", false, 0, null, 1));
        _columnsUser.put("nickname", new b.t.b.g_2.a_2("nickname", "TEXT", false, 0, null, 1));
        _columnsUser.put("gender", new b.t.b.g_2.a_2("gender", "INTEGER", true, 0, null, 1));
        _columnsUser.put("mobile", new b.t.b.g_2.a_2("mobile", "TEXT", false, 0, null, 1));
        _columnsUser.put("loginStatus", new b.t.b.g_2.a_2("loginStatus", "INTEGER", true, 0, null, 1));
        _columnsUser.put("lastLoginTime", new b.t.b.g_2.a_2("lastLoginTime", "INTEGER", true, 0, null, 1));
        _columnsUser.put("account", new b.t.b.g_2.a_2("account", "TEXT", false, 0, null, 1));
        _columnsUser.put("userAuctionVip", new b.t.b.g_2.a_2("userAuctionVip", "TEXT", false, 0, null, 1));
        _columnsUser.put("verifyType", new b.t.b.g_2.a_2("verifyType", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<b.t.b.g_2.d_2> _indicesUser = new HashSet<b.t.b.g_2.d_2>(0);
        final b.t.b.g_2 _infoUser = new b.t.b.g_2("User", _columnsUser, (Set) _foreignKeysUser, _indicesUser);
        final b.t.b.g_2 _existingUser = b.t.b.g_2.a(_db, "User");
        if (!_infoUser.equals(_existingUser)) {
            return new O.b_2(false, "User(com.bravano.dcloudauction.welcome.data.User).\n"
                    + " Expected:\n" + _infoUser + "\n"
                    + " Found:\n" + _existingUser);
        }
        final HashMap<String, b.t.b.g_2.a_2> _columnsAppInfo = new HashMap<String, b.t.b.g_2.a_2>(19);
        _columnsAppInfo.put("appId", new b.t.b.g_2.a_2("appId", "INTEGER", true, 1, null, 1));
        _columnsAppInfo.put("adviceVersion", new b.t.b.g_2.a_2("adviceVersion", "TEXT", false, 0, null, 1));
        _columnsAppInfo.put("forceVersion", new b.t.b.g_2.a_2("forceVersion", "TEXT", false, 0, null, 1));
        _columnsAppInfo.put("updateStatus", new b.t.b.g_2.a_2("updateStatus", "INTEGER", true, 0, null, 1));
        _columnsAppInfo.put("updateUrl", new b.t.b.g_2.a_2("updateUrl", "TEXT", false, 0, null, 1));
        _columnsAppInfo.put("userAgreementUrl", new b.t.b.g_2.a_2("userAgreementUrl", "TEXT", false, 0, null, 1));
        _columnsAppInfo.put("privacyPolicyUrl", new b.t.b.g_2.a_2("privacyPolicyUrl", "TEXT", false, 0, null, 1));
        _columnsAppInfo.put("splashAgreementStatus", new b.t.b.g_2.a_2("splashAgreementStatus", "INTEGER", true, 0, null, 1));
        _columnsAppInfo.put("splashAgreementUrl", new b.t.b.g_2.a_2("splashAgreementUrl", "TEXT", false, 0, null, 1));
        _columnsAppInfo.put("agreementDelay", new b.t.b.g_2.a_2("agreementDelay", "TEXT", false, 0, null, 1));
        _columnsAppInfo.put("agreementProxy", new b.t.b.g_2.a_2("agreementProxy", "TEXT", false, 0, null, 1));
        _columnsAppInfo.put("agreementAuction", new b.t.b.g_2.a_2("agreementAuction", "TEXT", false, 0, null, 1));
        _columnsAppInfo.put("agreementOffline", new b.t.b.g_2.a_2("agreementOffline", "TEXT", false, 0, null, 1));
        _columnsAppInfo.put("agreementStepPrice", new b.t.b.g_2.a_2("agreementStepPrice", "TEXT", false, 0, null, 1));
        _columnsAppInfo.put("internalServerRule", new b.t.b.g_2.a_2("internalServerRule", "TEXT", false, 0, null, 1));
        _columnsAppInfo.put("offlinePay", new b.t.b.g_2.a_2("offlinePay", "TEXT", false, 0, null, 1));
        _columnsAppInfo.put("userCancelUrl", new b.t.b.g_2.a_2("userCancelUrl", "TEXT", false, 0, null, 1));
        _columnsAppInfo.put("speedUrl", new b.t.b.g_2.a_2("speedUrl", "TEXT", false, 0, null, 1));
        _columnsAppInfo.put("speedOss2Url", new b.t.b.g_2.a_2("speedOss2Url", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<b.t.b.g_2.d_2> _indicesAppInfo = new HashSet<b.t.b.g_2.d_2>(0);
        final b.t.b.g_2 _infoAppInfo = new b.t.b.g_2("AppInfo", _columnsAppInfo, (Set) _foreignKeysAppInfo, _indicesAppInfo);
        final b.t.b.g_2 _existingAppInfo = b.t.b.g_2.a(_db, "AppInfo");
        if (!_infoAppInfo.equals(_existingAppInfo)) {
            return new O.b_2(false, "AppInfo(com.bravano.dcloudauction.welcome.data.AppInfo).\n"
                    + " Expected:\n" + _infoAppInfo + "\n"
                    + " Found:\n" + _existingAppInfo);
        }
        final HashMap<String, b.t.b.g_2.a_2> _columnsAppBottomBtn = new HashMap<String, b.t.b.g_2.a_2>(5);
        _columnsAppBottomBtn.put("pageId", new b.t.b.g_2.a_2("pageId", "INTEGER", true, 1, null, 1));
        _columnsAppBottomBtn.put("pageName", new b.t.b.g_2.a_2("pageName", "TEXT", false, 0, null, 1));
        _columnsAppBottomBtn.put("pageShowType", new b.t.b.g_2.a_2("pageShowType", "INTEGER", true, 0, null, 1));
        _columnsAppBottomBtn.put("displayStyleId", new b.t.b.g_2.a_2("displayStyleId", "INTEGER", true, 0, null, 1));
        _columnsAppBottomBtn.put("order", new b.t.b.g_2.a_2("order", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppBottomBtn = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<b.t.b.g_2.d_2> _indicesAppBottomBtn = new HashSet<b.t.b.g_2.d_2>(0);
        final b.t.b.g_2 _infoAppBottomBtn = new b.t.b.g_2("AppBottomBtn", _columnsAppBottomBtn, (Set) _foreignKeysAppBottomBtn, _indicesAppBottomBtn);
        final b.t.b.g_2 _existingAppBottomBtn = b.t.b.g_2.a(_db, "AppBottomBtn");
        if (!_infoAppBottomBtn.equals(_existingAppBottomBtn)) {
            return new O.b_2(false, "AppBottomBtn(com.bravano.dcloudauction.welcome.data.AppBottomBtn).\n"
                    + " Expected:\n" + _infoAppBottomBtn + "\n"
                    + " Found:\n" + _existingAppBottomBtn);
        }
        final HashMap<String, b.t.b.g_2.a_2> _columnsRelSectionImage = new HashMap<String, b.t.b.g_2.a_2>(6);
        _columnsRelSectionImage.put("_id", new b.t.b.g_2.a_2("_id", "INTEGER", true, 1, null, 1));
        _columnsRelSectionImage.put("sectionId", new b.t.b.g_2.a_2("sectionId", "INTEGER", true, 0, null, 1));
        _columnsRelSectionImage.put("url", new b.t.b.g_2.a_2("url", "TEXT", false, 0, null, 1));
        _columnsRelSectionImage.put("coverUrl", new b.t.b.g_2.a_2("coverUrl", "TEXT", false, 0, null, 1));
        _columnsRelSectionImage.put("coverRatio", new b.t.b.g_2.a_2("coverRatio", "TEXT", false, 0, null, 1));
        _columnsRelSectionImage.put("orderNum", new b.t.b.g_2.a_2("orderNum", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRelSectionImage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<b.t.b.g_2.d_2> _indicesRelSectionImage = new HashSet<b.t.b.g_2.d_2>(2);
        _indicesRelSectionImage.add(new b.t.b.g_2.d_2("index_RelSectionImage_sectionId", false, Arrays.asList("sectionId"), Arrays.asList("ASC")));
        _indicesRelSectionImage.add(new b.t.b.g_2.d_2("index_RelSectionImage_orderNum", false, Arrays.asList("orderNum"), Arrays.asList("ASC")));
        final b.t.b.g_2 _infoRelSectionImage = new b.t.b.g_2("RelSectionImage", _columnsRelSectionImage, (Set) _foreignKeysRelSectionImage, _indicesRelSectionImage);
        final b.t.b.g_2 _existingRelSectionImage = b.t.b.g_2.a(_db, "RelSectionImage");
        if (!_infoRelSectionImage.equals(_existingRelSectionImage)) {
            return new O.b_2(false, "RelSectionImage(com.bravano.dcloudauction.home.data.RelSectionImage).\n"
                    + " Expected:\n" + _infoRelSectionImage + "\n"
                    + " Found:\n" + _existingRelSectionImage);
        }
        // This is reached only when all eleven tables matched, so the true result never carries a
        // message.
        return new O.b_2(true, null);
    }
}
