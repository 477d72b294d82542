/*
 * Stores and reads each category attribute's default search value in the def_search_values table.
 * Values are written with getContentValue after validToInsert checks the inputs. They are read
 * back through getDefAttributeValueQuery and turned into an AttributeValue by parse.
 * AttributeBuilder then merges that value into an attribute's search children.
 */
package olx.com.delorean.data.database.search;

import android.content.ContentValues;
import android.database.Cursor;

import olx.com.delorean.data.database.SQLiteDeloreanBaseAbstractDAO;
import olx.com.delorean.data.database.category.AttributeBuilder;
import olx.com.delorean.domain.entity.category.AttributeValue;
import olx.com.delorean.domain.entity.category.AttributesValueEntity;

public class DefSearchValuesContract {

    public static final String TABLE_NAME = "def_search_values";

    /**
     * Reads the cursor's current row, so the caller must have moved it onto a row first; returns
     * null when any of the three columns is missing, and AttributeBuilder.addVirtualAttributes
     * then adds nothing.
     */
    public static AttributeValue parse(SQLiteDeloreanBaseAbstractDAO database, Cursor cursor, String attributeKey, String parentCategoryId) {

        if (isValid(cursor)) {

            int columnColumnName = cursor.getColumnIndex(Entry.NAME);
            int columnColumnKey = cursor.getColumnIndex(Entry.VALUE_KEY);
            int columnColumnOrder = cursor.getColumnIndex(Entry.DISPLAY_ORDER);

            // forSearch stays false, so build loads this value's children with the post query; the
            // category id and attribute key come from the caller, not the row.
            AttributeValue attributeValue = new AttributeBuilder().setCategoryParentId(parentCategoryId)
                    .setDisplayOrder(cursor.getInt(columnColumnOrder))
                    .setName(cursor.getString(columnColumnName))
                    .setId(cursor.getString(columnColumnKey))
                    .setGroupKey(attributeKey)
                    .build(database);

            return attributeValue;
        }
        return null;
    }

    private static boolean isValid(Cursor cursor) {
        return validColumn(cursor, Entry.NAME) &&
                validColumn(cursor, Entry.VALUE_KEY) &&
                validColumn(cursor, Entry.DISPLAY_ORDER);
    }

    private static boolean validColumn(Cursor cursor, String columnName) {
        return cursor.getColumnIndex(columnName) != -1;
    }

    /**
     * Only null checks; empty strings still pass.
     */
    public static boolean validToInsert(String parentId, String attributeId,
                                        AttributesValueEntity attr) {
        return (attr != null && parentId != null && attributeId != null);
    }

    /**
     * There is no primary key or unique constraint, so inserting the same category and attribute
     * key twice stores two rows.
     */
    public static String getCreateExecSql() {
        return "CREATE TABLE " + TABLE_NAME + " ("
                + Entry.CATEGORY_ID + " TEXT, "
                + Entry.ATTRIBUTE_KEY + " TEXT, "
                + Entry.NAME + " TEXT, "
                + Entry.VALUE_KEY + " TEXT, "
                + Entry.DISPLAY_ORDER + " INTEGER "
                + ")";
    }

    /**
     * Bind arguments go in order: category id first, then attribute key.
     */
    public static String getDefAttributeValueQuery() {
        return "SELECT " + Entry.NAME + "," + Entry.DISPLAY_ORDER + "," + Entry.VALUE_KEY + " FROM " + TABLE_NAME
                + " WHERE " + Entry.CATEGORY_ID + " == ? AND " + Entry.ATTRIBUTE_KEY + " == ?";
    }

    public static ContentValues getContentValue(String categoryId, String attributeId, AttributesValueEntity groupField) {
        ContentValues values = new ContentValues();
        values.put(Entry.NAME, groupField.getName());
        values.put(Entry.CATEGORY_ID, categoryId);
        values.put(Entry.ATTRIBUTE_KEY, attributeId);
        values.put(Entry.VALUE_KEY, groupField.getId());
        values.put(Entry.DISPLAY_ORDER, groupField.getDisplayOrder());
        return values;
    }

    /**
     * Column names shared by the statements; NAME, VALUE_KEY and DISPLAY_ORDER are the three that
     * parse requires.
     */
    private class Entry {
        final static String CATEGORY_ID = "category_id";
        final static String ATTRIBUTE_KEY = "attribute_key";
        final static String NAME = "name";
        final static String DISPLAY_ORDER = "display_order";
        final static String VALUE_KEY = "value_key";
    }
}
