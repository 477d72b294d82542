/*
 * Stores Intervention rows in a Room-managed SQLite database and reads them back, either alone or
 * joined with InterventionMetadata rows as InterventionWithMetadata pairs. The constructor builds
 * every write statement once: an insert-or-replace adapter, an update adapter keyed by uuid, and
 * three reusable delete statements. Each write runs inside a begin, mark-successful, end
 * transaction. Reads build a pooled query per call, bind arguments by position and look up columns
 * by name. They turn the stored JSON maps, action lists, flag ints and 0/1 ints back into objects
 * through the converter classes. Three methods return Flowables that rerun their query whenever
 * one of the tables they name changes.
 */
package com.zenvovik.xmppchat.data.dao;

import android.database.Cursor;

import com.zenvovik.xmppchat.data.converters.ActionListConverter;
import com.zenvovik.xmppchat.data.converters.BoolIntConverter;
import com.zenvovik.xmppchat.data.converters.FlagsConverter;
import com.zenvovik.xmppchat.data.converters.StringMapConverter;
import com.zenvovik.xmppchat.data.entities.Intervention;
import com.zenvovik.xmppchat.data.entities.InterventionMetadata;
import com.zenvovik.xmppchat.data.models.Action;
import com.zenvovik.xmppchat.data.models.InterventionWithMetadata;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements the abstract InterventionDao against the database passed to the constructor. The
 * unchecked warnings being suppressed come from the adapter fields, which are declared as raw
 * types while the objects in them are parameterized with Intervention, so calls such as
 * insert(intervention) are unchecked.
 */
@SuppressWarnings("unchecked")
public class InterventionDaoImpl extends InterventionDao {
  /**
   * Shared by every method. It opens and closes transactions, runs every query and is handed to
   * each adapter and shared statement in the constructor, so all reads and writes in this class go
   * through this one database object.
   */
  private final RoomDatabase database;

  /**
   * Built once in the constructor and used only by insert(). Its SQL text and its bind code must
   * agree on column order, because values are bound by position, not by name.
   */
  private final EntityInsertionAdapter insertAdapter;

  /**
   * Used only by updateAll(). Its statement has nine placeholders: the eight column values, then
   * the uuid again for the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter updateAdapter;

  /**
   * A reusable compiled DELETE filtered by conversation. acquire() hands it out and release()
   * returns it, so a caller must release it after use or later callers cannot reuse it.
   */
  private final SharedSQLiteStatement deleteByConversationStatement;

  /**
   * Reusable DELETE of the row matching one uuid. It follows the same acquire and release pairing
   * as the other shared statements.
   */
  private final SharedSQLiteStatement deleteByUuidStatement;

  /**
   * Reusable DELETE with no WHERE clause. It clears every Intervention row and binds no arguments.
   */
  private final SharedSQLiteStatement deleteAllStatement;

  /**
   * Only builds the statement objects; no SQL runs here. Each createQuery() below is called later,
   * when its statement is first needed.
   */
  public InterventionDaoImpl(RoomDatabase database) {
    this.database = database;
    // The anonymous subclass supplies the SQL text and copies one Intervention's fields into the
    // statement's eight placeholders in the order the column list names them.
    this.insertAdapter = new EntityInsertionAdapter<Intervention>(database) {
      @Override
      public String createQuery() {
        // OR REPLACE means that if a new row clashes with an existing row on a unique constraint,
        // the old row is deleted and the new one stored in its place, so inserting twice with the
        // same key leaves one row holding the latest values.
        return "INSERT OR REPLACE INTO `Intervention`(`uuid`,`conversationUuId`,`interventionId`,`counterpartId`,`itemId`,`params`,`seenAt`,`timestamp`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Intervention value) {
        // Delegates so that the binding logic lives in one named method. The update adapter below
        // repeats the same steps and adds a ninth parameter.
        bindValues(stmt,value);
      }

      // Binds in the column order of the INSERT text: uuid, conversationUuId, interventionId,
      // counterpartId, itemId, params, seenAt, timestamp. Swapping two bind indexes would store
      // values in the wrong columns without raising any error.
      public void bindValues(SupportSQLiteStatement stmt, Intervention value) {
        // A String field that is null is bound as SQL NULL rather than passed to bindString. The
        // same null check guards each String column below.
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }

        if (value.getConversationId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getConversationId());
        }

        // interventionId is a primitive, so it is always bound as a number and never as NULL. It
        // is the value that the join queries match against InterventionMetadata.id.
        stmt.bindLong(3, value.getInterventionMetaDataId());

        if (value.getCounterpartId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4,value.getCounterpartId());
        }

