/*
 * Converts saved searches to and from rows of the saved_search table, keyed by the search id in
 * the name column, and supplies the table's create statement.
 */
package olx.com.delorean.data.database.search;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import java.util.Date;

import olx.com.delorean.domain.entity.search.SavedSearch;

public class SavedSearchContract {

    public static final String TABLE_NAME = "saved_search";

    public static final int LIMIT = 50;

    /**
     * Stamps last_request with the current time in milliseconds on every call, so each save
     * records when it happened.
     */
    public static ContentValues getContentValues(SavedSearch searchParams) {
        ContentValues values = new ContentValues();

        // The search id goes into name, the table's primary key, so one row exists per id.
        values.put("name", searchParams.getId());
        values.put("title", searchParams.getTitle());
        values.put(Entry.COLUMN_SUBTITLE, searchParams.getSubtitle());
        values.put("last_request", new Date().getTime());

        String rootCategory = searchParams.getCategoryId();
        // TextUtils.isEmpty is true for null and "", so an empty category or subcategory is left
        // out of the ContentValues entirely rather than stored as an empty string.
        if (!TextUtils.isEmpty(rootCategory)) {
            values.put(Entry.COLUMN_CATEGORY_ID, rootCategory);
        }

        String subcategory = searchParams.getSubcategoryId();
        if (!TextUtils.isEmpty(subcategory)) {
            values.put(Entry.COLUMN_SUBCATEGORY_ID, subcategory);
        }

        return values;
    }

    /**
     * Only title, subtitle, category and subcategory are read back; a missing column leaves that
     * builder field unset, and the name and last_request columns are not passed to the builder.
     */
    public static SavedSearch getSavedSearch(Cursor cursor) {
        SavedSearch.Builder builder = new SavedSearch.Builder();

        int columnTitle = cursor.getColumnIndex("title");
        if (columnTitle != -1) {
            builder.title(cursor.getString(columnTitle));
        }

        int columnSubtitle = cursor.getColumnIndex(Entry.COLUMN_SUBTITLE);
        if (columnSubtitle != -1) {
            builder.subtitle(cursor.getString(columnSubtitle));
        }

        int columnCategoryId = cursor.getColumnIndex(Entry.COLUMN_CATEGORY_ID);
        if (columnCategoryId != -1) {
            builder.categoryId(cursor.getString(columnCategoryId));
        }

        int columnSubcategoryId = cursor.getColumnIndex(Entry.COLUMN_SUBCATEGORY_ID);
        if (columnSubcategoryId != -1) {
            builder.subcategoryId(cursor.getString(columnSubcategoryId));
        }

        return builder.build();
    }

    /**
     * LONG is not a SQLite type name, so last_request gets NUMERIC affinity, which still stores
     * the millisecond timestamps as integers.
     */
    public static String getCreateExecSql() {
        return "CREATE TABLE " + TABLE_NAME + " ("
                + "name TEXT PRIMARY KEY, "
                + "title TEXT, "
                + Entry.COLUMN_SUBTITLE + " TEXT, "
                + Entry.COLUMN_CATEGORY_ID + " TEXT, "
                + Entry.COLUMN_SUBCATEGORY_ID + " TEXT, "
                + "last_request LONG "
                + " );";
    }

    private static final class Entry extends SearchEntry {
        private static final String COLUMN_SUBTITLE = "subtitle";
        private static final String COLUMN_CATEGORY_ID = "category_id";
        private static final String COLUMN_SUBCATEGORY_ID = "subcategory_id";
    }
}
