/*
 * Implements profile storage on a RoomDatabase. insert, update and deleteAll each run in a
 * transaction, through an insertion adapter, an update adapter or a shared DELETE statement
 * respectively, and getById reads one row back. observeById and observeAll acquire their query
 * once and hand RxRoom a Callable. RxRoom runs that Callable again whenever the Profile table
 * changes, producing each emitted list, and the query is released in the Callable's finalize.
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

import com.zenvovik.xmppchat.data.converters.ChatProfileConverter;
import com.zenvovik.xmppchat.data.entities.Profile;
import com.zenvovik.xmppchat.data.models.ChatProfile;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Flowable;

/**
 * Profiles are stored as id, the ChatProfile serialised by ChatProfileConverter, and the phone number.
 */
public class ProfileDaoImpl implements ProfileDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<Profile> insertionAdapter;
    private final EntityDeletionOrUpdateAdapter<Profile> updateAdapter;
    private final SharedSQLiteStatement deleteAllStatement;

    public ProfileDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<Profile>(database) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE: a profile whose row conflicts with a uniqueness constraint
                // replaces the stored row instead of failing.
                return "INSERT OR REPLACE INTO `Profile`(`id`,`value`,`phonenumber`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Profile value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                // ChatProfileConverter turns the ChatProfile into text for the value column; a
                // null result stores NULL.
                final String _tmp1 = ChatProfileConverter.chatProfileToJson(value.getChatProfile());
                if (_tmp1 == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _tmp1);
                }
                if (value.getPhoneNumber() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getPhoneNumber());
                }
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<Profile>(database) {
            @Override
            public String createQuery() {
                // UPDATE OR ABORT rewrites all three columns of the row whose id matches the
                // fourth argument. A constraint error aborts the statement.
                return "UPDATE OR ABORT `Profile` SET `id` = ?,`value` = ?,`phonenumber` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Profile value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                final String _tmp1 = ChatProfileConverter.chatProfileToJson(value.getChatProfile());
                if (_tmp1 == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _tmp1);
                }
                if (value.getPhoneNumber() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getPhoneNumber());
                }
                // Position 4 is the WHERE id, bound from the same getId as position 1, so an
                // update never moves a row to a different id.
                if (value.getId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getId());
                }
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM Profile";
            }
        };
    }

    @Override
    public void insert(Profile profile) {
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(profile);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public int update(Profile profile) {
        // _total takes the count that handle reports. It is 0 when no row has this id, so callers
        // can tell whether the profile was present.
        int _total = 0;
        this.database.beginTransaction();
        try {
            _total += this.updateAdapter.handle(profile);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
        return _total;
    }

    @Override
    public void deleteAll() {
        // The statement is acquired before the transaction and released in finally after it, so it
        // is returned even if the delete throws.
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
    public Profile getById(String id) {
        // A null id binds NULL, which matches no row, so the method then returns null.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Profile WHERE Profile.id = ?", 1);
        if (id == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, id);
        }
        final Cursor _cursor = this.database.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfChatProfile = _cursor.getColumnIndexOrThrow("value");
            final int _cursorIndexOfPhoneNumber = _cursor.getColumnIndexOrThrow("phonenumber");
            final Profile _result;
            // Only the first matching row is used, and no match returns null.
            if (_cursor.moveToFirst()) {
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                final ChatProfile _tmpChatProfile;
                _tmpChatProfile = ChatProfileConverter.chatProfileFromJson(_cursor.getString(_cursorIndexOfChatProfile));
                // The phone number is not a constructor argument, so it is set after construction
                // from the phonenumber column.
                _result = new Profile(_tmpId, _tmpChatProfile);
                _result.setPhoneNumber(_cursor.getString(_cursorIndexOfPhoneNumber));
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
    public Flowable<List<Profile>> observeById(String id) {
        // The statement is acquired and bound only once, here. Every later run of the Callable
        // reuses it with the same id.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Profile WHERE Profile.id = ?", 1);
        if (id == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, id);
        }
        // The table name array tells RxRoom which table to watch, and any change to Profile
        // triggers a fresh run of call.
        return RxRoom.createFlowable(this.database, new String[]{"Profile"}, new Callable<List<Profile>>() {
            @Override
            public List<Profile> call() throws Exception {
                final Cursor _cursor = ProfileDaoImpl.this.database.query(_statement);
                try {
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfChatProfile = _cursor.getColumnIndexOrThrow("value");
                    final int _cursorIndexOfPhoneNumber = _cursor.getColumnIndexOrThrow("phonenumber");
                    // The result is a list rather than a single Profile, so an absent id emits an
                    // empty list instead of nothing.
                    final List<Profile> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Profile _item;
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        final ChatProfile _tmpChatProfile;
                        _tmpChatProfile = ChatProfileConverter.chatProfileFromJson(_cursor.getString(_cursorIndexOfChatProfile));
                        _item = new Profile(_tmpId, _tmpChatProfile);
                        _item.setPhoneNumber(_cursor.getString(_cursorIndexOfPhoneNumber));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Each run closes only its cursor; the query stays acquired for the next run.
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
    public Flowable<List<Profile>> observeAll() {
        // Takes zero bind arguments, so every Profile row is emitted, and an empty table emits an
        // empty list.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Profile", 0);
        return RxRoom.createFlowable(this.database, new String[]{"Profile"}, new Callable<List<Profile>>() {
            @Override
            public List<Profile> call() throws Exception {
                final Cursor _cursor = ProfileDaoImpl.this.database.query(_statement);
                try {
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfChatProfile = _cursor.getColumnIndexOrThrow("value");
                    final int _cursorIndexOfPhoneNumber = _cursor.getColumnIndexOrThrow("phonenumber");
                    final List<Profile> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Profile _item;
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        final ChatProfile _tmpChatProfile;
                        _tmpChatProfile = ChatProfileConverter.chatProfileFromJson(_cursor.getString(_cursorIndexOfChatProfile));
                        _item = new Profile(_tmpId, _tmpChatProfile);
                        _item.setPhoneNumber(_cursor.getString(_cursorIndexOfPhoneNumber));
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
}
