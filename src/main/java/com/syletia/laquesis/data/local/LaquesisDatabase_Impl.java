/*
 * Implements LaquesisDatabase on the Room runtime. createOpenHelper wires a RoomOpenHelper whose
 * delegate creates, drops and validates five tables (active_tests, discovered_tests,
 * discovered_variations, active_flags, banned_flags) at schema version 4, plus room_master_table,
 * which holds the identity hash. Each SQL statement goes either straight to
 * SupportSQLiteDatabase.execSQL or, when the object is a framework SQLiteDatabase, through
 * SQLiteInstrumentation.execSQL. When the database opens, the callback stores it in mDatabase and
 * starts the invalidation tracker, which watches the same five tables. clearAllTables empties all
 * five in one transaction, and the four DAO accessors each lazily create one DAO that shares this
 * database object.
 */
package com.syletia.laquesis.data.local;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;
import com.syletia.laquesis.data.local.dao.ActiveFlagsDao;
import com.syletia.laquesis.data.local.dao.ActiveFlagsDao_Impl;
import com.syletia.laquesis.data.local.dao.ActiveTestsDao;
import com.syletia.laquesis.data.local.dao.ActiveTestsDao_Impl;
import com.syletia.laquesis.data.local.dao.BannedFlagsDao;
import com.syletia.laquesis.data.local.dao.BannedFlagsDao_Impl;
import com.syletia.laquesis.data.local.dao.DiscoveredTestsDao;
import com.syletia.laquesis.data.local.dao.DiscoveredTestsDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

@Instrumented
@SuppressWarnings("unchecked")
public final class LaquesisDatabase_Impl extends LaquesisDatabase {
  /**
   * Each DAO field starts null and is set at most once by its accessor. Because it is volatile,
   * the unlocked first read in the accessor sees an instance only after it has been fully
   * published under the lock.
   */
  private volatile ActiveTestsDao _activeTestsDao;

  private volatile DiscoveredTestsDao _discoveredTestsDao;

  private volatile ActiveFlagsDao _activeFlagsDao;

