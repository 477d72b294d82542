/*
 * Registers an FcmComponent with the Plush singleton as a side effect of the platform creating
 * this content provider, so app code does not have to make the call. The provider serves no data:
 * every query, insert, update, delete and getType call returns null or 0.
 */
package com.solrarel.plush.fcm.providers;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.solrarel.plush.Plush;
import com.solrarel.plush.fcm.FcmComponent;
import com.solrarel.plush.notification.PushStyle;

public class PlushFCMInitProvider extends ContentProvider {
    @Override
    public boolean onCreate() {
        // Returning true tells the platform the provider loaded; the provider's own context from
        // getContext() is handed to the component.
        PushStyle fcm = createComponent();
        getComponent().addComponent(fcm);
        return true;
    }

    protected Plush getComponent() {
        return Plush.getInstance();
    }

    protected PushStyle createComponent() {
        return new FcmComponent(getContext());
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
