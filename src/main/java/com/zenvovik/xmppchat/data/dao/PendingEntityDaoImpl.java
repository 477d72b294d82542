/*
 * Stores pending entities in a RoomDatabase. The constructor prepares one insertion adapter and
 * two shared delete statements, and every write runs inside its own database transaction.
 * getPending reads every row back, turning the stored type integer into a ThreadMode through
 * ThreadTypeConverter. Inserts use INSERT OR REPLACE, so a conflicting row is replaced rather than
 * rejected.
 */
package com.zenvovik.xmppchat.data.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenvovik.xmppchat.ChatEnums.ThreadMode;
import com.zenvovik.xmppchat.data.converters.ThreadTypeConverter;
import com.zenvovik.xmppchat.data.entities.PendingEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Pending rows keep their type as the ThreadMode int and their payload as text in extras.
 */
public class PendingEntityDaoImpl implements PendingEntityDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<PendingEntity> insertionAdapter;
    private final SharedSQLiteStatement deleteByUuidStatement;
    private final SharedSQLiteStatement deleteAllStatement;

    public PendingEntityDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<PendingEntity>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `PendingEntity`(`uuid`,`type`,`extras`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PendingEntity value) {
                // uuid and extras bind SQL NULL when absent, while type is always bound as a
                // number.
                if (value.getUuid() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getUuid());
                }
                // ThreadTypeConverter maps the ThreadMode to the integer stored in type, and
                // getPending reverses this with threadTypeFromInt.
                stmt.bindLong(2, ThreadTypeConverter.threadTypeToInt(value.getType()));
                if (value.getExtras() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getExtras());
                }
            }
        };
        this.deleteByUuidStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM PendingEntity WHERE uuid = ?";
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM PendingEntity";
            }
        };
    }

    @Override
    public void insert(PendingEntity pendingEntity) {
        // Even a single-row insert gets its own transaction. If the adapter throws, no success
        // mark is set and endTransaction rolls the insert back.
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(pendingEntity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void insertAll(List<PendingEntity> pendingEntities) {
        // All elements are inserted together, so a failure on any one of them rolls back the whole
        // list.
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(pendingEntities);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteByUuid(String uuid) {
        // The uuid is bound before the transaction opens. A null uuid binds NULL, and uuid = NULL
        // matches no row, so nothing is deleted.
        final SupportSQLiteStatement _stmt = this.deleteByUuidStatement.acquire();
        if (uuid == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, uuid);
        }
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // The statement is released in finally, after endTransaction, so the shared statement
            // is returned for reuse even when the delete throws.
            this.deleteByUuidStatement.release(_stmt);
        }
    }

    @Override
    public void deleteAll() {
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
    public List<PendingEntity> getPending() {
        // Takes zero bind arguments and applies no filter or ordering. An empty table gives an
        // empty list, not null.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM PendingEntity", 0);
        final Cursor _cursor = this.database.query(_statement);
        try {
            final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfExtras = _cursor.getColumnIndexOrThrow("extras");
            final List<PendingEntity> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final PendingEntity _item;
                final String _tmpUuid;
                _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                final ThreadMode _tmpType;
                _tmpType = ThreadTypeConverter.threadTypeFromInt(_cursor.getInt(_cursorIndexOfType));
                final String _tmpExtras;
                _tmpExtras = _cursor.getString(_cursorIndexOfExtras);
                _item = new PendingEntity(_tmpUuid, _tmpType, _tmpExtras);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
