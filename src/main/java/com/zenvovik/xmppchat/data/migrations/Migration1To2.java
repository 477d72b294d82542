/*
 * Room migration from schema 1 to 2 that rebuilds the Message table and adds a PendingEntity
 * table. migrate runs five helpers in one transaction: it creates MessageTemp, copies each Message
 * row into it keyed by remote id, drops Message, renames MessageTemp to Message, then creates
 * PendingEntity. The rebuilt Message table keeps neither remoteMsgId nor serverMsgId. Each schema
 * helper sends its SQL through SQLiteInstrumentation when the database object is a framework
 * SQLiteDatabase, and through the SupportSQLiteDatabase otherwise.
 */
package com.zenvovik.xmppchat.data.migrations;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.zenvovik.xmppchat.core.ChatHelper;
import com.zenvovik.xmppchat.utils.Logger2;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import org.apache.commons.lang3.StringUtils;

@Instrumented
public class Migration1To2 {
    /**
     * Any exception stops the remaining steps before setTransactionSuccessful, so endTransaction
     * rolls all of them back together. The error is then logged, reported to the host through
     * logException, and rethrown as a RuntimeException, so the caller opening the database sees
     * the failure instead of a half-built schema.
     */
    public static final Migration MIGRATION_1_2 = new Migration(1,2) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            try {
                Logger2.info("Migration1_2 :: migrate(), Started Migrating db from version: 1 -> 2");
                database.beginTransaction();

                // Order matters: MessageTemp must exist before rows are copied into it, the copy
                // must finish before Message is dropped, and Message must be gone before
                // MessageTemp can take its name.
                createMessageTempTable(database);
                copyMessagesToTemp(database);
                dropOldMessageTable(database);
                renameTempMessageTable(database);
                createPendingEntityTable(database);

                Logger2.info("Migration1_2 :: migrate(), Successfully finished!!! Migrating db from version: 1 -> 2");
                database.setTransactionSuccessful();
            } catch (Exception e) {
                Logger2.error("Migration1_2 :: migrate(), Error!!! Migrating db from version: 1 -> 2");
                ChatHelper.getInstance().getHost().logException(new Exception("Error while migrating db from version 1 -> 2", e));
                throw new RuntimeException("Error while migrating db from version 1 -> 2", e);
            } finally {
                database.endTransaction();
            }
        }
    };

    // Statements go through New Relic's instrumentation when the database is a framework SQLiteDatabase.
    private static void createMessageTempTable(SupportSQLiteDatabase database) {
        // The cast through Object lets the instanceof test compile however the two types relate.
        // MessageTemp uses uuid as its primary key and has no remoteMsgId or serverMsgId column,
        // and deleting a Conversation row cascades to its messages.
        if ((Object) database instanceof SQLiteDatabase)
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, "CREATE TABLE IF NOT EXISTS 'MessageTemp' ('uuid' TEXT NOT NULL, 'conversationUuid' TEXT, 'counterpart' TEXT, 'body' TEXT, 'timeSent' INTEGER NOT NULL, 'status' INTEGER NOT NULL, 'type' INTEGER NOT NULL, 'oob' INTEGER NOT NULL, 'read' INTEGER NOT NULL, 'extras' TEXT, 'itemId' INTEGER NOT NULL, 'carbon' INTEGER NOT NULL, PRIMARY KEY('uuid'), FOREIGN KEY('conversationUuid') REFERENCES 'Conversation'('uuid') ON UPDATE NO ACTION ON DELETE CASCADE )");
        else database.execSQL("CREATE TABLE IF NOT EXISTS 'MessageTemp' ('uuid' TEXT NOT NULL, 'conversationUuid' TEXT, 'counterpart' TEXT, 'body' TEXT, 'timeSent' INTEGER NOT NULL, 'status' INTEGER NOT NULL, 'type' INTEGER NOT NULL, 'oob' INTEGER NOT NULL, 'read' INTEGER NOT NULL, 'extras' TEXT, 'itemId' INTEGER NOT NULL, 'carbon' INTEGER NOT NULL, PRIMARY KEY('uuid'), FOREIGN KEY('conversationUuid') REFERENCES 'Conversation'('uuid') ON UPDATE NO ACTION ON DELETE CASCADE )");

        // Unlike the table statement this has no IF NOT EXISTS, so an existing index of this name
        // makes it throw and rolls back the migration. SQLite keeps the index under this name
        // after the table is renamed.
        if ((Object) database instanceof SQLiteDatabase)
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, "CREATE INDEX 'index_MessageTemp_conversationUuid' ON 'MessageTemp' ('conversationUuid')");
        else database.execSQL("CREATE INDEX 'index_MessageTemp_conversationUuid' ON 'MessageTemp' ('conversationUuid')");
    }

    private static void copyMessagesToTemp(SupportSQLiteDatabase database) {
        // Reads every version 1 row; each column read below must exist in the old table, since
        // getColumnIndex returns -1 for an unknown name.
        Cursor cursor = database.query("SELECT * FROM Message");
        while (cursor.moveToNext()) {
            String uuid = cursor.getString(cursor.getColumnIndex("uuid"));
            String conversationUuid = cursor.getString(cursor.getColumnIndex("conversationUuid"));
            String counterpart = cursor.getString(cursor.getColumnIndex("counterpart"));
            String body = cursor.getString(cursor.getColumnIndex("body"));
            long timeSent = cursor.getLong(cursor.getColumnIndex("timeSent"));
            int status = cursor.getInt(cursor.getColumnIndex("status"));

            int type = cursor.getInt(cursor.getColumnIndex("type"));
            int oob = cursor.getInt(cursor.getColumnIndex("oob"));
            int read = cursor.getInt(cursor.getColumnIndex("read"));
            String remoteMsgId = cursor.getString(cursor.getColumnIndex("remoteMsgId"));
            String serverMsgId = cursor.getString(cursor.getColumnIndex("serverMsgId"));
            String extras = cursor.getString(cursor.getColumnIndex("extras"));
            long itemId = cursor.getLong(cursor.getColumnIndex("itemId"));
            int carbon = cursor.getInt(cursor.getColumnIndex("carbon"));

            // Messages are re-keyed by their remote id, falling back to the local uuid.
            if (StringUtils.isEmpty(remoteMsgId)) remoteMsgId = uuid;

            // Example: a row with uuid "a" and remoteMsgId "r1" is stored under "r1", while a row
            // with a null or empty remoteMsgId keeps "a", because StringUtils.isEmpty treats both
            // as empty.
            ContentValues contentValues = new ContentValues();
            contentValues.put("uuid", remoteMsgId);
            contentValues.put("conversationUuid", conversationUuid);
            contentValues.put("counterpart", counterpart);
            contentValues.put("body", body);
            contentValues.put("timeSent", timeSent);
            contentValues.put("status", status);

            contentValues.put("type", type);
            contentValues.put("oob", oob);
            contentValues.put("read", read);
            contentValues.put("extras", extras);
            contentValues.put("itemId", itemId);
            contentValues.put("uuid", remoteMsgId);
            contentValues.put("carbon", carbon);

            // With CONFLICT_REPLACE, two old rows that resolve to the same key end as one row, and
            // the one read later from the cursor replaces the earlier one.
            database.insert("MessageTemp", SQLiteDatabase.CONFLICT_REPLACE, contentValues);
        }
        // The cursor is closed before the next step drops the table it reads from.
        cursor.close();
    }

    private static void dropOldMessageTable(SupportSQLiteDatabase database) {
        // Runs only after the copy, so the old rows already live in MessageTemp; IF EXISTS keeps
        // the statement from failing when Message is absent.
        if ((Object) database instanceof SQLiteDatabase)
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, "DROP TABLE IF EXISTS Message");
        else database.execSQL("DROP TABLE IF EXISTS Message");
    }

    private static void renameTempMessageTable(SupportSQLiteDatabase database) {
        // MessageTemp takes over the freed Message name and keeps its rows, columns and foreign
        // key.
        if ((Object) database instanceof SQLiteDatabase)
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, "ALTER TABLE MessageTemp RENAME TO Message");
        else database.execSQL("ALTER TABLE MessageTemp RENAME TO Message");
    }

    private static void createPendingEntityTable(SupportSQLiteDatabase database) {
        // PendingEntity is new in version 2 and starts empty; with no foreign key, its rows are
        // not tied to conversations or messages.
        if ((Object) database instanceof SQLiteDatabase)
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, "CREATE TABLE IF NOT EXISTS 'PendingEntity' ('uuid' TEXT NOT NULL, 'type' INTEGER NOT NULL, 'extras' TEXT, PRIMARY KEY('uuid'))");
        else database.execSQL("CREATE TABLE IF NOT EXISTS 'PendingEntity' ('uuid' TEXT NOT NULL, 'type' INTEGER NOT NULL, 'extras' TEXT, PRIMARY KEY('uuid'))");
    }
}
