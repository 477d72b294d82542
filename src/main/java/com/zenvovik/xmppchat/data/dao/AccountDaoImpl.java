/*
 * Persists Account rows through Room's support statements. The constructor compiles three entity
 * adapters and one shared statement from fixed SQL, and each write method wraps its adapter or
 * statement in a database transaction. Writes bind every Account field by position: nullable
 * strings go in as SQL NULL, and the two numeric fields go in as longs. Reads take a pooled
 * RoomSQLiteQuery and map the first cursor row back into an Account by column name. They close the
 * cursor and release the query in a finally block. Every method runs synchronously on the calling
 * thread.
 */
package com.zenvovik.xmppchat.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenvovik.xmppchat.data.entities.Account;

public class AccountDaoImpl implements AccountDao {
    /**
     * Shared by every adapter and query in this class; each write opens and ends its transaction
     * on it.
     */
    private final RoomDatabase database;
    private final EntityInsertionAdapter<Account> insertionAdapter;
    private final EntityDeletionOrUpdateAdapter<Account> deletionAdapter;
    private final EntityDeletionOrUpdateAdapter<Account> updateAdapter;
    private final SharedSQLiteStatement deleteAllStatement;

    public AccountDaoImpl(RoomDatabase database) {
        this.database = database;
        // INSERT OR REPLACE removes any row that conflicts on a unique or primary key before
        // inserting. Inserting an Account whose key already exists therefore replaces the whole
        // row instead of failing.
        this.insertionAdapter = new EntityInsertionAdapter<Account>(database) {
            @Override
            public String createQuery() {
                // The twelve placeholders are filled by position in bind below, so adding or
                // reordering a column means changing this list and every bind index together.
                return "INSERT OR REPLACE INTO `Account`(`uuid`,`username`,`server`,`password`,`displayName`,`status`,`statusMessage`,`rosterversion`,`options`,`keys`,`hostname`,`port`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Account value) {
                // Each nullable string is checked first and sent through bindNull, because
                // bindString must not be given null. The same pattern repeats for indexes 2 to 11.
                if (value.getUuid() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getUuid());
                }
                if (value.getUserName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getUserName());
                }
                if (value.getServer() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getServer());
                }
                if (value.getPassword() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getPassword());
                }
                if (value.getDisplayName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getDisplayName());
                }
                if (value.getStatus() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getStatus());
                }
                if (value.getStatusMessage() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getStatusMessage());
                }
                if (value.getRoasterVersion() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getRoasterVersion());
                }
                // options is a primitive int, so it is bound directly with bindLong and can never
                // be NULL in the row; port at index 12 follows the same rule.
                stmt.bindLong(9, value.getOptions());
                if (value.getKeys() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getKeys());
                }
                if (value.getHostname() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getHostname());
                }
                stmt.bindLong(12, value.getPort());
            }
        };
        // Deletion matches on uuid alone. Every other field of the passed Account is ignored, so a
        // stale copy still deletes the stored row.
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<Account>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `Account` WHERE `uuid` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Account value) {
                if (value.getUuid() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getUuid());
                }
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<Account>(database) {
            @Override
            public String createQuery() {
                // Rewrites all twelve columns of the row whose uuid matches. With OR ABORT, a
                // constraint violation aborts this statement and undoes its changes, and the
                // exception propagates out of updateAccount instead of a count being returned.
                return "UPDATE OR ABORT `Account` SET `uuid` = ?,`username` = ?,`server` = ?,`password` = ?,`displayName` = ?,`status` = ?,`statusMessage` = ?,`rosterversion` = ?,`options` = ?,`keys` = ?,`hostname` = ?,`port` = ? WHERE `uuid` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Account value) {
                if (value.getUuid() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getUuid());
                }
                if (value.getUserName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getUserName());
                }
                if (value.getServer() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getServer());
                }
                if (value.getPassword() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getPassword());
                }
                if (value.getDisplayName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getDisplayName());
                }
                if (value.getStatus() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getStatus());
                }
                if (value.getStatusMessage() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getStatusMessage());
                }
                if (value.getRoasterVersion() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getRoasterVersion());
                }
                stmt.bindLong(9, value.getOptions());
                if (value.getKeys() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getKeys());
                }
                if (value.getHostname() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getHostname());
                }
                stmt.bindLong(12, value.getPort());
                // the WHERE clause matches on the same uuid
                if (value.getUuid() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getUuid());
                }
            }
        };
        // Compiled once and handed out through acquire and release, so repeated deleteAllAccounts
        // calls reuse one prepared statement instead of recompiling the SQL.
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM Account";
            }
        };
    }

    @Override
    public void insertAccount(Account account) {
        // Writes follow begin, mark successful, end. If insert throws, setTransactionSuccessful is
        // skipped, and endTransaction in the finally block rolls the insert back.
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(account);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public int updateAccount(Account account) {
        int total = 0;
        this.database.beginTransaction();
        try {
            // handle returns the number of rows the UPDATE touched, which is 0 when no stored row
            // has this uuid, so callers can detect a missing account.
            total += this.updateAdapter.handle(account);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
        return total;
    }

    @Override
    public int deleteAccount(Account account) {
        int total = 0;
        this.database.beginTransaction();
        try {
            // Returns the rows removed; deleting an Account that was never stored, or was already
            // deleted, yields 0 rather than an error.
            total += this.deletionAdapter.handle(account);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
        return total;
    }

    @Override
    public void deleteAllAccounts() {
        // The statement is acquired before the transaction and released in the finally block after
        // endTransaction, so it returns to the shared slot even when the delete throws. The
        // affected-row count is discarded.
        SupportSQLiteStatement stmt = this.deleteAllStatement.acquire();
        this.database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAllStatement.release(stmt);
        }
    }

    @Override
    public Account getAccount() {
        // LIMIT 1 has no ORDER BY, so when several accounts are stored, SQLite decides which one
        // comes back. An empty table makes the method return null.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Account LIMIT 1", 0);
        Cursor _cursor = this.database.query(_statement);
        try {
            // Columns are located by name rather than position, so the order of SELECT * does not
            // matter. A missing column makes getColumnIndexOrThrow throw IllegalArgumentException.
            int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
            int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("username");
            int _cursorIndexOfServer = _cursor.getColumnIndexOrThrow("server");
            int _cursorIndexOfPassword = _cursor.getColumnIndexOrThrow("password");
            int _cursorIndexOfDisplayName = _cursor.getColumnIndexOrThrow("displayName");
            int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
            int _cursorIndexOfStatusMessage = _cursor.getColumnIndexOrThrow("statusMessage");
            int _cursorIndexOfRoasterVersion = _cursor.getColumnIndexOrThrow("rosterversion");
            int _cursorIndexOfOptions = _cursor.getColumnIndexOrThrow("options");
            int _cursorIndexOfKeys = _cursor.getColumnIndexOrThrow("keys");
            int _cursorIndexOfHostname = _cursor.getColumnIndexOrThrow("hostname");
            int _cursorIndexOfPort = _cursor.getColumnIndexOrThrow("port");
            Account _result;
            // moveToFirst is false only when the query found no row, which is the single case
            // where null is returned.
            if (_cursor.moveToFirst()) {
                String _tmpUuid;
                _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                String _tmpUserName;
                _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
                String _tmpServer;
                _tmpServer = _cursor.getString(_cursorIndexOfServer);
                String _tmpPassword;
                _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
                String _tmpDisplayName;
                _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
                String _tmpStatus;
                _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                String _tmpStatusMessage;
                _tmpStatusMessage = _cursor.getString(_cursorIndexOfStatusMessage);
                String _tmpRoasterVersion;
                _tmpRoasterVersion = _cursor.getString(_cursorIndexOfRoasterVersion);
                int _tmpOptions;
                _tmpOptions = _cursor.getInt(_cursorIndexOfOptions);
                String _tmpKeys;
                _tmpKeys = _cursor.getString(_cursorIndexOfKeys);
                String _tmpHostname;
                _tmpHostname = _cursor.getString(_cursorIndexOfHostname);
                int _tmpPort;
                _tmpPort = _cursor.getInt(_cursorIndexOfPort);
                // Constructor arguments follow the same order as the insert column list. Swapping
                // two String arguments here would still compile and would silently mix up fields.
                _result = new Account(_tmpUuid, _tmpUserName, _tmpServer, _tmpPassword, _tmpDisplayName, _tmpStatus, _tmpStatusMessage, _tmpRoasterVersion, _tmpOptions, _tmpKeys, _tmpHostname, _tmpPort);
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
    public int countAccounts() {
        // Counts accounts whose options bit 1 (value 2) is clear; NOT applies to the whole bitwise
        // AND. For options 5, 5 & 2 = 0, so NOT 0 is true and the account is counted. For options
        // 6, 6 & 2 = 2, so NOT 2 is false and the account is skipped. COUNT(uuid) also ignores
        // rows whose uuid is NULL.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(Account.uuid) " +
                " FROM Account " +
                " WHERE NOT Account.options & (1 << 1)", 0);
        Cursor _cursor = this.database.query(_statement);
        try {
            int _result;
            // An aggregate COUNT always yields exactly one row, so the 0 fallback only covers an
            // empty cursor.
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
}
