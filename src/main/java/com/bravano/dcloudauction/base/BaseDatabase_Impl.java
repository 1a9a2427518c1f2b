package com.bravano.dcloudauction.base;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.auction.app.database.BaseDatabaseOpenDelegate;
import app.home.dao.ApiTimeDao;
import com.auction.app.home.data.local.dao.ApiTimeDao_Impl;
import com.auction.app.home.data.local.dao.AppDeviceInfoDao;
import com.auction.app.home.data.local.dao.AppDeviceInfoDao_Impl;
import app.home.dao.HomeItemDao;
import com.auction.app.home.data.local.dao.HomeItemDao_Impl;
import com.auction.app.home.data.local.dao.HomeRoomDao;
import com.auction.app.home.data.local.dao.HomeRoomDao_Impl;
import app.home.dao.HomeSectionDao;
import com.auction.app.home.data.local.dao.HomeSectionDao_Impl;
import app.home.dao.RelRoomItemDao;
import com.auction.app.home.data.local.dao.RelRoomItemDao_Impl;
import app.home.dao.RelSectionRoomDao;
import com.auction.app.home.data.local.dao.RelSectionRoomDao_Impl;
import com.auction.app.user.data.local.dao.AppBottomBtnDao;
import com.auction.app.user.data.local.dao.AppBottomBtnDao_Impl;
import app.data.dao.AppInfoDao;
import com.auction.app.user.data.local.dao.AppInfoDao_Impl;
import app.home.dao.RelSectionImageDao;
import com.auction.app.user.data.local.dao.RelSectionImageDao_Impl;
import app.data.dao.UserDao;
import com.auction.app.user.data.local.dao.UserDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implements the DAO getters and the Room plumbing for BaseDatabase; every entity table and DAO
 * must be listed here.
 */
@SuppressWarnings("unchecked")
public final class BaseDatabase_Impl extends BaseDatabase {
  /**
   * Each DAO field starts null and is created on first request by its getter below.
   */
  public volatile HomeSectionDao _homeSectionDao;

  public volatile HomeItemDao _homeItemDao;

  public volatile HomeRoomDao _homeRoomDao;

  public volatile RelRoomItemDao _relRoomItemDao;

  public volatile RelSectionRoomDao _relSectionRoomDao;

  public volatile ApiTimeDao _apiTimeDao;

  public volatile AppDeviceInfoDao _appDeviceInfoDao;

  public volatile UserDao _userDao;

  public volatile AppInfoDao _appInfoDao;

  public volatile AppBottomBtnDao _appBottomBtnDao;

  public volatile RelSectionImageDao _relSectionImageDao;

  /**
   * The hex strings are the schema identity hashes Room checks against the stored file. The 5 must
   * match the end version of MIGRATION_4_5, and the two must be raised together.
   */
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new BaseDatabaseOpenDelegate(this, 5), "25a181185899256ee98ae637a122a5dc", "3469429dc8e60c57b022c2a3ddfd99d5");
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
    _sqliteConfigBuilder.name(configuration.name);
    _sqliteConfigBuilder.callback(_openCallback);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
    // The factory comes from the configuration, so the SQLCipher SupportFactory set in
    // BaseDatabase does the actual opening.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Empty maps: there are no shadow tables and no views to track.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Names must match the entity table names exactly; observers of a table left out of this list
    // are never notified.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "HomeSection","HomeItem","HomeRoom","RelRoomItem","RelSectionRoom","ApiTime","AppDeviceInfo","User","AppInfo","AppBottomBtn","RelSectionImage");
  }

  /**
   * One entry per DAO. A new DAO needs both a line here and a getter below.
   */
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(HomeSectionDao.class, HomeSectionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HomeItemDao.class, HomeItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HomeRoomDao.class, HomeRoomDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RelRoomItemDao.class, RelRoomItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RelSectionRoomDao.class, RelSectionRoomDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ApiTimeDao.class, ApiTimeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AppDeviceInfoDao.class, AppDeviceInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AppInfoDao.class, AppInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AppBottomBtnDao.class, AppBottomBtnDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RelSectionImageDao.class, RelSectionImageDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * No auto-migrations; every upgrade comes from the manual migrations added in BaseDatabase.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  /**
   * Lazy getter with double-checked locking on this, so each database keeps exactly one DAO
   * instance. The other getters follow the same pattern.
   */
  @Override
  public HomeSectionDao homeSectionDao() {
    if (_homeSectionDao != null) {
      return _homeSectionDao;
    } else {
      synchronized(this) {
        if(_homeSectionDao == null) {
          _homeSectionDao = new HomeSectionDao_Impl(this);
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
          _homeItemDao = new HomeItemDao_Impl(this);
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
          _homeRoomDao = new HomeRoomDao_Impl(this);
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
          _relRoomItemDao = new RelRoomItemDao_Impl(this);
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
          _relSectionRoomDao = new RelSectionRoomDao_Impl(this);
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
          _apiTimeDao = new ApiTimeDao_Impl(this);
        }
        return _apiTimeDao;
      }
    }
  }

  @Override
  public AppDeviceInfoDao appDeviceInfoDao() {
    if (_appDeviceInfoDao != null) {
      return _appDeviceInfoDao;
    } else {
      synchronized(this) {
        if(_appDeviceInfoDao == null) {
          _appDeviceInfoDao = new AppDeviceInfoDao_Impl(this);
        }
        return _appDeviceInfoDao;
      }
    }
  }

  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  @Override
  public AppInfoDao appInfoDao() {
    if (_appInfoDao != null) {
      return _appInfoDao;
    } else {
      synchronized(this) {
        if(_appInfoDao == null) {
          _appInfoDao = new AppInfoDao_Impl(this);
        }
        return _appInfoDao;
      }
    }
  }

  @Override
  public AppBottomBtnDao appBottomBtnDao() {
    if (_appBottomBtnDao != null) {
      return _appBottomBtnDao;
    } else {
      synchronized(this) {
        if(_appBottomBtnDao == null) {
          _appBottomBtnDao = new AppBottomBtnDao_Impl(this);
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
          _relSectionImageDao = new RelSectionImageDao_Impl(this);
        }
        return _relSectionImageDao;
      }
    }
  }
}
