/*
 * Defines the SQLite table of category attributes and turns an AttributeGroupEntity into a row for
 * it. getCreateExecSql builds the table, including the field column.
 * getQueryUpdateForCategoryDescription adds that column, so it only works on a table that does not
 * have it yet. getContentValue fills one row per attribute and categorization pair, and
 * getCompleteColumnName qualifies a column for queries that mix tables.
 */
package olx.com.delorean.data.entity.category.dao;

import android.content.ContentValues;

import olx.com.delorean.domain.entity.category.AttributeGroupEntity;

public class AttributeContract {

    public static final String TABLE_NAME = "attributes";

    public static String getCreateExecSql() {

        return "CREATE TABLE " + AttributeContract.TABLE_NAME + " (" +
                "id" + " TEXT PRIMARY KEY, " +
                DaoEntity.ATTRIBUTE + " TEXT, " +
                DaoEntity.ENABLE_FOR + " TEXT, " +
                DaoEntity.DATA_TYPE + " TEXT, " +
                DaoEntity.TYPE + " TEXT, " +
                DaoEntity.FIELD + " TEXT, " +
                "name" + " TEXT, " +
                "display_order" + " INTEGER " +
                " );";
    }

    public static String getQueryUpdateForCategoryDescription() {
        return "ALTER TABLE " + AttributeContract.TABLE_NAME + " ADD COLUMN " +
                DaoEntity.FIELD +
                " TEXT";
    }


    public static ContentValues getContentValue(AttributeGroupEntity attributeGroupEntity, String
            categorizationId) {

        ContentValues attributeValues = new ContentValues();
        // The primary key joins attribute id and categorization id, e.g. attribute "make" in
        // categorization "12" gives "make_12", so one attribute can hold one row per
        // categorization.
        String compositeKey = attributeGroupEntity.getId() + "_" +
                categorizationId;

        String name = attributeGroupEntity.getName();
        // A null name is left out of the ContentValues entirely instead of being put as null.
        if (name != null) {
            attributeValues.put("name", name);
        }

        attributeValues.put("id", compositeKey);
        attributeValues.put(DaoEntity.ATTRIBUTE, attributeGroupEntity.getId());
        attributeValues.put(DaoEntity.ENABLE_FOR, categorizationId);
        attributeValues.put(DaoEntity.DATA_TYPE, attributeGroupEntity.getDataType());
        attributeValues.put(DaoEntity.TYPE, attributeGroupEntity.getType());
        attributeValues.put(DaoEntity.FIELD, attributeGroupEntity.getField());
        attributeValues.put("display_order", attributeGroupEntity.getDisplayOrder());
        return attributeValues;
    }

    /**
     * Prefixes the table name, e.g. "type" becomes "attributes.type", so the column stays
     * unambiguous when a query joins tables with the same column names.
     */
    public static String getCompleteColumnName(String columnName) {
        return TABLE_NAME + "." + columnName;
    }

    /**
     * Column names shared by the create statement and getContentValue; id, name and display_order
     * are written as literals there instead.
     */
    public static final class DaoEntity extends BaseDaoEntity {
        public static final String ATTRIBUTE = "attribute";
        public static final String ENABLE_FOR = "enable_for";
        public static final String DATA_TYPE = "data_type";
        public static final String TYPE = "type";
        public static final String FIELD = "field";


    }
}
