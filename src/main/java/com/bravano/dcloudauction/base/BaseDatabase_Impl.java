/*
 * Implements the Room plumbing behind BaseDatabase. It builds the open helper through whatever
 * factory the builder configured, which is the SupportFactory set in BaseDatabase. It registers
 * eleven tables with the invalidation tracker, reports the type converters each DAO needs, and
 * lazily creates one DAO instance per type. clearAllTables empties those same eleven tables. The
 * static methods at the end let BaseDatabaseCallback, which is in another package, read the
 * builder's callback list, attach the opened connection, and start invalidation tracking.
 */
package com.bravano.dcloudauction.base;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.base.BaseDatabaseCallback;
import app.home.dao.ApiTimeDao;
import app.home.dao.ApiTimeDaoImpl;
import app.data.dao.DeviceInfoDao;
import app.data.dao.DeviceInfoDaoImpl;
import app.home.dao.HomeItemDao;
import app.home.dao.HomeItemDaoImpl;
import app.home.dao.HomeRoomDao;
import app.home.dao.HomeRoomDaoImpl;
import app.home.dao.HomeSectionDao;
import app.home.dao.HomeSectionDaoImpl;
import app.home.dao.RelRoomItemDao;
import app.home.dao.RelRoomItemDaoImpl;
import app.home.dao.RelSectionRoomDao;
import app.home.dao.RelSectionRoomDaoImpl;
import app.data.dao.BottomBtnDao;
import app.data.dao.BottomBtnDaoImpl;
import app.data.dao.AppInfoDao;
import app.data.dao.AppInfoDaoImpl;
import app.home.dao.RelSectionImageDao;
import app.home.dao.RelSectionImageDaoImpl;
import app.data.dao.UserDao;
import app.data.dao.UserDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class BaseDatabase_Impl extends BaseDatabase {
  /**
   * Each DAO field starts null and is filled at most once, by its getter under the database lock.
   * Volatile lets the unlocked fast path see a fully constructed DAO.
   */
  public volatile HomeSectionDao _homeSectionDao;

  public volatile HomeItemDao _homeItemDao;

  public volatile HomeRoomDao _homeRoomDao;

  public volatile RelRoomItemDao _relRoomItemDao;

  public volatile RelSectionRoomDao _relSectionRoomDao;

  public volatile ApiTimeDao _apiTimeDao;

  public volatile DeviceInfoDao _appDeviceInfoDao;

  public volatile UserDao _userDao;

  public volatile AppInfoDao _appInfoDao;

  public volatile BottomBtnDao _appBottomBtnDao;

  public volatile RelSectionImageDao _relSectionImageDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // On open, RoomOpenHelper compares the first string with the identity hash stored in
    // room_master_table, and on upgrade it runs the builder's migrations. BaseDatabaseCallback
    // receives this database and 5, which is the end version of the last migration that
    // BaseDatabase registers.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new BaseDatabaseCallback(this, 5), "25a181185899256ee98ae637a122a5dc", "3469429dc8e60c57b022c2a3ddfd99d5");
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
    _sqliteConfigBuilder.name(configuration.name);
    _sqliteConfigBuilder.callback(_openCallback);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
    // The factory comes from the builder, so the SupportFactory set in BaseDatabase decides how
    // the file is opened and decrypted.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: no shadow tables and no database views are registered with the tracker.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // clearAllTables empties these same eleven names. A table left out of this list would not
    // notify observers when its rows change.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "HomeSection","HomeItem","HomeRoom","RelRoomItem","RelSectionRoom","ApiTime","AppDeviceInfo","User","AppInfo","AppBottomBtn","RelSectionImage");
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation reports. Room checks
    // this map against the converters supplied to the builder and fails if a required one is
    // missing.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(HomeSectionDao.class, HomeSectionDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(HomeItemDao.class, HomeItemDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(HomeRoomDao.class, HomeRoomDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(RelRoomItemDao.class, RelRoomItemDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(RelSectionRoomDao.class, RelSectionRoomDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ApiTimeDao.class, ApiTimeDaoImpl.getRequiredConverters());
    // DeviceInfoDaoImpl and BottomBtnDaoImpl report their lists through requiredConverters rather
    // than getRequiredConverters.
    _typeConvertersMap.put(DeviceInfoDao.class, DeviceInfoDaoImpl.requiredConverters());
    _typeConvertersMap.put(UserDao.class, UserDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(AppInfoDao.class, AppInfoDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(BottomBtnDao.class, BottomBtnDaoImpl.requiredConverters());
    _typeConvertersMap.put(RelSectionImageDao.class, RelSectionImageDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty because there are no auto-migration specs, so every schema change goes through the
    // manual migrations registered in BaseDatabase.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // Returns no automatic migrations, so Room uses only the migrations passed to the builder.
    return Arrays.asList();
  }

  /**
   * Double-checked lazy creation. The unlocked read returns an existing DAO, and only a null field
   * enters the block synchronized on this database. The second check there keeps a thread from
   * replacing a DAO that another thread has just made. The other DAO getters follow the same
   * steps.
   */
  @Override
  public HomeSectionDao homeSectionDao() {
    if (_homeSectionDao != null) {
      return _homeSectionDao;
    } else {
      synchronized(this) {
        if(_homeSectionDao == null) {
          _homeSectionDao = new HomeSectionDaoImpl(this);
        }
        return _homeSectionDao;
      }
    }
  }

  @Override
  public HomeItemDao homeItemDao() {
    if (_homeItemDao != null) {
      return _homeItemDao;
    } else {
      synchronized(this) {
        if(_homeItemDao == null) {
          _homeItemDao = new HomeItemDaoImpl(this);
        }
        return _homeItemDao;
      }
    }
  }

  @Override
  public HomeRoomDao homeRoomDao() {
    if (_homeRoomDao != null) {
      return _homeRoomDao;
    } else {
      synchronized(this) {
        if(_homeRoomDao == null) {
          _homeRoomDao = new HomeRoomDaoImpl(this);
        }
        return _homeRoomDao;
      }
    }
  }

  @Override
  public RelRoomItemDao relRoomItemDao() {
    if (_relRoomItemDao != null) {
      return _relRoomItemDao;
    } else {
      synchronized(this) {
        if(_relRoomItemDao == null) {
          _relRoomItemDao = new RelRoomItemDaoImpl(this);
        }
        return _relRoomItemDao;
      }
    }
  }

  @Override
  public RelSectionRoomDao relSectionRoomDao() {
    if (_relSectionRoomDao != null) {
      return _relSectionRoomDao;
    } else {
      synchronized(this) {
        if(_relSectionRoomDao == null) {
          _relSectionRoomDao = new RelSectionRoomDaoImpl(this);
        }
        return _relSectionRoomDao;
      }
    }
  }

  @Override
  public ApiTimeDao apiTimeDao() {
    if (_apiTimeDao != null) {
      return _apiTimeDao;
    } else {
      synchronized(this) {
        if(_apiTimeDao == null) {
          _apiTimeDao = new ApiTimeDaoImpl(this);
        }
        return _apiTimeDao;
      }
    }
  }

  /**
   * Backs the _appDeviceInfoDao field, whose name differs from the getter's, with the same
   * once-only creation.
   */
  @Override
  public DeviceInfoDao getDeviceInfoDao() {
    if (_appDeviceInfoDao != null) {
      return _appDeviceInfoDao;
    } else {
      synchronized(this) {
        if(_appDeviceInfoDao == null) {
          _appDeviceInfoDao = new DeviceInfoDaoImpl(this);
        }
        return _appDeviceInfoDao;
      }
    }
  }

  @Override
  public UserDao getUserDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDaoImpl(this);
        }
        return _userDao;
      }
    }
  }

  @Override
  public AppInfoDao getAppInfoDao() {
    if (_appInfoDao != null) {
      return _appInfoDao;
    } else {
      synchronized(this) {
        if(_appInfoDao == null) {
          _appInfoDao = new AppInfoDaoImpl(this);
        }
        return _appInfoDao;
      }
    }
  }

  /**
   * Backs the _appBottomBtnDao field with the same once-only creation as the other getters.
   */
  @Override
  public BottomBtnDao getBottomBtnDao() {
    if (_appBottomBtnDao != null) {
      return _appBottomBtnDao;
    } else {
      synchronized(this) {
        if(_appBottomBtnDao == null) {
          _appBottomBtnDao = new BottomBtnDaoImpl(this);
        }
        return _appBottomBtnDao;
      }
    }
  }

  @Override
  public RelSectionImageDao relSectionImageDao() {
    if (_relSectionImageDao != null) {
      return _relSectionImageDao;
    } else {
      synchronized(this) {
        if(_relSectionImageDao == null) {
          _relSectionImageDao = new RelSectionImageDaoImpl(this);
        }
        return _relSectionImageDao;
      }
    }
  }

  /**
   * Empties every entity table in one transaction; the schema and room_master_table stay.
   */
  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries, because the
    // deletes, checkpoint and VACUUM can block for a long time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All eleven deletes share one transaction. If one throws, setTransactionSuccessful is never
      // reached, and every table is left as it was.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `HomeSection`");
      _db.execSQL("DELETE FROM `HomeItem`");
      _db.execSQL("DELETE FROM `HomeRoom`");
      _db.execSQL("DELETE FROM `RelRoomItem`");
      _db.execSQL("DELETE FROM `RelSectionRoom`");
      _db.execSQL("DELETE FROM `ApiTime`");
      _db.execSQL("DELETE FROM `AppDeviceInfo`");
      _db.execSQL("DELETE FROM `User`");
      _db.execSQL("DELETE FROM `AppInfo`");
      _db.execSQL("DELETE FROM `AppBottomBtn`");
      _db.execSQL("DELETE FROM `RelSectionImage`");
      super.setTransactionSuccessful();
    } finally {
      // Runs in finally, so the transaction is closed, and the checkpoint and VACUUM are
      // attempted, whether or not a DELETE threw.
      super.endTransaction();
      // When the file uses write-ahead logging, a full checkpoint moves the logged deletions into
      // the main file before VACUUM rebuilds it. Closing the cursor releases the statement.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot run VACUUM inside a transaction. It is skipped when an outer transaction is
      // still open, for example when clearAllTables was called from inside one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /*
   * Accessors for BaseDatabaseCallback, which lives in another package and cannot reach the
   * protected members of RoomDatabase itself. All the callback accessors hand out the one list of
   * callbacks added through the builder (null when none was added).
   */
  public static List<Callback> dropCallbacksToCheck(BaseDatabase_Impl database) {
    // Returns the builder's callback list as it is, so the result is null when no callback was
    // added. The ToCount and ToRun variants go through callbacksOrEmpty instead, and never return
    // null.
    return database.mCallbacks;
  }

  public static List<Callback> dropCallbacksToCount(BaseDatabase_Impl database) {
    return callbacksOrEmpty(database);
  }

  public static List<Callback> dropCallbacksToRun(BaseDatabase_Impl database) {
    return callbacksOrEmpty(database);
  }

  public static List<Callback> createCallbacksToCheck(BaseDatabase_Impl database) {
    return database.mCallbacks;
  }

  public static List<Callback> createCallbacksToCount(BaseDatabase_Impl database) {
    return callbacksOrEmpty(database);
  }

  public static List<Callback> createCallbacksToRun(BaseDatabase_Impl database) {
    return callbacksOrEmpty(database);
  }

  public static List<Callback> openCallbacksToCheck(BaseDatabase_Impl database) {
    return database.mCallbacks;
  }

  public static List<Callback> openCallbacksToCount(BaseDatabase_Impl database) {
    return callbacksOrEmpty(database);
  }

  public static List<Callback> openCallbacksToRun(BaseDatabase_Impl database) {
    return callbacksOrEmpty(database);
  }

  /**
   * Turns a null list into an immutable empty one, so callers can loop over it or take its size
   * without checking for null.
   */
  private static List<Callback> callbacksOrEmpty(BaseDatabase_Impl database) {
    final List<Callback> _callbacks = database.mCallbacks;
    return _callbacks != null ? _callbacks : Collections.<Callback>emptyList();
  }

  /**
   * Keeps the opened connection, as Room's generated onOpen does before anything else.
   */
  public static void attachDatabase(BaseDatabase_Impl database, SupportSQLiteDatabase _db) {
    // Stores the connection in RoomDatabase's mDatabase field. isOpen reads that field, so it
    // reports false until this runs.
    database.mDatabase = _db;
  }

  public static void prepareOpenedDatabase(BaseDatabase_Impl database, SupportSQLiteDatabase _db) {
    // Hands the connection to the invalidation tracker, which sets up its tracking state for the
    // eleven tables named in createInvalidationTracker.
    database.internalInitInvalidationTracker(_db);
  }
}
