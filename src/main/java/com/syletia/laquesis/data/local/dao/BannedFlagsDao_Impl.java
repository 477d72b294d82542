/*
 * Implements BannedFlagsDao over a RoomDatabase. Two statement adapters are built once in the
 * constructor: one binds BannedFlagEntity values into an INSERT OR REPLACE and the other into a
 * DELETE, and the read method maps cursor rows back to entities. Each write runs in its own
 * transaction, which commits only if setTransactionSuccessful is reached, so a failure part way
 * through a list rolls the whole batch back. Every method first asserts that it is not inside a
 * suspending transaction, and string binding goes through ActiveTestsDao_Impl.bindString.
 */
package com.syletia.laquesis.data.local.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syletia.laquesis.data.local.entities.BannedFlagEntity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BannedFlagsDao_Impl implements BannedFlagsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BannedFlagEntity> __insertionAdapterOfBannedFlagEntity;

  private final EntityDeletionOrUpdateAdapter<BannedFlagEntity> __deletionAdapterOfBannedFlagEntity;

  public BannedFlagsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Column order in the SQL and the bind indices must match: name is 1, channel is 2 and
    // created_at is 3. A conflicting row is replaced, so re-inserting a flag overwrites its stored
    // created_at.
    this.__insertionAdapterOfBannedFlagEntity = new EntityInsertionAdapter<BannedFlagEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `banned_flags` (`name`,`channel`,`created_at`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BannedFlagEntity value) {
        ActiveTestsDao_Impl.bindString(stmt, 1, value.getName());
        ActiveTestsDao_Impl.bindString(stmt, 2, value.getChannel());
        // createdAt is a boxed Long, so null must be bound as SQL NULL; unboxing it for bindLong
        // would throw NullPointerException.
        if (value.getCreatedAt() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getCreatedAt());
        }
      }
    };
    this.__deletionAdapterOfBannedFlagEntity = new EntityDeletionOrUpdateAdapter<BannedFlagEntity>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched only by name and channel, so the entity's created_at has no effect on
        // which row is deleted.
        return "DELETE FROM `banned_flags` WHERE `name` = ? AND `channel` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BannedFlagEntity value) {
        ActiveTestsDao_Impl.bindString(stmt, 1, value.getName());
        ActiveTestsDao_Impl.bindString(stmt, 2, value.getChannel());
      }
    };
  }

  @Override
  public long[] insertFlagList(final List<BannedFlagEntity> flags) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one row id per input element, in list order; an empty list gives an empty array.
      long[] _result = __insertionAdapterOfBannedFlagEntity.insertAndReturnIdsArray(flags);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs even when the insert throws, and if setTransactionSuccessful was not reached,
      // endTransaction rolls the batch back.
      __db.endTransaction();
    }
  }

  @Override
  public int deleteFlagList(final List<BannedFlagEntity> flags) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handleMultiple returns the total number of rows affected across all entities; an entity
      // with no matching row adds 0.
      _total += __deletionAdapterOfBannedFlagEntity.handleMultiple(flags);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<BannedFlagEntity> fetchFlagList() {
    final String _sql = "SELECT * FROM banned_flags";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread and returns an open cursor, which the finally block must close.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column indices are looked up once by name; getColumnIndexOrThrow throws if the result
      // lacks one of these columns.
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final List<BannedFlagEntity> _result = new ArrayList<BannedFlagEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // isNull is checked first so that a NULL created_at stays null instead of being read as a
        // number.
        final Long _tmpCreatedAt = _cursor.isNull(_cursorIndexOfCreatedAt) ? null : _cursor.getLong(_cursorIndexOfCreatedAt);
        _result.add(new BannedFlagEntity(_cursor.getString(_cursorIndexOfName), _cursor.getString(_cursorIndexOfChannel), _tmpCreatedAt));
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled RoomSQLiteQuery is released even on error, so the
      // statement goes back to the pool for reuse.
      _cursor.close();
      _statement.release();
    }
  }
}
