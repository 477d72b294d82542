/*
 * Maps rows of the attributes_values table to and from attribute value objects and supplies the
 * table's create statement. Writing flattens an entity and its category, attribute and parent
 * value ids into ContentValues. Reading copies whichever known columns the cursor has into an
 * AttributeBuilder. That builder then queries the database for the value's children, so reading
 * one row can trigger further queries.
 */
package olx.com.delorean.data.database.category;

import android.content.ContentValues;
import android.database.Cursor;

import olx.com.delorean.data.database.SQLiteDeloreanBaseAbstractDAO;
import olx.com.delorean.data.entity.category.dao.BaseDaoEntity;
import olx.com.delorean.domain.entity.category.AttributeValue;
import olx.com.delorean.domain.entity.category.AttributesValueEntity;

public class AttributeValueContract {

    public static final String TABLE_NAME = "attributes_values";

    /**
     * The argument order differs from the columns: parentId fills category_id,
     * parentAttributeValueId fills parent_id and parentAttributeId fills attribute_id.
     */
    public static ContentValues getContentValue(String parentId, String parentAttributeValueId,
                                                AttributesValueEntity value, String parentAttributeId) {
        ContentValues values = new ContentValues();

        values.put(DaoEntity.NAME, value.getName());
        values.put(DaoEntity.ATTRIBUTE_VALUE_ID, value.getId());
        values.put(DaoEntity.DISPLAY_ORDER, value.getDisplayOrder());
        values.put(DaoEntity.CATEGORY_ID, parentId);
        values.put(DaoEntity.ATTRIBUTE_ID, parentAttributeId);
        values.put(DaoEntity.PARENT_ID, parentAttributeValueId);

        return values;
    }

    public static AttributeValue getAttributeValue(SQLiteDeloreanBaseAbstractDAO database,
                                                   Cursor cursor, String parentCategoryId, boolean forSearch) {
        // With no category id given, the row's parent_id column is used instead if the cursor has
        // it; otherwise the builder keeps null.
        if (parentCategoryId == null) {
            int columnParentCategoryId = cursor.getColumnIndex(DaoEntity.PARENT_ID);
            if (columnParentCategoryId != -1) {
                parentCategoryId = cursor.getString(columnParentCategoryId);
            }
        }

        AttributeBuilder attribute = new AttributeBuilder();

        attribute.setCategoryParentId(parentCategoryId);
        attribute.setForSearch(forSearch);

        // Each column is optional: a missing one leaves that builder field at its default, null
        // for strings and 0 for the display order.
        int columnAttributeValueId = cursor.getColumnIndex(DaoEntity.ATTRIBUTE_VALUE_ID);
        if (columnAttributeValueId != -1) {
            attribute.setId(cursor.getString(columnAttributeValueId));
        }

        int columnAttributeName = cursor.getColumnIndex(DaoEntity.NAME);
        if (columnAttributeName != -1) {
            attribute.setName(cursor.getString(columnAttributeName));
        }

        // alias_name is not a column of this table, so the group name is set only when the query's
        // result supplies that column.
        int columnAliasName = cursor.getColumnIndex("alias_name");
        if (columnAliasName != -1) {
            attribute.setGroupName(cursor.getString(columnAliasName));
        }

        // The attribute_id column becomes the group key, which build uses in search mode to look
        // up the default search value.
        int columnAttributeKey = cursor.getColumnIndex(DaoEntity.ATTRIBUTE_ID);
        if (columnAttributeKey != -1) {
            attribute.setGroupKey(cursor.getString(columnAttributeKey));
        }

        int columnDisplayOrder = cursor.getColumnIndex(DaoEntity.DISPLAY_ORDER);
        if (columnDisplayOrder != -1) {
            attribute.setDisplayOrder(cursor.getInt(columnDisplayOrder));
        }

        // All cursor reads happen before build, which issues its own queries for the children.
        return attribute.build(database);
    }

    public static String getCreateExecSql() {
        return "CREATE TABLE " + TABLE_NAME + " (" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                DaoEntity.CATEGORY_ID + " TEXT, " +
                DaoEntity.ATTRIBUTE_VALUE_ID + " TEXT, " +
                DaoEntity.ATTRIBUTE_ID + " TEXT, " +
                DaoEntity.PARENT_ID + " TEXT, " +
                DaoEntity.NAME + " TEXT, " +
                DaoEntity.DISPLAY_ORDER + " INTEGER " +
                " );";
    }

    /**
     * Column names shared by getContentValue, getAttributeValue and the create statement, so a
     * rename here changes all three together.
     */
    public static final class DaoEntity extends BaseDaoEntity {
        public static final String ATTRIBUTE_ID = "attribute_id";
        public static final String ATTRIBUTE_VALUE_ID = "attribute_value_id";
        public static final String CATEGORY_ID = "category_id";
        public static final String PARENT_ID = "parent_id";
        public static final String NAME = "name";
        public static final String DISPLAY_ORDER = "display_order";
    }
}
