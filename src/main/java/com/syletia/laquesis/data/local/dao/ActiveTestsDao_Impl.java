/*
 * Room implementation of ActiveTestsDao. The constructor builds insert, delete and update adapters
 * plus one shared statement for the reset, each write method runs inside one transaction that
 * rolls back unless marked successful, and fetchTestList maps every row to an entity. Its
 * package-level bindString is also used by ActiveFlagsDao_Impl.
 */
package com.syletia.laquesis.data.local.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syletia.laquesis.data.local.entities.ActiveAbTestEntity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ActiveTestsDao_Impl implements ActiveTestsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ActiveAbTestEntity> __insertionAdapterOfActiveAbTestEntity;

  private final EntityDeletionOrUpdateAdapter<ActiveAbTestEntity> __deletionAdapterOfActiveAbTestEntity;

  private final EntityDeletionOrUpdateAdapter<ActiveAbTestEntity> __updateAdapterOfActiveAbTestEntity;

  // One compiled UPDATE reused by setNotExecuted; each acquire must be paired with a release.
  private final SharedSQLiteStatement __preparedStmtOfSetNotExecuted;

  public ActiveTestsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfActiveAbTestEntity = new EntityInsertionAdapter<ActiveAbTestEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `active_tests` (`name`,`variation`,`channel`,`executed`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ActiveAbTestEntity value) {
        bindString(stmt, 1, value.getName());
        bindString(stmt, 2, value.getVariation());
        bindString(stmt, 3, value.getChannel());
        // The boolean is stored as 1 or 0, and fetchTestList reads any non-zero value back as
        // true.
        stmt.bindLong(4, value.isExecuted() ? 1 : 0);
      }
    };
    this.__deletionAdapterOfActiveAbTestEntity = new EntityDeletionOrUpdateAdapter<ActiveAbTestEntity>(__db) {
      @Override
      public String createQuery() {
        // The key is name, variation and channel together; a row with NULL in any of them is never
        // matched.
        return "DELETE FROM `active_tests` WHERE `name` = ? AND `variation` = ? AND `channel` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ActiveAbTestEntity value) {
        bindString(stmt, 1, value.getName());
        bindString(stmt, 2, value.getVariation());
        bindString(stmt, 3, value.getChannel());
      }
    };
    this.__updateAdapterOfActiveAbTestEntity = new EntityDeletionOrUpdateAdapter<ActiveAbTestEntity>(__db) {
      @Override
      public String createQuery() {
        // Parameters 5-7 repeat the entity's own key, so name, variation and channel are rewritten
        // with the same values and only executed really changes; an entity with no matching row
        // updates nothing, and OR ABORT stops the statement on a conflict instead of replacing.
        return "UPDATE OR ABORT `active_tests` SET `name` = ?,`variation` = ?,`channel` = ?,`executed` = ? WHERE `name` = ? AND `variation` = ? AND `channel` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ActiveAbTestEntity value) {
        bindString(stmt, 1, value.getName());
        bindString(stmt, 2, value.getVariation());
        bindString(stmt, 3, value.getChannel());
        stmt.bindLong(4, value.isExecuted() ? 1 : 0);
        bindString(stmt, 5, value.getName());
        bindString(stmt, 6, value.getVariation());
        bindString(stmt, 7, value.getChannel());
      }
    };
    this.__preparedStmtOfSetNotExecuted = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE active_tests SET executed = 0";
      }
    };
  }

  // A null value becomes SQL NULL; any other string binds as text.
  static void bindString(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public long[] insertTestList(final List<ActiveAbTestEntity> tests) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one rowid per test, in list order; an empty list gives an empty array.
      long[] _result = __insertionAdapterOfActiveAbTestEntity.insertAndReturnIdsArray(tests);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteTestList(final List<ActiveAbTestEntity> tests) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // Sum of rows removed over the list; tests with no matching row add 0.
      _total += __deletionAdapterOfActiveAbTestEntity.handleMultiple(tests);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateTest(final ActiveAbTestEntity test) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of updated rows is not returned by this void method.
      __updateAdapterOfActiveAbTestEntity.handle(test);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void setNotExecuted() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally, so the shared statement is returned
    // even when the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetNotExecuted.acquire();
    __db.beginTransaction();
    try {
      // With no WHERE, one statement resets executed on every row.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetNotExecuted.release(_stmt);
    }
  }

  @Override
  public List<ActiveAbTestEntity> fetchTestList() {
    final String _sql = "SELECT * FROM active_tests";
    // Pooled query with no arguments, returned to the pool in the finally below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfVariation = CursorUtil.getColumnIndexOrThrow(_cursor, "variation");
      final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
      final int _cursorIndexOfExecuted = CursorUtil.getColumnIndexOrThrow(_cursor, "executed");
      // Presized to the row count; an empty table gives an empty list.
      final List<ActiveAbTestEntity> _result = new ArrayList<ActiveAbTestEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // Constructor arguments are name, variation, channel and executed, in that order.
        _result.add(new ActiveAbTestEntity(_cursor.getString(_cursorIndexOfName),
            _cursor.getString(_cursorIndexOfVariation),
            _cursor.getString(_cursorIndexOfChannel),
            _cursor.getInt(_cursorIndexOfExecuted) != 0));
      }
      return _result;
    } finally {
      // Closing and releasing in finally holds even if reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
