package olx.com.delorean.data.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.data.database.category.AttributeValueContract;
import olx.com.delorean.data.database.search.DefSearchValuesContract;
import olx.com.delorean.data.database.search.SavedSearchContract;
import olx.com.delorean.data.entity.category.CategorizationContract;
import olx.com.delorean.data.entity.category.FieldRuleContract;
import olx.com.delorean.data.entity.category.RuleContract;
import olx.com.delorean.data.entity.category.dao.AttributeContract;
import olx.com.delorean.data.entity.category.dao.AttributeRuleContract;
import olx.com.delorean.data.entity.category.dao.TopCategoryContract;
import olx.com.delorean.domain.categories.DbCategories;
import olx.com.delorean.domain.entity.Etag;
import olx.com.delorean.domain.entity.ad.AdAttribute;
import olx.com.delorean.domain.entity.ad.AdItem;
import olx.com.delorean.domain.entity.category.AttributeGroupEntity;
import olx.com.delorean.domain.entity.category.AttributeValue;
import olx.com.delorean.domain.entity.category.AttributesValueEntity;
import olx.com.delorean.domain.entity.category.CategorizationResponseEntity;
import olx.com.delorean.domain.entity.category.Category;
import olx.com.delorean.domain.entity.category.CategoryEntity;
import olx.com.delorean.domain.entity.category.CategoryMetadataEntity;
import olx.com.delorean.domain.entity.category.ParamsDefinitionsEntity;
import olx.com.delorean.domain.entity.category.Rule;
import olx.com.delorean.domain.entity.category.RuleEntity;
import olx.com.delorean.domain.entity.filter.search_fields.FilterField;
import olx.com.delorean.domain.entity.listing.Place;
import olx.com.delorean.domain.entity.search.SavedSearch;
import olx.com.delorean.domain.posting.entity.Field;
import olx.com.delorean.domain.posting.entity.PriceField;
import olx.com.delorean.domain.posting.entity.TopCategory;
import olx.com.delorean.domain.repository.CategorizationRepository;
import olx.com.delorean.search.filter.FilterFieldFactory;
import olx.com.delorean.util.GsonFactory;

/**
 * The categorization database: the category tree with its attributes, values, fields and rules as
 * the server sends them, plus the etags, the saved searches and the chosen places. How the tree
 * is walked is left to the subclass.
 */
public abstract class SQLiteDeloreanBaseAbstractDAO implements CategorizationRepository, DbCategories {

    protected static final String DB_NAME = "categorization";
    protected static final int DB_VERSION = 1;

    static final String FIELDS_POSTING = "posting";
    static final String FIELDS_SEARCH = "search";
    static final String FIELDS_SEARCH_LANDING = "searchLanding";

    private static final String ETAG_TABLE = "etags";
    private static final String ETAG_TYPE = "type";
    private static final String ETAG_VALUE = "etag";
    private static final String PLACE_TABLE = "places";
    private static final String PLACE_NAME = "name";
    private static final String PLACE_JSON = "json";
    private static final String PLACE_LAST_REQUEST = "last_request";
    private static final String LOCATION_DISTANCE_RULE = "distance";

    protected final Context context;
    protected final SQLiteDatabase db;
    private final Gson gson;

    protected SQLiteDeloreanBaseAbstractDAO(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.db = new DeloreanSQLiteHelper(this.context).getWritableDatabase();
        this.gson = GsonFactory.getGson();
    }

    // region categorization storage

    @Override
    public boolean hasCategories() {
        return count("SELECT COUNT(*) FROM " + CategorizationContract.TABLE_NAME, null) > 0;
    }

