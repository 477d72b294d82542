/*
 * Defines a "field_rule" link table that pairs a field id with a rule id, and builds rows for it.
 */
package olx.com.delorean.data.entity.category;

import android.content.ContentValues;

public class FieldRuleContract {
    public static final String TABLE_NAME = "field_rule";
    public static final class Entry {
        public static final String ID = "id";
        public static final String FIELD_ID = "field_id";
        public static final String RULE_ID = "rule_id";
    }

    /**
     * The id argument is written to field_id, not to the id column; AUTOINCREMENT fills id on
     * insert. For example, (7, "r1") yields field_id 7 and rule_id "r1".
     */
    public static ContentValues getContentValue(long id, String ruleId) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(Entry.FIELD_ID, id);
        contentValues.put(Entry.RULE_ID, ruleId);
        return contentValues;
    }

    public static String getCreateExecSql() {
        return "CREATE TABLE "
                + TABLE_NAME + " ("
                + Entry.ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + Entry.FIELD_ID + " INTEGER, "
                + Entry.RULE_ID + " TEXT "
                + " );";
    }
}
