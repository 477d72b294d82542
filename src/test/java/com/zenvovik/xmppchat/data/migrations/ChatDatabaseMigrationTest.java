/*
 * Two migration checks for the chat Room database. The first writes a version-1 schema with rows
 * through plain SQLiteDatabase at the app's database path, then opens it through AppModule's
 * provideChatDatabase so the migrations run on open. It checks the message keys, the new tables
 * and column, and that deleting a conversation removes its dependent rows. The second builds a
 * version-2 file holding a conflicting index and runs Migration2To3 directly, checking that
 * nothing from the step persists and that a logException call reached TestChatHost. rows renders
 * query results as text for the assertions.
 */
package com.zenvovik.xmppchat.data.migrations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import com.zenvovik.xmppchat.core.TestChatHost;

import com.zenvovik.xmppchat.data.database.ChatDatabase;
import com.zenvovik.xmppchat.network.internal.di.modules.AppModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A version-1 chat database on disk is opened the way the app opens it (AppModule's Room builder with both
 * migrations) and comes out at version 3.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatDatabaseMigrationTest {

    @Test
    public void versionOneDatabaseIsMigratedToThree() {
        Context context = RuntimeEnvironment.getApplication();
        // The file is created at the path AppModule uses, so the later Room open finds it instead
        // of creating a new one.
        SQLiteDatabase v1 = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath(AppModule.DATABASE_NAME), null);
        v1.execSQL("CREATE TABLE Conversation (uuid TEXT NOT NULL, itemId INTEGER NOT NULL, accountUuid TEXT, contactJid TEXT, status INTEGER NOT NULL, created INTEGER NOT NULL, PRIMARY KEY(uuid))");
        v1.execSQL("CREATE TABLE Message (uuid TEXT NOT NULL, conversationUuid TEXT, counterpart TEXT, body TEXT, timeSent INTEGER NOT NULL, status INTEGER NOT NULL, type INTEGER NOT NULL, oob INTEGER NOT NULL, read INTEGER NOT NULL, remoteMsgId TEXT, serverMsgId TEXT, extras TEXT, itemId INTEGER NOT NULL, carbon INTEGER NOT NULL, PRIMARY KEY(uuid))");
        v1.execSQL("CREATE TABLE Profile (id TEXT NOT NULL, value TEXT, PRIMARY KEY(id))");
        // itemId 5000000007 is above the int range, so the expected output checks that it survives
        // the migration unchanged.
        v1.execSQL("INSERT INTO Conversation VALUES ('c1', 5000000007, 'a', 'b@x', 0, 1)");
        // local1 has a remote id and local2 has none, and their carbon values are 0 and 1, so the
        // expected output tells the rows apart.
        v1.execSQL("INSERT INTO Message VALUES ('local1', 'c1', 'b@x', 'hi', 10, 2, 0, 0, 1, 'remote1', 's1', null, 5000000007, 0)");
        v1.execSQL("INSERT INTO Message VALUES ('local2', 'c1', 'b@x', 'yo', 11, 0, 0, 0, 0, null, null, null, 5000000007, 1)");
        v1.execSQL("INSERT INTO Profile VALUES ('p1', 'v')");
        // Setting user_version to 1 is what marks the file as version 1 when Room decides which
        // migrations to run.
        v1.setVersion(1);
        v1.close();

        ChatDatabase database = new AppModule(context).provideChatDatabase();
        // Getting the writable database opens it, and that is when the migrations run.
        SupportSQLiteDatabase db = database.getOpenHelper().getWritableDatabase();

        assertEquals(3, db.getVersion());
        // the remote id becomes the key; a message without one keeps its local uuid
        assertEquals("remote1:hi:5000000007:0,local2:yo:5000000007:1,",
                rows(db, "SELECT uuid, body, itemId, carbon FROM Message ORDER BY timeSent"));
        // The query would throw if PendingEntity were missing, so an empty string means the table
        // exists and starts empty.
        assertEquals("", rows(db, "SELECT uuid FROM PendingEntity"));
        // rows prints SQL NULL as null, so "p1:," means the new phonenumber column holds an empty
        // string.
        assertEquals("p1:,", rows(db, "SELECT id, phonenumber FROM Profile"));
        // The ConversationExtra row for c1 lets the delete below show that it goes away with the
        // conversation.
        db.execSQL("INSERT INTO ConversationExtra (uuid, highOffer, tag) VALUES ('c1', '5', 1)");
        // the extra row goes with its conversation
        db.execSQL("DELETE FROM Conversation WHERE uuid = 'c1'");
        assertEquals("", rows(db, "SELECT uuid FROM ConversationExtra"));
        // Both of c1's messages are gone after the delete as well.
        assertTrue(rows(db, "SELECT uuid FROM Message").isEmpty());
        database.close();
    }

    @Test
    public void failedStepRollsBackTheWholeMigrationAndIsReported() throws Exception {
        // Creates the ChatHelper with the test host first, so the migration's error report can
        // show up in TestChatHost.calls.
        TestChatHost.helper();
        // Callback(2) with a new file makes onCreate build the version-2 schema directly, so
        // onUpgrade has nothing to do.
        SupportSQLiteDatabase db = new FrameworkSQLiteOpenHelperFactory().create(
                SupportSQLiteOpenHelper.Configuration.builder(RuntimeEnvironment.getApplication()).name("v2.db")
                        .callback(new SupportSQLiteOpenHelper.Callback(2) {
                            @Override
                            public void onCreate(SupportSQLiteDatabase v2) {
                                v2.execSQL("CREATE TABLE Conversation (uuid TEXT NOT NULL, PRIMARY KEY(uuid))");
                                v2.execSQL("CREATE TABLE Profile (id TEXT NOT NULL, value TEXT, PRIMARY KEY(id))");
                                // left over from an earlier attempt: the index has no IF NOT EXISTS
                                v2.execSQL("CREATE TABLE Leftover (uuid TEXT)");
                                // Taking the index name in advance is what makes the migration's
                                // own index creation fail partway through.
                                v2.execSQL("CREATE UNIQUE INDEX index_ConversationExtra_uuid ON Leftover (uuid)");
                            }

                            @Override
                            public void onUpgrade(SupportSQLiteDatabase v2, int oldVersion, int newVersion) {
                            }
                        }).build()).getWritableDatabase();
        // Cleared after setup so only calls made during the migration below are checked.
        TestChatHost.calls.clear();

        // The failure must surface from migrate as IllegalStateException.
        assertThrows(IllegalStateException.class, () -> Migration2To3.MIGRATION_2_3.migrate(db));

        // Neither the ConversationExtra table nor the phonenumber column remains, so steps that
        // ran before the failing one were undone as well.
        assertEquals("", rows(db, "SELECT name FROM sqlite_master WHERE name = 'ConversationExtra'"));
        try (Cursor profile = db.query("SELECT * FROM Profile")) {
            assertEquals(-1, profile.getColumnIndex("phonenumber"));
        }
        // The calls list text is the failure message, so a mismatch shows what was actually
        // logged.
        assertTrue(TestChatHost.calls.toString(), TestChatHost.calls.stream().anyMatch(call ->
                call.startsWith("logException:java.lang.Exception: Error while migrating db from version 2 -> 3")));
        db.close();
    }

    /**
     * Columns are joined with ':' and each row ends with ','. SQL NULL prints as the word null,
     * and no rows gives an empty string.
     */
    private static String rows(SupportSQLiteDatabase db, String sql) {
        StringBuilder out = new StringBuilder();
        try (Cursor cursor = db.query(sql)) {
            while (cursor.moveToNext()) {
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    out.append(i > 0 ? ":" : "").append(cursor.isNull(i) ? "null" : cursor.getString(i));
                }
                out.append(',');
            }
        }
        return out.toString();
    }
}
