/*
 * Room migration from schema 2 to 3 that adds a ConversationExtra table and a phonenumber column
 * on Profile. migrate runs both steps inside one transaction, and each step picks
 * SQLiteInstrumentation or the plain SupportSQLiteDatabase call based on the database object's
 * runtime type.
 */
package com.zenvovik.xmppchat.data.migrations;

import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.zenvovik.xmppchat.core.ChatHelper;
import com.zenvovik.xmppchat.utils.Logger2;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

@Instrumented
public class Migration2To3 {
    /**
     * Failures are reported through the host's logException and rethrown as IllegalStateException,
     * whereas the 1 to 2 migration throws a plain RuntimeException.
     */
    public static final Migration MIGRATION_2_3 = new Migration(2,3) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            try {
                Logger2.info("Migration2_3 :: migrate(), Started Migrating db from version: 2 -> 3");
                // Both steps share one transaction. On an exception it is never marked successful,
                // so endTransaction rolls back and the error is logged and rethrown.
                database.beginTransaction();

                createConversationExtraTable(database);
                addPhoneNumberColumn(database);

                Logger2.info("Migration2_3 :: migrate(), Successfully finished!!! Migrating db from version: 2 -> 3");
                database.setTransactionSuccessful();
            } catch (Exception e) {
                Logger2.error("Migration2_3 :: migrate(), Error!!! Migrating db from version: 2 -> 3");
                ChatHelper.getInstance().getHost().logException(new Exception("Error while migrating db from version 2 -> 3", e));
                throw new IllegalStateException("Error while migrating db from version 2 -> 3", e);
            } finally {
                database.endTransaction();
            }
        }
    };

    private static void createConversationExtraTable(SupportSQLiteDatabase database){
        // uuid is both the primary key and a foreign key to Conversation, so each conversation has
        // at most one extra row, and that row is deleted along with its conversation.
        if((Object) database instanceof SQLiteDatabase)
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, "CREATE TABLE IF NOT EXISTS 'ConversationExtra' ('uuid' TEXT NOT NULL, 'highOffer' TEXT, 'tag' INTEGER NOT NULL, PRIMARY KEY('uuid'), FOREIGN KEY('uuid') REFERENCES 'Conversation'('uuid') ON UPDATE NO ACTION ON DELETE CASCADE )");
        else
            database.execSQL("CREATE TABLE IF NOT EXISTS 'ConversationExtra' ('uuid' TEXT NOT NULL, 'highOffer' TEXT, 'tag' INTEGER NOT NULL, PRIMARY KEY('uuid'), FOREIGN KEY('uuid') REFERENCES 'Conversation'('uuid') ON UPDATE NO ACTION ON DELETE CASCADE )");

        // This statement has no IF NOT EXISTS, so an existing index with this name makes it throw
        // and rolls back the whole migration.
        if((Object) database instanceof SQLiteDatabase)
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, "CREATE UNIQUE INDEX 'index_ConversationExtra_uuid' ON 'ConversationExtra' ('uuid')");
        else
            database.execSQL("CREATE UNIQUE INDEX 'index_ConversationExtra_uuid' ON 'ConversationExtra' ('uuid')");
    }

    private static void addPhoneNumberColumn(SupportSQLiteDatabase database){
        // Existing Profile rows get an empty string for phonenumber rather than NULL, and later
        // inserts that omit the column get the same default.
        if((Object) database instanceof  SQLiteDatabase)
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, "ALTER TABLE 'Profile'ADD phonenumber TEXT DEFAULT ''");
        else
            database.execSQL("ALTER TABLE 'Profile'ADD phonenumber TEXT DEFAULT ''");
    }
}