        if (value.getItemId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getItemId());
        }

        // The params map is stored as a JSON string. When the converter yields null, the column
        // gets SQL NULL. Reads pass the same column back through stringMapFromJson.
        final String _tmpParams = StringMapConverter.stringMapToJson(value.getParams());
        if (_tmpParams == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmpParams);
        }

        // seenAt and timestamp are primitives bound with bindLong. An int seenAt widens to long
        // without loss, and readers fetch seenAt back with getInt.
        stmt.bindLong(7, value.getSeenAtStatus());

        // The timestamp is kept as a 64-bit integer. All readers in this class fetch it back with
        // getLong, so no value is truncated on the way in or out.
        stmt.bindLong(8, value.getTimestamp());
      }

    };
    // The update adapter rewrites all eight columns of the row whose uuid equals the entity's
    // uuid. handleMultiple applies it to each element of a list in turn.
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<Intervention>(database) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation abort the current statement. An entity whose uuid
        // matches no row changes nothing and raises no error.
        return "UPDATE OR ABORT `Intervention` SET `uuid` = ?,`conversationUuId` = ?,`interventionId` = ?,`counterpartId` = ?,`itemId` = ?,`params` = ?,`seenAt` = ?,`timestamp` = ? WHERE `uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Intervention value) {
        bindValues(stmt, value);
      }

      // Positions 1 to 8 mirror the insert binding exactly. Position 9 feeds the WHERE clause, so
      // the uuid is bound twice per row.
      public void bindValues(SupportSQLiteStatement stmt, Intervention value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }

        if (value.getConversationId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getConversationId());
        }

        stmt.bindLong(3, value.getInterventionMetaDataId());

        if (value.getCounterpartId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCounterpartId());
        }

        if (value.getItemId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getItemId());
        }

        final String _tmpParams = StringMapConverter.stringMapToJson(value.getParams());
        if (_tmpParams == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmpParams);
        }

        stmt.bindLong(7, value.getSeenAtStatus());

        stmt.bindLong(8, value.getTimestamp());

        // When the uuid is null, the WHERE clause becomes uuid = NULL. In SQL that comparison is
        // never true, so such an entity updates no row.
        if (value.getUuid() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUuid());
        }
      }

    };
    // Each shared statement compiles its SQL once and reuses it for later calls. The delete
    // methods below bind any argument fresh on every use.
    this.deleteByConversationStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Removes every intervention whose conversationUuId equals the bound value. It can remove
        // several rows at once, for example all interventions stored for one conversation.
        final String _query = "DELETE FROM Intervention WHERE conversationUuId =?";
        return _query;
      }
    };
    this.deleteByUuidStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Removes at most the rows whose uuid equals the bound value. With a null argument, uuid =
        // NULL is never true and nothing is deleted.
        final String _query = "DELETE FROM Intervention WHERE uuid = ?";
        return _query;
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Deletes all rows but keeps the table and its schema.
        final String _query = "DELETE FROM Intervention";
        return _query;
      }
    };
  }

  @Override
  public void insert(Intervention intervention) {
    // Opening a transaction around a single insert means a failure inside insertAdapter.insert
    // leaves no partial write. Without setTransactionSuccessful, endTransaction rolls everything
    // back.
    database.beginTransaction();
    try {
      // The adapter acquires its compiled statement, binds the entity through bindValues and
      // executes it.
      insertAdapter.insert(intervention);
      // Reached only if the insert did not throw. Marking success here is what lets endTransaction
      // commit instead of rolling back.
      database.setTransactionSuccessful();
    } finally {
      // Runs on both the normal and the exceptional path, so the transaction is always closed. An
      // exception still propagates to the caller after the rollback.
      database.endTransaction();
    }
  }

  @Override
  public void updateAll(List<Intervention> interventions) {
    // The whole list is updated in one transaction, so either every row update commits or, if any
    // of them throws, none does.
    database.beginTransaction();
    try {
      // Runs the UPDATE once per list element, binding each element's nine values in turn. An
      // empty list executes nothing and still commits.
      updateAdapter.handleMultiple(interventions);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteByConversationUuId(String conversationUuId) {
    // The statement is acquired before the transaction opens and released only after it closes, so
    // the compiled statement is held for the whole delete.
    final SupportSQLiteStatement _stmt = deleteByConversationStatement.acquire();
    database.beginTransaction();
    try {
      // A null conversationUuId binds NULL, and conversationUuId = NULL matches no row, so the
      // call then deletes nothing.
      if (conversationUuId == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, conversationUuId);
      }
      // Runs the DELETE. A statement that removes zero rows is not an error.
      _stmt.execute();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      // Returns the compiled statement for reuse. It sits after endTransaction in the finally
      // block, so it happens even when execute() throws.
      deleteByConversationStatement.release(_stmt);
    }
  }

  @Override
  public void deleteByUuid(String uuid) {
    // Same acquire, transaction and release sequence as deleteByConversationUuId, but keyed on the
    // row uuid.
    final SupportSQLiteStatement _stmt = deleteByUuidStatement.acquire();
    database.beginTransaction();
    try {
      // A null uuid binds NULL and matches no row, so nothing is deleted in that case.
      if (uuid == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, uuid);
      }
      _stmt.execute();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteByUuidStatement.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    // With no argument to bind, the statement is simply acquired, executed inside a transaction,
    // and released in the finally block.
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    database.beginTransaction();
    try {
      _stmt.execute();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteAllStatement.release(_stmt);
    }
  }

  @Override
  public Intervention getByUuid(String uuid) {
    // Selects every column, so the column lookups below must find all eight names the Intervention
    // constructor needs. If the table lacks one of them, getColumnIndexOrThrow throws.
    final String _sql = "SELECT *  FROM Intervention  WHERE uuid = ?";
    // Takes a query object from a pool sized for one argument. The finally block returns it with
    // release() after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    // Runs on the calling thread without a transaction. The cursor stays open until the finally
    // block closes it.
    final Cursor _cursor = database.query(_statement);
    try {
      // Columns are found by name, not by position, so the order of columns in the table does not
      // affect this code.
      final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
      final int _cursorIndexOfConversationId = _cursor.getColumnIndexOrThrow("conversationUuId");
      final int _cursorIndexOfInterventionMetaDataId = _cursor.getColumnIndexOrThrow("interventionId");
      final int _cursorIndexOfCounterpartId = _cursor.getColumnIndexOrThrow("counterpartId");
      final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("itemId");
      final int _cursorIndexOfParams = _cursor.getColumnIndexOrThrow("params");
      final int _cursorIndexOfSeenAtStatus = _cursor.getColumnIndexOrThrow("seenAt");
      final int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("timestamp");
      // Stays null when no row matches, which is how the caller learns that no intervention has
      // this uuid.
      Intervention _result = null;
      // Only the first row is read. If several rows matched, any beyond the first would be
      // ignored.
      if(_cursor.moveToFirst()) {
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        final String _tmpConversationId;
        _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
        final int _tmpInterventionMetaDataId;
        _tmpInterventionMetaDataId = _cursor.getInt(_cursorIndexOfInterventionMetaDataId);
        final String _tmpCounterpartId;
        _tmpCounterpartId = _cursor.getString(_cursorIndexOfCounterpartId);
        final String _tmpItemId;
        _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
        final HashMap<String, String> _tmpParams;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfParams);
        // A null or missing params column is handed to the converter as null. What that gives back
        // depends on stringMapFromJson.
        _tmpParams = StringMapConverter.stringMapFromJson(_tmp);
        final int _tmpSeenAtStatus;
        _tmpSeenAtStatus = _cursor.getInt(_cursorIndexOfSeenAtStatus);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        // The constructor arguments follow the same order as the insert binding: uuid,
        // conversation id, metadata id, counterpart, item, params, seen status, timestamp.
        _result = new Intervention(_tmpUuid,_tmpConversationId,_tmpInterventionMetaDataId,_tmpCounterpartId,_tmpItemId,_tmpParams,_tmpSeenAtStatus,_tmpTimestamp);
      }
      // Returning inside the try still runs the finally block, so the cursor is closed and the
      // query released before the caller receives the result.
      return _result;
    } finally {
      // Closing the cursor first and then releasing the query returns both resources whether the
      // read succeeded or threw.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Intervention getByConversationUuId(String conversationUuId) {
    // A conversation can hold several interventions, but this method returns only one of them.
    // With no ORDER BY, SQLite does not define which one comes first.
    final String _sql = "SELECT *  FROM Intervention  WHERE conversationUuId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (conversationUuId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, conversationUuId);
    }
    final Cursor _cursor = database.query(_statement);
    try {
      final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
      final int _cursorIndexOfConversationId = _cursor.getColumnIndexOrThrow("conversationUuId");
      final int _cursorIndexOfInterventionMetaDataId = _cursor.getColumnIndexOrThrow("interventionId");
      final int _cursorIndexOfCounterpartId = _cursor.getColumnIndexOrThrow("counterpartId");
      final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("itemId");
      final int _cursorIndexOfParams = _cursor.getColumnIndexOrThrow("params");
      final int _cursorIndexOfSeenAtStatus = _cursor.getColumnIndexOrThrow("seenAt");
      final int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("timestamp");
      Intervention _result = null;
      // As in getByUuid, only the first matching row becomes the result. When nothing matches,
      // null is returned.
      if(_cursor.moveToFirst()) {
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfConversationId);
        final int _tmpInterventionMetaDataId;
        _tmpInterventionMetaDataId = _cursor.getInt(_cursorIndexOfInterventionMetaDataId);
        final String _tmpCounterpartId;
        _tmpCounterpartId = _cursor.getString(_cursorIndexOfCounterpartId);
        final String _tmpItemId;
        _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
        final HashMap<String, String> _tmpParams;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfParams);
        _tmpParams = StringMapConverter.stringMapFromJson(_tmp);
        final int _tmpSeenAtStatus;
        _tmpSeenAtStatus = _cursor.getInt(_cursorIndexOfSeenAtStatus);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _result = new Intervention(_tmpUuid,_tmpId,_tmpInterventionMetaDataId,_tmpCounterpartId,_tmpItemId,_tmpParams,_tmpSeenAtStatus,_tmpTimestamp);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Intervention> getByUuids(List<String> uuids) {
    // The SQL is built at call time because the IN list needs one placeholder per element of
    // uuids.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM Intervention WHERE uuid IN (");
    // uuids must not be null, or size() throws before any query is built. An empty list yields
    // zero placeholders and binds no arguments.
    final int _inputSize = uuids.size();
    // Appends comma-separated question marks, for example "?,?,?" for three uuids, giving WHERE
    // uuid IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the list size. It sizes the pooled query so that every placeholder
    // gets a bind slot.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds each element at its own position starting at 1. For the list ["a", null, "c"], slot 1
    // gets "a", slot 2 gets NULL and slot 3 gets "c". The NULL slot matches no row.
    for (String _item : uuids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = database.query(_statement);
    try {
      final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
      final int _cursorIndexOfConversationId = _cursor.getColumnIndexOrThrow("conversationUuId");
      final int _cursorIndexOfInterventionMetaDataId = _cursor.getColumnIndexOrThrow("interventionId");
      final int _cursorIndexOfCounterpartId = _cursor.getColumnIndexOrThrow("counterpartId");
      final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("itemId");
      final int _cursorIndexOfParams = _cursor.getColumnIndexOrThrow("params");
      final int _cursorIndexOfSeenAtStatus = _cursor.getColumnIndexOrThrow("seenAt");
      final int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("timestamp");
      // Preallocates the list to the cursor's row count. The order of the returned list is the
      // cursor's row order, which need not follow the order of uuids.
      final List<Intervention> _result = new ArrayList<Intervention>(_cursor.getCount());
      // moveToNext starts before the first row, so every row is visited. An empty result returns
      // an empty list, never null.
      while(_cursor.moveToNext()) {
        final Intervention _item_1;
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        final String _tmpConversationId;
        _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
        final int _tmpInterventionMetaDataId;
        _tmpInterventionMetaDataId = _cursor.getInt(_cursorIndexOfInterventionMetaDataId);
        final String _tmpCounterpartId;
        _tmpCounterpartId = _cursor.getString(_cursorIndexOfCounterpartId);
        final String _tmpItemId;
        _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
        final HashMap<String, String> _tmpParams;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfParams);
        _tmpParams = StringMapConverter.stringMapFromJson(_tmp);
        final int _tmpSeenAtStatus;
        _tmpSeenAtStatus = _cursor.getInt(_cursorIndexOfSeenAtStatus);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        // A fresh Intervention is built for each row. Duplicate uuids in the input do not produce
        // duplicate results, because IN matches each stored row at most once.
        _item_1 = new Intervention(_tmpUuid,_tmpConversationId,_tmpInterventionMetaDataId,_tmpCounterpartId,_tmpItemId,_tmpParams,_tmpSeenAtStatus,_tmpTimestamp);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public InterventionWithMetadata getWithMetadataByUuid(String conversationUuId) {
    // Despite the method name, the filter is i.conversationUuId. The INNER JOIN drops any
    // intervention whose interventionId has no InterventionMetadata row, and LIMIT 1 keeps a
    // single joined row. Metadata columns are aliased with a meta_ prefix so each has a unique
    // name for the lookups below.
    final String _sql = "SELECT  i.uuid,  i.conversationUuId,  i.interventionId,  i.counterpartId,  i.itemId,  i.params,  i.seenAt,  i.timestamp  ,  im.id AS meta_id,  im.type AS meta_type,  im.icon AS meta_icon,  im.displayText AS meta_displayText,  im.displayScreen AS meta_displayScreen,  im.`action` AS meta_action,  im.priority AS meta_priority,  im.notification AS meta_notification,  im.removeConditions AS meta_removeConditions  FROM Intervention as i  INNER JOIN InterventionMetadata as im ON i.interventionId = im.id  WHERE i.conversationUuId = ?  LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (conversationUuId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, conversationUuId);
    }
    final Cursor _cursor = database.query(_statement);
    try {
      // The unprefixed intervention columns are looked up by their plain names. Because the SELECT
      // lists them explicitly, renaming one there without changing its lookup here makes
      // getColumnIndexOrThrow throw.
      final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
      final int _cursorIndexOfConversationId = _cursor.getColumnIndexOrThrow("conversationUuId");
      final int _cursorIndexOfInterventionMetaDataId = _cursor.getColumnIndexOrThrow("interventionId");
      final int _cursorIndexOfCounterpartId = _cursor.getColumnIndexOrThrow("counterpartId");
      final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("itemId");
      final int _cursorIndexOfParams = _cursor.getColumnIndexOrThrow("params");
      final int _cursorIndexOfSeenAtStatus = _cursor.getColumnIndexOrThrow("seenAt");
      final int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("timestamp");
      // Each meta_ alias must match the AS name in the SQL exactly. If the two disagree, the
      // lookup throws IllegalArgumentException.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("meta_id");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("meta_type");
      final int _cursorIndexOfIcon = _cursor.getColumnIndexOrThrow("meta_icon");
      final int _cursorIndexOfDisplayText = _cursor.getColumnIndexOrThrow("meta_displayText");
      final int _cursorIndexOfDisplayScreen = _cursor.getColumnIndexOrThrow("meta_displayScreen");
      final int _cursorIndexOfAction = _cursor.getColumnIndexOrThrow("meta_action");
      final int _cursorIndexOfPriority = _cursor.getColumnIndexOrThrow("meta_priority");
      final int _cursorIndexOfNotification = _cursor.getColumnIndexOrThrow("meta_notification");
      final int _cursorIndexOfRemoveConditions = _cursor.getColumnIndexOrThrow("meta_removeConditions");
      // Null means no joined row was found, either because no intervention has this conversation
      // id or because its metadata row is missing.
      InterventionWithMetadata _result = null;
      if(_cursor.moveToFirst()) {
        final Intervention _tmpIntervention;
        // The Intervention half is set to null only when all eight of its columns are NULL. If any
        // one holds a value, the object is built, and NULL numeric columns are then read by getInt
        // and getLong as 0.
        if (! (_cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfConversationId) && _cursor.isNull(_cursorIndexOfInterventionMetaDataId) && _cursor.isNull(_cursorIndexOfCounterpartId) && _cursor.isNull(_cursorIndexOfItemId) && _cursor.isNull(_cursorIndexOfParams) && _cursor.isNull(_cursorIndexOfSeenAtStatus) && _cursor.isNull(_cursorIndexOfTimestamp))) {
          final String _tmpUuid;
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
          final String _tmpId;
          _tmpId = _cursor.getString(_cursorIndexOfConversationId);
          final int _tmpInterventionMetaDataId;
          _tmpInterventionMetaDataId = _cursor.getInt(_cursorIndexOfInterventionMetaDataId);
          final String _tmpCounterpartId;
          _tmpCounterpartId = _cursor.getString(_cursorIndexOfCounterpartId);
          final String _tmpItemId;
          _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
          final HashMap<String, String> _tmpParams;
          final String _tmp;
          _tmp = _cursor.getString(_cursorIndexOfParams);
          _tmpParams = StringMapConverter.stringMapFromJson(_tmp);
          final int _tmpSeenAtStatus;
          _tmpSeenAtStatus = _cursor.getInt(_cursorIndexOfSeenAtStatus);
          final long _tmpTimestamp;
          _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
          _tmpIntervention = new Intervention(_tmpUuid,_tmpId,_tmpInterventionMetaDataId,_tmpCounterpartId,_tmpItemId,_tmpParams,_tmpSeenAtStatus,_tmpTimestamp);
        }  else  {
          _tmpIntervention = null;
        }
        final InterventionMetadata _tmpInterventionMetaData;
        // The same all-NULL test is applied to the nine metadata columns, so each half of the pair
        // can be null on its own.
        if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfIcon) && _cursor.isNull(_cursorIndexOfDisplayText) && _cursor.isNull(_cursorIndexOfDisplayScreen) && _cursor.isNull(_cursorIndexOfAction) && _cursor.isNull(_cursorIndexOfPriority) && _cursor.isNull(_cursorIndexOfNotification) && _cursor.isNull(_cursorIndexOfRemoveConditions))) {
          final int _tmpId_1;
          _tmpId_1 = _cursor.getInt(_cursorIndexOfId);
          final String _tmpType;
          _tmpType = _cursor.getString(_cursorIndexOfType);
          final String _tmpIcon;
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
          final HashMap<String, String> _tmpDisplayText;
          final String _tmp_1;
          _tmp_1 = _cursor.getString(_cursorIndexOfDisplayText);
          // displayText and removeConditions are stored as JSON maps and decoded with the same
          // converter that decodes params.
          _tmpDisplayText = StringMapConverter.stringMapFromJson(_tmp_1);
          final ArrayList<String> _tmpDisplayScreen;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfDisplayScreen);
          // displayScreen is stored as an integer of bit flags and turned into a list of strings
          // here. The query methods below filter on those same bits.
          _tmpDisplayScreen = FlagsConverter.stringsFromFlags(_tmp_2);
          final ArrayList<Action> _tmpAction;
          final String _tmp_3;
          _tmp_3 = _cursor.getString(_cursorIndexOfAction);
          // The action column holds a JSON list that ActionListConverter turns into Action
          // objects.
          _tmpAction = ActionListConverter.actionListFromJson(_tmp_3);
          final int _tmpPriority;
          _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
          final boolean _tmpNotification;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfNotification);
          // notification is stored as an integer and turned into a boolean by BoolIntConverter.
          _tmpNotification = BoolIntConverter.intToBool(_tmp_4);
          final HashMap<String, String> _tmpRemoveConditions;
          final String _tmp_5;
          _tmp_5 = _cursor.getString(_cursorIndexOfRemoveConditions);
          _tmpRemoveConditions = StringMapConverter.stringMapFromJson(_tmp_5);
          _tmpInterventionMetaData = new InterventionMetadata(_tmpId_1,_tmpType,_tmpIcon,_tmpDisplayText,_tmpDisplayScreen,_tmpAction,_tmpPriority,_tmpNotification,_tmpRemoveConditions);
        }  else  {
          _tmpInterventionMetaData = null;
        }
        // Pairs the two halves even when one of them is null, so callers must check each side
        // separately.
        _result = new InterventionWithMetadata(_tmpIntervention,_tmpInterventionMetaData);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<InterventionWithMetadata> getWithMetadataByUuids(List<String> conversationUuIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The same joined SELECT as getWithMetadataByUuid, but without LIMIT and with an IN list of
    // conversation ids. A conversation with several interventions therefore contributes several
    // pairs.
    _stringBuilder.append("SELECT  i.uuid,  i.conversationUuId,  i.interventionId,  i.counterpartId,  i.itemId,  i.params,  i.seenAt,  i.timestamp  ,  im.id AS meta_id,  im.type AS meta_type,  im.icon AS meta_icon,  im.displayText AS meta_displayText,  im.displayScreen AS meta_displayScreen,  im.`action` AS meta_action,  im.priority AS meta_priority,  im.notification AS meta_notification,  im.removeConditions AS meta_removeConditions  FROM Intervention as i INNER JOIN InterventionMetadata as im  ON i.interventionId = im.id  WHERE i.conversationUuId IN (");
    // conversationUuIds must not be null, since size() is called on it. Each element gets one
    // placeholder, bound in list order by the loop below.
    final int _inputSize = conversationUuIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : conversationUuIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = database.query(_statement);
    try {
      final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
      final int _cursorIndexOfConversationId = _cursor.getColumnIndexOrThrow("conversationUuId");
      final int _cursorIndexOfInterventionMetaDataId = _cursor.getColumnIndexOrThrow("interventionId");
      final int _cursorIndexOfCounterpartId = _cursor.getColumnIndexOrThrow("counterpartId");
      final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("itemId");
      final int _cursorIndexOfParams = _cursor.getColumnIndexOrThrow("params");
      final int _cursorIndexOfSeenAtStatus = _cursor.getColumnIndexOrThrow("seenAt");
      final int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("timestamp");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("meta_id");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("meta_type");
      final int _cursorIndexOfIcon = _cursor.getColumnIndexOrThrow("meta_icon");
      final int _cursorIndexOfDisplayText = _cursor.getColumnIndexOrThrow("meta_displayText");
      final int _cursorIndexOfDisplayScreen = _cursor.getColumnIndexOrThrow("meta_displayScreen");
      final int _cursorIndexOfAction = _cursor.getColumnIndexOrThrow("meta_action");
      final int _cursorIndexOfPriority = _cursor.getColumnIndexOrThrow("meta_priority");
      final int _cursorIndexOfNotification = _cursor.getColumnIndexOrThrow("meta_notification");
      final int _cursorIndexOfRemoveConditions = _cursor.getColumnIndexOrThrow("meta_removeConditions");
      // Rows are collected in cursor order. An empty input or no matches returns an empty list.
      final List<InterventionWithMetadata> _result = new ArrayList<InterventionWithMetadata>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final InterventionWithMetadata _item_1;
        final Intervention _tmpIntervention;
        // Every row goes through the same all-NULL check as the single-row variant before its
        // Intervention is built.
        if (! (_cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfConversationId) && _cursor.isNull(_cursorIndexOfInterventionMetaDataId) && _cursor.isNull(_cursorIndexOfCounterpartId) && _cursor.isNull(_cursorIndexOfItemId) && _cursor.isNull(_cursorIndexOfParams) && _cursor.isNull(_cursorIndexOfSeenAtStatus) && _cursor.isNull(_cursorIndexOfTimestamp))) {
          final String _tmpUuid;
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
          final String _tmpConversationId;
          _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
          final int _tmpInterventionMetaDataId;
          _tmpInterventionMetaDataId = _cursor.getInt(_cursorIndexOfInterventionMetaDataId);
          final String _tmpCounterpartId;
          _tmpCounterpartId = _cursor.getString(_cursorIndexOfCounterpartId);
          final String _tmpItemId;
          _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
          final HashMap<String, String> _tmpParams;
          final String _tmp;
          _tmp = _cursor.getString(_cursorIndexOfParams);
          _tmpParams = StringMapConverter.stringMapFromJson(_tmp);
          final int _tmpSeenAtStatus;
          _tmpSeenAtStatus = _cursor.getInt(_cursorIndexOfSeenAtStatus);
          final long _tmpTimestamp;
          _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
          _tmpIntervention = new Intervention(_tmpUuid,_tmpConversationId,_tmpInterventionMetaDataId,_tmpCounterpartId,_tmpItemId,_tmpParams,_tmpSeenAtStatus,_tmpTimestamp);
        }  else  {
          _tmpIntervention = null;
        }
        final InterventionMetadata _tmpInterventionMetaData;
        if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfIcon) && _cursor.isNull(_cursorIndexOfDisplayText) && _cursor.isNull(_cursorIndexOfDisplayScreen) && _cursor.isNull(_cursorIndexOfAction) && _cursor.isNull(_cursorIndexOfPriority) && _cursor.isNull(_cursorIndexOfNotification) && _cursor.isNull(_cursorIndexOfRemoveConditions))) {
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final String _tmpType;
          _tmpType = _cursor.getString(_cursorIndexOfType);
          final String _tmpIcon;
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
          final HashMap<String, String> _tmpDisplayText;
          final String _tmp_1;
          _tmp_1 = _cursor.getString(_cursorIndexOfDisplayText);
          _tmpDisplayText = StringMapConverter.stringMapFromJson(_tmp_1);
          final ArrayList<String> _tmpDisplayScreen;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfDisplayScreen);
          _tmpDisplayScreen = FlagsConverter.stringsFromFlags(_tmp_2);
          final ArrayList<Action> _tmpAction;
          final String _tmp_3;
          _tmp_3 = _cursor.getString(_cursorIndexOfAction);
          _tmpAction = ActionListConverter.actionListFromJson(_tmp_3);
          final int _tmpPriority;
          _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
          final boolean _tmpNotification;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfNotification);
          _tmpNotification = BoolIntConverter.intToBool(_tmp_4);
          final HashMap<String, String> _tmpRemoveConditions;
          final String _tmp_5;
          _tmp_5 = _cursor.getString(_cursorIndexOfRemoveConditions);
          _tmpRemoveConditions = StringMapConverter.stringMapFromJson(_tmp_5);
          _tmpInterventionMetaData = new InterventionMetadata(_tmpId,_tmpType,_tmpIcon,_tmpDisplayText,_tmpDisplayScreen,_tmpAction,_tmpPriority,_tmpNotification,_tmpRemoveConditions);
        }  else  {
          _tmpInterventionMetaData = null;
        }
        _item_1 = new InterventionWithMetadata(_tmpIntervention,_tmpInterventionMetaData);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flowable<List<InterventionWithMetadata>> observeWithMetadataByType(final int displayScreen) {
    // Keeps rows whose metadata flags contain every bit of displayScreen. For displayScreen 6
    // (binary 110), a stored 7 gives 7 & 6 = 6 and matches, while a stored 4 gives 4 & 6 = 4 and
    // does not. A displayScreen of 0 matches every row, since x & 0 = 0.
    final String _sql = "SELECT  i.uuid,  i.conversationUuId,  i.interventionId,  i.counterpartId,  i.itemId,  i.params,  i.seenAt,  i.timestamp  ,  im.id AS meta_id,  im.type AS meta_type,  im.icon AS meta_icon,  im.displayText AS meta_displayText,  im.displayScreen AS meta_displayScreen,  im.`action` AS meta_action,  im.priority AS meta_priority,  im.notification AS meta_notification,  im.removeConditions AS meta_removeConditions  FROM Intervention AS i INNER JOIN InterventionMetadata AS im  ON i.interventionId = im.id  WHERE im.displayScreen & ? = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The same value fills both placeholders, as the mask and as the expected result. Both must
    // stay equal for the "contains all these bits" test to hold.
    _statement.bindLong(_argIndex, displayScreen);
    _argIndex = 2;
    // The second placeholder is the right-hand side of the equality, so it receives the same
    // displayScreen value again.
    _statement.bindLong(_argIndex, displayScreen);
    // RxRoom runs the callable once on subscription and again each time either named table is
    // invalidated by a write, emitting a new list each time. The table names must cover every
    // table in the SQL, or changes to a missing one would not trigger a new emission.
    return RxRoom.createFlowable(database, new String[]{"Intervention","InterventionMetadata"}, new Callable<List<InterventionWithMetadata>>() {
      // The query is reused on every emission, so it is only released once the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<InterventionWithMetadata> call() throws Exception {
        // Reuses the one bound query on each emission. Only the cursor is closed per run, because
        // the query is released later in finalize().
        final Cursor _cursor = database.query(_statement);
        try {
          final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
          final int _cursorIndexOfConversationId = _cursor.getColumnIndexOrThrow("conversationUuId");
          final int _cursorIndexOfInterventionMetaDataId = _cursor.getColumnIndexOrThrow("interventionId");
          final int _cursorIndexOfCounterpartId = _cursor.getColumnIndexOrThrow("counterpartId");
          final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("itemId");
          final int _cursorIndexOfParams = _cursor.getColumnIndexOrThrow("params");
          final int _cursorIndexOfSeenAtStatus = _cursor.getColumnIndexOrThrow("seenAt");
          final int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("timestamp");
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("meta_id");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("meta_type");
          final int _cursorIndexOfIcon = _cursor.getColumnIndexOrThrow("meta_icon");
          final int _cursorIndexOfDisplayText = _cursor.getColumnIndexOrThrow("meta_displayText");
          final int _cursorIndexOfDisplayScreen = _cursor.getColumnIndexOrThrow("meta_displayScreen");
          final int _cursorIndexOfAction = _cursor.getColumnIndexOrThrow("meta_action");
          final int _cursorIndexOfPriority = _cursor.getColumnIndexOrThrow("meta_priority");
          final int _cursorIndexOfNotification = _cursor.getColumnIndexOrThrow("meta_notification");
          final int _cursorIndexOfRemoveConditions = _cursor.getColumnIndexOrThrow("meta_removeConditions");
          final List<InterventionWithMetadata> _result = new ArrayList<InterventionWithMetadata>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final InterventionWithMetadata _item;
            final Intervention _tmpIntervention;
            if (! (_cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfConversationId) && _cursor.isNull(_cursorIndexOfInterventionMetaDataId) && _cursor.isNull(_cursorIndexOfCounterpartId) && _cursor.isNull(_cursorIndexOfItemId) && _cursor.isNull(_cursorIndexOfParams) && _cursor.isNull(_cursorIndexOfSeenAtStatus) && _cursor.isNull(_cursorIndexOfTimestamp))) {
              final String _tmpUuid;
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
              final String _tmpConversationId;
              _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
              final int _tmpInterventionMetaDataId;
              _tmpInterventionMetaDataId = _cursor.getInt(_cursorIndexOfInterventionMetaDataId);
              final String _tmpCounterpartId;
              _tmpCounterpartId = _cursor.getString(_cursorIndexOfCounterpartId);
              final String _tmpItemId;
              _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
              final HashMap<String, String> _tmpParams;
              final String _tmp;
              _tmp = _cursor.getString(_cursorIndexOfParams);
              _tmpParams = StringMapConverter.stringMapFromJson(_tmp);
              final int _tmpSeenAtStatus;
              _tmpSeenAtStatus = _cursor.getInt(_cursorIndexOfSeenAtStatus);
              final long _tmpTimestamp;
              _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
              _tmpIntervention = new Intervention(_tmpUuid,_tmpConversationId,_tmpInterventionMetaDataId,_tmpCounterpartId,_tmpItemId,_tmpParams,_tmpSeenAtStatus,_tmpTimestamp);
            }  else  {
              _tmpIntervention = null;
            }
            final InterventionMetadata _tmpInterventionMetaData;
            if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfIcon) && _cursor.isNull(_cursorIndexOfDisplayText) && _cursor.isNull(_cursorIndexOfDisplayScreen) && _cursor.isNull(_cursorIndexOfAction) && _cursor.isNull(_cursorIndexOfPriority) && _cursor.isNull(_cursorIndexOfNotification) && _cursor.isNull(_cursorIndexOfRemoveConditions))) {
              final int _tmpId;
              _tmpId = _cursor.getInt(_cursorIndexOfId);
              final String _tmpType;
              _tmpType = _cursor.getString(_cursorIndexOfType);
              final String _tmpIcon;
              _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
              final HashMap<String, String> _tmpDisplayText;
              final String _tmp_1;
              _tmp_1 = _cursor.getString(_cursorIndexOfDisplayText);
              _tmpDisplayText = StringMapConverter.stringMapFromJson(_tmp_1);
              final ArrayList<String> _tmpDisplayScreen;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfDisplayScreen);
              _tmpDisplayScreen = FlagsConverter.stringsFromFlags(_tmp_2);
              final ArrayList<Action> _tmpAction;
              final String _tmp_3;
              _tmp_3 = _cursor.getString(_cursorIndexOfAction);
              _tmpAction = ActionListConverter.actionListFromJson(_tmp_3);
              final int _tmpPriority;
              _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
              final boolean _tmpNotification;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfNotification);
              _tmpNotification = BoolIntConverter.intToBool(_tmp_4);
              final HashMap<String, String> _tmpRemoveConditions;
              final String _tmp_5;
              _tmp_5 = _cursor.getString(_cursorIndexOfRemoveConditions);
              _tmpRemoveConditions = StringMapConverter.stringMapFromJson(_tmp_5);
              _tmpInterventionMetaData = new InterventionMetadata(_tmpId,_tmpType,_tmpIcon,_tmpDisplayText,_tmpDisplayScreen,_tmpAction,_tmpPriority,_tmpNotification,_tmpRemoveConditions);
            }  else  {
              _tmpInterventionMetaData = null;
            }
            _item = new InterventionWithMetadata(_tmpIntervention,_tmpInterventionMetaData);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public List<InterventionWithMetadata> getWithMetadataByType(int displayScreen) {
    // Also joins Message, so only interventions whose conversation has at least one message are
    // returned. The join repeats an intervention once per message, and GROUP BY i.conversationUuId
    // collapses the rows to one per conversation. For example, one intervention in a conversation
    // with 3 messages gives 3 joined rows and 1 result. When a conversation has several
    // interventions, SQLite chooses which row represents the group.
    final String _sql = "SELECT  i.uuid,  i.conversationUuId,  i.interventionId,  i.counterpartId,  i.itemId,  i.params,  i.seenAt,  i.timestamp  ,  im.id AS meta_id,  im.type AS meta_type,  im.icon AS meta_icon,  im.displayText AS meta_displayText,  im.displayScreen AS meta_displayScreen,  im.`action` AS meta_action,  im.priority AS meta_priority,  im.notification AS meta_notification,  im.removeConditions AS meta_removeConditions  FROM Intervention AS i INNER JOIN InterventionMetadata AS im  ON i.interventionId = im.id  INNER JOIN Message AS m  ON m.conversationUuid = i.conversationUuId  WHERE im.displayScreen & ? = ?  GROUP BY i.conversationUuId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, displayScreen);
    _argIndex = 2;
    _statement.bindLong(_argIndex, displayScreen);
    // This one-shot form returns a snapshot. observeWithMetadata below runs the same SQL as a
    // stream.
    final Cursor _cursor = database.query(_statement);
    try {
      final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
      final int _cursorIndexOfConversationId = _cursor.getColumnIndexOrThrow("conversationUuId");
      final int _cursorIndexOfInterventionMetaDataId = _cursor.getColumnIndexOrThrow("interventionId");
      final int _cursorIndexOfCounterpartId = _cursor.getColumnIndexOrThrow("counterpartId");
      final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("itemId");
      final int _cursorIndexOfParams = _cursor.getColumnIndexOrThrow("params");
      final int _cursorIndexOfSeenAtStatus = _cursor.getColumnIndexOrThrow("seenAt");
      final int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("timestamp");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("meta_id");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("meta_type");
      final int _cursorIndexOfIcon = _cursor.getColumnIndexOrThrow("meta_icon");
      final int _cursorIndexOfDisplayText = _cursor.getColumnIndexOrThrow("meta_displayText");
      final int _cursorIndexOfDisplayScreen = _cursor.getColumnIndexOrThrow("meta_displayScreen");
      final int _cursorIndexOfAction = _cursor.getColumnIndexOrThrow("meta_action");
      final int _cursorIndexOfPriority = _cursor.getColumnIndexOrThrow("meta_priority");
      final int _cursorIndexOfNotification = _cursor.getColumnIndexOrThrow("meta_notification");
      final int _cursorIndexOfRemoveConditions = _cursor.getColumnIndexOrThrow("meta_removeConditions");
      // One entry per conversation that passed the bit filter and has messages, in the cursor's
      // row order.
      final List<InterventionWithMetadata> _result = new ArrayList<InterventionWithMetadata>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final InterventionWithMetadata _item;
        final Intervention _tmpIntervention;
        if (! (_cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfConversationId) && _cursor.isNull(_cursorIndexOfInterventionMetaDataId) && _cursor.isNull(_cursorIndexOfCounterpartId) && _cursor.isNull(_cursorIndexOfItemId) && _cursor.isNull(_cursorIndexOfParams) && _cursor.isNull(_cursorIndexOfSeenAtStatus) && _cursor.isNull(_cursorIndexOfTimestamp))) {
          final String _tmpUuid;
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
          final String _tmpConversationId;
          _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
          final int _tmpInterventionMetaDataId;
          _tmpInterventionMetaDataId = _cursor.getInt(_cursorIndexOfInterventionMetaDataId);
          final String _tmpCounterpartId;
          _tmpCounterpartId = _cursor.getString(_cursorIndexOfCounterpartId);
          final String _tmpItemId;
          _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
          final HashMap<String, String> _tmpParams;
          final String _tmp;
          _tmp = _cursor.getString(_cursorIndexOfParams);
          _tmpParams = StringMapConverter.stringMapFromJson(_tmp);
          final int _tmpSeenAtStatus;
          _tmpSeenAtStatus = _cursor.getInt(_cursorIndexOfSeenAtStatus);
          final long _tmpTimestamp;
          _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
          _tmpIntervention = new Intervention(_tmpUuid,_tmpConversationId,_tmpInterventionMetaDataId,_tmpCounterpartId,_tmpItemId,_tmpParams,_tmpSeenAtStatus,_tmpTimestamp);
        }  else  {
          _tmpIntervention = null;
        }
        final InterventionMetadata _tmpInterventionMetaData;
        if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfIcon) && _cursor.isNull(_cursorIndexOfDisplayText) && _cursor.isNull(_cursorIndexOfDisplayScreen) && _cursor.isNull(_cursorIndexOfAction) && _cursor.isNull(_cursorIndexOfPriority) && _cursor.isNull(_cursorIndexOfNotification) && _cursor.isNull(_cursorIndexOfRemoveConditions))) {
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final String _tmpType;
          _tmpType = _cursor.getString(_cursorIndexOfType);
          final String _tmpIcon;
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
          final HashMap<String, String> _tmpDisplayText;
          final String _tmp_1;
          _tmp_1 = _cursor.getString(_cursorIndexOfDisplayText);
          _tmpDisplayText = StringMapConverter.stringMapFromJson(_tmp_1);
          final ArrayList<String> _tmpDisplayScreen;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfDisplayScreen);
          _tmpDisplayScreen = FlagsConverter.stringsFromFlags(_tmp_2);
          final ArrayList<Action> _tmpAction;
          final String _tmp_3;
          _tmp_3 = _cursor.getString(_cursorIndexOfAction);
          _tmpAction = ActionListConverter.actionListFromJson(_tmp_3);
          final int _tmpPriority;
          _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
          final boolean _tmpNotification;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfNotification);
          _tmpNotification = BoolIntConverter.intToBool(_tmp_4);
          final HashMap<String, String> _tmpRemoveConditions;
          final String _tmp_5;
          _tmp_5 = _cursor.getString(_cursorIndexOfRemoveConditions);
          _tmpRemoveConditions = StringMapConverter.stringMapFromJson(_tmp_5);
          _tmpInterventionMetaData = new InterventionMetadata(_tmpId,_tmpType,_tmpIcon,_tmpDisplayText,_tmpDisplayScreen,_tmpAction,_tmpPriority,_tmpNotification,_tmpRemoveConditions);
        }  else  {
          _tmpInterventionMetaData = null;
        }
        _item = new InterventionWithMetadata(_tmpIntervention,_tmpInterventionMetaData);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flowable<List<InterventionWithMetadata>> observeWithMetadata(final int displayScreen) {
    // The same SQL as getWithMetadataByType, returned as a stream instead of a single list.
    final String _sql = "SELECT  i.uuid,  i.conversationUuId,  i.interventionId,  i.counterpartId,  i.itemId,  i.params,  i.seenAt,  i.timestamp  ,  im.id AS meta_id,  im.type AS meta_type,  im.icon AS meta_icon,  im.displayText AS meta_displayText,  im.displayScreen AS meta_displayScreen,  im.`action` AS meta_action,  im.priority AS meta_priority,  im.notification AS meta_notification,  im.removeConditions AS meta_removeConditions  FROM Intervention AS i INNER JOIN InterventionMetadata AS im  ON i.interventionId = im.id  INNER JOIN Message AS m  ON m.conversationUuid = i.conversationUuId  WHERE im.displayScreen & ? = ?  GROUP BY i.conversationUuId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, displayScreen);
    _argIndex = 2;
    _statement.bindLong(_argIndex, displayScreen);
    // Message is listed alongside the two intervention tables because the SQL joins it. A new or
    // deleted message can change which conversations appear, so it must also trigger a new
    // emission.
    return RxRoom.createFlowable(database, new String[]{"Intervention","InterventionMetadata","Message"}, new Callable<List<InterventionWithMetadata>>() {
      // The query is reused on every emission, so it is only released once the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<InterventionWithMetadata> call() throws Exception {
        // Each emission reruns the full join and grouping, so the list it emits always reflects
        // the current contents of all three tables.
        final Cursor _cursor = database.query(_statement);
        try {
          final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
          final int _cursorIndexOfConversationId = _cursor.getColumnIndexOrThrow("conversationUuId");
          final int _cursorIndexOfInterventionMetaDataId = _cursor.getColumnIndexOrThrow("interventionId");
          final int _cursorIndexOfCounterpartId = _cursor.getColumnIndexOrThrow("counterpartId");
          final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("itemId");
          final int _cursorIndexOfParams = _cursor.getColumnIndexOrThrow("params");
          final int _cursorIndexOfSeenAtStatus = _cursor.getColumnIndexOrThrow("seenAt");
          final int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("timestamp");
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("meta_id");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("meta_type");
          final int _cursorIndexOfIcon = _cursor.getColumnIndexOrThrow("meta_icon");
          final int _cursorIndexOfDisplayText = _cursor.getColumnIndexOrThrow("meta_displayText");
          final int _cursorIndexOfDisplayScreen = _cursor.getColumnIndexOrThrow("meta_displayScreen");
          final int _cursorIndexOfAction = _cursor.getColumnIndexOrThrow("meta_action");
          final int _cursorIndexOfPriority = _cursor.getColumnIndexOrThrow("meta_priority");
          final int _cursorIndexOfNotification = _cursor.getColumnIndexOrThrow("meta_notification");
          final int _cursorIndexOfRemoveConditions = _cursor.getColumnIndexOrThrow("meta_removeConditions");
          final List<InterventionWithMetadata> _result = new ArrayList<InterventionWithMetadata>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final InterventionWithMetadata _item;
            final Intervention _tmpIntervention;
            if (! (_cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfConversationId) && _cursor.isNull(_cursorIndexOfInterventionMetaDataId) && _cursor.isNull(_cursorIndexOfCounterpartId) && _cursor.isNull(_cursorIndexOfItemId) && _cursor.isNull(_cursorIndexOfParams) && _cursor.isNull(_cursorIndexOfSeenAtStatus) && _cursor.isNull(_cursorIndexOfTimestamp))) {
              final String _tmpUuid;
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
              final String _tmpConversationId;
              _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
              final int _tmpInterventionMetaDataId;
              _tmpInterventionMetaDataId = _cursor.getInt(_cursorIndexOfInterventionMetaDataId);
              final String _tmpCounterpartId;
              _tmpCounterpartId = _cursor.getString(_cursorIndexOfCounterpartId);
              final String _tmpItemId;
              _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
              final HashMap<String, String> _tmpParams;
              final String _tmp;
              _tmp = _cursor.getString(_cursorIndexOfParams);
              _tmpParams = StringMapConverter.stringMapFromJson(_tmp);
              final int _tmpSeenAtStatus;
              _tmpSeenAtStatus = _cursor.getInt(_cursorIndexOfSeenAtStatus);
              final long _tmpTimestamp;
              _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
              _tmpIntervention = new Intervention(_tmpUuid,_tmpConversationId,_tmpInterventionMetaDataId,_tmpCounterpartId,_tmpItemId,_tmpParams,_tmpSeenAtStatus,_tmpTimestamp);
            }  else  {
              _tmpIntervention = null;
            }
            final InterventionMetadata _tmpInterventionMetaData;
            if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfIcon) && _cursor.isNull(_cursorIndexOfDisplayText) && _cursor.isNull(_cursorIndexOfDisplayScreen) && _cursor.isNull(_cursorIndexOfAction) && _cursor.isNull(_cursorIndexOfPriority) && _cursor.isNull(_cursorIndexOfNotification) && _cursor.isNull(_cursorIndexOfRemoveConditions))) {
              final int _tmpId;
              _tmpId = _cursor.getInt(_cursorIndexOfId);
              final String _tmpType;
              _tmpType = _cursor.getString(_cursorIndexOfType);
              final String _tmpIcon;
              _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
              final HashMap<String, String> _tmpDisplayText;
              final String _tmp_1;
              _tmp_1 = _cursor.getString(_cursorIndexOfDisplayText);
              _tmpDisplayText = StringMapConverter.stringMapFromJson(_tmp_1);
              final ArrayList<String> _tmpDisplayScreen;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfDisplayScreen);
              _tmpDisplayScreen = FlagsConverter.stringsFromFlags(_tmp_2);
              final ArrayList<Action> _tmpAction;
              final String _tmp_3;
              _tmp_3 = _cursor.getString(_cursorIndexOfAction);
              _tmpAction = ActionListConverter.actionListFromJson(_tmp_3);
              final int _tmpPriority;
              _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
              final boolean _tmpNotification;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfNotification);
              _tmpNotification = BoolIntConverter.intToBool(_tmp_4);
              final HashMap<String, String> _tmpRemoveConditions;
              final String _tmp_5;
              _tmp_5 = _cursor.getString(_cursorIndexOfRemoveConditions);
              _tmpRemoveConditions = StringMapConverter.stringMapFromJson(_tmp_5);
              _tmpInterventionMetaData = new InterventionMetadata(_tmpId,_tmpType,_tmpIcon,_tmpDisplayText,_tmpDisplayScreen,_tmpAction,_tmpPriority,_tmpNotification,_tmpRemoveConditions);
            }  else  {
              _tmpInterventionMetaData = null;
            }
            _item = new InterventionWithMetadata(_tmpIntervention,_tmpInterventionMetaData);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public Flowable<List<InterventionWithMetadata>> observeByCounterpartAndItem(
      final String counterpartId, final String itemId, final int displayScreen) {
    // Matches an exact counterpart and item pair and applies the same displayScreen bit test as
    // the other filtered queries. It joins only the two intervention tables, so conversations
    // without messages are included.
    final String _sql = "SELECT  i.uuid,  i.conversationUuId,  i.interventionId,  i.counterpartId,  i.itemId,  i.params,  i.seenAt,  i.timestamp  ,  im.id AS meta_id,  im.type AS meta_type,  im.icon AS meta_icon,  im.displayText AS meta_displayText,  im.displayScreen AS meta_displayScreen,  im.`action` AS meta_action,  im.priority AS meta_priority,  im.notification AS meta_notification,  im.removeConditions AS meta_removeConditions  FROM Intervention AS i  INNER JOIN InterventionMetadata as im  ON i.interventionId = im.id  WHERE i.counterpartId = ?  AND i.itemId = ?  AND im.displayScreen & ? = ?";
    // The pool slot is sized for four arguments: counterpartId, itemId, and displayScreen twice.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // A null counterpartId or itemId binds NULL. The equality test then never matches, so the
    // stream emits empty lists.
    if (counterpartId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, counterpartId);
    }
    _argIndex = 2;
    if (itemId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, itemId);
    }
    _argIndex = 3;
    // Slots 3 and 4 carry the same displayScreen value as mask and expected result. For example,
    // displayScreen 2 keeps rows whose flags have bit 1 set.
    _statement.bindLong(_argIndex, displayScreen);
    _argIndex = 4;
    _statement.bindLong(_argIndex, displayScreen);
    // Listens to Intervention and InterventionMetadata, the two tables this query reads, and emits
    // again whenever either one changes.
    return RxRoom.createFlowable(database, new String[]{"Intervention","InterventionMetadata"}, new Callable<List<InterventionWithMetadata>>() {
      // The query is reused on every emission, so it is only released once the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<InterventionWithMetadata> call() throws Exception {
        final Cursor _cursor = database.query(_statement);
        try {
          final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
          final int _cursorIndexOfConversationId = _cursor.getColumnIndexOrThrow("conversationUuId");
          final int _cursorIndexOfInterventionMetaDataId = _cursor.getColumnIndexOrThrow("interventionId");
          final int _cursorIndexOfCounterpartId = _cursor.getColumnIndexOrThrow("counterpartId");
          final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("itemId");
          final int _cursorIndexOfParams = _cursor.getColumnIndexOrThrow("params");
          final int _cursorIndexOfSeenAtStatus = _cursor.getColumnIndexOrThrow("seenAt");
          final int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("timestamp");
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("meta_id");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("meta_type");
          final int _cursorIndexOfIcon = _cursor.getColumnIndexOrThrow("meta_icon");
          final int _cursorIndexOfDisplayText = _cursor.getColumnIndexOrThrow("meta_displayText");
          final int _cursorIndexOfDisplayScreen = _cursor.getColumnIndexOrThrow("meta_displayScreen");
          final int _cursorIndexOfAction = _cursor.getColumnIndexOrThrow("meta_action");
          final int _cursorIndexOfPriority = _cursor.getColumnIndexOrThrow("meta_priority");
          final int _cursorIndexOfNotification = _cursor.getColumnIndexOrThrow("meta_notification");
          final int _cursorIndexOfRemoveConditions = _cursor.getColumnIndexOrThrow("meta_removeConditions");
          // Each emitted list is newly allocated, so a list emitted earlier is not changed by
          // later emissions.
          final List<InterventionWithMetadata> _result = new ArrayList<InterventionWithMetadata>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final InterventionWithMetadata _item;
            final Intervention _tmpIntervention;
            if (! (_cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfConversationId) && _cursor.isNull(_cursorIndexOfInterventionMetaDataId) && _cursor.isNull(_cursorIndexOfCounterpartId) && _cursor.isNull(_cursorIndexOfItemId) && _cursor.isNull(_cursorIndexOfParams) && _cursor.isNull(_cursorIndexOfSeenAtStatus) && _cursor.isNull(_cursorIndexOfTimestamp))) {
              final String _tmpUuid;
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
              final String _tmpConversationId;
              _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
              final int _tmpInterventionMetaDataId;
              _tmpInterventionMetaDataId = _cursor.getInt(_cursorIndexOfInterventionMetaDataId);
              final String _tmpCounterpartId;
              _tmpCounterpartId = _cursor.getString(_cursorIndexOfCounterpartId);
              final String _tmpItemId;
              _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
              final HashMap<String, String> _tmpParams;
              final String _tmp;
              _tmp = _cursor.getString(_cursorIndexOfParams);
              _tmpParams = StringMapConverter.stringMapFromJson(_tmp);
              final int _tmpSeenAtStatus;
              _tmpSeenAtStatus = _cursor.getInt(_cursorIndexOfSeenAtStatus);
              final long _tmpTimestamp;
              _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
              _tmpIntervention = new Intervention(_tmpUuid,_tmpConversationId,_tmpInterventionMetaDataId,_tmpCounterpartId,_tmpItemId,_tmpParams,_tmpSeenAtStatus,_tmpTimestamp);
            }  else  {
              _tmpIntervention = null;
            }
            final InterventionMetadata _tmpInterventionMetaData;
            if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfIcon) && _cursor.isNull(_cursorIndexOfDisplayText) && _cursor.isNull(_cursorIndexOfDisplayScreen) && _cursor.isNull(_cursorIndexOfAction) && _cursor.isNull(_cursorIndexOfPriority) && _cursor.isNull(_cursorIndexOfNotification) && _cursor.isNull(_cursorIndexOfRemoveConditions))) {
              final int _tmpId;
              _tmpId = _cursor.getInt(_cursorIndexOfId);
              final String _tmpType;
              _tmpType = _cursor.getString(_cursorIndexOfType);
              final String _tmpIcon;
              _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
              final HashMap<String, String> _tmpDisplayText;
              final String _tmp_1;
              _tmp_1 = _cursor.getString(_cursorIndexOfDisplayText);
              _tmpDisplayText = StringMapConverter.stringMapFromJson(_tmp_1);
              final ArrayList<String> _tmpDisplayScreen;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfDisplayScreen);
              _tmpDisplayScreen = FlagsConverter.stringsFromFlags(_tmp_2);
              final ArrayList<Action> _tmpAction;
              final String _tmp_3;
              _tmp_3 = _cursor.getString(_cursorIndexOfAction);
              _tmpAction = ActionListConverter.actionListFromJson(_tmp_3);
              final int _tmpPriority;
              _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
              final boolean _tmpNotification;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfNotification);
              _tmpNotification = BoolIntConverter.intToBool(_tmp_4);
              final HashMap<String, String> _tmpRemoveConditions;
              final String _tmp_5;
              _tmp_5 = _cursor.getString(_cursorIndexOfRemoveConditions);
              _tmpRemoveConditions = StringMapConverter.stringMapFromJson(_tmp_5);
              _tmpInterventionMetaData = new InterventionMetadata(_tmpId,_tmpType,_tmpIcon,_tmpDisplayText,_tmpDisplayScreen,_tmpAction,_tmpPriority,_tmpNotification,_tmpRemoveConditions);
            }  else  {
              _tmpInterventionMetaData = null;
            }
            _item = new InterventionWithMetadata(_tmpIntervention,_tmpInterventionMetaData);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public List<InterventionWithMetadata> getAllWithMetadata() {
    // The unfiltered joined form: every intervention that has a matching metadata row, with no
    // grouping and no order.
    final String _sql = "SELECT  i.uuid,  i.conversationUuId,  i.interventionId,  i.counterpartId,  i.itemId,  i.params,  i.seenAt,  i.timestamp  ,  im.id AS meta_id,  im.type AS meta_type,  im.icon AS meta_icon,  im.displayText AS meta_displayText,  im.displayScreen AS meta_displayScreen,  im.`action` AS meta_action,  im.priority AS meta_priority,  im.notification AS meta_notification,  im.removeConditions AS meta_removeConditions  FROM Intervention as i  INNER JOIN InterventionMetadata AS im  ON i.interventionId = im.id";
    // Zero arguments are bound, but the query still comes from the pool and is released in the
    // finally block like the others.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = database.query(_statement);
    try {
      final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
      final int _cursorIndexOfConversationId = _cursor.getColumnIndexOrThrow("conversationUuId");
      final int _cursorIndexOfInterventionMetaDataId = _cursor.getColumnIndexOrThrow("interventionId");
      final int _cursorIndexOfCounterpartId = _cursor.getColumnIndexOrThrow("counterpartId");
      final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("itemId");
      final int _cursorIndexOfParams = _cursor.getColumnIndexOrThrow("params");
      final int _cursorIndexOfSeenAtStatus = _cursor.getColumnIndexOrThrow("seenAt");
      final int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("timestamp");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("meta_id");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("meta_type");
      final int _cursorIndexOfIcon = _cursor.getColumnIndexOrThrow("meta_icon");
      final int _cursorIndexOfDisplayText = _cursor.getColumnIndexOrThrow("meta_displayText");
      final int _cursorIndexOfDisplayScreen = _cursor.getColumnIndexOrThrow("meta_displayScreen");
      final int _cursorIndexOfAction = _cursor.getColumnIndexOrThrow("meta_action");
      final int _cursorIndexOfPriority = _cursor.getColumnIndexOrThrow("meta_priority");
      final int _cursorIndexOfNotification = _cursor.getColumnIndexOrThrow("meta_notification");
      final int _cursorIndexOfRemoveConditions = _cursor.getColumnIndexOrThrow("meta_removeConditions");
      // Interventions whose interventionId matches no metadata row are left out by the INNER JOIN,
      // so this list can be shorter than the Intervention table.
      final List<InterventionWithMetadata> _result = new ArrayList<InterventionWithMetadata>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final InterventionWithMetadata _item;
        final Intervention _tmpIntervention;
        if (! (_cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfConversationId) && _cursor.isNull(_cursorIndexOfInterventionMetaDataId) && _cursor.isNull(_cursorIndexOfCounterpartId) && _cursor.isNull(_cursorIndexOfItemId) && _cursor.isNull(_cursorIndexOfParams) && _cursor.isNull(_cursorIndexOfSeenAtStatus) && _cursor.isNull(_cursorIndexOfTimestamp))) {
          final String _tmpUuid;
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
          final String _tmpConversationId;
          _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
          final int _tmpInterventionMetaDataId;
          _tmpInterventionMetaDataId = _cursor.getInt(_cursorIndexOfInterventionMetaDataId);
          final String _tmpCounterpartId;
          _tmpCounterpartId = _cursor.getString(_cursorIndexOfCounterpartId);
          final String _tmpItemId;
          _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
          final HashMap<String, String> _tmpParams;
          final String _tmp;
          _tmp = _cursor.getString(_cursorIndexOfParams);
          _tmpParams = StringMapConverter.stringMapFromJson(_tmp);
          final int _tmpSeenAtStatus;
          _tmpSeenAtStatus = _cursor.getInt(_cursorIndexOfSeenAtStatus);
          final long _tmpTimestamp;
          _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
          _tmpIntervention = new Intervention(_tmpUuid,_tmpConversationId,_tmpInterventionMetaDataId,_tmpCounterpartId,_tmpItemId,_tmpParams,_tmpSeenAtStatus,_tmpTimestamp);
        }  else  {
          _tmpIntervention = null;
        }
        final InterventionMetadata _tmpInterventionMetaData;
        if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfIcon) && _cursor.isNull(_cursorIndexOfDisplayText) && _cursor.isNull(_cursorIndexOfDisplayScreen) && _cursor.isNull(_cursorIndexOfAction) && _cursor.isNull(_cursorIndexOfPriority) && _cursor.isNull(_cursorIndexOfNotification) && _cursor.isNull(_cursorIndexOfRemoveConditions))) {
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final String _tmpType;
          _tmpType = _cursor.getString(_cursorIndexOfType);
          final String _tmpIcon;
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
          final HashMap<String, String> _tmpDisplayText;
          final String _tmp_1;
          _tmp_1 = _cursor.getString(_cursorIndexOfDisplayText);
          _tmpDisplayText = StringMapConverter.stringMapFromJson(_tmp_1);
          final ArrayList<String> _tmpDisplayScreen;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfDisplayScreen);
          _tmpDisplayScreen = FlagsConverter.stringsFromFlags(_tmp_2);
          final ArrayList<Action> _tmpAction;
          final String _tmp_3;
          _tmp_3 = _cursor.getString(_cursorIndexOfAction);
          _tmpAction = ActionListConverter.actionListFromJson(_tmp_3);
          final int _tmpPriority;
          _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
          final boolean _tmpNotification;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfNotification);
          _tmpNotification = BoolIntConverter.intToBool(_tmp_4);
          final HashMap<String, String> _tmpRemoveConditions;
          final String _tmp_5;
          _tmp_5 = _cursor.getString(_cursorIndexOfRemoveConditions);
          _tmpRemoveConditions = StringMapConverter.stringMapFromJson(_tmp_5);
          _tmpInterventionMetaData = new InterventionMetadata(_tmpId,_tmpType,_tmpIcon,_tmpDisplayText,_tmpDisplayScreen,_tmpAction,_tmpPriority,_tmpNotification,_tmpRemoveConditions);
        }  else  {
          _tmpInterventionMetaData = null;
        }
        _item = new InterventionWithMetadata(_tmpIntervention,_tmpInterventionMetaData);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Runs a raw query and returns the first column of its first row, or 0 if there is none.
  @Override
  int executeUpdate(SupportSQLiteQuery supportQuery) {
    // The SupportSQLiteQuery is supplied by the caller already bound, so this method only runs it
    // and reads the result.
    final Cursor _cursor = database.query(supportQuery);
    try {
      final int _result;
      // Reads column 0 as an int. An empty result set yields 0, so a caller cannot tell "no row"
      // from a row whose value is 0.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }
}
