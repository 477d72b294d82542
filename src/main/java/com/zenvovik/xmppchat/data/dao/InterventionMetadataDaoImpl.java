/*
 * Implements intervention metadata storage on a RoomDatabase. The constructor prepares an
 * insertion adapter for INSERT OR REPLACE rows and a shared DELETE statement, and each write
 * method wraps its work in a database transaction. replaceAll opens an outer transaction around
 * the inherited delete-then-insert, so the inner transactions of deleteAll and insertAll nest
 * inside it and commit together or not at all. Both reads rebuild InterventionMetadata objects
 * from the columns by passing them back through the same converters.
 */
package com.zenvovik.xmppchat.data.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenvovik.xmppchat.data.converters.ActionListConverter;
import com.zenvovik.xmppchat.data.converters.BoolIntConverter;
import com.zenvovik.xmppchat.data.converters.FlagsConverter;
import com.zenvovik.xmppchat.data.converters.StringMapConverter;
import com.zenvovik.xmppchat.data.entities.InterventionMetadata;
import com.zenvovik.xmppchat.data.models.Action;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Intervention metadata rows; the maps and action list are stored as JSON text and the display
 * screens as a bit mask.
 */
public class InterventionMetadataDaoImpl extends InterventionMetadataDao {
    private final RoomDatabase database;
    /**
     * Built once in the constructor and reused by every insertAll call. Its createQuery and bind
     * fix the column order, positions 1 to 9, that the statement uses.
     */
    private final EntityInsertionAdapter<InterventionMetadata> insertionAdapter;
    /**
     * Acquired before each use and released afterwards, so the compiled DELETE can be reused
     * across calls.
     */
    private final SharedSQLiteStatement deleteAllStatement;

