/*
 * Turns a content Uri into a file-system path by reading the MediaStore "_data" column. Below
 * KitKat the query goes through a CursorLoader. From KitKat on, media-provider document Uris are
 * mapped to the image, video or audio collection and looked up by the row id in the document id;
 * every other Uri is queried directly. Lookups give null when no row or column is found, and
 * queryDataPath falls back to the Uri's own path when the resolver returns no cursor.
 */
package olx.com.delorean.media;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

public class FilePathResolver {

    public static String getPath(final Context context, final Uri contentUri) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // For android versions below KITKAT
            return getPathFromCursorLoader(context, contentUri);
        } else {
            // For android versions 4.4 or above.
            return getPathFromDocument(context, contentUri);
        }
    }

    /**
     * External storage and downloads documents end up in the same direct query as any other Uri;
     * in effect only media documents are treated differently.
     */
    private static String getPathFromDocument(final Context context, final Uri contentUri) {
        if (isMediaDocument(contentUri)) {
            return getMediaDocumentPath(context, contentUri);
        } else if (isExternalStorageDocument(contentUri)) {
            return queryDataPath(context, contentUri);
        } else if (isDownloadsDocument(contentUri)) {
            return queryDataPath(context, contentUri);
        }
        return queryDataPath(context, contentUri);
    }

    private static String queryDataPath(Context context, Uri contentUri) {
        Cursor cursor = context.getContentResolver().query(contentUri, null, null,
                null, null);
        String filePath;
        // With no cursor from the resolver, the path part of the Uri itself is returned.
        if (cursor == null) {
            filePath = contentUri.getPath();
        } else {
            try {
                // getColumnIndex gives -1 when the provider has no "_data" column, and an empty
                // cursor fails moveToFirst; both cases return null instead of throwing.
                int index = cursor.getColumnIndex("_data");
                filePath = cursor.moveToFirst() && index >= 0 ? cursor.getString(index) : null;
            } finally {
                cursor.close();
            }
        }
        return filePath;
    }

    @SuppressLint("NewApi")
    private static String getPathFromCursorLoader(final Context context, final Uri contentUri) {
        String[] proj = { MediaStore.Images.Media.DATA };
        // loadInBackground runs the query synchronously on the calling thread.
        androidx.loader.content.CursorLoader loader = new androidx.loader.content.CursorLoader(context, contentUri, proj, null, null, null);
        Cursor cursor = loader.loadInBackground();
        String result = null;
        if (cursor != null) {
            // Unlike queryDataPath, a missing DATA column throws IllegalArgumentException here.
            int column_index =
                    cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            result = cursor.getString(column_index);
        }
        return result;
    }

    @SuppressLint("NewApi")
    private static String getMediaDocumentPath(Context context, Uri contentUri) {
        // A media document id has the form type:id, so "image:42" gives type "image" and the
        // selection argument "42"; the id must contain a colon for split[1] to exist.
        String wholeID = DocumentsContract.getDocumentId(contentUri);
        String[] split = wholeID.split(":");
        String type = split[0];
        // A type other than image, video or audio leaves contentURI null, and that null is passed
        // on to the query.
        Uri contentURI = null;
        if ("image".equals(type)) {
            contentURI = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        } else if ("video".equals(type)) {
            contentURI = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        } else if ("audio".equals(type)) {
            contentURI = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        }
        String selection = "_id=?";
        String[] selectionArgs = new String[]{ split[1] };
        return getDataColumn(context, contentURI, selection, selectionArgs);
    }

    /**
     * These checks match the authority by substring, so any authority containing the provider name
     * counts.
     */
    public static boolean isExternalStorageDocument(Uri uri) {
        return uri.getAuthority().contains("com.android.externalstorage.documents");
    }

    public static boolean isDownloadsDocument(Uri uri) {
        return uri.getAuthority().contains("com.android.providers.downloads.documents");
    }

    public static boolean isMediaDocument(Uri uri) {
        return uri.getAuthority().contains("com.android.providers.media.documents");
    }

    /**
     * Returns the "_data" value of the first matching row, or null when the query gives no cursor
     * or no rows. The finally block closes the cursor even when the value is returned from inside
     * the try.
     */
    public static String getDataColumn(Context context, Uri uri, String selection,
            String[] selectionArgs) {

        Cursor cursor = null;
        String column = "_data";
        String[] projection = {
                column
        };

        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs,
                    null);
            if (cursor != null && cursor.moveToFirst()) {
                int column_index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(column_index);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

}
