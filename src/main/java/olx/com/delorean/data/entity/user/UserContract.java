/*
 * Builds content-provider URIs, MIME types and row values for storing a user. Each row holds the
 * user id plus the whole user serialized to JSON through Gson. getContentValues produces that row.
 * UserEntry holds the table and column names and derives the collection and single-user URIs from
 * an authority the caller supplies.
 */
package olx.com.delorean.data.entity.user;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.net.Uri;
import android.provider.BaseColumns;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import olx.com.delorean.domain.entity.user.User;

@Deprecated
@Instrumented
public class UserContract {

    public static final String PATH = "user";

    public static Uri getBaseContentUri(String contentAuthority) {
        return Uri.parse("content://" + contentAuthority);
    }

    /**
     * The row carries the raw id in its own column next to the full serialized user. Serialization
     * goes through GsonInstrumentation instead of calling gson.toJson directly.
     */
    public static ContentValues getContentValues(User user, Gson gson) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(UserContract.UserEntry.COLUMN_ID, user.getId());
        contentValues.put(UserContract.UserEntry.COLUMN_JSON, GsonInstrumentation.toJson(gson, user));
        return contentValues;
    }

    public static final class UserEntry implements BaseColumns {
        public static final String TABLE_NAME = "users";
        public static final String COLUMN_ID = "id";
        public static final String ALIAS_COLUMN_ID = "user_identifier";
        public static final String COLUMN_JSON = "user_json";

        public static Uri getContentUri(String contentAuthority) {
            return getBaseContentUri(contentAuthority).buildUpon().appendPath(PATH).build();
        }

        /**
         * Directory MIME type, for example vnd.android.cursor.dir/a.b/user for authority a.b.
         */
        public static String getContentType(String contentAuthority) {
            return ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + contentAuthority + "/" + PATH;
        }

        public static Uri buildUserUri(long id, String contentAuthority) {
            return ContentUris.withAppendedId(UserEntry.getContentUri(contentAuthority), id);
        }
    }

}