    public InterventionMetadataDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<InterventionMetadata>(database) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE: when a row conflicts with a uniqueness constraint, SQLite
                // deletes the old row and inserts the new one instead of failing the statement.
                return "INSERT OR REPLACE INTO `InterventionMetadata`(`id`,`type`,`icon`,`displayText`,`displayScreen`,`action`,`priority`,`notification`,`removeConditions`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, InterventionMetadata value) {
                stmt.bindLong(1, value.getId());
                if (value.getType() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getType());
                }
                if (value.getIcon() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getIcon());
                }
                final String _tmp0 = StringMapConverter.stringMapToJson(value.getDisplayText());
                if (_tmp0 == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, _tmp0);
                }
                // The display screen list is folded by FlagsConverter into one integer, so
                // position 5 is always bound as a number and never as NULL.
                stmt.bindLong(5, FlagsConverter.flagsFromStrings(value.getDisplayScreen()));
                final String _tmp5 = ActionListConverter.actionListToJson(value.getAction());
                if (_tmp5 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmp5);
                }
                stmt.bindLong(7, value.getPriority());
                // The boolean goes in as an integer through BoolIntConverter, and the reads turn
                // it back with intToBool.
                stmt.bindLong(8, BoolIntConverter.boolToInt(value.isNotification()));
                final String _tmp8 = StringMapConverter.stringMapToJson(value.getRemoveConditions());
                if (_tmp8 == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, _tmp8);
                }
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM InterventionMetadata";
            }
        };
    }

    @Override
    public void insertAll(List<InterventionMetadata> metadata) {
        // The whole list is inserted in one transaction. If any row throws, endTransaction runs
        // without setTransactionSuccessful, and every row from this call is rolled back.
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(metadata);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        // The statement is acquired before the transaction and released in finally after
        // endTransaction, so it is returned even when the delete throws.
        final SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAllStatement.release(_stmt);
        }
    }

    @Override
    public void replaceAll(ArrayList<InterventionMetadata> metadata) {
        this.database.beginTransaction();
        try {
            super.replaceAll(metadata);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public InterventionMetadata getById(int id) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM InterventionMetadata WHERE id = ?", 1);
        _statement.bindLong(1, id);
        final Cursor _cursor = this.database.query(_statement);
        try {
            // Column indexes are looked up by name once, before any row is read. A missing column
            // throws rather than reading the wrong one.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfIcon = _cursor.getColumnIndexOrThrow("icon");
            final int _cursorIndexOfDisplayText = _cursor.getColumnIndexOrThrow("displayText");
            final int _cursorIndexOfDisplayScreen = _cursor.getColumnIndexOrThrow("displayScreen");
            final int _cursorIndexOfAction = _cursor.getColumnIndexOrThrow("action");
            final int _cursorIndexOfPriority = _cursor.getColumnIndexOrThrow("priority");
            final int _cursorIndexOfNotification = _cursor.getColumnIndexOrThrow("notification");
            final int _cursorIndexOfRemoveConditions = _cursor.getColumnIndexOrThrow("removeConditions");
            final InterventionMetadata _result;
            // Only the first row is read. When no row has this id, the method returns null rather
            // than throwing.
            if (_cursor.moveToFirst()) {
                final int _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpType = _cursor.getString(_cursorIndexOfType);
                final String _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
                final HashMap<String, String> _tmpDisplayText = StringMapConverter.stringMapFromJson(_cursor.getString(_cursorIndexOfDisplayText));
                // The stored integer is expanded back by FlagsConverter into the list of screen
                // strings that bind had folded.
                final ArrayList<String> _tmpDisplayScreen = FlagsConverter.stringsFromFlags(_cursor.getInt(_cursorIndexOfDisplayScreen));
                final ArrayList<Action> _tmpAction = ActionListConverter.actionListFromJson(_cursor.getString(_cursorIndexOfAction));
                final int _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
                final boolean _tmpNotification = BoolIntConverter.intToBool(_cursor.getInt(_cursorIndexOfNotification));
                final HashMap<String, String> _tmpRemoveConditions = StringMapConverter.stringMapFromJson(_cursor.getString(_cursorIndexOfRemoveConditions));
                _result = new InterventionMetadata(_tmpId,_tmpType,_tmpIcon,_tmpDisplayText,_tmpDisplayScreen,_tmpAction,_tmpPriority,_tmpNotification,_tmpRemoveConditions);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the query released on every path, including when a
            // converter throws partway through a row.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<InterventionMetadata> getByIds(String[] ids) {
        // ids must be non-null, since its length sizes the query. For the ids a and b, the built
        // SQL is SELECT * FROM InterventionMetadata WHERE id IN (?,?), with a bound to position 1
        // and b to position 2.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM InterventionMetadata WHERE id IN (");
        final int _inputSize = ids.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
        int _argIndex = 1;
        for (String _item_1 : ids) {
            // A null element binds SQL NULL, which the IN test never matches, so it adds no row.
            if (_item_1 == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item_1);
            }
            _argIndex++;
        }
        final Cursor _cursor = this.database.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfIcon = _cursor.getColumnIndexOrThrow("icon");
            final int _cursorIndexOfDisplayText = _cursor.getColumnIndexOrThrow("displayText");
            final int _cursorIndexOfDisplayScreen = _cursor.getColumnIndexOrThrow("displayScreen");
            final int _cursorIndexOfAction = _cursor.getColumnIndexOrThrow("action");
            final int _cursorIndexOfPriority = _cursor.getColumnIndexOrThrow("priority");
            final int _cursorIndexOfNotification = _cursor.getColumnIndexOrThrow("notification");
            final int _cursorIndexOfRemoveConditions = _cursor.getColumnIndexOrThrow("removeConditions");
            // The list is presized to the cursor's row count. Rows come back in the order the
            // database returns them, not in the order of ids, and an id with no row is simply
            // absent.
            final List<InterventionMetadata> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final InterventionMetadata _item;
                final int _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpType = _cursor.getString(_cursorIndexOfType);
                final String _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
                final HashMap<String, String> _tmpDisplayText = StringMapConverter.stringMapFromJson(_cursor.getString(_cursorIndexOfDisplayText));
                final ArrayList<String> _tmpDisplayScreen = FlagsConverter.stringsFromFlags(_cursor.getInt(_cursorIndexOfDisplayScreen));
                final ArrayList<Action> _tmpAction = ActionListConverter.actionListFromJson(_cursor.getString(_cursorIndexOfAction));
                final int _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
                final boolean _tmpNotification = BoolIntConverter.intToBool(_cursor.getInt(_cursorIndexOfNotification));
                final HashMap<String, String> _tmpRemoveConditions = StringMapConverter.stringMapFromJson(_cursor.getString(_cursorIndexOfRemoveConditions));
                _item = new InterventionMetadata(_tmpId,_tmpType,_tmpIcon,_tmpDisplayText,_tmpDisplayScreen,_tmpAction,_tmpPriority,_tmpNotification,_tmpRemoveConditions);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
