/*
 * Implements the conversation data-access methods on one Room database handle. Writes run a
 * prepared adapter or a shared compiled statement inside a transaction, and that transaction is
 * marked successful only after the statement has run. Reads bind their arguments into a pooled
 * RoomSQLiteQuery, walk the cursor by column index and build Conversation objects. The constructor
 * builds every adapter and reusable delete statement once, and all methods share the same database
 * handle. The two observable methods return Flowables that re-run their query when the named
 * tables change, pairing each conversation with a message row, message counts and the
 * ConversationExtra columns.
 */
package com.zenvovik.xmppchat.data.dao;

import android.database.Cursor;

import com.zenvovik.xmppchat.ChatEnums.ReadStatus;
import com.zenvovik.xmppchat.data.converters.BoolIntConverter;
import com.zenvovik.xmppchat.data.converters.ReadStatusConverter;
import com.zenvovik.xmppchat.data.entities.Conversation;
import com.zenvovik.xmppchat.data.entities.Message;
import com.zenvovik.xmppchat.data.models.ConversationWithMessage;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The adapter fields are declared as raw types and are handed Conversation values, which is what
 * the unchecked-warning suppression covers.
 */
@SuppressWarnings("unchecked")
public class ConversationDaoImpl extends ConversationDao {
  /**
   * This is the single database handle that every method uses for transactions and queries. It is
   * supplied by the caller and never replaced.
   */
  private final RoomDatabase __db;

  /**
   * Its statement is INSERT OR REPLACE, so inserting a Conversation that clashes with an existing
   * row on a unique constraint replaces that row instead of failing.
   */
  private final EntityInsertionAdapter __insertionAdapterOfConversation;

