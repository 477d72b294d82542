package com.solrarel.notificationhub;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * Used as a convenient way to init the library.<br />
 * It's automatically loaded by android when the app starts, and calls the {@link NotificationHub#configure(HubConfigBuilder)} method
 * during {@link android.content.ContentProvider#onCreate()}.<br/>
 * If the context is an {@link Application}, a {@link ForegroundNotificationSyncer} is registered on it as well.
 */
public class NHInitProvider extends ContentProvider {
    /**
     * Android creates this provider on app start, so the hub is configured here without any
     * explicit call from the app.
     */
    @Override
    public boolean onCreate() {
        final Context ctx = getContext();

        if (ctx != null) {
            // The config is built from the application context. The syncer below is registered
            // only when the provider's own context is an Application.
            HubConfigBuilder config = new HubConfigBuilder.HubConfigBuilderImpl(ctx.getApplicationContext()).build();
            NotificationHub.configure(config);
            if (ctx instanceof Application) {
                ForegroundNotificationSyncer syncer = createSyncer();
                syncer.register((Application) ctx);
            }
        }
        // Returns true, that way we can assume the ContentProvider was successfully created
        return true;
    }

    /**
     * @return {@link ForegroundNotificationSyncer} instance
     */
    protected ForegroundNotificationSyncer createSyncer() {
        return new ForegroundNotificationSyncer();
    }

    /**
     * This provider exposes no data. All CRUD methods return 0 or null.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
