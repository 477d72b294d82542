/*
 * Implements DiscoveredTestsDao over a RoomDatabase. Three adapters built in the constructor bind
 * entities into INSERT OR IGNORE for tests, INSERT OR REPLACE for variations and DELETE for tests.
 * Each write runs in its own transaction, which rolls back unless setTransactionSuccessful is
 * reached. Queries with IN lists build their SQL at call time, with one placeholder per set
 * element, then bind the names first and the channels after. Every read goes through queryTests or
 * queryVariations, which run the statement, map each cursor row to an entity and release the
 * statement.
 */
package com.syletia.laquesis.data.local.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syletia.laquesis.data.local.entities.DiscoveredAbTestEntity;
import com.syletia.laquesis.data.local.entities.DiscoveredVariationEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DiscoveredTestsDao_Impl implements DiscoveredTestsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DiscoveredAbTestEntity> __insertionAdapterOfDiscoveredAbTestEntity;

  private final EntityInsertionAdapter<DiscoveredVariationEntity> __insertionAdapterOfDiscoveredVariationEntity;

  private final EntityDeletionOrUpdateAdapter<DiscoveredAbTestEntity> __deletionAdapterOfDiscoveredAbTestEntity;

  public DiscoveredTestsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Conflicting rows are ignored, so a test that is already stored keeps its original
    // created_at.
    this.__insertionAdapterOfDiscoveredAbTestEntity = new EntityInsertionAdapter<DiscoveredAbTestEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `discovered_tests` (`name`,`channel`,`created_at`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DiscoveredAbTestEntity value) {
        ActiveTestsDao_Impl.bindString(stmt, 1, value.getName());
        ActiveTestsDao_Impl.bindString(stmt, 2, value.getChannel());
        // A null createdAt is bound as SQL NULL; unboxing it for bindLong would throw.
        if (value.getCreatedAt() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getCreatedAt());
        }
      }
    };
    // Binding follows the column list: test_name is 1, the variation's own name is 2 and
    // test_channel is 3.
    this.__insertionAdapterOfDiscoveredVariationEntity = new EntityInsertionAdapter<DiscoveredVariationEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `discovered_variations` (`test_name`,`name`,`test_channel`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DiscoveredVariationEntity value) {
        ActiveTestsDao_Impl.bindString(stmt, 1, value.getTestName());
        ActiveTestsDao_Impl.bindString(stmt, 2, value.getName());
        ActiveTestsDao_Impl.bindString(stmt, 3, value.getTestChannel());
      }
    };
    // Deletes by name and channel only; the entity's created_at is not consulted.
    this.__deletionAdapterOfDiscoveredAbTestEntity = new EntityDeletionOrUpdateAdapter<DiscoveredAbTestEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `discovered_tests` WHERE `name` = ? AND `channel` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DiscoveredAbTestEntity value) {
        ActiveTestsDao_Impl.bindString(stmt, 1, value.getName());
        ActiveTestsDao_Impl.bindString(stmt, 2, value.getChannel());
      }
    };
  }

  @Override
  public long[] insertTestList(final List<DiscoveredAbTestEntity> tests) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction, so either every row is attempted and committed or,
      // on an exception, nothing is kept.
      long[] _result = __insertionAdapterOfDiscoveredAbTestEntity.insertAndReturnIdsArray(tests);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertVariationList(final List<DiscoveredVariationEntity> variations) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfDiscoveredVariationEntity.insertAndReturnIdsArray(variations);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteTestList(final List<DiscoveredAbTestEntity> tests) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // Sum of rows removed across the list; an entity with no stored match counts 0.
      _total += __deletionAdapterOfDiscoveredAbTestEntity.handleMultiple(tests);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteVariations(final Set<String> names, final Set<String> channels) {
    __db.assertNotSuspendingTransaction();
    // The SQL is built on each call because the IN lists need as many placeholders as the sets
    // have elements. With 2 names and 3 channels it becomes test_name IN (?,?) AND test_channel IN
    // (?,?,?). An empty set yields IN (), which SQLite treats as matching no row.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM discovered_variations WHERE test_name IN (");
    StringUtil.appendPlaceholders(_stringBuilder, names.size());
    _stringBuilder.append(") AND test_channel IN (");
    StringUtil.appendPlaceholders(_stringBuilder, channels.size());
    _stringBuilder.append(")");
    final SupportSQLiteStatement _stmt = __db.compileStatement(_stringBuilder.toString());
    // Placeholders are numbered from 1 across both lists: names take 1..n and channels continue
    // from n+1, matching their order in the SQL.
    int _argIndex = 1;
    for (String _item : names) {
      ActiveTestsDao_Impl.bindString(_stmt, _argIndex, _item);
      _argIndex ++;
    }
    for (String _item : channels) {
      ActiveTestsDao_Impl.bindString(_stmt, _argIndex, _item);
      _argIndex ++;
    }
    // The statement is compiled and bound before the transaction starts; only its execution is
    // wrapped.
    __db.beginTransaction();
    try {
      // Returns the number of rows deleted.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<DiscoveredAbTestEntity> fetchTestList() {
    final String _sql = "SELECT * FROM discovered_tests";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return queryTests(_statement);
  }

  @Override
  public List<DiscoveredAbTestEntity> fetchExpiredTests(final long expirationDate, final int daysOfContainment) {
    // The day count is turned into milliseconds inside SQL. For example, a row with created_at
    // 1000 and 7 days is returned only when expirationDate exceeds 1000 + 604800000 = 604801000.
    // Rows with a NULL created_at never match, because the sum is NULL.
    final String _sql = "SELECT * FROM discovered_tests WHERE created_at + ? * 86400000 < ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Parameter 1 is the day count and parameter 2 the cutoff, following the order of the ? marks,
    // which is the reverse of the method's argument order.
    _statement.bindLong(1, daysOfContainment);
    _statement.bindLong(2, expirationDate);
    return queryTests(_statement);
  }

  @Override
  public List<DiscoveredVariationEntity> fetchVariationList() {
    final String _sql = "SELECT * FROM discovered_variations";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return queryVariations(_statement);
  }

  @Override
  public List<DiscoveredVariationEntity> fetchExistingVariationList(final Set<String> names, final Set<String> channels) {
    // Uses the same per-call IN-list construction as deleteVariations, but the result is acquired
    // as a pooled RoomSQLiteQuery.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM discovered_variations WHERE test_name IN (");
    StringUtil.appendPlaceholders(_stringBuilder, names.size());
    _stringBuilder.append(") AND test_channel IN (");
    StringUtil.appendPlaceholders(_stringBuilder, channels.size());
    _stringBuilder.append(")");
    // The statement is sized for names.size() + channels.size() arguments, which is the total
    // number of placeholders appended above.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), names.size() + channels.size());
    int _argIndex = 1;
    for (String _item : names) {
      // A null set element is bound as SQL NULL; inside an IN list a NULL never matches, so it
      // selects nothing.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    for (String _item : channels) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    return queryVariations(_statement);
  }

  // Shared by fetchTestList and fetchExpiredTests: maps each row to a DiscoveredAbTestEntity,
  // keeping a NULL created_at as null, and always closes the cursor and returns the statement to
  // the pool.
  private List<DiscoveredAbTestEntity> queryTests(RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      // Presized to the row count; an empty result yields an empty list, never null.
      final List<DiscoveredAbTestEntity> _result = new ArrayList<DiscoveredAbTestEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Long _tmpCreatedAt = _cursor.isNull(_cursorIndexOfCreatedAt) ? null : _cursor.getLong(_cursorIndexOfCreatedAt);
        _result.add(new DiscoveredAbTestEntity(_cursor.getString(_cursorIndexOfName), _cursor.getString(_cursorIndexOfChannel), _tmpCreatedAt));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Shared by fetchVariationList and fetchExistingVariationList; handles the cursor the same way
  // as queryTests, using the three variation columns.
  private List<DiscoveredVariationEntity> queryVariations(RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfTestName = CursorUtil.getColumnIndexOrThrow(_cursor, "test_name");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTestChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "test_channel");
      final List<DiscoveredVariationEntity> _result = new ArrayList<DiscoveredVariationEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // Arguments follow DiscoveredVariationEntity's constructor order: test name, then
        // variation name, then test channel.
        _result.add(new DiscoveredVariationEntity(_cursor.getString(_cursorIndexOfTestName), _cursor.getString(_cursorIndexOfName), _cursor.getString(_cursorIndexOfTestChannel)));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
