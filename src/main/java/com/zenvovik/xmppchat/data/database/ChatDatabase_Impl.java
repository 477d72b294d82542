/*
 * Opens and manages the chat database at schema version 3: it creates nine tables and a row in
 * room_master_table holding the schema's identity hash, and it hands out one DAO object of each
 * kind. Room calls createOpenHelper once. The RoomOpenHelper callback then runs createAllTables
 * and onCreate for a new file, the migration hooks for an older version, and onOpen every time the
 * file is opened. onOpen stores the connection in mDatabase, turns on foreign keys and starts the
 * InvalidationTracker, so DAO queries run only after that. clearAllTables empties every table in
 * one transaction, then checkpoints and vacuums the file. Every DAO getter locks on this instance,
 * so a DAO is built at most once per database object.
 */
package com.zenvovik.xmppchat.data.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomOpenHelper.Delegate;
import androidx.room.RoomOpenHelper.ValidationResult;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;

import com.zenvovik.xmppchat.data.dao.AccountDao;
import com.zenvovik.xmppchat.data.dao.AccountDaoImpl;
import com.zenvovik.xmppchat.data.dao.MessageDao;
import com.zenvovik.xmppchat.data.dao.MessageDaoImpl;
import com.zenvovik.xmppchat.data.dao.ConversationDao;
import com.zenvovik.xmppchat.data.dao.ConversationDaoImpl;
import com.zenvovik.xmppchat.data.dao.AdDao;
import com.zenvovik.xmppchat.data.dao.AdDaoImpl;
import com.zenvovik.xmppchat.data.dao.ProfileDao;
import com.zenvovik.xmppchat.data.dao.ProfileDaoImpl;
import com.zenvovik.xmppchat.data.dao.InterventionMetadataDao;
import com.zenvovik.xmppchat.data.dao.InterventionMetadataDaoImpl;
import com.zenvovik.xmppchat.data.dao.InterventionDao;
import com.zenvovik.xmppchat.data.dao.InterventionDaoImpl;
import com.zenvovik.xmppchat.data.dao.PendingEntityDao;
import com.zenvovik.xmppchat.data.dao.PendingEntityDaoImpl;
import com.zenvovik.xmppchat.data.dao.ConversationExtraDao;
import com.zenvovik.xmppchat.data.dao.ConversationExtraDaoImpl;

