/*
 * Supplies the Android context, the Room chat database and the objects built on it, plus small
 * helpers. The database, ChatDatabase2, Gson and MediaStore2 are singletons, so every consumer
 * shares one instance of each. ChatDatabase2 is built over the singleton ChatDatabase that Dagger
 * passes in, so both wrap the same Room connection. The context passed to the constructor is used
 * by the provider methods for the whole module's life.
 */
package com.zenvovik.xmppchat.network.internal.di.modules;

import android.content.Context;

import androidx.room.Room;

import com.google.gson.Gson;
import com.zenvovik.xmppchat.data.database.ChatDatabase;
import com.zenvovik.xmppchat.data.database.ChatDatabaseCallback;
import com.zenvovik.xmppchat.data.database.mapper.ChatDatabaseHelper;
import com.zenvovik.xmppchat.data.migrations.Migration1To2;
import com.zenvovik.xmppchat.data.migrations.Migration2To3;
import com.zenvovik.xmppchat.media.MediaStore2;
import com.zenvovik.xmppchat.repository2.ChatDatabase2;
import com.zenvovik.xmppchat.services.PendingThreadsDownloadingBehaviour;
import com.zenvovik.xmppchat.utils.RequestCounter;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * The chat store and the helpers that live as long as the app.
 */
@Module
public class AppModule {

    /**
     * The database file name on the device. Changing it makes Room open a different, empty file.
     */
    public static final String DATABASE_NAME = "xmpp_chat.db";

    private final Context context;

    public AppModule(Context context) {
        this.context = context;
    }

    @Provides
    public Context provideContext() {
        return context;
    }

    @Provides
    @Singleton
    public ChatDatabase provideChatDatabase() {
        // Room applies the two migrations in order to reach the current schema. The callback
        // receives a context and a helper for its own work on the database. allowMainThreadQueries
        // stops Room from throwing when a query runs on the main thread.
        return Room.databaseBuilder(context, ChatDatabase.class, DATABASE_NAME)
                .addMigrations(Migration1To2.MIGRATION_1_2, Migration2To3.MIGRATION_2_3)
                .addCallback(new ChatDatabaseCallback(context, new ChatDatabaseHelper(context)))
                .allowMainThreadQueries()
                .build();
    }

    @Provides
    @Singleton
    public ChatDatabase2 provideXmppDao(ChatDatabase database) {
        return new ChatDatabase2(database);
    }

    @Provides
    @Singleton
    public Gson provideGson() {
        return new Gson();
    }

    @Provides
    @Singleton
    public MediaStore2 provideTrackingHelper() {
        return new MediaStore2();
    }

    @Provides
    public RequestCounter provideRequestCounter() {
        return new RequestCounter();
    }

    @Provides
    public PendingThreadsDownloadingBehaviour providePendingThreadsDownloadingBehaviour() {
        // Also unscoped, so each consumer gets its own instance, constructed with 10.
        return new PendingThreadsDownloadingBehaviour(10);
    }
}
