/*
 * Maps rows of the "fields" SQLite table to and from domain objects. From a Cursor it builds a
 * posting Field or a FilterField. It also builds ContentValues for inserts and supplies the CREATE
 * TABLE statement. Reads look columns up by name and yield null when a column is absent, so
 * cursors from queries with different projections or aliases go through the same methods.
 */
package olx.com.delorean.data.database;

import android.content.ContentValues;
import android.database.Cursor;

import olx.com.delorean.data.categorization.posting.PostingFieldBuilder;
import olx.com.delorean.data.entity.category.dao.BaseDaoEntity;
import olx.com.delorean.domain.entity.category.AttributeGroupEntity;
import olx.com.delorean.domain.entity.category.ICategorization;
import olx.com.delorean.domain.entity.filter.search_fields.FilterField;
import olx.com.delorean.domain.posting.entity.Field;
import olx.com.delorean.search.filter.FilterFieldFactory;

public class FieldContract {

    public static final String TABLE_NAME = "fields";

    private static String getStringParam(Cursor cursor, String columnName) {
        // getColumnIndex returns -1 for a column missing from the projection. Returning null then
        // avoids the exception a read at -1 would raise.
        int columnIndex = cursor.getColumnIndex(columnName);
        String param = null;
        if (columnIndex != -1) {
            param = cursor.getString(columnIndex);
        }
        return param;
    }

    /**
     * Values the cursor lacks reach the builder as null. For example, a projection without
     * "data_type" gives a null data type.
     */
    public static Field getField(Cursor cursor, ICategorization parent) {
        return new PostingFieldBuilder()
                .setId(getStringParam(cursor, "id"))
                .setAttributeId(getStringParam(cursor, DaoEntity.ATTRIBUTE_ID))
                .setName(getName(cursor))
                .setType(getStringParam(cursor, "type"))
                .setDataType(getStringParam(cursor, "data_type"))
                .setParent(parent)
                .build();
    }

    /**
     * The field name, type and attribute id are passed straight to the factory, so a missing
     * column passes null.
     */
    public static FilterField getFilterField(Cursor cursor, String categorizationId, FilterFieldFactory filterFieldFactory) {
        return filterFieldFactory
                .createFilterField(getFieldName(cursor),
                        getStringParam(cursor, "type"),
                        getStringParam(cursor, DaoEntity.ATTRIBUTE_ID),
                        categorizationId);
    }

    /**
     * The "field" column is preferred. The "attribute_name" alias is used when that column is
     * absent or holds SQL NULL, and both missing gives null.
     */
    private static String getFieldName(Cursor cursor) {
        String fieldName = getStringParam(cursor, DaoEntity.FIELD);
        if (fieldName == null) {
            fieldName = getStringParam(cursor, DaoEntity.ALIAS_ATTRIBUTE_NAME);
        }
        return fieldName;
    }

    /**
     * Same fallback as getFieldName, but the primary column is "name".
     */
    private static String getName(Cursor cursor) {
        String fieldName = getStringParam(cursor, "name");
        if (fieldName == null) {
            fieldName = getStringParam(cursor, DaoEntity.ALIAS_ATTRIBUTE_NAME);
        }
        return fieldName;
    }

    /**
     * No id is put, so SQLite assigns the autoincrement key. The group's own id goes into
     * attribute_id, and parentId may be null for a top-level field.
     */
    public static ContentValues getContentValue(String categorizationId, String parentId, AttributeGroupEntity field) {
        ContentValues values = new ContentValues();
        values.put("name", field.getName());
        values.put("display_order", field.getDisplayOrder());
        values.put(DaoEntity.CATEGORIZATION_ID, categorizationId);
        values.put(DaoEntity.ATTRIBUTE_ID, field.getId());
        values.put(DaoEntity.PARENT_ID, parentId);
        return values;
    }

    /**
     * The table has no "type", "data_type" or "field" column. getField and getFilterField get
     * those only when the query projects them under those names, and otherwise read null.
     */
    public static String getCreateExecSql() {
        return "CREATE TABLE " + FieldContract.TABLE_NAME + " (" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                DaoEntity.CATEGORIZATION_ID + " TEXT, " +
                DaoEntity.PARENT_ID + " TEXT, " +
                DaoEntity.ATTRIBUTE_ID + " TEXT, " +
                "name TEXT, " +
                "display_order INTEGER " +
                " );";
    }


    /**
     * Column names shared by the schema, the inserts and the cursor reads. ALIAS_ATTRIBUTE_NAME is
     * not a table column; it is read as a fallback name from query results.
     */
    public static final class DaoEntity extends BaseDaoEntity {
        public static final String CATEGORIZATION_ID = "categorization_id";
        public static final String ALIAS_ATTRIBUTE_NAME = "attribute_name";
        public static final String ATTRIBUTE_ID = "attribute_id";
        public static final String FIELD = "field";
        public static final String PARENT_ID = "parent_id";
    }

}
