/*
 * Stores, updates, deletes, queries and counts rows of the SQLite table Message for the MessageDao
 * interface, using Room's RoomDatabase for queries and transactions. Writes go through adapters
 * and shared statements built once in the constructor and reused on each call. Reads build a
 * pooled RoomSQLiteQuery, bind its arguments, run it, and turn each cursor row into a Message
 * through the same twelve-column mapping, releasing cursor and query in a finally block. Three
 * observe methods return RxJava Flowables that rerun their query whenever Room reports a change to
 * the Message table. BoolIntConverter and ReadStatusConverter translate the boolean and read
 * columns on the way in and back out, so the two directions must stay symmetric.
 */
package com.zenvovik.xmppchat.data.dao;

import android.database.Cursor;

import com.zenvovik.xmppchat.ChatEnums.ReadStatus;
import com.zenvovik.xmppchat.data.converters.BoolIntConverter;
import com.zenvovik.xmppchat.data.converters.ReadStatusConverter;
import com.zenvovik.xmppchat.data.entities.Message;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Holds one RoomDatabase and a set of reusable write statements built against it. Each public
 * method gets its statement or query, binds it, runs it and hands it back before returning, so one
 * instance can serve repeated calls and the fixed-SQL writes are not rebuilt per call.
 */
public class MessageDaoImpl implements MessageDao {
    /**
     * The database that every statement and query runs on. Each write here runs inside a
     * transaction on it, so anything thrown before setTransactionSuccessful leaves endTransaction
     * to roll that write back.
     */
    private final RoomDatabase database;

    /**
     * Writes a Message with INSERT OR REPLACE, so a new row that clashes with an existing one on a
     * unique or primary key constraint replaces the old row instead of failing.
     */
    private final EntityInsertionAdapter insertionAdapter;

    /**
     * Rewrites every column of the row whose uuid equals the bound Message's uuid. With OR ABORT,
     * a constraint violation aborts just that statement and raises an exception.
     */
    private final EntityDeletionOrUpdateAdapter updateAdapter;

    /**
     * Shared statement behind updateTimestamp, with two placeholders in this order: the
     * conversation id, then the upper time bound.
     */
    private final SharedSQLiteStatement updateStatusQuery;

    /**
     * Shared statement behind delete(Message), with the message uuid as its only placeholder.
     */
    private final SharedSQLiteStatement deleteByUuidQuery;

    /**
     * Shared statement with no placeholders behind deleteAllMessages; it has no WHERE clause and
     * so removes every row of every conversation.
     */
    private final SharedSQLiteStatement deleteAllQuery;

    /**
     * Shared statement behind deleteByConversation, with the conversation uuid as its only
     * placeholder.
     */
    private final SharedSQLiteStatement deleteByConversationQuery;

