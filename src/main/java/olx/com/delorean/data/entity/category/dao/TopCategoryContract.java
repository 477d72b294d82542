/*
 * Describes the SQLite table listing top posting categories and builds its rows. Each row holds a
 * categorization id and its display position, and SQLite generates the autoincrement id.
 */
package olx.com.delorean.data.entity.category.dao;

import android.content.ContentValues;

public class TopCategoryContract {


    public static final String TABLE_NAME = "posting_top_categories";

    public static String getCreateExecSql() {

        return "CREATE TABLE " + TopCategoryContract.TABLE_NAME + " (" + Entry.ID +
                " INTEGER PRIMARY " +
                "KEY" +
                " " +
                "AUTOINCREMENT, " +
                Entry.CATEGORIZATION_ID + " TEXT, " + Entry.DISPLAY_ORDER + " INTEGER " + " );";
    }

    /**
     * The id is not set here, so each insert with these values adds a new row rather than
     * replacing one.
     */
    public static ContentValues getContentValue(String categorizationId, int displayOrder) {

        ContentValues contentValues = new ContentValues();
        contentValues.put(Entry.CATEGORIZATION_ID, categorizationId);
        contentValues.put(Entry.DISPLAY_ORDER, displayOrder);


        return contentValues;
    }


    public static final class Entry {

        public static final String ID = "id";
        public static final String CATEGORIZATION_ID = "categorization_id";
        public static final String DISPLAY_ORDER = "display_order";
    }

}
