/*
 * Describes the SQLite table of rules attached to an attribute within a categorization, and builds
 * rows for it. getCreateExecSql gives the table an autoincrement id, and getContentValue fills
 * every other column from its arguments.
 */
package olx.com.delorean.data.entity.category.dao;

import android.content.ContentValues;

public class AttributeRuleContract {

    public static final String TABLE_NAME = "attribute_rule";

    public static String getCreateExecSql() {

        return "CREATE TABLE " + AttributeRuleContract.TABLE_NAME +
                " (" + Entry.ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                Entry.CATEGORIZATION_ID + " TEXT, " +
                Entry.ATTRIBUTE_ID + " TEXT, " +
                Entry.RULE_ID + " TEXT, " +
                Entry.VALUE + " TEXT, " +
                Entry.MESSAGE + " TEXT " +
                " );";
    }

    /**
     * The id column is left out so SQLite assigns it on insert; nothing here stops two rows with
     * the same categorization, attribute and rule.
     */
    public static ContentValues getContentValue(String categorizationId, String attributeId,
                                                String ruleId, String value, String message) {

        ContentValues contentValues = new ContentValues();

        contentValues.put(Entry.CATEGORIZATION_ID, categorizationId);
        contentValues.put(Entry.ATTRIBUTE_ID, attributeId);
        contentValues.put(Entry.RULE_ID, ruleId);
        contentValues.put(Entry.VALUE, value);
        contentValues.put(Entry.MESSAGE, message);

        return contentValues;
    }


    /**
     * Column names used by both the create statement and getContentValue, which keeps the two in
     * step.
     */
    public static final class Entry {
        public static final String ID = "id";
        public static final String CATEGORIZATION_ID = "categorization_id";
        public static final String ATTRIBUTE_ID = "attribute_id";
        public static final String RULE_ID = "rule_id";
        public static final String VALUE = "value";
        public static final String MESSAGE = "message";


    }
}
