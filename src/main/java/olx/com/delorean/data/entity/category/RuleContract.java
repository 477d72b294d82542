/*
 * Maps rules to and from rows of a "rules" table. getContentValue writes the id, value and
 * message, and getRule reads a cursor row back through Rule.Builder. getCreateExecSql creates the
 * table, keyed by the text id.
 */
package olx.com.delorean.data.entity.category;

import android.content.ContentValues;
import android.database.Cursor;

import olx.com.delorean.domain.entity.category.Rule;
import olx.com.delorean.domain.entity.category.RuleEntity;

public class RuleContract {
    public final static String TABLE_NAME = "rules";

    public final static class Entry {
        public static final String ID = "id";
        public static final String VALUE = "value";
        public static final String MESSAGE = "message";
        /**
         * The create statement below has no categorization_id column, and getContentValue never
         * writes one. This name therefore resolves only when a query's projection supplies it.
         */
        public final static String CATEGORIZATION_ID = "categorization_id";
    }

    public static ContentValues getContentValue(RuleEntity ruleEntity) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(Entry.ID, ruleEntity.getId());
        contentValues.put(Entry.VALUE, ruleEntity.getValue());
        contentValues.put(Entry.MESSAGE, ruleEntity.getMessage());

        return contentValues;
    }

    /**
     * Each column is looked up separately and skipped when absent (index -1). A cursor with only
     * some of the columns still yields a Rule, with the missing values left unset on the builder.
     */
    public static Rule getRule(Cursor cursor) {
        Rule.Builder builder = new Rule.Builder();

        int idIndex = cursor.getColumnIndex(Entry.ID);
        if (idIndex != -1) {
            builder.setId(cursor.getString(idIndex));
        }

        int categorizationIdIndex = cursor.getColumnIndex(Entry.CATEGORIZATION_ID);
        if (categorizationIdIndex != -1) {
            builder.setCategoryId(cursor.getString(categorizationIdIndex));
        }

        int valueIndex = cursor.getColumnIndex(Entry.VALUE);
        if (valueIndex != -1) {
            builder.setValue(cursor.getString(valueIndex));
        }

        int messageIndex = cursor.getColumnIndex(Entry.MESSAGE);
        if (messageIndex != -1) {
            builder.setMessage(cursor.getString(messageIndex));
        }

        return builder.build();
    }

    public static String getCreateExecSql() {
        return "CREATE TABLE "
                + TABLE_NAME + " ("
                + Entry.ID + " TEXT PRIMARY KEY, "
                + Entry.VALUE + " TEXT, "
                + Entry.MESSAGE + " TEXT "
                + " );";
    }
}
