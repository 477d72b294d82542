/*
 * Reads and writes ConversationExtra rows through Room's support statements; each row holds a
 * uuid, a highOffer string and an int tag. The constructor compiles insert, update and delete
 * adapters from fixed SQL. Each write method wraps its adapter in a transaction. The single read
 * maps one cursor row back into a ConversationExtra or returns null.
 */
package com.zenvovik.xmppchat.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenvovik.xmppchat.data.entities.ConversationExtra;

public class ConversationExtraDaoImpl implements ConversationExtraDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<ConversationExtra> insertionAdapter;
    private final EntityDeletionOrUpdateAdapter<ConversationExtra> updateAdapter;
    private final EntityDeletionOrUpdateAdapter<ConversationExtra> deletionAdapter;

    public ConversationExtraDaoImpl(RoomDatabase database) {
        this.database = database;
        // INSERT OR REPLACE turns a second insert for the same key into a full overwrite of
        // highOffer and tag rather than a constraint error.
        this.insertionAdapter = new EntityInsertionAdapter<ConversationExtra>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `ConversationExtra`(`uuid`,`highOffer`,`tag`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ConversationExtra value) {
                if (value.getUuid() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getUuid());
                }
                // highOffer may be null and is then stored as SQL NULL. tag is a primitive int
                // bound with bindLong, so it is never NULL.
                if (value.getHighOffer() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getHighOffer());
                }
                stmt.bindLong(3, value.getTag());
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<ConversationExtra>(database) {
            @Override
            public String createQuery() {
                // The uuid is bound twice, at position 1 for SET and position 4 for WHERE, so the
                // row key stays the same and only highOffer and tag change. OR ABORT undoes the
                // statement on a constraint violation.
                return "UPDATE OR ABORT `ConversationExtra` SET `uuid` = ?,`highOffer` = ?,`tag` = ? WHERE `uuid` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ConversationExtra value) {
                if (value.getUuid() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getUuid());
                }
                if (value.getHighOffer() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getHighOffer());
                }
                stmt.bindLong(3, value.getTag());
                if (value.getUuid() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getUuid());
                }
            }
        };
        // Deletes by uuid alone; the other fields of the passed object play no part.
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<ConversationExtra>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `ConversationExtra` WHERE `uuid` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ConversationExtra value) {
                if (value.getUuid() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getUuid());
                }
            }
        };
    }

    @Override
    public void insertConversationExtra(ConversationExtra extra) {
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(extra);
            this.database.setTransactionSuccessful();
        } finally {
            // endTransaction in finally commits only if setTransactionSuccessful was reached, so a
            // failed insert leaves the table untouched.
            this.database.endTransaction();
        }
    }

    @Override
    public int updateConversationExtra(ConversationExtra extra) {
        int total = 0;
        this.database.beginTransaction();
        try {
            // The count is the number of rows changed, which is 0 when no row has this uuid.
            total += this.updateAdapter.handle(extra);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
        return total;
    }

    @Override
    public int deleteConversationExtra(ConversationExtra extra) {
        int total = 0;
        this.database.beginTransaction();
        try {
            // Deleting a uuid that is not stored returns 0.
            total += this.deletionAdapter.handle(extra);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
        return total;
    }

    @Override
    public ConversationExtra getConversationExtra(String uuid) {
        // LIMIT 1 stops after the first match. A null uuid is bound as NULL, which never equals
        // any row, so the method returns null.
        final String _sql = "SELECT * FROM ConversationExtra WHERE uuid = ? LIMIT 1";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (uuid == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, uuid);
        }
        Cursor _cursor = this.database.query(_statement);
        try {
            int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
            int _cursorIndexOfHighOffer = _cursor.getColumnIndexOrThrow("highOffer");
            int _cursorIndexOfTag = _cursor.getColumnIndexOrThrow("tag");
            ConversationExtra _result;
            if (_cursor.moveToFirst()) {
                String _tmpUuid;
                _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                String _tmpHighOffer;
                _tmpHighOffer = _cursor.getString(_cursorIndexOfHighOffer);
                int _tmpTag;
                _tmpTag = _cursor.getInt(_cursorIndexOfTag);
                _result = new ConversationExtra(_tmpUuid, _tmpHighOffer, _tmpTag);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled query released on every exit, including when a
            // column lookup throws.
            _cursor.close();
            _statement.release();
        }
    }
}