/**
 * The implementation Room looks up for ChatDatabase, in the form room-compiler 2.2.5 generates:
 * the schema of version 3, table invalidation and one lazily made DAO of each kind.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatDatabase_Impl extends ChatDatabase {

    // Each DAO field is volatile so that the unlocked first read in its getter sees either null or
    // a fully built DAO, never one that is only partly set up.
    private volatile AccountDao _accountDao;

    private volatile MessageDao _messageDao;

    private volatile ConversationDao _conversationDao;

    private volatile AdDao _adDao;

    private volatile ProfileDao _profileDao;

    private volatile InterventionMetadataDao _interventionMetadataDao;

    private volatile InterventionDao _interventionDao;

    private volatile PendingEntityDao _pendingEntityDao;

    private volatile ConversationExtraDao _conversationExtraDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate(3) makes 3 the schema version. The two equal hash strings passed after the
        // delegate are compared with the identity_hash row in room_master_table when an existing
        // file is opened. Changing any CREATE statement here therefore also means changing these
        // strings and the value inserted below; otherwise Room rejects the file.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // The options and port columns are INTEGER NOT NULL, so Account rows always carry
                // numbers there; the other columns besides uuid may be null.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Account` (`uuid` TEXT NOT NULL, `username` TEXT, `server` TEXT, `password` TEXT, `displayName` TEXT, `status` TEXT, `statusMessage` TEXT, `rosterversion` TEXT, `options` INTEGER NOT NULL, `keys` TEXT, `hostname` TEXT, `port` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Conversation` (`uuid` TEXT NOT NULL, `itemId` INTEGER NOT NULL, `accountUuid` TEXT, `contactJid` TEXT, `status` INTEGER NOT NULL, `created` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");
                // ON DELETE CASCADE removes a conversation's messages when the Conversation row is
                // deleted, but only on connections where foreign keys are on, as onOpen sets
                // below.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Message` (`uuid` TEXT NOT NULL, `conversationUuid` TEXT, `counterpart` TEXT, `body` TEXT, `timeSent` INTEGER NOT NULL, `status` INTEGER NOT NULL, `type` INTEGER NOT NULL, `oob` INTEGER NOT NULL, `read` INTEGER NOT NULL, `extras` TEXT, `itemId` INTEGER NOT NULL, `carbon` INTEGER NOT NULL, PRIMARY KEY(`uuid`), FOREIGN KEY(`conversationUuid`) REFERENCES `Conversation`(`uuid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Ad` (`id` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Profile` (`id` TEXT NOT NULL, `value` TEXT, `phonenumber` TEXT, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `InterventionMetadata` (`id` INTEGER NOT NULL, `type` TEXT, `icon` TEXT, `displayText` TEXT, `displayScreen` INTEGER NOT NULL, `action` TEXT, `priority` INTEGER NOT NULL, `notification` INTEGER NOT NULL, `removeConditions` TEXT, PRIMARY KEY(`id`))");
                // conversationUuId has no foreign key, so Intervention rows stay behind when their
                // Conversation is deleted.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Intervention` (`uuid` TEXT NOT NULL, `conversationUuId` TEXT, `interventionId` INTEGER NOT NULL, `counterpartId` TEXT, `itemId` TEXT, `params` TEXT, `seenAt` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `PendingEntity` (`uuid` TEXT NOT NULL, `type` INTEGER NOT NULL, `extras` TEXT, PRIMARY KEY(`uuid`))");
                // uuid is both the primary key and the foreign key here, so a conversation has at
                // most one ConversationExtra row, and that row is deleted with the conversation.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ConversationExtra` (`uuid` TEXT NOT NULL, `highOffer` TEXT, `tag` INTEGER NOT NULL, PRIMARY KEY(`uuid`), FOREIGN KEY(`uuid`) REFERENCES `Conversation`(`uuid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // room_master_table holds a single row with a fixed id, which the INSERT OR
                // REPLACE overwrites, carrying the hash checked against the strings passed to
                // RoomOpenHelper.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'eb9aaef925c3751b43529c6862eb03e4')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `Account`");
                _db.execSQL("DROP TABLE IF EXISTS `Conversation`");
                _db.execSQL("DROP TABLE IF EXISTS `Message`");
                _db.execSQL("DROP TABLE IF EXISTS `Ad`");
                _db.execSQL("DROP TABLE IF EXISTS `Profile`");
                _db.execSQL("DROP TABLE IF EXISTS `InterventionMetadata`");
                _db.execSQL("DROP TABLE IF EXISTS `Intervention`");
                _db.execSQL("DROP TABLE IF EXISTS `PendingEntity`");
                _db.execSQL("DROP TABLE IF EXISTS `ConversationExtra`");
                // mCallbacks is null when no callbacks were added to the database, so it is
                // checked before the listeners are told that all data was dropped.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            // Runs after createAllTables, only for a newly created file, and forwards the event to
            // each added callback in order.
            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The connection is stored first so that the tracker setup and the callbacks that
                // follow can already run queries through this database object.
                mDatabase = _db;
                // SQLite keeps foreign keys off by default, separately on each connection, so this
                // runs on every open; without it the CASCADE rules on Message and
                // ConversationExtra do nothing.
                _db.execSQL("PRAGMA foreign_keys = ON");
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes full-text-search sync triggers before any migration alters the tables.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "eb9aaef925c3751b43529c6862eb03e4", "eb9aaef925c3751b43529c6862eb03e4");
        // The file name comes from the configuration; a null name gives an in-memory database.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The helper comes from the configured factory, so the SQLite implementation behind the
        // database can be swapped without changing this class.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Observers are notified only for tables named here, so a new table must be added to this
        // list with its exact name.
        return new InvalidationTracker(this, "Account", "Conversation", "Message", "Ad", "Profile", "InterventionMetadata", "Intervention", "PendingEntity", "ConversationExtra");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, because deleting every row can take long.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Foreign key checks are deferred to commit, so no delete fails midway because of rows
            // that are still referenced.
            _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            super.beginTransaction();
            // Child tables that reference Conversation are emptied before Conversation, and
            // Account is emptied last.
            _db.execSQL("DELETE FROM `Message`");
            _db.execSQL("DELETE FROM `ConversationExtra`");
            _db.execSQL("DELETE FROM `Intervention`");
            _db.execSQL("DELETE FROM `InterventionMetadata`");
            _db.execSQL("DELETE FROM `PendingEntity`");
            _db.execSQL("DELETE FROM `Profile`");
            _db.execSQL("DELETE FROM `Ad`");
            _db.execSQL("DELETE FROM `Conversation`");
            _db.execSQL("DELETE FROM `Account`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction rolls the deletes back if setTransactionSuccessful was not reached,
            // for example when one of the deletes throws.
            super.endTransaction();
            // A full WAL checkpoint writes the deletes into the main file before VACUUM shrinks
            // it.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction. If clearAllTables was called from within an
            // outer transaction, the file is not compacted.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    // The field is read once without a lock for speed. It is then checked again inside
    // synchronized, so two threads that both saw null cannot each build an AccountDaoImpl.
    @Override
    public AccountDao accountDao() {
        if (_accountDao != null) {
            return _accountDao;
        } else {
            // All DAO getters lock on this same instance, so building one DAO briefly blocks the
            // first call to any other getter.
            synchronized (this) {
                if (_accountDao == null) {
                    _accountDao = new AccountDaoImpl(this);
                }
                return _accountDao;
            }
        }
    }

    @Override
    public MessageDao messageDao() {
        if (_messageDao != null) {
            return _messageDao;
        } else {
            synchronized (this) {
                if (_messageDao == null) {
                    _messageDao = new MessageDaoImpl(this);
                }
                return _messageDao;
            }
        }
    }

    @Override
    public ConversationDao conversationDao() {
        if (_conversationDao != null) {
            return _conversationDao;
        } else {
            synchronized (this) {
                if (_conversationDao == null) {
                    _conversationDao = new ConversationDaoImpl(this);
                }
                return _conversationDao;
            }
        }
    }

    @Override
    public AdDao adDao() {
        if (_adDao != null) {
            return _adDao;
        } else {
            synchronized (this) {
                if (_adDao == null) {
                    _adDao = new AdDaoImpl(this);
                }
                return _adDao;
            }
        }
    }

    @Override
    public ProfileDao profileDao() {
        if (_profileDao != null) {
            return _profileDao;
        } else {
            synchronized (this) {
                if (_profileDao == null) {
                    _profileDao = new ProfileDaoImpl(this);
                }
                return _profileDao;
            }
        }
    }

    @Override
    public InterventionMetadataDao interventionMetadataDao() {
        if (_interventionMetadataDao != null) {
            return _interventionMetadataDao;
        } else {
            synchronized (this) {
                if (_interventionMetadataDao == null) {
                    _interventionMetadataDao = new InterventionMetadataDaoImpl(this);
                }
                return _interventionMetadataDao;
            }
        }
    }

    @Override
    public InterventionDao interventionDao() {
        if (_interventionDao != null) {
            return _interventionDao;
        } else {
            synchronized (this) {
                if (_interventionDao == null) {
                    _interventionDao = new InterventionDaoImpl(this);
                }
                return _interventionDao;
            }
        }
    }

    @Override
    public PendingEntityDao pendingEntityDao() {
        if (_pendingEntityDao != null) {
            return _pendingEntityDao;
        } else {
            synchronized (this) {
                if (_pendingEntityDao == null) {
                    _pendingEntityDao = new PendingEntityDaoImpl(this);
                }
                return _pendingEntityDao;
            }
        }
    }

    @Override
    public ConversationExtraDao conversationExtraDao() {
        if (_conversationExtraDao != null) {
            return _conversationExtraDao;
        } else {
            synchronized (this) {
                if (_conversationExtraDao == null) {
                    _conversationExtraDao = new ConversationExtraDaoImpl(this);
                }
                return _conversationExtraDao;
            }
        }
    }
}