  private volatile BannedFlagsDao _bannedFlagsDao;

  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 4 is the schema version. The first string after the delegate is the identity hash that
    // createAllTables also writes into room_master_table, so both copies must change together with
    // any schema change.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The detour through Object is needed because SQLiteDatabase is a final class that does
        // not implement SupportSQLiteDatabase, so a direct instanceof test or cast would not
        // compile. Every statement in this class uses the same two-way branch.
        if (!((Object) _db instanceof SQLiteDatabase)) {
          // The composite key allows one row per name, variation and channel combination. IF NOT
          // EXISTS makes a repeated run leave existing tables untouched.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `active_tests` (`name` TEXT NOT NULL, `variation` TEXT NOT NULL, `channel` TEXT NOT NULL, `executed` INTEGER NOT NULL, PRIMARY KEY(`name`, `variation`, `channel`))");
        }
        else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `active_tests` (`name` TEXT NOT NULL, `variation` TEXT NOT NULL, `channel` TEXT NOT NULL, `executed` INTEGER NOT NULL, PRIMARY KEY(`name`, `variation`, `channel`))");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          // created_at has no NOT NULL, so rows may lack a timestamp. The key is the pair (name,
          // channel).
          _db.execSQL("CREATE TABLE IF NOT EXISTS `discovered_tests` (`name` TEXT NOT NULL, `channel` TEXT NOT NULL, `created_at` INTEGER, PRIMARY KEY(`name`, `channel`))");
        }
        else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `discovered_tests` (`name` TEXT NOT NULL, `channel` TEXT NOT NULL, `created_at` INTEGER, PRIMARY KEY(`name`, `channel`))");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          // The key order (name, test_name, test_channel) differs from the column order, and
          // validateMigration below encodes the key order.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `discovered_variations` (`test_name` TEXT NOT NULL, `name` TEXT NOT NULL, `test_channel` TEXT NOT NULL, PRIMARY KEY(`name`, `test_name`, `test_channel`))");
        }
        else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `discovered_variations` (`test_name` TEXT NOT NULL, `name` TEXT NOT NULL, `test_channel` TEXT NOT NULL, PRIMARY KEY(`name`, `test_name`, `test_channel`))");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `active_flags` (`name` TEXT NOT NULL, `channel` TEXT NOT NULL, PRIMARY KEY(`name`, `channel`))");
        }
        else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `active_flags` (`name` TEXT NOT NULL, `channel` TEXT NOT NULL, PRIMARY KEY(`name`, `channel`))");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `banned_flags` (`name` TEXT NOT NULL, `channel` TEXT NOT NULL, `created_at` INTEGER, PRIMARY KEY(`name`, `channel`))");
        }
        else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `banned_flags` (`name` TEXT NOT NULL, `channel` TEXT NOT NULL, `created_at` INTEGER, PRIMARY KEY(`name`, `channel`))");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          // room_master_table is not an entity table. It is left out of dropAllTables,
          // clearAllTables and the invalidation tracker.
          _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        }
        else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          // INSERT OR REPLACE on the fixed id 42 keeps exactly one hash row: rerunning overwrites
          // that row instead of adding another.
          _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"2605becb564cfed43c803f3f99fcb3e4\")");
        }
        else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"2605becb564cfed43c803f3f99fcb3e4\")");
        }
      }

      // Drops only the five entity tables and keeps room_master_table. IF EXISTS makes each drop
      // succeed even when the table is absent.
      public void dropAllTables(SupportSQLiteDatabase _db) {
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `active_tests`");
        }
        else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `active_tests`");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `discovered_tests`");
        }
        else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `discovered_tests`");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `discovered_variations`");
        }
        else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `discovered_variations`");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `active_flags`");
        }
        else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `active_flags`");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `banned_flags`");
        }
        else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `banned_flags`");
        }
      }

      // Forwards creation to the registered callbacks in list order. A null mCallbacks means there
      // are no callbacks and nothing is called.
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // The database is stored first and the invalidation tracker is set up on it. User callbacks
      // run only after that, so they see a stored, tracked database.
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // For each table this builds the expected TableInfo, reads the live one with TableInfo.read,
      // and throws IllegalStateException on the first mismatch, showing both. A Column takes its
      // name, its type, whether it is NOT NULL, and its position in the primary key, where 0 means
      // it is not part of the key.
      protected void validateMigration(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsActiveTests = new HashMap<String, TableInfo.Column>(4);
        _columnsActiveTests.put("name", new TableInfo.Column("name", "TEXT", true, 1));
        _columnsActiveTests.put("variation", new TableInfo.Column("variation", "TEXT", true, 2));
        _columnsActiveTests.put("channel", new TableInfo.Column("channel", "TEXT", true, 3));
        // executed has position 0, so it is outside the key. name, variation and channel hold
        // positions 1 to 3, matching PRIMARY KEY(name, variation, channel).
        _columnsActiveTests.put("executed", new TableInfo.Column("executed", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysActiveTests = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesActiveTests = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoActiveTests = new TableInfo("active_tests", _columnsActiveTests, _foreignKeysActiveTests, _indicesActiveTests);
        final TableInfo _existingActiveTests = TableInfo.read(_db, "active_tests");
        if (! _infoActiveTests.equals(_existingActiveTests)) {
          throw new IllegalStateException("Migration didn't properly handle active_tests(com.syletia.laquesis.data.local.entities.ActiveAbTestEntity).\n"
                  + " Expected:\n" + _infoActiveTests + "\n"
                  + " Found:\n" + _existingActiveTests);
        }
        final HashMap<String, TableInfo.Column> _columnsDiscoveredTests = new HashMap<String, TableInfo.Column>(3);
        _columnsDiscoveredTests.put("name", new TableInfo.Column("name", "TEXT", true, 1));
        _columnsDiscoveredTests.put("channel", new TableInfo.Column("channel", "TEXT", true, 2));
        // notNull is false here because created_at was created without NOT NULL. Setting it to
        // true would make every existing database fail this check.
        _columnsDiscoveredTests.put("created_at", new TableInfo.Column("created_at", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDiscoveredTests = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDiscoveredTests = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDiscoveredTests = new TableInfo("discovered_tests", _columnsDiscoveredTests, _foreignKeysDiscoveredTests, _indicesDiscoveredTests);
        final TableInfo _existingDiscoveredTests = TableInfo.read(_db, "discovered_tests");
        if (! _infoDiscoveredTests.equals(_existingDiscoveredTests)) {
          throw new IllegalStateException("Migration didn't properly handle discovered_tests(com.syletia.laquesis.data.local.entities.DiscoveredAbTestEntity).\n"
                  + " Expected:\n" + _infoDiscoveredTests + "\n"
                  + " Found:\n" + _existingDiscoveredTests);
        }
        final HashMap<String, TableInfo.Column> _columnsDiscoveredVariations = new HashMap<String, TableInfo.Column>(3);
        // test_name gets position 2 even though it is declared first, because PRIMARY KEY(name,
        // test_name, test_channel) lists name first: name is 1, test_name is 2 and test_channel is
        // 3.
        _columnsDiscoveredVariations.put("test_name", new TableInfo.Column("test_name", "TEXT", true, 2));
        _columnsDiscoveredVariations.put("name", new TableInfo.Column("name", "TEXT", true, 1));
        _columnsDiscoveredVariations.put("test_channel", new TableInfo.Column("test_channel", "TEXT", true, 3));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDiscoveredVariations = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDiscoveredVariations = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDiscoveredVariations = new TableInfo("discovered_variations", _columnsDiscoveredVariations, _foreignKeysDiscoveredVariations, _indicesDiscoveredVariations);
        final TableInfo _existingDiscoveredVariations = TableInfo.read(_db, "discovered_variations");
        if (! _infoDiscoveredVariations.equals(_existingDiscoveredVariations)) {
          throw new IllegalStateException("Migration didn't properly handle discovered_variations(com.syletia.laquesis.data.local.entities.DiscoveredVariationEntity).\n"
                  + " Expected:\n" + _infoDiscoveredVariations + "\n"
                  + " Found:\n" + _existingDiscoveredVariations);
        }
        final HashMap<String, TableInfo.Column> _columnsActiveFlags = new HashMap<String, TableInfo.Column>(2);
        _columnsActiveFlags.put("name", new TableInfo.Column("name", "TEXT", true, 1));
        _columnsActiveFlags.put("channel", new TableInfo.Column("channel", "TEXT", true, 2));
        final HashSet<TableInfo.ForeignKey> _foreignKeysActiveFlags = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesActiveFlags = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoActiveFlags = new TableInfo("active_flags", _columnsActiveFlags, _foreignKeysActiveFlags, _indicesActiveFlags);
        final TableInfo _existingActiveFlags = TableInfo.read(_db, "active_flags");
        if (! _infoActiveFlags.equals(_existingActiveFlags)) {
          throw new IllegalStateException("Migration didn't properly handle active_flags(com.syletia.laquesis.data.local.entities.ActiveFlagEntity).\n"
                  + " Expected:\n" + _infoActiveFlags + "\n"
                  + " Found:\n" + _existingActiveFlags);
        }
        final HashMap<String, TableInfo.Column> _columnsBannedFlags = new HashMap<String, TableInfo.Column>(3);
        _columnsBannedFlags.put("name", new TableInfo.Column("name", "TEXT", true, 1));
        _columnsBannedFlags.put("channel", new TableInfo.Column("channel", "TEXT", true, 2));
        // The same nullable created_at rule as discovered_tests applies. banned_flags must match
        // discovered_tests column for column in type and nullability.
        _columnsBannedFlags.put("created_at", new TableInfo.Column("created_at", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBannedFlags = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBannedFlags = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBannedFlags = new TableInfo("banned_flags", _columnsBannedFlags, _foreignKeysBannedFlags, _indicesBannedFlags);
        final TableInfo _existingBannedFlags = TableInfo.read(_db, "banned_flags");
        if (! _infoBannedFlags.equals(_existingBannedFlags)) {
          throw new IllegalStateException("Migration didn't properly handle banned_flags(com.syletia.laquesis.data.local.entities.BannedFlagEntity).\n"
                  + " Expected:\n" + _infoBannedFlags + "\n"
                  + " Found:\n" + _existingBannedFlags);
        }
      }
    }, "2605becb564cfed43c803f3f99fcb3e4", "aa2927e8e02191603e0b5c16955f4c5d");
    // Takes the context and database file name from the Room configuration and installs the
    // RoomOpenHelper as the callback. The configured factory decides which concrete helper is
    // built.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  protected InvalidationTracker createInvalidationTracker() {
    // Lists the five entity tables, so writes to them notify observers. room_master_table is not
    // tracked.
    return new InvalidationTracker(this, "active_tests","discovered_tests","discovered_variations","active_flags","banned_flags");
  }

  public void clearAllTables() {
    // Guards against running on the main thread, since the deletes, checkpoint and VACUUM below
    // are blocking disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All five deletes share one transaction. If any of them throws, setTransactionSuccessful is
      // skipped and none of the deletes commit.
      super.beginTransaction();
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `active_tests`");
      }
      else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `active_tests`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `discovered_tests`");
      }
      else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `discovered_tests`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `discovered_variations`");
      }
      else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `discovered_variations`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `active_flags`");
      }
      else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `active_flags`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `banned_flags`");
      }
      else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `banned_flags`");
      }
      super.setTransactionSuccessful();
    } finally {
      // Runs even after a failure. endTransaction commits only when the transaction was marked
      // successful and rolls back otherwise.
      super.endTransaction();
      // A FULL checkpoint copies the WAL contents into the main file before the VACUUM. The query
      // returns a cursor, which is closed at once so it is not leaked.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction. If the caller had an outer transaction open,
      // endTransaction leaves it active and the VACUUM is skipped.
      if (!_db.inTransaction()) {
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("VACUUM");
        }
        else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "VACUUM");
        }
      }
    }
  }

  /**
   * Double-checked lazy creation: the fast path returns without locking, and the second check
   * under the lock means two racing threads build only one ActiveTestsDao_Impl.
   */
  public ActiveTestsDao activeTestsDao() {
    if (_activeTestsDao != null) {
      return _activeTestsDao;
    } else {
      synchronized(this) {
        if(_activeTestsDao == null) {
          _activeTestsDao = new ActiveTestsDao_Impl(this);
        }
        return _activeTestsDao;
      }
    }
  }

  /**
   * This uses the same single-instance pattern, locking on this database, so all four accessors
   * share one monitor.
   */
  public DiscoveredTestsDao discoveredTestsDao() {
    if (_discoveredTestsDao != null) {
      return _discoveredTestsDao;
    } else {
      synchronized(this) {
        if(_discoveredTestsDao == null) {
          _discoveredTestsDao = new DiscoveredTestsDao_Impl(this);
        }
        return _discoveredTestsDao;
      }
    }
  }

  public ActiveFlagsDao activeFlagsDao() {
    if (_activeFlagsDao != null) {
      return _activeFlagsDao;
    } else {
      synchronized(this) {
        if(_activeFlagsDao == null) {
          _activeFlagsDao = new ActiveFlagsDao_Impl(this);
        }
        return _activeFlagsDao;
      }
    }
  }

  /**
   * This is the last lazy accessor. Each accessor passes this database to its DAO, so all of them
   * share its open helper and transactions.
   */
  public BannedFlagsDao bannedFlagsDao() {
    if (_bannedFlagsDao != null) {
      return _bannedFlagsDao;
    } else {
      synchronized(this) {
        if(_bannedFlagsDao == null) {
          _bannedFlagsDao = new BannedFlagsDao_Impl(this);
        }
        return _bannedFlagsDao;
      }
    }
  }
}