  /**
   * Deletes by uuid alone; every other field of the passed Conversation is ignored.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfConversation;

  /**
   * Rewrites all six columns of the row whose uuid matches the passed Conversation's uuid.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfConversation;

  /**
   * Each of these three statements is shared: a method acquires it, runs it once and releases it,
   * so the compiled SQL can be reused across calls.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByContactAndItem;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByContact;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only builds the adapter and statement objects that the write methods reuse; nothing is
   * executed against the database here.
   */
  public ConversationDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConversation = new EntityInsertionAdapter<Conversation>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Conversation`(`uuid`,`itemId`,`accountUuid`,`contactJid`,`status`,`created`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Conversation value) {
        // Bind positions 1 to 6 must follow the column order in the INSERT text. A null uuid is
        // bound as SQL NULL instead of being passed to bindString, and the same null-or-string
        // pattern repeats for accountUuid and contactJid.
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        // itemId, status and created come from primitive getters and are bound directly, so this
        // adapter never writes NULL into those three columns.
        stmt.bindLong(2, value.getItemId());
        if (value.getAccountUuid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAccountUuid());
        }
        if (value.getContactJid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getContactJid());
        }
        stmt.bindLong(5, value.getStatus());
        stmt.bindLong(6, value.getCreated());
      }
    };
    this.__deletionAdapterOfConversation = new EntityDeletionOrUpdateAdapter<Conversation>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Conversation` WHERE `uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Conversation value) {
        // Only the key is bound. A null uuid becomes "uuid = NULL", which is never true in SQL, so
        // such a Conversation deletes nothing.
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
      }
    };
    this.__updateAdapterOfConversation = new EntityDeletionOrUpdateAdapter<Conversation>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `Conversation` SET `uuid` = ?,`itemId` = ?,`accountUuid` = ?,`contactJid` = ?,`status` = ?,`created` = ? WHERE `uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Conversation value) {
        // Positions 1 to 6 fill the SET list and position 7 fills the WHERE clause.
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        stmt.bindLong(2, value.getItemId());
        if (value.getAccountUuid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAccountUuid());
        }
        if (value.getContactJid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getContactJid());
        }
        stmt.bindLong(5, value.getStatus());
        stmt.bindLong(6, value.getCreated());
        // The uuid is bound a second time as the WHERE key. Because SET writes the same uuid back,
        // the row keeps its key; for example, a Conversation with uuid "a" updates the row whose
        // uuid is "a" and leaves its uuid as "a".
        if (value.getUuid() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUuid());
        }
      }
    };
    this.__preparedStmtOfDeleteByContactAndItem = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Parameter 1 is the contactJid and parameter 2 is the itemId, in the order
        // deleteConversation binds them.
        final String _query = "DELETE FROM Conversation WHERE contactJid =? AND itemId =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByContact = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Conversation WHERE contactJid =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no parameters and removes every row of the table.
        final String _query = "DELETE FROM Conversation";
        return _query;
      }
    };
  }

  @Override
  public void insertConversation(Conversation conversation) {
    // If insert throws, setTransactionSuccessful is skipped, so endTransaction in the finally
    // block rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfConversation.insert(conversation);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateConversation(Conversation conversation) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed: 0 when no row has this uuid and 1 when one
      // does. _total starts at 0, so a missing row yields 0.
      _total +=__updateAdapterOfConversation.handle(conversation);
      __db.setTransactionSuccessful();
      // The count is returned before the finally block runs, and the commit itself happens in
      // endTransaction.
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteConversations(List<Conversation> conversations) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // handleMultiple deletes each element by uuid and sums the affected rows, so an empty list
      // returns 0. For example, three conversations of which only two uuids exist returns 2. All
      // the deletes share one transaction, so an exception partway through rolls back the earlier
      // ones as well.
      _total +=__deletionAdapterOfConversation.handleMultiple(conversations);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteConversation(String contactJid, long itemId) {
    // The shared compiled statement is borrowed here and handed back in the finally block only
    // after the transaction has ended, so a later caller can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByContactAndItem.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null contactJid is bound as NULL. The comparison "contactJid = NULL" is never true, so a
      // null contact deletes no rows and the method returns 0.
      if (contactJid == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, contactJid);
      }
      _argIndex = 2;
      _stmt.bindLong(_argIndex, itemId);
      // executeUpdateDelete returns how many rows matched both contactJid and itemId, so the
      // result is 0 when nothing matched.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByContactAndItem.release(_stmt);
    }
  }

  @Override
  public int deleteConversationsForContact(String contactJid) {
    // Deletes every conversation with this contact and returns the number of rows deleted.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByContact.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // The same NULL rule applies here: a null contactJid matches no rows and the method returns
      // 0.
      if (contactJid == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, contactJid);
      }
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByContact.release(_stmt);
    }
  }

  @Override
  public int deleteAllConversations() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Returns the number of rows removed, which is 0 when the table is already empty.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Conversation getConversation(String uuid) {
    // LIMIT 1 caps the result at one row, and only that first row is read below.
    final String _sql = "SELECT * FROM Conversation WHERE uuid = ? LIMIT 1";
    // The query object comes from Room's pool, sized for one argument, and goes back to the pool
    // in the finally block together with the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // getColumnIndexOrThrow raises an exception if a named column is absent from the result,
      // unlike the getColumnIndex calls in observeConversationsQuery.
      final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
      final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("itemId");
      final int _cursorIndexOfAccountUuid = _cursor.getColumnIndexOrThrow("accountUuid");
      final int _cursorIndexOfContactJid = _cursor.getColumnIndexOrThrow("contactJid");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfCreated = _cursor.getColumnIndexOrThrow("created");
      final Conversation _result;
      // moveToFirst is false for an empty result, so an unknown or null uuid makes this method
      // return null, and callers must expect that.
      if(_cursor.moveToFirst()) {
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        final long _tmpItemId;
        _tmpItemId = _cursor.getLong(_cursorIndexOfItemId);
        final String _tmpAccountUuid;
        _tmpAccountUuid = _cursor.getString(_cursorIndexOfAccountUuid);
        final String _tmpContactJid;
        _tmpContactJid = _cursor.getString(_cursorIndexOfContactJid);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final long _tmpCreated;
        _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
        _result = new Conversation(_tmpUuid,_tmpItemId,_tmpAccountUuid,_tmpContactJid,_tmpStatus,_tmpCreated);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Conversation> getRecentConversations(int status) {
    // Joins each conversation to its messages, keeps those with the given status and groups them
    // into one row per conversation uuid. HAVING MAX(m.timeSent) drops any group whose largest
    // timeSent is 0 or NULL. Because of the inner join, a conversation with no messages never
    // appears. For example, a matching conversation whose only messages have timeSent 0 is left
    // out.
    final String _sql = "SELECT  c.uuid,  c.itemId,  c.accountUuid,  c.contactJid,  c.status,  c.created  FROM Conversation AS c  INNER JOIN Message m  ON c.uuid = m.conversationUuid  WHERE c.status = ?  GROUP BY c.uuid  HAVING MAX(m.timeSent)  ORDER BY m.timeSent DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, status);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
      final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("itemId");
      final int _cursorIndexOfAccountUuid = _cursor.getColumnIndexOrThrow("accountUuid");
      final int _cursorIndexOfContactJid = _cursor.getColumnIndexOrThrow("contactJid");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfCreated = _cursor.getColumnIndexOrThrow("created");
      // The list capacity is preset to the cursor's row count, so adding rows never needs to grow
      // it.
      final List<Conversation> _result = new ArrayList<Conversation>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row and the loop body
      // never runs for an empty result.
      while(_cursor.moveToNext()) {
        final Conversation _item;
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        final long _tmpItemId;
        _tmpItemId = _cursor.getLong(_cursorIndexOfItemId);
        final String _tmpAccountUuid;
        _tmpAccountUuid = _cursor.getString(_cursorIndexOfAccountUuid);
        final String _tmpContactJid;
        _tmpContactJid = _cursor.getString(_cursorIndexOfContactJid);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final long _tmpCreated;
        _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
        _item = new Conversation(_tmpUuid,_tmpItemId,_tmpAccountUuid,_tmpContactJid,_tmpStatus,_tmpCreated);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Conversation getConversationByUuidAndItem(String uuid, long itemId) {
    // The first argument is compared with the contactJid column, not the uuid column, so callers
    // pass a contact JID here. Together with itemId it selects at most one row, and the method
    // returns null when there is none.
    final String _sql = "SELECT * FROM Conversation WHERE contactJid =? AND itemId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, itemId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
      final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("itemId");
      final int _cursorIndexOfAccountUuid = _cursor.getColumnIndexOrThrow("accountUuid");
      final int _cursorIndexOfContactJid = _cursor.getColumnIndexOrThrow("contactJid");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfCreated = _cursor.getColumnIndexOrThrow("created");
      final Conversation _result;
      if(_cursor.moveToFirst()) {
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        final long _tmpItemId;
        _tmpItemId = _cursor.getLong(_cursorIndexOfItemId);
        final String _tmpAccountUuid;
        _tmpAccountUuid = _cursor.getString(_cursorIndexOfAccountUuid);
        final String _tmpContactJid;
        _tmpContactJid = _cursor.getString(_cursorIndexOfContactJid);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final long _tmpCreated;
        _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
        _result = new Conversation(_tmpUuid,_tmpItemId,_tmpAccountUuid,_tmpContactJid,_tmpStatus,_tmpCreated);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Conversation> getConversationsByAccount(String contectJid) {
    // Returns every conversation whose contactJid equals the argument, in no set order. A null
    // argument or no match gives an empty list.
    final String _sql = "SELECT * FROM Conversation WHERE contactJid =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (contectJid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contectJid);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
      final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("itemId");
      final int _cursorIndexOfAccountUuid = _cursor.getColumnIndexOrThrow("accountUuid");
      final int _cursorIndexOfContactJid = _cursor.getColumnIndexOrThrow("contactJid");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfCreated = _cursor.getColumnIndexOrThrow("created");
      final List<Conversation> _result = new ArrayList<Conversation>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Conversation _item;
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        final long _tmpItemId;
        _tmpItemId = _cursor.getLong(_cursorIndexOfItemId);
        final String _tmpAccountUuid;
        _tmpAccountUuid = _cursor.getString(_cursorIndexOfAccountUuid);
        final String _tmpContactJid;
        _tmpContactJid = _cursor.getString(_cursorIndexOfContactJid);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final long _tmpCreated;
        _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
        _item = new Conversation(_tmpUuid,_tmpItemId,_tmpAccountUuid,_tmpContactJid,_tmpStatus,_tmpCreated);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flowable<List<ConversationWithMessage>> observeAllConversations() {
    // Produces one row per conversation with status 0 or 3 that has at least one message whose
    // type is not 7. created_time is the earliest timeSent in the group and total_message is the
    // number of messages in the group. unread_count counts the messages with read 0 and status at
    // most 0. For example, messages (read 0, status 0), (read 0, status 1) and (read 1, status 0)
    // give total_message 3 and unread_count 1. The LEFT JOIN keeps conversations that have no
    // ConversationExtra row, with high_offer and tag NULL.
    final String _sql = "SELECT  c.uuid,  c.itemId,  c.accountUuid,  c.contactJid,  c.status,  c.created  , ce.highOffer as high_offer, ce.tag as tag ,  m.uuid AS message_uuid,  m.conversationUuid AS message_conversationUuid,  m.counterpart AS message_counterpart,  m.body AS message_body,  m.timeSent AS message_timeSent,  m.status AS message_status,  m.type AS message_type,  m.oob AS message_oob,  m.read AS message_read,  m.extras AS message_extras,  m.itemId AS message_itemId,  m.carbon AS message_carbon  ,  MIN(m.timeSent) AS created_time,  COUNT(m.timeSent) AS total_message,  SUM(CASE WHEN m.read == 0      AND m.status <= 0     AND m.type != 7     THEN 1 ELSE 0 end  ) AS unread_count  FROM Conversation as c  INNER JOIN Message as m  ON c.uuid = m.conversationUuid  LEFT JOIN ConversationExtra as ce  ON c.uuid = ce.uuid WHERE m.type != 7 AND (c.status = 0 OR c.status = 3 ) GROUP BY c.uuid  HAVING MAX(m.timeSent)  ORDER BY m.timeSent DESC";
    // The query is acquired once for the whole life of the Flowable and reused on every re-run. It
    // is released only from finalize, not after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // RxRoom re-runs call() and emits a fresh list whenever any of the three named tables changes.
    return RxRoom.createFlowable(__db, new String[]{"Conversation","Message","ConversationExtra"}, new Callable<List<ConversationWithMessage>>() {
      @Override
      public List<ConversationWithMessage> call() throws Exception {
        // Every run opens a new cursor on the same statement and closes it in the finally block.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
          final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("itemId");
          final int _cursorIndexOfAccountUuid = _cursor.getColumnIndexOrThrow("accountUuid");
          final int _cursorIndexOfContactJid = _cursor.getColumnIndexOrThrow("contactJid");
          final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
          final int _cursorIndexOfCreated = _cursor.getColumnIndexOrThrow("created");
          // These two columns come from the LEFT JOIN and can be NULL when a conversation has no
          // ConversationExtra row.
          final int _cursorIndexOfHighOffer = _cursor.getColumnIndexOrThrow("high_offer");
          final int _cursorIndexOfTag = _cursor.getColumnIndexOrThrow("tag");
          final int _cursorIndexOfUuid_1 = _cursor.getColumnIndexOrThrow("message_uuid");
          final int _cursorIndexOfConversationUuid = _cursor.getColumnIndexOrThrow("message_conversationUuid");
          final int _cursorIndexOfCounterpart = _cursor.getColumnIndexOrThrow("message_counterpart");
          final int _cursorIndexOfBody = _cursor.getColumnIndexOrThrow("message_body");
          final int _cursorIndexOfTimeSent = _cursor.getColumnIndexOrThrow("message_timeSent");
          final int _cursorIndexOfStatus_1 = _cursor.getColumnIndexOrThrow("message_status");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("message_type");
          final int _cursorIndexOfOob = _cursor.getColumnIndexOrThrow("message_oob");
          final int _cursorIndexOfRead = _cursor.getColumnIndexOrThrow("message_read");
          final int _cursorIndexOfExtras = _cursor.getColumnIndexOrThrow("message_extras");
          final int _cursorIndexOfItemId_1 = _cursor.getColumnIndexOrThrow("message_itemId");
          final int _cursorIndexOfCarbon = _cursor.getColumnIndexOrThrow("message_carbon");
          final int _cursorIndexOfCreatedTime = _cursor.getColumnIndexOrThrow("created_time");
          final int _cursorIndexOfTotalMessage = _cursor.getColumnIndexOrThrow("total_message");
          final int _cursorIndexOfUnreadCount = _cursor.getColumnIndexOrThrow("unread_count");
          final List<ConversationWithMessage> _result = new ArrayList<ConversationWithMessage>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ConversationWithMessage _item;
            final long _tmpCreated_time;
            // The three aggregate columns are read first because they are constructor arguments of
            // ConversationWithMessage.
            _tmpCreated_time = _cursor.getLong(_cursorIndexOfCreatedTime);
            final int _tmpTotalMessage;
            _tmpTotalMessage = _cursor.getInt(_cursorIndexOfTotalMessage);
            final int _tmpUnreadCount;
            _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
            final Conversation _tmpConversation;
            // The inner join requires c.uuid to equal a message's conversationUuid, and no
            // comparison with NULL is true. So uuid is non-null in every row, and this branch
            // always builds a Conversation.
            if ( ! (_cursor.isNull(_cursorIndexOfUuid)) || ! (_cursor.isNull(_cursorIndexOfItemId)) || ! (_cursor.isNull(_cursorIndexOfAccountUuid)) || ! (_cursor.isNull(_cursorIndexOfContactJid)) || ! (_cursor.isNull(_cursorIndexOfStatus)) || ! (_cursor.isNull(_cursorIndexOfCreated))) {
              final String _tmpUuid;
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
              final long _tmpItemId;
              _tmpItemId = _cursor.getLong(_cursorIndexOfItemId);
              final String _tmpAccountUuid;
              _tmpAccountUuid = _cursor.getString(_cursorIndexOfAccountUuid);
              final String _tmpContactJid;
              _tmpContactJid = _cursor.getString(_cursorIndexOfContactJid);
              final int _tmpStatus;
              _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
              final long _tmpCreated;
              _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
              _tmpConversation = new Conversation(_tmpUuid,_tmpItemId,_tmpAccountUuid,_tmpContactJid,_tmpStatus,_tmpCreated);
            }  else  {
              _tmpConversation = null;
            }
            final Message _tmpMessage;
            // message_conversationUuid equals the non-null c.uuid in every joined row, so this
            // check always passes and a Message is always built.
            if ( ! (_cursor.isNull(_cursorIndexOfUuid_1)) || ! (_cursor.isNull(_cursorIndexOfConversationUuid)) || ! (_cursor.isNull(_cursorIndexOfCounterpart)) || ! (_cursor.isNull(_cursorIndexOfBody)) || ! (_cursor.isNull(_cursorIndexOfTimeSent)) || ! (_cursor.isNull(_cursorIndexOfStatus_1)) || ! (_cursor.isNull(_cursorIndexOfType)) || ! (_cursor.isNull(_cursorIndexOfOob)) || ! (_cursor.isNull(_cursorIndexOfRead)) || ! (_cursor.isNull(_cursorIndexOfExtras)) || ! (_cursor.isNull(_cursorIndexOfItemId_1)) || ! (_cursor.isNull(_cursorIndexOfCarbon))) {
              final String _tmpUuid_1;
              _tmpUuid_1 = _cursor.getString(_cursorIndexOfUuid_1);
              final String _tmpConversationUuid;
              _tmpConversationUuid = _cursor.getString(_cursorIndexOfConversationUuid);
              final String _tmpCounterpart;
              _tmpCounterpart = _cursor.getString(_cursorIndexOfCounterpart);
              final String _tmpBody;
              _tmpBody = _cursor.getString(_cursorIndexOfBody);
              final long _tmpTimeSent;
              _tmpTimeSent = _cursor.getLong(_cursorIndexOfTimeSent);
              final int _tmpStatus_1;
              _tmpStatus_1 = _cursor.getInt(_cursorIndexOfStatus_1);
              final int _tmpType;
              _tmpType = _cursor.getInt(_cursorIndexOfType);
              final boolean _tmpOob;
              // oob and carbon are stored as integers and converted through BoolIntConverter, and
              // read is converted to a ReadStatus through ReadStatusConverter.
              _tmpOob = BoolIntConverter.intToBool(_cursor.getInt(_cursorIndexOfOob));
              final ReadStatus _tmpRead;
              _tmpRead = ReadStatusConverter.readStatusFromInt(_cursor.getInt(_cursorIndexOfRead));
              final String _tmpExtras;
              _tmpExtras = _cursor.getString(_cursorIndexOfExtras);
              final long _tmpItemId_1;
              _tmpItemId_1 = _cursor.getLong(_cursorIndexOfItemId_1);
              final boolean _tmpCarbon;
              _tmpCarbon = BoolIntConverter.intToBool(_cursor.getInt(_cursorIndexOfCarbon));
              _tmpMessage = new Message(_tmpUuid_1,_tmpConversationUuid,_tmpCounterpart,_tmpBody,_tmpTimeSent,_tmpStatus_1,_tmpType,_tmpOob,_tmpRead,_tmpExtras,_tmpItemId_1,_tmpCarbon);
            }  else  {
              _tmpMessage = null;
            }
            // highOffer and tag are not constructor arguments, so they are applied through setters
            // after the item is created.
            _item = new ConversationWithMessage(_tmpConversation,_tmpMessage,_tmpUnreadCount,_tmpTotalMessage,_tmpCreated_time);
            final String _tmpHighOffer;
            _tmpHighOffer = _cursor.getString(_cursorIndexOfHighOffer);
            _item.setHighOffer(_tmpHighOffer);
            final int _tmpTag;
            // tag is read with getInt even for rows where the LEFT JOIN found no extra row, so the
            // value set for those rows is whatever the cursor returns for NULL.
            _tmpTag = _cursor.getInt(_cursorIndexOfTag);
            _item.setTag(_tmpTag);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query goes back to Room's pool only when this Callable is garbage-collected,
      // because the Flowable may run it again at any time before that.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<Conversation> getAllConversations() {
    // Only messages that have a type other than 7 and read 0 take part in the join, so only
    // conversations with status 0 that have at least one such unread message are returned. HAVING
    // drops a group whose largest remaining timeSent is 0 or NULL.
    final String _sql = "SELECT  c.uuid,  c.itemId,  c.accountUuid,  c.contactJid,  c.status,  c.created  FROM Conversation AS c  INNER JOIN Message m  ON c.uuid = m.conversationUuid  WHERE c.status = 0 AND m.type != 7 AND m.read = 0 GROUP BY c.uuid  HAVING MAX(m.timeSent)  ORDER BY m.timeSent DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
      final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("itemId");
      final int _cursorIndexOfAccountUuid = _cursor.getColumnIndexOrThrow("accountUuid");
      final int _cursorIndexOfContactJid = _cursor.getColumnIndexOrThrow("contactJid");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfCreated = _cursor.getColumnIndexOrThrow("created");
      final List<Conversation> _result = new ArrayList<Conversation>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Conversation _item;
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        final long _tmpItemId;
        _tmpItemId = _cursor.getLong(_cursorIndexOfItemId);
        final String _tmpAccountUuid;
        _tmpAccountUuid = _cursor.getString(_cursorIndexOfAccountUuid);
        final String _tmpContactJid;
        _tmpContactJid = _cursor.getString(_cursorIndexOfContactJid);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final long _tmpCreated;
        _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
        _item = new Conversation(_tmpUuid,_tmpItemId,_tmpAccountUuid,_tmpContactJid,_tmpStatus,_tmpCreated);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  Flowable<List<ConversationWithMessage>> observeConversationsQuery(final SupportSQLiteQuery query) {
    return RxRoom.createFlowable(__db, new String[]{"Conversation"}, new Callable<List<ConversationWithMessage>>() {
      @Override
      public List<ConversationWithMessage> call() throws Exception {
        final Cursor _cursor = __db.query(query);
        try {
          // getColumnIndex returns -1 for a column the query does not select, so any subset of
          // columns is accepted and each missing column falls back to 0, null or false below.
          final int _cursorIndexOfUnreadCount = _cursor.getColumnIndex("unread_count");
          final int _cursorIndexOfTotalMessage = _cursor.getColumnIndex("total_message");
          final int _cursorIndexOfCreatedTime = _cursor.getColumnIndex("created_time");
          final int _cursorIndexOfHighOffer = _cursor.getColumnIndex("high_offer");
          final int _cursorIndexOfTag = _cursor.getColumnIndex("tag");
          final int _cursorIndexOfUuid = _cursor.getColumnIndex("uuid");
          final int _cursorIndexOfItemId = _cursor.getColumnIndex("itemId");
          final int _cursorIndexOfAccountUuid = _cursor.getColumnIndex("accountUuid");
          final int _cursorIndexOfContactJid = _cursor.getColumnIndex("contactJid");
          final int _cursorIndexOfStatus = _cursor.getColumnIndex("status");
          final int _cursorIndexOfCreated = _cursor.getColumnIndex("created");
          final int _cursorIndexOfUuid_1 = _cursor.getColumnIndex("message_uuid");
          final int _cursorIndexOfConversationUuid = _cursor.getColumnIndex("message_conversationUuid");
          final int _cursorIndexOfCounterpart = _cursor.getColumnIndex("message_counterpart");
          final int _cursorIndexOfBody = _cursor.getColumnIndex("message_body");
          final int _cursorIndexOfTimeSent = _cursor.getColumnIndex("message_timeSent");
          final int _cursorIndexOfStatus_1 = _cursor.getColumnIndex("message_status");
          final int _cursorIndexOfType = _cursor.getColumnIndex("message_type");
          final int _cursorIndexOfOob = _cursor.getColumnIndex("message_oob");
          final int _cursorIndexOfRead = _cursor.getColumnIndex("message_read");
          final int _cursorIndexOfExtras = _cursor.getColumnIndex("message_extras");
          final int _cursorIndexOfItemId_1 = _cursor.getColumnIndex("message_itemId");
          final int _cursorIndexOfCarbon = _cursor.getColumnIndex("message_carbon");
          final List<ConversationWithMessage> _result = new ArrayList<ConversationWithMessage>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ConversationWithMessage _item;
            final int _tmpUnreadCount;
            // For example, a query without an unread_count column gives every item an unread count
            // of 0.
            if (_cursorIndexOfUnreadCount == -1) {
              _tmpUnreadCount = 0;
            } else {
              _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
            }
            final int _tmpTotalMessage;
            if (_cursorIndexOfTotalMessage == -1) {
              _tmpTotalMessage = 0;
            } else {
              _tmpTotalMessage = _cursor.getInt(_cursorIndexOfTotalMessage);
            }
            final long _tmpCreatedTime;
            if (_cursorIndexOfCreatedTime == -1) {
              _tmpCreatedTime = 0;
            } else {
              _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
            }
            final Conversation _tmpConversation;
            // A Conversation is built only when at least one of its six columns is selected and
            // non-null. A query that selects none of them leaves the item's conversation null.
            if ((_cursorIndexOfUuid != -1 && !_cursor.isNull(_cursorIndexOfUuid)) || (_cursorIndexOfItemId != -1 && !_cursor.isNull(_cursorIndexOfItemId)) || (_cursorIndexOfAccountUuid != -1 && !_cursor.isNull(_cursorIndexOfAccountUuid)) || (_cursorIndexOfContactJid != -1 && !_cursor.isNull(_cursorIndexOfContactJid)) || (_cursorIndexOfStatus != -1 && !_cursor.isNull(_cursorIndexOfStatus)) || (_cursorIndexOfCreated != -1 && !_cursor.isNull(_cursorIndexOfCreated))) {
              final String _tmpUuid;
              if (_cursorIndexOfUuid == -1) {
                _tmpUuid = null;
              } else {
                _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
              }
              final long _tmpItemId;
              if (_cursorIndexOfItemId == -1) {
                _tmpItemId = 0;
              } else {
                _tmpItemId = _cursor.getLong(_cursorIndexOfItemId);
              }
              final String _tmpAccountUuid;
              if (_cursorIndexOfAccountUuid == -1) {
                _tmpAccountUuid = null;
              } else {
                _tmpAccountUuid = _cursor.getString(_cursorIndexOfAccountUuid);
              }
              final String _tmpContactJid;
              if (_cursorIndexOfContactJid == -1) {
                _tmpContactJid = null;
              } else {
                _tmpContactJid = _cursor.getString(_cursorIndexOfContactJid);
              }
              final int _tmpStatus;
              if (_cursorIndexOfStatus == -1) {
                _tmpStatus = 0;
              } else {
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
              }
              final long _tmpCreated;
              if (_cursorIndexOfCreated == -1) {
                _tmpCreated = 0;
              } else {
                _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
              }
              _tmpConversation = new Conversation(_tmpUuid,_tmpItemId,_tmpAccountUuid,_tmpContactJid,_tmpStatus,_tmpCreated);
            }  else  {
              _tmpConversation = null;
            }
            final Message _tmpMessage;
            // The same rule applies to the message. If at least one message column is present and
            // non-null, a Message is built, and every absent column is filled with a default.
            if ((_cursorIndexOfUuid_1 != -1 && !_cursor.isNull(_cursorIndexOfUuid_1)) || (_cursorIndexOfConversationUuid != -1 && !_cursor.isNull(_cursorIndexOfConversationUuid)) || (_cursorIndexOfCounterpart != -1 && !_cursor.isNull(_cursorIndexOfCounterpart)) || (_cursorIndexOfBody != -1 && !_cursor.isNull(_cursorIndexOfBody)) || (_cursorIndexOfTimeSent != -1 && !_cursor.isNull(_cursorIndexOfTimeSent)) || (_cursorIndexOfStatus_1 != -1 && !_cursor.isNull(_cursorIndexOfStatus_1)) || (_cursorIndexOfType != -1 && !_cursor.isNull(_cursorIndexOfType)) || (_cursorIndexOfOob != -1 && !_cursor.isNull(_cursorIndexOfOob)) || (_cursorIndexOfRead != -1 && !_cursor.isNull(_cursorIndexOfRead)) || (_cursorIndexOfExtras != -1 && !_cursor.isNull(_cursorIndexOfExtras)) || (_cursorIndexOfItemId_1 != -1 && !_cursor.isNull(_cursorIndexOfItemId_1)) || (_cursorIndexOfCarbon != -1 && !_cursor.isNull(_cursorIndexOfCarbon))) {
              final String _tmpUuid_1;
              if (_cursorIndexOfUuid_1 == -1) {
                _tmpUuid_1 = null;
              } else {
                _tmpUuid_1 = _cursor.getString(_cursorIndexOfUuid_1);
              }
              final String _tmpConversationUuid;
              if (_cursorIndexOfConversationUuid == -1) {
                _tmpConversationUuid = null;
              } else {
                _tmpConversationUuid = _cursor.getString(_cursorIndexOfConversationUuid);
              }
              final String _tmpCounterpart;
              if (_cursorIndexOfCounterpart == -1) {
                _tmpCounterpart = null;
              } else {
                _tmpCounterpart = _cursor.getString(_cursorIndexOfCounterpart);
              }
              final String _tmpBody;
              if (_cursorIndexOfBody == -1) {
                _tmpBody = null;
              } else {
                _tmpBody = _cursor.getString(_cursorIndexOfBody);
              }
              final long _tmpTimeSent;
              if (_cursorIndexOfTimeSent == -1) {
                _tmpTimeSent = 0;
              } else {
                _tmpTimeSent = _cursor.getLong(_cursorIndexOfTimeSent);
              }
              final int _tmpStatus_1;
              if (_cursorIndexOfStatus_1 == -1) {
                _tmpStatus_1 = 0;
              } else {
                _tmpStatus_1 = _cursor.getInt(_cursorIndexOfStatus_1);
              }
              final int _tmpType;
              if (_cursorIndexOfType == -1) {
                _tmpType = 0;
              } else {
                _tmpType = _cursor.getInt(_cursorIndexOfType);
              }
              final boolean _tmpOob;
              if (_cursorIndexOfOob == -1) {
                _tmpOob = false;
              } else {
                _tmpOob = BoolIntConverter.intToBool(_cursor.getInt(_cursorIndexOfOob));
              }
              final ReadStatus _tmpRead;
              // When the read column is not selected, the ReadStatus stays null instead of passing
              // through ReadStatusConverter.
              if (_cursorIndexOfRead == -1) {
                _tmpRead = null;
              } else {
                _tmpRead = ReadStatusConverter.readStatusFromInt(_cursor.getInt(_cursorIndexOfRead));
              }
              final String _tmpExtras;
              if (_cursorIndexOfExtras == -1) {
                _tmpExtras = null;
              } else {
                _tmpExtras = _cursor.getString(_cursorIndexOfExtras);
              }
              final long _tmpItemId_1;
              if (_cursorIndexOfItemId_1 == -1) {
                _tmpItemId_1 = 0;
              } else {
                _tmpItemId_1 = _cursor.getLong(_cursorIndexOfItemId_1);
              }
              final boolean _tmpCarbon;
              if (_cursorIndexOfCarbon == -1) {
                _tmpCarbon = false;
              } else {
                _tmpCarbon = BoolIntConverter.intToBool(_cursor.getInt(_cursorIndexOfCarbon));
              }
              _tmpMessage = new Message(_tmpUuid_1,_tmpConversationUuid,_tmpCounterpart,_tmpBody,_tmpTimeSent,_tmpStatus_1,_tmpType,_tmpOob,_tmpRead,_tmpExtras,_tmpItemId_1,_tmpCarbon);
            }  else  {
              _tmpMessage = null;
            }
            _item = new ConversationWithMessage(_tmpConversation,_tmpMessage,_tmpUnreadCount,_tmpTotalMessage,_tmpCreatedTime);
            // highOffer and tag are set only when the query selects those columns; otherwise the
            // item's own values are left untouched.
            if (_cursorIndexOfHighOffer != -1) {
              final String _tmpHighOffer;
              _tmpHighOffer = _cursor.getString(_cursorIndexOfHighOffer);
              _item.setHighOffer(_tmpHighOffer);
            }
            if (_cursorIndexOfTag != -1) {
              final int _tmpTag;
              _tmpTag = _cursor.getInt(_cursorIndexOfTag);
              _item.setTag(_tmpTag);
            }
            _result.add(_item);
          }
          // An empty result produces an empty list, which is emitted like any other result.
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }
}
