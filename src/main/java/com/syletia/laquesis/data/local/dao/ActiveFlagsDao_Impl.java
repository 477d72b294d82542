/*
 * Implementation of ActiveFlagsDao on a RoomDatabase. The constructor prepares an insert adapter
 * and a delete adapter that bind an entity's name and channel, each write method runs its adapter
 * inside one transaction, and fetchFlagList reads every row through a pooled query and a cursor.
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

import com.syletia.laquesis.data.local.entities.ActiveFlagEntity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ActiveFlagsDao_Impl implements ActiveFlagsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ActiveFlagEntity> __insertionAdapterOfActiveFlagEntity;

  private final EntityDeletionOrUpdateAdapter<ActiveFlagEntity> __deletionAdapterOfActiveFlagEntity;

  public ActiveFlagsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfActiveFlagEntity = new EntityInsertionAdapter<ActiveFlagEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `active_flags` (`name`,`channel`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ActiveFlagEntity value) {
        // ActiveTestsDao_Impl.bindString binds SQL NULL for a null value; parameter 1 is name and
        // 2 is channel, matching the column list.
        ActiveTestsDao_Impl.bindString(stmt, 1, value.getName());
        ActiveTestsDao_Impl.bindString(stmt, 2, value.getChannel());
      }
    };
    this.__deletionAdapterOfActiveFlagEntity = new EntityDeletionOrUpdateAdapter<ActiveFlagEntity>(__db) {
      @Override
      public String createQuery() {
        // Both columns must match, and a NULL in either never matches, since = with NULL is not
        // true in SQL.
        return "DELETE FROM `active_flags` WHERE `name` = ? AND `channel` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ActiveFlagEntity value) {
        ActiveTestsDao_Impl.bindString(stmt, 1, value.getName());
        ActiveTestsDao_Impl.bindString(stmt, 2, value.getChannel());
      }
    };
  }

  @Override
  public long[] insertFlagList(final List<ActiveFlagEntity> flags) {
    // Room check that fails when called inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // REPLACE overwrites a row with the same key; the array holds one rowid per flag, in list
      // order.
      long[] _result = __insertionAdapterOfActiveFlagEntity.insertAndReturnIdsArray(flags);
      // Without this mark, endTransaction in finally rolls back, so a failure on any row undoes
      // all earlier inserts of the call.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteFlagList(final List<ActiveFlagEntity> flags) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handleMultiple returns the rows deleted across the whole list; flags with no matching row
      // add 0.
      _total += __deletionAdapterOfActiveFlagEntity.handleMultiple(flags);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ActiveFlagEntity> fetchFlagList() {
    final String _sql = "SELECT * FROM active_flags";
    // Takes a pooled query with zero bind arguments; the finally returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is read directly instead of being copied into memory first.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Indexes are looked up once by name, so the column order of SELECT * does not matter, and a
      // missing column throws.
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
      // Presized to the row count; an empty table gives an empty list, never null.
      final List<ActiveFlagEntity> _result = new ArrayList<ActiveFlagEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(new ActiveFlagEntity(_cursor.getString(_cursorIndexOfName), _cursor.getString(_cursorIndexOfChannel)));
      }
      return _result;
    } finally {
      // Cursor and statement are freed even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
