/*
 * Defines the content provider URIs, MIME type and column names for a stored ad table. It also
 * turns an ad item into a row that holds the ad's id and its full JSON form.
 */
package olx.com.delorean.data.entity.ad;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.net.Uri;
import android.provider.BaseColumns;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import olx.com.delorean.domain.entity.ad.AdItem;

/**
 * Define table and column names for Ad table.
 */
@Deprecated
@Instrumented
public class AdContract {
  public static final String PATH = "ad";

  public static Uri getBaseContentUri(String appName) {
    return Uri.parse("content://" + appName);
  }

  public static class AdEntry implements BaseColumns {
    public static final String TABLE_NAME = "ads";
    public static final String ALIAS_COLUMN_ID = "ad_identifier";
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_JSON = "ad_json";

    public static Uri getContentUri(String appName) {
      return AdContract.getBaseContentUri(appName).buildUpon().appendPath(PATH).build();
    }

    /**
     * Produces a directory type for a multi-row result, such as vnd.android.cursor.dir/app/ad.
     */
    public static String getContentType(String appName) {
      return ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + appName + "/" + PATH;
    }

    public static Uri buildAdUri(long id, String appName) {
      return ContentUris.withAppendedId(getContentUri(appName), id);
    }
  }

  /**
   * The whole ad is serialized with the given Gson through the instrumentation wrapper, so the
   * JSON column mirrors every field Gson writes for AdItem.
   */
  public static ContentValues getContentValues(AdItem adItem, Gson gson) {
    ContentValues contentValues = new ContentValues();
    contentValues.put(AdEntry.COLUMN_ID, adItem.getId());
    contentValues.put(AdEntry.COLUMN_JSON, GsonInstrumentation.toJson(gson, adItem));
    return contentValues;
  }
}
