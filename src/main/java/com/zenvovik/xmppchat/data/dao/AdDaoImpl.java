/*
 * Stores Ad rows as an id plus the ChatAd object, which ChatAdConverter turns into JSON for the
 * value column and back into ChatAd on every read. Writes run inside a transaction, and the
 * delete-all statement is compiled once and reused. Two methods return RxRoom Flowables that
 * re-run their query whenever the Ad table changes. The other reads query once and release their
 * pooled statement immediately. The conversation lookup joins the Conversation table to find the
 * ad a conversation refers to.
 */
package com.zenvovik.xmppchat.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenvovik.xmppchat.data.converters.ChatAdConverter;
import com.zenvovik.xmppchat.data.entities.Ad;
import com.zenvovik.xmppchat.data.models.ChatAd;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Flowable;

public class AdDaoImpl implements AdDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<Ad> insertionAdapter;
    private final EntityDeletionOrUpdateAdapter<Ad> deletionAdapter;
    private final SharedSQLiteStatement deleteAllStatement;

    public AdDaoImpl(RoomDatabase database) {
        this.database = database;
        // INSERT OR REPLACE makes inserting an existing id overwrite its stored ChatAd instead of
        // failing.
        this.insertionAdapter = new EntityInsertionAdapter<Ad>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `Ad`(`id`,`value`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Ad value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                String _tmp;
                // The ChatAd is serialized at bind time. When the converter yields null, the
                // column is stored as SQL NULL.
                _tmp = ChatAdConverter.chatAdToJson(value.getChatAd());
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _tmp);
                }
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<Ad>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `Ad` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Ad value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM Ad";
            }
        };
    }

    @Override
    public void insertAd(Ad ad) {
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(ad);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public int deleteAllAds() {
        // Returns how many rows were deleted. The return inside try still passes through finally,
        // which ends the transaction and releases the shared statement.
        SupportSQLiteStatement stmt = this.deleteAllStatement.acquire();
        this.database.beginTransaction();
        try {
            int _result = stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
            this.deleteAllStatement.release(stmt);
        }
    }

    @Override
    public Flowable<List<Ad>> getAllAds() {
        // Acquired once per getAllAds call and reused by every re-run of the callable, so it must
        // stay unreleased for as long as the Flowable lives.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Ad", 0);
        // RxRoom runs the callable on subscription and again each time Room's invalidation tracker
        // reports a write to the Ad table, emitting a fresh list each time.
        return RxRoom.createFlowable(this.database, new String[]{"Ad"}, new Callable<List<Ad>>() {
            @Override
            public List<Ad> call() throws Exception {
                Cursor _cursor = AdDaoImpl.this.database.query(_statement);
                try {
                    int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    int _cursorIndexOfChatAd = _cursor.getColumnIndexOrThrow("value");
                    List<Ad> _result;
                    // Presized from getCount; an empty table emits an empty list, not null.
                    _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        Ad _item;
                        String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);

                        ChatAd _tmpChatAd;
                        _tmpChatAd = ChatAdConverter.chatAdFromJson(_cursor.getString(_cursorIndexOfChatAd));
                        _item = new Ad(_tmpId, _tmpChatAd);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // the query is kept for re-runs and released once the callable is collected
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }


    @Override
    public Ad getAdById(String id) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Ad WHERE Ad.id = ?", 1);
        // A null id is bound as NULL, and Ad.id = NULL is never true in SQL, so a null id always
        // returns null.
        if (id == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, id);
        }
        Cursor _cursor = this.database.query(_statement);
        try {
            int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            int _cursorIndexOfChatAd = _cursor.getColumnIndexOrThrow("value");
            Ad _result;
            // Only the first matching row is read; null is returned when no ad has this id.
            if (_cursor.moveToFirst()) {
                String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                ChatAd _tmpChatAd;
                _tmpChatAd = ChatAdConverter.chatAdFromJson(_cursor.getString(_cursorIndexOfChatAd));
                _result = new Ad(_tmpId, _tmpChatAd);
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
    public Flowable<List<Ad>> observeAdById(final String id) {
        // The id is bound once here, so observing a different id needs a new Flowable.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Ad WHERE Ad.id = ?", 1);
        if (id == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, id);
        }
        // Emits a list, which is empty when the ad is absent, because an RxJava 2 Flowable cannot
        // emit null. It re-emits after any write to Ad, even a write that touches another id.
        return RxRoom.createFlowable(this.database, new String[]{"Ad"}, new Callable<List<Ad>>() {
            @Override
            public List<Ad> call() throws Exception {
                Cursor _cursor = AdDaoImpl.this.database.query(_statement);
                try {
                    int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    int _cursorIndexOfChatAd = _cursor.getColumnIndexOrThrow("value");
                    List<Ad> _result;
                    _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        Ad _item;
                        String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        ChatAd _tmpChatAd;
                        _tmpChatAd = ChatAdConverter.chatAdFromJson(_cursor.getString(_cursorIndexOfChatAd));
                        _item = new Ad(_tmpId, _tmpChatAd);
                        _result.add(_item);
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

    @Override
    public Ad getAdByConversationUuid(String conversationId) {
        // Looks up the ad a conversation points to: the Conversation row with this uuid supplies
        // itemId, which is matched against Ad.id. With no such conversation, or no ad for its
        // itemId, the method returns null.
        String _sql = "SELECT a.id as id," +
                "  a.value AS value " +
                " FROM Ad AS a " +
                " INNER JOIN Conversation as c " +
                " ON c.itemId = a.id " +
                " WHERE c.uuid = ? " +
                " LIMIT 1";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (conversationId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, conversationId);
        }
        Cursor _cursor = this.database.query(_statement);
        try {
            // The aliases keep the result columns named id and value, the same names the other
            // reads look up.
            int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            int _cursorIndexOfChatAd = _cursor.getColumnIndexOrThrow("value");
            Ad _result;
            if (_cursor.moveToFirst()) {
                String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                ChatAd _tmpChatAd;
                _tmpChatAd = ChatAdConverter.chatAdFromJson(_cursor.getString(_cursorIndexOfChatAd));
                _result = new Ad(_tmpId, _tmpChatAd);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