    @Override
    public void saveOrUpdateCategorizationResponse(CategorizationResponseEntity response) {
        db.beginTransaction();
        try {
            db.delete(CategorizationContract.TABLE_NAME, null, null);
            db.delete(AttributeContract.TABLE_NAME, null, null);
            db.delete(AttributeValueContract.TABLE_NAME, null, null);
            db.delete(FieldContract.TABLE_NAME, null, null);
            db.delete(RuleContract.TABLE_NAME, null, null);
            db.delete(AttributeRuleContract.TABLE_NAME, null, null);
            db.delete(FieldRuleContract.TABLE_NAME, null, null);
            db.delete(TopCategoryContract.TABLE_NAME, null, null);
            db.delete(DefSearchValuesContract.TABLE_NAME, null, null);
            CategoryMetadataEntity metadata = response.getMetadata();
            ParamsDefinitionsEntity defaultDefinitions = metadata == null ? null : metadata.paramsDefinitions;
            if (response.getData() != null) {
                for (CategoryEntity category : response.getData()) {
                    insertCategory(Category.NO_PARENT_ID, category, defaultDefinitions);
                }
            }
            if (metadata != null && metadata.topCategories != null) {
                for (TopCategory topCategory : metadata.topCategories) {
                    db.insert(TopCategoryContract.TABLE_NAME, null, TopCategoryContract.getContentValue(
                            String.valueOf(topCategory.getId()), topCategory.getDisplayOrder()));
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    private void insertCategory(String parentId, CategoryEntity category, ParamsDefinitionsEntity defaultDefinitions) {
        String categoryId = category.getId();
        db.insertWithOnConflict(CategorizationContract.TABLE_NAME, null,
                CategorizationContract.getContentValue(parentId, category), SQLiteDatabase.CONFLICT_REPLACE);
        if (category.getFields() != null) {
            for (AttributeGroupEntity group : category.getFields()) {
                insertAttribute(categoryId, group, SQLiteDatabase.CONFLICT_REPLACE);
            }
        }
        ParamsDefinitionsEntity definitions = category.getApiParamsDefinitions() != null
                ? category.getApiParamsDefinitions() : defaultDefinitions;
        if (definitions != null) {
            insertFields(categoryId, PARAMS_DEFINITION_BASE, definitions.base);
            insertFields(categoryId, FIELDS_SEARCH, definitions.search);
            insertFields(categoryId, FIELDS_POSTING, definitions.posting);
            insertFields(categoryId, FIELDS_SEARCH_LANDING, definitions.searchLanding);
        }
        if (category.getSubCategories() != null) {
            for (CategoryEntity subCategory : category.getSubCategories()) {
                insertCategory(categoryId, subCategory, defaultDefinitions);
            }
        }
    }

    private void insertAttribute(String categoryId, AttributeGroupEntity group, int conflictAlgorithm) {
        long rowId = db.insertWithOnConflict(AttributeContract.TABLE_NAME, null,
                AttributeContract.getContentValue(group, categoryId), conflictAlgorithm);
        if (rowId == -1) {
            return;
        }
        insertValues(categoryId, null, group.getValues(), group.getId());
        if (group.getRules() != null) {
            for (RuleEntity rule : group.getRules()) {
                db.insertWithOnConflict(RuleContract.TABLE_NAME, null, RuleContract.getContentValue(rule),
                        SQLiteDatabase.CONFLICT_REPLACE);
                db.insert(AttributeRuleContract.TABLE_NAME, null, AttributeRuleContract.getContentValue(
                        categoryId, group.getId(), rule.getId(), rule.getValue(), rule.getMessage()));
            }
        }
    }

    private void insertValues(String categoryId, String parentValueId, List<AttributesValueEntity> values,
                              String attributeId) {
        if (values == null) {
            return;
        }
        for (AttributesValueEntity value : values) {
            db.insert(AttributeValueContract.TABLE_NAME, null,
                    AttributeValueContract.getContentValue(categoryId, parentValueId, value, attributeId));
            if (value.getParams() != null) {
                for (AttributeGroupEntity group : value.getParams()) {
                    db.insertWithOnConflict(AttributeContract.TABLE_NAME, null,
                            AttributeContract.getContentValue(group, categoryId), SQLiteDatabase.CONFLICT_IGNORE);
                    insertValues(categoryId, value.getId(), group.getValues(), group.getId());
                }
            }
        }
    }

    private void insertFields(String categoryId, String kind, List<AttributeGroupEntity> fields) {
        if (fields == null) {
            return;
        }
        for (AttributeGroupEntity field : fields) {
            long fieldId = db.insert(FieldContract.TABLE_NAME, null,
                    FieldContract.getContentValue(categoryId, kind, field));
            insertAttribute(categoryId, field, SQLiteDatabase.CONFLICT_IGNORE);
            if (field.getRules() != null) {
                for (RuleEntity rule : field.getRules()) {
                    db.insert(FieldRuleContract.TABLE_NAME, null, FieldRuleContract.getContentValue(fieldId, rule.getId()));
                }
            }
        }
    }

    // endregion

    // region categories

    @Override
    public Category getCategoryForPost(String categoryId) {
        Category category = getCategory(categoryId, CategorizationContract.DaoEntity.ADDING_ALLOWED);
        if (category != null) {
            category.setSubCategories(getCategoriesForPost(categoryId));
        }
        return category;
    }

    @Override
    public Category getCategoryForSearch(String categoryId) {
        Category category = getCategory(categoryId, CategorizationContract.DaoEntity.SEARCH_ALLOWED);
        if (category != null) {
            category.setSubCategories(getCategoriesForSearch(categoryId));
        }
        return category;
    }

    @Override
    public List<Category> getTopCategoriesForPost() {
        List<Category> categories = new ArrayList<>();
        Cursor cursor = db.rawQuery("SELECT c.* FROM " + CategorizationContract.TABLE_NAME + " c JOIN "
                + TopCategoryContract.TABLE_NAME + " t ON t." + TopCategoryContract.Entry.CATEGORIZATION_ID
                + " = c." + CategorizationContract.DaoEntity.ID + " ORDER BY t." + TopCategoryContract.Entry.DISPLAY_ORDER, null);
        try {
            while (cursor.moveToNext()) {
                categories.add(CategorizationContract.getCategory(cursor, null));
            }
        } finally {
            cursor.close();
        }
        return categories;
    }

    @Override
    public List<Category> getSubcategoriesForSearch() {
        return queryCategories(CategorizationContract.DaoEntity.PARENT_ID + " != ?",
                new String[]{Category.NO_PARENT_ID}, CategorizationContract.DaoEntity.SEARCH_ALLOWED, null);
    }

    @Override
    public String getCategoryPathForNativeAdRequest(String categoryId, String locale) {
        StringBuilder path = new StringBuilder();
        Category category = getCategory(categoryId, null);
        while (category != null) {
            path.insert(0, "/" + category.getKey());
            category = Category.NO_PARENT_ID.equals(category.getParentId()) ? null : getCategory(category.getParentId(), null);
        }
        return (locale == null ? "" : "/" + locale) + path;
    }

    @Override
    public boolean categoryHasLanding(String categoryId) {
        return count("SELECT COUNT(*) FROM " + FieldContract.TABLE_NAME + " WHERE "
                + FieldContract.DaoEntity.CATEGORIZATION_ID + " = ? AND " + FieldContract.DaoEntity.PARENT_ID + " = ?",
                new String[]{categoryId, FIELDS_SEARCH_LANDING}) > 0;
    }

    @Override
    public boolean needToShowMapOnTop(String categoryId) {
        return false;
    }

    protected Category getCategory(String categoryId, String allowedColumn) {
        List<Category> categories = queryCategories(CategorizationContract.DaoEntity.ID + " = ?",
                new String[]{categoryId}, allowedColumn, null);
        return categories.isEmpty() ? null : categories.get(0);
    }

    protected List<Category> queryCategories(String selection, String[] selectionArgs, String allowedColumn,
                                             String groupName) {
        String where = selection;
        if (allowedColumn != null) {
            where = "(" + selection + ") AND (" + allowedColumn + " IS NULL OR " + allowedColumn + " != 0)";
        }
        List<Category> categories = new ArrayList<>();
        Cursor cursor = db.query(CategorizationContract.TABLE_NAME, null, where, selectionArgs, null, null,
                CategorizationContract.DaoEntity.DISPLAY_ORDER);
        try {
            while (cursor.moveToNext()) {
                categories.add(CategorizationContract.getCategory(cursor, groupName));
            }
        } finally {
            cursor.close();
        }
        return categories;
    }

    // endregion

    // region attribute values

    @Override
    public List<AttributeValue> getAttributesValuesForPost(String categoryId, String attrCode) {
        return getAttributesValues(categoryId, attrCode, false);
    }

    @Override
    public List<AttributeValue> getAttributesValuesForSearch(String categoryId, String attrCode) {
        return getAttributesValues(categoryId, attrCode, true);
    }

    @Override
    public List<AttributeValue> getAttributesValuesChildrenForPost(String categoryId, String parentValueCode) {
        return getAttributesValuesChildren(categoryId, parentValueCode, false);
    }

    @Override
    public List<AttributeValue> getAttributesValuesChildrenForSearch(String categoryId, String parentValueCode) {
        return getAttributesValuesChildren(categoryId, parentValueCode, true);
    }

    private List<AttributeValue> getAttributesValues(String categoryId, String attrCode, boolean forSearch) {
        return queryAttributeValues(AttributeValueContract.DaoEntity.CATEGORY_ID + " = ? AND "
                        + AttributeValueContract.DaoEntity.ATTRIBUTE_ID + " = ? AND "
                        + AttributeValueContract.DaoEntity.PARENT_ID + " IS NULL",
                new String[]{categoryId, attrCode}, categoryId, forSearch);
    }

    private List<AttributeValue> getAttributesValuesChildren(String categoryId, String parentValueCode,
                                                             boolean forSearch) {
        return queryAttributeValues(AttributeValueContract.DaoEntity.CATEGORY_ID + " = ? AND "
                        + AttributeValueContract.DaoEntity.PARENT_ID + " = ?",
                new String[]{categoryId, parentValueCode}, categoryId, forSearch);
    }

    private List<AttributeValue> queryAttributeValues(String selection, String[] selectionArgs, String categoryId,
                                                      boolean forSearch) {
        List<AttributeValue> values = new ArrayList<>();
        Cursor cursor = db.rawQuery("SELECT v.*, a.name AS alias_name FROM " + AttributeValueContract.TABLE_NAME
                + " v LEFT JOIN " + AttributeContract.TABLE_NAME + " a ON a." + AttributeContract.DaoEntity.ATTRIBUTE
                + " = v." + AttributeValueContract.DaoEntity.ATTRIBUTE_ID + " AND a." + AttributeContract.DaoEntity.ENABLE_FOR
                + " = v." + AttributeValueContract.DaoEntity.CATEGORY_ID + " WHERE " + selection + " ORDER BY v."
                + AttributeValueContract.DaoEntity.DISPLAY_ORDER, selectionArgs);
        try {
            while (cursor.moveToNext()) {
                values.add(AttributeValueContract.getAttributeValue(this, cursor, categoryId, forSearch));
            }
        } finally {
            cursor.close();
        }
        return values;
    }

    /**
     * The stored value of that attribute, named after its attribute group; null when none is stored.
     */
    public AttributeValue getAttributesValuesNameForPosting(String attributeKey, String valueKey) {
        Cursor cursor = db.rawQuery("SELECT v.*, a.name AS alias_name FROM " + AttributeValueContract.TABLE_NAME
                + " v LEFT JOIN " + AttributeContract.TABLE_NAME + " a ON a." + AttributeContract.DaoEntity.ATTRIBUTE
                + " = v." + AttributeValueContract.DaoEntity.ATTRIBUTE_ID + " AND a." + AttributeContract.DaoEntity.ENABLE_FOR
                + " = v." + AttributeValueContract.DaoEntity.CATEGORY_ID + " WHERE v."
                + AttributeValueContract.DaoEntity.ATTRIBUTE_ID + " = ? AND v."
                + AttributeValueContract.DaoEntity.ATTRIBUTE_VALUE_ID + " = ? LIMIT 1", new String[]{attributeKey, valueKey});
        try {
            return cursor.moveToFirst() ? AttributeValueContract.getAttributeValue(this, cursor,
                    cursor.getString(cursor.getColumnIndexOrThrow(AttributeValueContract.DaoEntity.CATEGORY_ID)), false) : null;
        } finally {
            cursor.close();
        }
    }

    @Override
    public AttributeValue getDefSearchValue(String categoryId, String attrCode) {
        Cursor cursor = db.rawQuery(DefSearchValuesContract.getDefAttributeValueQuery(), new String[]{categoryId, attrCode});
        try {
            return cursor.moveToFirst() ? DefSearchValuesContract.parse(this, cursor, attrCode, categoryId) : null;
        } finally {
            cursor.close();
        }
    }

    @Override
    public Map<String, AdAttribute> getFields(AdItem item, boolean translate) {
        if (translate) {
            return CategoriesProvider.getFields(item);
        }
        Map<String, AdAttribute> fields = new LinkedHashMap<>();
        if (item.getAttributes() != null) {
            for (AdAttribute attribute : item.getAttributes()) {
                fields.put(attribute.getKey(), attribute);
            }
        }
        return fields;
    }

    // endregion

    // region fields and rules

    @Override
    public List<Field> getFieldsForPost(String categoryId) {
        Category category = getCategory(categoryId, null);
        List<Field> fields = new ArrayList<>();
        if (category == null) {
            return fields;
        }
        Cursor cursor = queryFields(categoryId, FIELDS_POSTING);
        try {
            while (cursor.moveToNext()) {
                Field field = FieldContract.getField(cursor, category);
                if (field != null) {
                    fields.add(field);
                }
            }
        } finally {
            cursor.close();
        }
        return fields;
    }

    @Override
    public Field getPriceFieldForPost(String categoryId) {
        for (Field field : getFieldsForPost(categoryId)) {
            if (field instanceof PriceField) {
                return field;
            }
        }
        return null;
    }

    @Override
    public List<FilterField> getFieldsForSearch(String categoryId) {
        return getFilterFields(categoryId, FIELDS_SEARCH);
    }

    @Override
    public List<FilterField> getFieldsForSearchLanding(String categoryId) {
        return getFilterFields(categoryId, FIELDS_SEARCH_LANDING);
    }

    private List<FilterField> getFilterFields(String categoryId, String kind) {
        FilterFieldFactory filterFieldFactory = new FilterFieldFactory(
                DeloreanApplication.getInstance().getCountryComponent().getCategoryMetadataRepository(), this, context);
        List<FilterField> fields = new ArrayList<>();
        Cursor cursor = queryFields(categoryId, kind);
        try {
            while (cursor.moveToNext()) {
                FilterField field = FieldContract.getFilterField(cursor, categoryId, filterFieldFactory);
                if (field != null) {
                    fields.add(field);
                }
            }
        } finally {
            cursor.close();
        }
        return fields;
    }

    /**
     * The fields of that kind, or the base fields when the category defines none of that kind.
     */
    private Cursor queryFields(String categoryId, String kind) {
        String kindWithFallback = count("SELECT COUNT(*) FROM " + FieldContract.TABLE_NAME + " WHERE "
                + FieldContract.DaoEntity.CATEGORIZATION_ID + " = ? AND " + FieldContract.DaoEntity.PARENT_ID + " = ?",
                new String[]{categoryId, kind}) > 0 ? kind : PARAMS_DEFINITION_BASE;
        return db.rawQuery("SELECT f.id, f." + FieldContract.DaoEntity.ATTRIBUTE_ID + ", f.name, a."
                + AttributeContract.DaoEntity.TYPE + ", a." + AttributeContract.DaoEntity.DATA_TYPE + ", a."
                + AttributeContract.DaoEntity.FIELD + ", a.name AS " + FieldContract.DaoEntity.ALIAS_ATTRIBUTE_NAME
                + " FROM " + FieldContract.TABLE_NAME + " f LEFT JOIN " + AttributeContract.TABLE_NAME + " a ON a."
                + AttributeContract.DaoEntity.ATTRIBUTE + " = f." + FieldContract.DaoEntity.ATTRIBUTE_ID + " AND a."
                + AttributeContract.DaoEntity.ENABLE_FOR + " = f." + FieldContract.DaoEntity.CATEGORIZATION_ID
                + " WHERE f." + FieldContract.DaoEntity.CATEGORIZATION_ID + " = ? AND f."
                + FieldContract.DaoEntity.PARENT_ID + " = ? ORDER BY f.display_order", new String[]{categoryId, kindWithFallback});
    }

    @Override
    public List<Rule> getRulesForAttribute(String categoryId, String attributeCode) {
        List<Rule> rules = new ArrayList<>();
        Cursor cursor = db.rawQuery("SELECT " + AttributeRuleContract.Entry.RULE_ID + " AS " + RuleContract.Entry.ID
                + ", " + AttributeRuleContract.Entry.CATEGORIZATION_ID + ", " + AttributeRuleContract.Entry.VALUE + ", "
                + AttributeRuleContract.Entry.MESSAGE + " FROM " + AttributeRuleContract.TABLE_NAME + " WHERE "
                + AttributeRuleContract.Entry.CATEGORIZATION_ID + " = ? AND " + AttributeRuleContract.Entry.ATTRIBUTE_ID
                + " = ?", new String[]{categoryId, attributeCode});
        try {
            while (cursor.moveToNext()) {
                rules.add(RuleContract.getRule(cursor));
            }
        } finally {
            cursor.close();
        }
        return rules;
    }

    @Override
    public String getLocationDistanceRule(String categoryId, String fieldCode) {
        for (Rule rule : getRulesForAttribute(categoryId, fieldCode)) {
            if (LOCATION_DISTANCE_RULE.equals(rule.id)) {
                return rule.value;
            }
        }
        return null;
    }

    @Override
    public String getPillField(String categoryId, String attribute) {
        Cursor cursor = db.query(AttributeContract.TABLE_NAME, new String[]{AttributeContract.DaoEntity.FIELD},
                AttributeContract.DaoEntity.ENABLE_FOR + " = ? AND " + AttributeContract.DaoEntity.ATTRIBUTE + " = ?",
                new String[]{categoryId, attribute}, null, null, null);
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    // endregion

    // region etags

    public void saveOrUpdateEtag(Etag etag) {
        ContentValues values = new ContentValues();
        values.put(ETAG_TYPE, etag.getType());
        values.put(ETAG_VALUE, etag.getEtag());
        db.insertWithOnConflict(ETAG_TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public Etag getEtagByType(int type) {
        Cursor cursor = db.query(ETAG_TABLE, new String[]{ETAG_VALUE}, ETAG_TYPE + " = ?",
                new String[]{String.valueOf(type)}, null, null, null);
        try {
            return cursor.moveToFirst() ? new Etag(type, cursor.getString(0)) : null;
        } finally {
            cursor.close();
        }
    }

    // endregion

    // region saved searches and places

    public void saveOrUpdate(SavedSearch search) {
        db.insertWithOnConflict(SavedSearchContract.TABLE_NAME, null, SavedSearchContract.getContentValues(search),
                SQLiteDatabase.CONFLICT_REPLACE);
        db.execSQL("DELETE FROM " + SavedSearchContract.TABLE_NAME + " WHERE name NOT IN (SELECT name FROM "
                + SavedSearchContract.TABLE_NAME + " ORDER BY last_request DESC LIMIT " + SavedSearchContract.LIMIT + ")");
    }

    public void delete(SavedSearch search) {
        db.delete(SavedSearchContract.TABLE_NAME, "name = ?", new String[]{search.getId()});
    }

    public List<SavedSearch> getSavedSearch() {
        return querySavedSearches(null, null);
    }

    /**
     * The saved searches whose title contains the term.
     */
    public List<SavedSearch> getSavedSearch(String term) {
        return querySavedSearches("title LIKE ?", new String[]{"%" + term + "%"});
    }

    private List<SavedSearch> querySavedSearches(String selection, String[] selectionArgs) {
        List<SavedSearch> searches = new ArrayList<>();
        Cursor cursor = db.query(SavedSearchContract.TABLE_NAME, null, selection, selectionArgs, null, null,
                "last_request DESC", String.valueOf(SavedSearchContract.LIMIT));
        try {
            while (cursor.moveToNext()) {
                searches.add(SavedSearchContract.getSavedSearch(cursor));
            }
        } finally {
            cursor.close();
        }
        return searches;
    }

    public void saveOrUpdate(Place place) {
        ContentValues values = new ContentValues();
        values.put(PLACE_NAME, place.getName());
        values.put(PLACE_JSON, gson.toJson(place));
        values.put(PLACE_LAST_REQUEST, System.currentTimeMillis());
        db.insertWithOnConflict(PLACE_TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    // endregion

    private long count(String sql, String[] args) {
        Cursor cursor = db.rawQuery(sql, args);
        try {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        } finally {
            cursor.close();
        }
    }

    private static class DeloreanSQLiteHelper extends SQLiteOpenHelper {

        DeloreanSQLiteHelper(Context context) {
            super(context, DB_NAME, null, DB_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL(CategorizationContract.getCreateExecSql());
            db.execSQL(AttributeContract.getCreateExecSql());
            db.execSQL(AttributeValueContract.getCreateExecSql());
            db.execSQL(FieldContract.getCreateExecSql());
            db.execSQL(RuleContract.getCreateExecSql());
            db.execSQL(AttributeRuleContract.getCreateExecSql());
            db.execSQL(FieldRuleContract.getCreateExecSql());
            db.execSQL(TopCategoryContract.getCreateExecSql());
            db.execSQL(DefSearchValuesContract.getCreateExecSql());
            db.execSQL(SavedSearchContract.getCreateExecSql());
            db.execSQL("CREATE TABLE " + ETAG_TABLE + " (" + ETAG_TYPE + " INTEGER PRIMARY KEY, " + ETAG_VALUE + " TEXT)");
            db.execSQL("CREATE TABLE " + PLACE_TABLE + " (" + PLACE_NAME + " TEXT PRIMARY KEY, " + PLACE_JSON
                    + " TEXT, " + PLACE_LAST_REQUEST + " LONG)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