    /**
     * Only builds the adapters and shared statements and reads no data. Each one holds its SQL and
     * binding logic, and later calls acquire, bind and release it as needed.
     */
    public MessageDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<Message>(database) {
            // The insertion adapter binds each Message through bind below and executes this
            // INSERT; the DAO methods supply the surrounding transaction.
            @Override
            public String createQuery() {
                // The column list fixes the placeholder positions, from uuid at 1 to carbon at 12.
                // The bind method must fill the same positions, so adding or reordering a column
                // means changing both together.
                return "INSERT OR REPLACE INTO `Message`(`uuid`,`conversationUuid`,`counterpart`,`body`,`timeSent`,`status`,`type`,`oob`,`read`,`extras`,`itemId`,`carbon`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // The nullable strings uuid, conversationUuid, counterpart, body and extras are bound
            // as SQL NULL when absent, because bindString rejects a null value.
            @Override
            public void bind(SupportSQLiteStatement stmt, Message value) {
                if (value.getUuid() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getUuid());
                }
                if (value.getConversationUuid() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getConversationUuid());
                }
                if (value.getCounterpart() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getCounterpart());
                }
                if (value.getBody() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getBody());
                }
                // timeSent, status and type, like itemId further down, are bound as longs with no
                // NULL branch, so these columns are always written as numbers.
                stmt.bindLong(5, value.getTimeSent());
                stmt.bindLong(6, value.getStatus());
                stmt.bindLong(7, value.getType());
                // oob and carbon are stored as integers through BoolIntConverter, and the read
                // status as an integer through ReadStatusConverter. The read methods below reverse
                // both conversions with the matching converter calls.
                stmt.bindLong(8, BoolIntConverter.boolToInt(value.isOob()));
                stmt.bindLong(9, ReadStatusConverter.readStatusToInt(value.getReadStatus()));
                if (value.getExtras() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getExtras());
                }
                stmt.bindLong(11, value.getItemId());
                stmt.bindLong(12, BoolIntConverter.boolToInt(value.isCarbon()));
            }
        };
        // Built like the insertion adapter; it differs only in its SQL and in binding the key a
        // second time for the WHERE clause.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<Message>(database) {
            @Override
            public String createQuery() {
                // Twelve SET placeholders followed by a thirteenth in the WHERE clause. Because
                // the same getUuid value fills positions 1 and 13, the statement never changes a
                // row's uuid; it only rewrites the other columns of the row that already has it.
                return "UPDATE OR ABORT `Message` SET `uuid` = ?,`conversationUuid` = ?,`counterpart` = ?,`body` = ?,`timeSent` = ?,`status` = ?,`type` = ?,`oob` = ?,`read` = ?,`extras` = ?,`itemId` = ?,`carbon` = ? WHERE `uuid` = ?";
            }

            // Positions 1 to 12 are bound exactly as in the insertion adapter, so a column change
            // there has to be repeated here.
            @Override
            public void bind(SupportSQLiteStatement stmt, Message value) {
                if (value.getUuid() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getUuid());
                }
                if (value.getConversationUuid() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getConversationUuid());
                }
                if (value.getCounterpart() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getCounterpart());
                }
                if (value.getBody() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getBody());
                }
                stmt.bindLong(5, value.getTimeSent());
                stmt.bindLong(6, value.getStatus());
                stmt.bindLong(7, value.getType());
                stmt.bindLong(8, BoolIntConverter.boolToInt(value.isOob()));
                stmt.bindLong(9, ReadStatusConverter.readStatusToInt(value.getReadStatus()));
                if (value.getExtras() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getExtras());
                }
                stmt.bindLong(11, value.getItemId());
                stmt.bindLong(12, BoolIntConverter.boolToInt(value.isCarbon()));
                // Position 13 binds the uuid again for the WHERE clause. An unbound parameter
                // would stay NULL, and uuid = NULL matches no row, so the update would silently
                // change nothing.
                if (value.getUuid() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getUuid());
                }
            }
        };
        // The conditions skip rows that already have status 8, so only rows whose value actually
        // changes are rewritten.
        this.updateStatusQuery = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Example: the conversation has rows with (timeSent, status) of (100, 3), (90, 0)
                // and (80, 8), and the bound time is 100. Only the first row becomes 8. The second
                // fails status > 0, and the third already has 8.
                final String _query = "UPDATE Message "
                        + " SET status = 8"
                        + " WHERE conversationUuid = ? "
                        + " AND timeSent <= ? "
                        + " AND status > 0"
                        + " AND status != 8";
                return _query;
            }
        };
        this.deleteByUuidQuery = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM Message WHERE uuid = ?";
                return _query;
            }
        };
        this.deleteAllQuery = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM Message";
                return _query;
            }
        };
        this.deleteByConversationQuery = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM Message WHERE conversationUuid = ?";
                return _query;
            }
        };
    }

    /**
     * Inserts or replaces one message inside its own transaction. If the adapter throws,
     * setTransactionSuccessful is skipped and endTransaction rolls the insert back.
     */
    @Override
    public void insert(final Message message) {
        this.database.beginTransaction();
        try {
            insertionAdapter.insert(message);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Inserts the whole list inside one transaction, so either every message is stored or, if any
     * insert throws, none are. An empty list commits an empty transaction.
     */
    @Override
    public void insertAll(final List<Message> messages) {
        this.database.beginTransaction();
        try {
            insertionAdapter.insert(messages);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Only the uuid of the given Message is used, so any Message carrying the stored uuid deletes
     * that row. Returns the number of rows removed: 0 when nothing matched, and also when the uuid
     * is null, since uuid = NULL never holds.
     */
    @Override
    public int delete(final Message message) {
        // The shared statement is acquired before the transaction and released in finally after
        // endTransaction, so it goes back for reuse even when execution throws.
        final SupportSQLiteStatement _stmt = deleteByUuidQuery.acquire();
        int _total = 0;
        this.database.beginTransaction();
        try {
            if (message.getUuid() == null) {
                _stmt.bindNull(1);
            } else {
                _stmt.bindString(1, message.getUuid());
            }
            _total += _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            // Returning inside try still runs the finally block, so endTransaction commits after
            // the count has already been taken.
            return _total;
        } finally {
            this.database.endTransaction();
            deleteByUuidQuery.release(_stmt);
        }
    }

    /**
     * Writes no timestamp. timeStamp is only an upper bound: each row of the conversation sent at
     * or before it whose status is above 0 gets status 8. A null conversation id binds NULL and
     * changes nothing.
     */
    @Override
    public void updateTimestamp(final String conversationId, final long timeStamp) {
        final SupportSQLiteStatement _stmt = updateStatusQuery.acquire();
        this.database.beginTransaction();
        try {
            if (conversationId == null) {
                _stmt.bindNull(1);
            } else {
                _stmt.bindString(1, conversationId);
            }
            // The time is bound as a long and compared to timeSent with <=, so a row sent exactly
            // at timeStamp is included.
            _stmt.bindLong(2, timeStamp);
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            updateStatusQuery.release(_stmt);
        }
    }

    /**
     * Deletes every message of one conversation in a transaction and returns how many rows went. A
     * null id binds NULL, matches nothing and returns 0.
     */
    @Override
    public int deleteByConversation(final String conversationUuid) {
        final SupportSQLiteStatement _stmt = deleteByConversationQuery.acquire();
        this.database.beginTransaction();
        try {
            if (conversationUuid == null) {
                _stmt.bindNull(1);
            } else {
                _stmt.bindString(1, conversationUuid);
            }
            // executeUpdateDelete reports the number of rows affected, and that number becomes the
            // return value.
            final int _result = _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
            deleteByConversationQuery.release(_stmt);
        }
    }

    /**
     * Empties the table in one transaction. The number of rows removed is discarded, so callers
     * cannot tell whether anything was deleted.
     */
    @Override
    public void deleteAllMessages() {
        final SupportSQLiteStatement _stmt = deleteAllQuery.acquire();
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            deleteAllQuery.release(_stmt);
        }
    }

    /**
     * Returns up to limit messages of the conversation, newest first; no status filter is applied.
     * Example: rows at times 10, 20, 30, 40 and 50 with limit 2 give the rows at 50 and 40, in
     * that order. In SQLite a negative limit sets no upper bound.
     */
    @Override
    public List<Message> getByConversationAndStatus(String conversationUuid, int limit) {
        final String _sql = "SELECT * FROM Message "
                + " WHERE conversationUuid = ? "
                + " ORDER BY timeSent DESC "
                + " LIMIT ?";
        // The second argument to acquire is the placeholder count, here two. The query object
        // comes from a pool and must be released, which the finally block does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (conversationUuid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, conversationUuid);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, limit);
        // The query runs on the calling thread. Room asserts this is not the main thread unless
        // the database was built to allow main-thread queries.
        final Cursor _cursor = this.database.query(_statement);
        try {
            // Column positions are looked up by name once per query, not once per row.
            // getColumnIndexOrThrow throws if a column is missing, so a renamed column must be
            // renamed here and in every query below as well.
            final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
            final int _cursorIndexOfConversationUuid = _cursor.getColumnIndexOrThrow("conversationUuid");
            final int _cursorIndexOfCounterpart = _cursor.getColumnIndexOrThrow("counterpart");
            final int _cursorIndexOfBody = _cursor.getColumnIndexOrThrow("body");
            final int _cursorIndexOfTimeSent = _cursor.getColumnIndexOrThrow("timeSent");
            final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfOob = _cursor.getColumnIndexOrThrow("oob");
            final int _cursorIndexOfReadStatus = _cursor.getColumnIndexOrThrow("read");
            final int _cursorIndexOfExtras = _cursor.getColumnIndexOrThrow("extras");
            final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("itemId");
            final int _cursorIndexOfCarbon = _cursor.getColumnIndexOrThrow("carbon");
            // getCount gives the exact number of rows, so the list is presized and never has to
            // grow.
            final List<Message> _result = new ArrayList<Message>(_cursor.getCount());
            // The cursor starts before the first row, so this loop visits each row once, and an
            // empty result leaves the list empty.
            while (_cursor.moveToNext()) {
                final Message _item;
                final String _tmpUuid;
                _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                final String _tmpConversationUuid;
                _tmpConversationUuid = _cursor.getString(_cursorIndexOfConversationUuid);
                final String _tmpCounterpart;
                _tmpCounterpart = _cursor.getString(_cursorIndexOfCounterpart);
                final String _tmpBody;
                _tmpBody = _cursor.getString(_cursorIndexOfBody);
                final long _tmpTimeSent;
                _tmpTimeSent = _cursor.getLong(_cursorIndexOfTimeSent);
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                final boolean _tmpOob;
                final Integer _tmp;
                // oob, read and carbon are read as ints and turned back into a boolean or a
                // ReadStatus by the converters the insert used. String columns that hold NULL come
                // back as null.
                _tmp = _cursor.getInt(_cursorIndexOfOob);
                _tmpOob = BoolIntConverter.intToBool(_tmp);
                final ReadStatus _tmpReadStatus;
                final Integer _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfReadStatus);
                _tmpReadStatus = ReadStatusConverter.readStatusFromInt(_tmp_1);
                final String _tmpExtras;
                _tmpExtras = _cursor.getString(_cursorIndexOfExtras);
                final long _tmpItemId;
                _tmpItemId = _cursor.getLong(_cursorIndexOfItemId);
                final boolean _tmpCarbon;
                final Integer _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfCarbon);
                _tmpCarbon = BoolIntConverter.intToBool(_tmp_2);
                // The values are passed in the order Message's constructor takes them. Swapping
                // two of the same type, such as the longs timeSent and itemId, would still compile
                // but put each value in the wrong field.
                _item = new Message(_tmpUuid,_tmpConversationUuid,_tmpCounterpart,_tmpBody,_tmpTimeSent,_tmpStatus,_tmpType,_tmpOob,_tmpReadStatus,_tmpExtras,_tmpItemId,_tmpCarbon);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the query is released, and both happen on every path,
            // including when mapping a row throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Emits the conversation's messages oldest first, leaving out rows whose type is 7. It emits
     * again each time Room sees the Message table change, because that table name is passed to
     * createFlowable.
     */
    @Override
    public Flowable<List<Message>> observeByConversation(final String conversationUuid) {
        final String _sql = "SELECT * FROM Message "
                + " WHERE conversationUuid = ? "
                + " AND type != 7"
                + " ORDER BY timeSent ASC ";
        // The query is bound once here, and every rerun of call() reuses it, so each emission is
        // for the conversation passed to this method.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (conversationUuid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, conversationUuid);
        }
        // createFlowable reruns this Callable on subscription and after each invalidation of the
        // listed table, and each result becomes a new list emission.
        return RxRoom.createFlowable(database, new String[]{"Message"}, new Callable<List<Message>>() {
            @Override
            public List<Message> call() throws Exception {
                // Each rerun opens and closes its own cursor on the same bound query, so emissions
                // do not share cursor state.
                final Cursor _cursor = database.query(_statement);
                try {
                    final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
                    final int _cursorIndexOfConversationUuid = _cursor.getColumnIndexOrThrow("conversationUuid");
                    final int _cursorIndexOfCounterpart = _cursor.getColumnIndexOrThrow("counterpart");
                    final int _cursorIndexOfBody = _cursor.getColumnIndexOrThrow("body");
                    final int _cursorIndexOfTimeSent = _cursor.getColumnIndexOrThrow("timeSent");
                    final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
                    final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
                    final int _cursorIndexOfOob = _cursor.getColumnIndexOrThrow("oob");
                    final int _cursorIndexOfReadStatus = _cursor.getColumnIndexOrThrow("read");
                    final int _cursorIndexOfExtras = _cursor.getColumnIndexOrThrow("extras");
                    final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("itemId");
                    final int _cursorIndexOfCarbon = _cursor.getColumnIndexOrThrow("carbon");
                    // Same twelve-column mapping as in the other list queries; a column change
                    // must be made in all of them and in both adapters.
                    final List<Message> _result = new ArrayList<Message>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Message _item;
                        final String _tmpUuid;
                        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                        final String _tmpConversationUuid;
                        _tmpConversationUuid = _cursor.getString(_cursorIndexOfConversationUuid);
                        final String _tmpCounterpart;
                        _tmpCounterpart = _cursor.getString(_cursorIndexOfCounterpart);
                        final String _tmpBody;
                        _tmpBody = _cursor.getString(_cursorIndexOfBody);
                        final long _tmpTimeSent;
                        _tmpTimeSent = _cursor.getLong(_cursorIndexOfTimeSent);
                        final int _tmpStatus;
                        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                        final int _tmpType;
                        _tmpType = _cursor.getInt(_cursorIndexOfType);
                        final boolean _tmpOob;
                        final Integer _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfOob);
                        _tmpOob = BoolIntConverter.intToBool(_tmp);
                        final ReadStatus _tmpReadStatus;
                        final Integer _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfReadStatus);
                        _tmpReadStatus = ReadStatusConverter.readStatusFromInt(_tmp_1);
                        final String _tmpExtras;
                        _tmpExtras = _cursor.getString(_cursorIndexOfExtras);
                        final long _tmpItemId;
                        _tmpItemId = _cursor.getLong(_cursorIndexOfItemId);
                        final boolean _tmpCarbon;
                        final Integer _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfCarbon);
                        _tmpCarbon = BoolIntConverter.intToBool(_tmp_2);
                        _item = new Message(_tmpUuid,_tmpConversationUuid,_tmpCounterpart,_tmpBody,_tmpTimeSent,_tmpStatus,_tmpType,_tmpOob,_tmpReadStatus,_tmpExtras,_tmpItemId,_tmpCarbon);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The bound query is released only when the Callable is finalized, because every rerun
            // of call() needs it still bound.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Returns every message whose status is one of the given values, oldest first. Example:
     * statuses 1 and 3 build WHERE status IN (?,?) bound with 1 and 3. An empty array builds IN ()
     * with no arguments.
     */
    @Override
    public List<Message> getByStatuses(int... statuses) {
        // The SQL is built per call because the number of placeholders depends on how many
        // statuses are passed.
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM Message ");
        _stringBuilder.append(" WHERE status IN (");
        final int _inputSize = statuses.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        _stringBuilder.append(" ORDER BY timeSent ASC ");
        final String _sql = _stringBuilder.toString();
        // The argument count equals the number of statuses, because this query has no other
        // placeholders, and it must match what appendPlaceholders wrote.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Values are bound from position 1 in the order given. A repeated status just fills
        // another placeholder and does not repeat any row.
        for (int _item : statuses) {
            _statement.bindLong(_argIndex, _item);
            _argIndex ++;
        }
        final Cursor _cursor = this.database.query(_statement);
        try {
            final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
            final int _cursorIndexOfConversationUuid = _cursor.getColumnIndexOrThrow("conversationUuid");
            final int _cursorIndexOfCounterpart = _cursor.getColumnIndexOrThrow("counterpart");
            final int _cursorIndexOfBody = _cursor.getColumnIndexOrThrow("body");
            final int _cursorIndexOfTimeSent = _cursor.getColumnIndexOrThrow("timeSent");
            final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfOob = _cursor.getColumnIndexOrThrow("oob");
            final int _cursorIndexOfReadStatus = _cursor.getColumnIndexOrThrow("read");
            final int _cursorIndexOfExtras = _cursor.getColumnIndexOrThrow("extras");
            final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("itemId");
            final int _cursorIndexOfCarbon = _cursor.getColumnIndexOrThrow("carbon");
            final List<Message> _result = new ArrayList<Message>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Message _item_1;
                final String _tmpUuid;
                _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                final String _tmpConversationUuid;
                _tmpConversationUuid = _cursor.getString(_cursorIndexOfConversationUuid);
                final String _tmpCounterpart;
                _tmpCounterpart = _cursor.getString(_cursorIndexOfCounterpart);
                final String _tmpBody;
                _tmpBody = _cursor.getString(_cursorIndexOfBody);
                final long _tmpTimeSent;
                _tmpTimeSent = _cursor.getLong(_cursorIndexOfTimeSent);
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                final boolean _tmpOob;
                final Integer _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfOob);
                _tmpOob = BoolIntConverter.intToBool(_tmp);
                final ReadStatus _tmpReadStatus;
                final Integer _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfReadStatus);
                _tmpReadStatus = ReadStatusConverter.readStatusFromInt(_tmp_1);
                final String _tmpExtras;
                _tmpExtras = _cursor.getString(_cursorIndexOfExtras);
                final long _tmpItemId;
                _tmpItemId = _cursor.getLong(_cursorIndexOfItemId);
                final boolean _tmpCarbon;
                final Integer _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfCarbon);
                _tmpCarbon = BoolIntConverter.intToBool(_tmp_2);
                _item_1 = new Message(_tmpUuid,_tmpConversationUuid,_tmpCounterpart,_tmpBody,_tmpTimeSent,_tmpStatus,_tmpType,_tmpOob,_tmpReadStatus,_tmpExtras,_tmpItemId,_tmpCarbon);
                _result.add(_item_1);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Looks up one message by uuid. LIMIT 1 keeps only the first match, and null is returned when
     * there is none, including when messageId is null.
     */
    @Override
    public Message getByUuid(String messageId) {
        final String _sql = "SELECT * FROM Message "
                + " WHERE uuid = ? "
                + " LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (messageId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, messageId);
        }
        final Cursor _cursor = this.database.query(_statement);
        try {
            final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
            final int _cursorIndexOfConversationUuid = _cursor.getColumnIndexOrThrow("conversationUuid");
            final int _cursorIndexOfCounterpart = _cursor.getColumnIndexOrThrow("counterpart");
            final int _cursorIndexOfBody = _cursor.getColumnIndexOrThrow("body");
            final int _cursorIndexOfTimeSent = _cursor.getColumnIndexOrThrow("timeSent");
            final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfOob = _cursor.getColumnIndexOrThrow("oob");
            final int _cursorIndexOfReadStatus = _cursor.getColumnIndexOrThrow("read");
            final int _cursorIndexOfExtras = _cursor.getColumnIndexOrThrow("extras");
            final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("itemId");
            final int _cursorIndexOfCarbon = _cursor.getColumnIndexOrThrow("carbon");
            final Message _result;
            // moveToFirst returns false on an empty cursor, which sends the no-match case to the
            // null branch.
            if (_cursor.moveToFirst()) {
                final String _tmpUuid;
                _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                final String _tmpConversationUuid;
                _tmpConversationUuid = _cursor.getString(_cursorIndexOfConversationUuid);
                final String _tmpCounterpart;
                _tmpCounterpart = _cursor.getString(_cursorIndexOfCounterpart);
                final String _tmpBody;
                _tmpBody = _cursor.getString(_cursorIndexOfBody);
                final long _tmpTimeSent;
                _tmpTimeSent = _cursor.getLong(_cursorIndexOfTimeSent);
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                final boolean _tmpOob;
                final Integer _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfOob);
                _tmpOob = BoolIntConverter.intToBool(_tmp);
                final ReadStatus _tmpReadStatus;
                final Integer _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfReadStatus);
                _tmpReadStatus = ReadStatusConverter.readStatusFromInt(_tmp_1);
                final String _tmpExtras;
                _tmpExtras = _cursor.getString(_cursorIndexOfExtras);
                final long _tmpItemId;
                _tmpItemId = _cursor.getLong(_cursorIndexOfItemId);
                final boolean _tmpCarbon;
                final Integer _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfCarbon);
                _tmpCarbon = BoolIntConverter.intToBool(_tmp_2);
                _result = new Message(_tmpUuid,_tmpConversationUuid,_tmpCounterpart,_tmpBody,_tmpTimeSent,_tmpStatus,_tmpType,_tmpOob,_tmpReadStatus,_tmpExtras,_tmpItemId,_tmpCarbon);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the conversation's messages whose read column holds 0, newest first; rows with any
     * other read value are left out.
     */
    @Override
    public List<Message> getByConversation(String conversationId) {
        final String _sql = "SELECT * FROM Message "
                + " WHERE read = 0 "
                + " AND conversationUuid = ? "
                + " ORDER BY timeSent DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (conversationId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, conversationId);
        }
        final Cursor _cursor = this.database.query(_statement);
        try {
            final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
            final int _cursorIndexOfConversationUuid = _cursor.getColumnIndexOrThrow("conversationUuid");
            final int _cursorIndexOfCounterpart = _cursor.getColumnIndexOrThrow("counterpart");
            final int _cursorIndexOfBody = _cursor.getColumnIndexOrThrow("body");
            final int _cursorIndexOfTimeSent = _cursor.getColumnIndexOrThrow("timeSent");
            final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfOob = _cursor.getColumnIndexOrThrow("oob");
            final int _cursorIndexOfReadStatus = _cursor.getColumnIndexOrThrow("read");
            final int _cursorIndexOfExtras = _cursor.getColumnIndexOrThrow("extras");
            final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("itemId");
            final int _cursorIndexOfCarbon = _cursor.getColumnIndexOrThrow("carbon");
            final List<Message> _result = new ArrayList<Message>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Message _item;
                final String _tmpUuid;
                _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                final String _tmpConversationUuid;
                _tmpConversationUuid = _cursor.getString(_cursorIndexOfConversationUuid);
                final String _tmpCounterpart;
                _tmpCounterpart = _cursor.getString(_cursorIndexOfCounterpart);
                final String _tmpBody;
                _tmpBody = _cursor.getString(_cursorIndexOfBody);
                final long _tmpTimeSent;
                _tmpTimeSent = _cursor.getLong(_cursorIndexOfTimeSent);
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                final boolean _tmpOob;
                final Integer _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfOob);
                _tmpOob = BoolIntConverter.intToBool(_tmp);
                final ReadStatus _tmpReadStatus;
                final Integer _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfReadStatus);
                _tmpReadStatus = ReadStatusConverter.readStatusFromInt(_tmp_1);
                final String _tmpExtras;
                _tmpExtras = _cursor.getString(_cursorIndexOfExtras);
                final long _tmpItemId;
                _tmpItemId = _cursor.getLong(_cursorIndexOfItemId);
                final boolean _tmpCarbon;
                final Integer _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfCarbon);
                _tmpCarbon = BoolIntConverter.intToBool(_tmp_2);
                _item = new Message(_tmpUuid,_tmpConversationUuid,_tmpCounterpart,_tmpBody,_tmpTimeSent,_tmpStatus,_tmpType,_tmpOob,_tmpReadStatus,_tmpExtras,_tmpItemId,_tmpCarbon);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Like getByConversation, but rows whose read column holds 2 also qualify. The parentheses
     * keep the OR inside the read test; without them, any read = 0 row from any conversation would
     * match.
     */
    @Override
    public List<Message> getSentByConversation(String conversationUuid) {
        final String _sql = "SELECT * FROM Message "
                + " WHERE ( read = 0 OR read = 2)"
                + " AND conversationUuid = ? "
                + " ORDER BY timeSent DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (conversationUuid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, conversationUuid);
        }
        final Cursor _cursor = this.database.query(_statement);
        try {
            final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
            final int _cursorIndexOfConversationUuid = _cursor.getColumnIndexOrThrow("conversationUuid");
            final int _cursorIndexOfCounterpart = _cursor.getColumnIndexOrThrow("counterpart");
            final int _cursorIndexOfBody = _cursor.getColumnIndexOrThrow("body");
            final int _cursorIndexOfTimeSent = _cursor.getColumnIndexOrThrow("timeSent");
            final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfOob = _cursor.getColumnIndexOrThrow("oob");
            final int _cursorIndexOfReadStatus = _cursor.getColumnIndexOrThrow("read");
            final int _cursorIndexOfExtras = _cursor.getColumnIndexOrThrow("extras");
            final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("itemId");
            final int _cursorIndexOfCarbon = _cursor.getColumnIndexOrThrow("carbon");
            final List<Message> _result = new ArrayList<Message>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Message _item;
                final String _tmpUuid;
                _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                final String _tmpConversationUuid;
                _tmpConversationUuid = _cursor.getString(_cursorIndexOfConversationUuid);
                final String _tmpCounterpart;
                _tmpCounterpart = _cursor.getString(_cursorIndexOfCounterpart);
                final String _tmpBody;
                _tmpBody = _cursor.getString(_cursorIndexOfBody);
                final long _tmpTimeSent;
                _tmpTimeSent = _cursor.getLong(_cursorIndexOfTimeSent);
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                final boolean _tmpOob;
                final Integer _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfOob);
                _tmpOob = BoolIntConverter.intToBool(_tmp);
                final ReadStatus _tmpReadStatus;
                final Integer _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfReadStatus);
                _tmpReadStatus = ReadStatusConverter.readStatusFromInt(_tmp_1);
                final String _tmpExtras;
                _tmpExtras = _cursor.getString(_cursorIndexOfExtras);
                final long _tmpItemId;
                _tmpItemId = _cursor.getLong(_cursorIndexOfItemId);
                final boolean _tmpCarbon;
                final Integer _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfCarbon);
                _tmpCarbon = BoolIntConverter.intToBool(_tmp_2);
                _item = new Message(_tmpUuid,_tmpConversationUuid,_tmpCounterpart,_tmpBody,_tmpTimeSent,_tmpStatus,_tmpType,_tmpOob,_tmpReadStatus,_tmpExtras,_tmpItemId,_tmpCarbon);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns only rows whose read column holds 2, from every conversation, newest first. There is
     * no argument, so acquire is told zero placeholders.
     */
    @Override
    public List<Message> getAll() {
        final String _sql = "SELECT * FROM Message "
                + " WHERE read = 2"
                + " ORDER BY timeSent DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = this.database.query(_statement);
        try {
            final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
            final int _cursorIndexOfConversationUuid = _cursor.getColumnIndexOrThrow("conversationUuid");
            final int _cursorIndexOfCounterpart = _cursor.getColumnIndexOrThrow("counterpart");
            final int _cursorIndexOfBody = _cursor.getColumnIndexOrThrow("body");
            final int _cursorIndexOfTimeSent = _cursor.getColumnIndexOrThrow("timeSent");
            final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfOob = _cursor.getColumnIndexOrThrow("oob");
            final int _cursorIndexOfReadStatus = _cursor.getColumnIndexOrThrow("read");
            final int _cursorIndexOfExtras = _cursor.getColumnIndexOrThrow("extras");
            final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("itemId");
            final int _cursorIndexOfCarbon = _cursor.getColumnIndexOrThrow("carbon");
            final List<Message> _result = new ArrayList<Message>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Message _item;
                final String _tmpUuid;
                _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                final String _tmpConversationUuid;
                _tmpConversationUuid = _cursor.getString(_cursorIndexOfConversationUuid);
                final String _tmpCounterpart;
                _tmpCounterpart = _cursor.getString(_cursorIndexOfCounterpart);
                final String _tmpBody;
                _tmpBody = _cursor.getString(_cursorIndexOfBody);
                final long _tmpTimeSent;
                _tmpTimeSent = _cursor.getLong(_cursorIndexOfTimeSent);
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                final boolean _tmpOob;
                final Integer _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfOob);
                _tmpOob = BoolIntConverter.intToBool(_tmp);
                final ReadStatus _tmpReadStatus;
                final Integer _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfReadStatus);
                _tmpReadStatus = ReadStatusConverter.readStatusFromInt(_tmp_1);
                final String _tmpExtras;
                _tmpExtras = _cursor.getString(_cursorIndexOfExtras);
                final long _tmpItemId;
                _tmpItemId = _cursor.getLong(_cursorIndexOfItemId);
                final boolean _tmpCarbon;
                final Integer _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfCarbon);
                _tmpCarbon = BoolIntConverter.intToBool(_tmp_2);
                _item = new Message(_tmpUuid,_tmpConversationUuid,_tmpCounterpart,_tmpBody,_tmpTimeSent,_tmpStatus,_tmpType,_tmpOob,_tmpReadStatus,_tmpExtras,_tmpItemId,_tmpCarbon);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns at most limit messages of the conversation whose read column is 0 and whose type
     * column, not status, is one of the listed values. There is no ORDER BY, so which rows fall
     * within the limit follows SQLite's scan order.
     */
    @Override
    public List<Message> getByConversationAndStatusIn(String conversationUuid, int limit,
                                                      List<Integer> statuses) {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM Message ");
        _stringBuilder.append(" WHERE conversationUuid = ");
        _stringBuilder.append("?");
        _stringBuilder.append("  AND read = 0 ");
        _stringBuilder.append(" AND type IN (");
        final int _inputSize = statuses.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        _stringBuilder.append("  LIMIT ");
        _stringBuilder.append("?");
        final String _sql = _stringBuilder.toString();
        // The placeholders are one for the conversation, one per list entry and one for the limit.
        // Example: three values give argCount 5, with the conversation at 1, the values at 2, 3
        // and 4, and the limit at 5.
        final int _argCount = 1 + _inputSize + 1;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        if (conversationUuid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, conversationUuid);
        }
        _argIndex = 2;
        for (Integer _item : statuses) {
            // A null entry binds NULL, and type IN (NULL) matches no row, so such an entry only
            // uses up a position.
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, _item);
            }
            _argIndex ++;
        }
        // The limit's position is recomputed as 2 plus the list size rather than taken from the
        // loop, so it always lands just after the last value.
        _argIndex = 2 + _inputSize;
        _statement.bindLong(_argIndex, limit);
        final Cursor _cursor = this.database.query(_statement);
        try {
            final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
            final int _cursorIndexOfConversationUuid = _cursor.getColumnIndexOrThrow("conversationUuid");
            final int _cursorIndexOfCounterpart = _cursor.getColumnIndexOrThrow("counterpart");
            final int _cursorIndexOfBody = _cursor.getColumnIndexOrThrow("body");
            final int _cursorIndexOfTimeSent = _cursor.getColumnIndexOrThrow("timeSent");
            final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfOob = _cursor.getColumnIndexOrThrow("oob");
            final int _cursorIndexOfReadStatus = _cursor.getColumnIndexOrThrow("read");
            final int _cursorIndexOfExtras = _cursor.getColumnIndexOrThrow("extras");
            final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("itemId");
            final int _cursorIndexOfCarbon = _cursor.getColumnIndexOrThrow("carbon");
            final List<Message> _result = new ArrayList<Message>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Message _item_1;
                final String _tmpUuid;
                _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                final String _tmpConversationUuid;
                _tmpConversationUuid = _cursor.getString(_cursorIndexOfConversationUuid);
                final String _tmpCounterpart;
                _tmpCounterpart = _cursor.getString(_cursorIndexOfCounterpart);
                final String _tmpBody;
                _tmpBody = _cursor.getString(_cursorIndexOfBody);
                final long _tmpTimeSent;
                _tmpTimeSent = _cursor.getLong(_cursorIndexOfTimeSent);
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                final boolean _tmpOob;
                final Integer _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfOob);
                _tmpOob = BoolIntConverter.intToBool(_tmp);
                final ReadStatus _tmpReadStatus;
                final Integer _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfReadStatus);
                _tmpReadStatus = ReadStatusConverter.readStatusFromInt(_tmp_1);
                final String _tmpExtras;
                _tmpExtras = _cursor.getString(_cursorIndexOfExtras);
                final long _tmpItemId;
                _tmpItemId = _cursor.getLong(_cursorIndexOfItemId);
                final boolean _tmpCarbon;
                final Integer _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfCarbon);
                _tmpCarbon = BoolIntConverter.intToBool(_tmp_2);
                _item_1 = new Message(_tmpUuid,_tmpConversationUuid,_tmpCounterpart,_tmpBody,_tmpTimeSent,_tmpStatus,_tmpType,_tmpOob,_tmpReadStatus,_tmpExtras,_tmpItemId,_tmpCarbon);
                _result.add(_item_1);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Counts the conversation's messages sent at or after the one whose uuid is messageId, that
     * message included. Example: times 10, 20 and 30 with the target at 20 give 2. If no such
     * message exists, the subquery yields NULL, timeSent >= NULL is never true, and the count is
     * 0.
     */
    @Override
    public int countByConversationAndCounterpart(String conversationUuid, String messageId) {
        final String _sql = "SELECT COUNT(*) FROM Message "
                + " WHERE conversationUuid = ? "
                + " AND timeSent >= "
                + " (SELECT timeSent FROM Message WHERE conversationUuid = ?"
                + " AND uuid =?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        // The conversation uuid is bound twice, at 1 for the outer filter and at 2 for the
        // subquery, because each ? is a separate parameter.
        if (conversationUuid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, conversationUuid);
        }
        _argIndex = 2;
        if (conversationUuid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, conversationUuid);
        }
        _argIndex = 3;
        if (messageId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, messageId);
        }
        final Cursor _cursor = database.query(_statement);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Same count as countByConversationAndCounterpart, but the reference message is found by its
     * itemId column, compared with the given string, and read status plays no part. If several
     * rows share that itemId, SQLite's scalar subquery takes the first row it returns.
     */
    @Override
    public int countUnreadByConversation(String conversationUuid, String itemId) {
        final String _sql = "SELECT COUNT(*) FROM Message "
                + " WHERE conversationUuid = ? "
                + " AND timeSent >= "
                + " (SELECT timeSent FROM Message WHERE conversationUuid = ?"
                + " AND itemId = ?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        if (conversationUuid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, conversationUuid);
        }
        _argIndex = 2;
        if (conversationUuid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, conversationUuid);
        }
        _argIndex = 3;
        if (itemId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, itemId);
        }
        final Cursor _cursor = database.query(_statement);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Counts the conversation's rows whose read column is 0 and whose status is 0 or below; rows
     * with a positive status are not counted even when unread.
     */
    @Override
    public int countByConversation(final String conversationId) {
        final String _sql = "SELECT COUNT(*) FROM Message "
                + " WHERE conversationUuid "
                + " = ? "
                + " AND read = 0 "
                + " AND status <= 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (conversationId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, conversationId);
        }
        final Cursor _cursor = database.query(_statement);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Counts rows whose read column is 0 across every conversation.
     */
    @Override
    public int count() {
        final String _sql = "SELECT COUNT(*) FROM Message "
                + " WHERE read = 0 ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = database.query(_statement);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Reactive form of count(): the same query reruns and emits a new total after each change to
     * the Message table.
     */
    @Override
    public Flowable<Integer> observeCount() {
        final String _sql = "SELECT COUNT(*) FROM Message "
                + " WHERE read = 0 ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The query has no arguments, so the same unbound query object serves every rerun until
        // the Callable is finalized.
        return RxRoom.createFlowable(database, new String[]{"Message"}, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = database.query(_statement);
                try {
                    final Integer _result;
                    if (_cursor.moveToFirst()) {
                        final Integer _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        _result = _tmp;
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Emits, on each Message table change, the number of rows from all conversations sent at or
     * after timeStamp with read 0 and status 0 or below. Example: rows at 5, 10 and 15, all with
     * read 0 and status 0, and timeStamp 10 give 2.
     */
    @Override
    public Flowable<Integer> observeCountSince(long timeStamp) {
        final String _sql = "SELECT COUNT(*) FROM Message WHERE timeSent >=?"
                + " AND read = 0 AND status <= 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The bound time is fixed for the life of the Flowable; a different threshold needs a new
        // call.
        _statement.bindLong(_argIndex, timeStamp);
        return RxRoom.createFlowable(database, new String[]{"Message"}, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = database.query(_statement);
                try {
                    final Integer _result;
                    if (_cursor.moveToFirst()) {
                        final Integer _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        _result = _tmp;
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // Counts the messages of a conversation from its oldest unread one with status 0 onwards.
    @Override
    public int countSinceFirstUnread(String conversationUuid) {
        // The subquery has no LIMIT; used as a scalar value, SQLite takes its first row, and the
        // ascending order makes that the earliest qualifying timeSent. Rows after that point are
        // counted whether read or not. Example: rows at 10 (read), 20 (read 0, status 0), 30
        // (read) and 40 give 3. Without any qualifying row the threshold is NULL and the count is
        // 0.
        final String _sql = "SELECT COUNT(*) FROM Message "
                + " WHERE conversationUuid = ? "
                + " AND timeSent >= "
                + " (SELECT timeSent FROM message "
                + "  WHERE read = 0 "
                + "  AND conversationUuid = ? "
                + "  AND status = 0 "
                + " ORDER BY timeSent ASC)";
        // Two placeholders, both filled with the same conversation uuid, one for the outer query
        // and one for the subquery.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (conversationUuid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, conversationUuid);
        }
        _argIndex = 2;
        if (conversationUuid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, conversationUuid);
        }
        final Cursor _cursor = database.query(_statement);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Counts rows with the given itemId whose type is none of 7, 9 and 10 and whose counterpart
     * starts with the given text. The pattern is the argument followed by %, so "ab" matches "ab"
     * and "abc". A % or _ inside the argument acts as a wildcard, and SQLite's LIKE ignores ASCII
     * case by default.
     */
    @Override
    public int countFromCounterpart(String counterpart, String itemId) {
        final String _sql = "SELECT COUNT(*) FROM Message "
                + " WHERE itemId = ? "
                + " AND type != 7"
                + " AND type != 10" +
                " AND type != 9" +
                " AND counterpart LIKE ? || '%'";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        // Parameters are bound in SQL order, itemId first and counterpart second, which is the
        // reverse of the method's parameter order.
        int _argIndex = 1;
        if (itemId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, itemId);
        }
        _argIndex = 2;
        // A null counterpart makes the pattern NULL, and LIKE NULL matches nothing, so the count
        // is 0. A null itemId gives 0 the same way through itemId = NULL.
        if (counterpart == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, counterpart);
        }
        final Cursor _cursor = database.query(_statement);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Counts every row with no filter.
     */
    @Override
    public int countAll() {
        final String _sql = "SELECT COUNT(*) FROM Message";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = database.query(_statement);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the conversation's message with the largest timeSent, or null if the conversation
     * has none. When two rows share that time, SQLite decides which one LIMIT 1 keeps.
     */
    @Override
    public Message getLatestByConversation(final String conversationId) {
        final String _sql = "SELECT * FROM Message "
                + " WHERE conversationUuid = ? "
                + " ORDER BY timeSent DESC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (conversationId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, conversationId);
        }
        final Cursor _cursor = this.database.query(_statement);
        try {
            final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
            final int _cursorIndexOfConversationUuid = _cursor.getColumnIndexOrThrow("conversationUuid");
            final int _cursorIndexOfCounterpart = _cursor.getColumnIndexOrThrow("counterpart");
            final int _cursorIndexOfBody = _cursor.getColumnIndexOrThrow("body");
            final int _cursorIndexOfTimeSent = _cursor.getColumnIndexOrThrow("timeSent");
            final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfOob = _cursor.getColumnIndexOrThrow("oob");
            final int _cursorIndexOfReadStatus = _cursor.getColumnIndexOrThrow("read");
            final int _cursorIndexOfExtras = _cursor.getColumnIndexOrThrow("extras");
            final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("itemId");
            final int _cursorIndexOfCarbon = _cursor.getColumnIndexOrThrow("carbon");
            final Message _result;
            if (_cursor.moveToFirst()) {
                final String _tmpUuid;
                _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                final String _tmpConversationUuid;
                _tmpConversationUuid = _cursor.getString(_cursorIndexOfConversationUuid);
                final String _tmpCounterpart;
                _tmpCounterpart = _cursor.getString(_cursorIndexOfCounterpart);
                final String _tmpBody;
                _tmpBody = _cursor.getString(_cursorIndexOfBody);
                final long _tmpTimeSent;
                _tmpTimeSent = _cursor.getLong(_cursorIndexOfTimeSent);
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                final boolean _tmpOob;
                final Integer _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfOob);
                _tmpOob = BoolIntConverter.intToBool(_tmp);
                final ReadStatus _tmpReadStatus;
                final Integer _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfReadStatus);
                _tmpReadStatus = ReadStatusConverter.readStatusFromInt(_tmp_1);
                final String _tmpExtras;
                _tmpExtras = _cursor.getString(_cursorIndexOfExtras);
                final long _tmpItemId;
                _tmpItemId = _cursor.getLong(_cursorIndexOfItemId);
                final boolean _tmpCarbon;
                final Integer _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfCarbon);
                _tmpCarbon = BoolIntConverter.intToBool(_tmp_2);
                _result = new Message(_tmpUuid,_tmpConversationUuid,_tmpCounterpart,_tmpBody,_tmpTimeSent,_tmpStatus,_tmpType,_tmpOob,_tmpReadStatus,_tmpExtras,_tmpItemId,_tmpCarbon);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Counts rows with read 0 across all the listed conversation uuids in one query. Example: two
     * uuids build conversationUuid in (?,?), each bound in list order. An empty list builds in ()
     * with no arguments.
     */
    @Override
    public int countByUuids(List<String> conversationUuids) {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT COUNT(*) From Message Where conversationUuid in (");
        final int _inputSize = conversationUuids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") AND read=0");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : conversationUuids) {
            // A null entry binds NULL and matches no conversation, but it still takes its own
            // position so the later entries line up.
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex ++;
        }
        final Cursor _cursor = database.query(_statement);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Deletes every listed uuid in one statement. The statement is compiled per call with
     * compileStatement rather than taken from a shared one, because its placeholder count follows
     * the list size.
     */
    @Override
    public void deleteByUuids(List<String> messageIds) {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM Message ");
        _stringBuilder.append("WHERE uuid IN (");
        final int _inputSize = messageIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = this.database.compileStatement(_sql);
        int _argIndex = 1;
        // Arguments are bound in list order before the transaction opens. A repeated uuid only
        // fills another placeholder.
        for (String _item : messageIds) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex ++;
        }
        // Only the execution runs inside the transaction, so a failing delete rolls back as one
        // unit and leaves every listed row in place.
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
