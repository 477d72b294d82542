/*
 * Converts categories to and from rows of a SQLite "categorization" table and defines that table.
 * getContentValue flattens a CategoryEntity and its parent id into a row; it fills in default
 * photo limits and joins the banner request params into one comma-separated string. getCategory
 * reads a cursor row back into a Category, and getCreateExecSql creates the columns both sides
 * use. ID, NAME and DISPLAY_ORDER come from BaseDaoEntity, while DaoEntity declares the rest. A
 * new column therefore needs its constant, a create clause, a write and a read, all kept in step.
 */
package olx.com.delorean.data.entity.category;

import android.content.ContentValues;
import android.database.Cursor;

import olx.com.delorean.data.entity.category.dao.BaseDaoEntity;
import olx.com.delorean.domain.entity.category.AttributeValue;
import olx.com.delorean.domain.entity.category.Category;
import olx.com.delorean.domain.entity.category.CategoryBannerEntity;
import olx.com.delorean.domain.entity.category.CategoryEntity;
import olx.com.delorean.domain.entity.category.MaxPhotos;
import olx.com.delorean.domain.entity.category.MinPhotos;

public class CategorizationContract {
    public final static String TABLE_NAME = "categorization";

    /**
     * The two maximum-photo columns have the bare names "c2c" and "b2c", while the minimum columns
     * carry a "min_" prefix.
     */
    public final static class DaoEntity extends BaseDaoEntity {

        public static final String IMAGE = "image";
        public static final String KEY = "key";
        public static final String SEARCH_ALLOWED = "search_allowed";
        public static final String ADDING_ALLOWED = "adding_allowed";
        public static final String LANDING_IMAGE = "landing_image_url";
        public static final String PARENT_ID = "parent_id";
        public static final String MAX_PHOTOS_C2C = "c2c";
        public static final String MAX_PHOTOS_B2C = "b2c";
        public static final String MIN_PHOTOS_C2C = "min_c2c";
        public static final String MIN_PHOTOS_B2C = "min_b2c";
        public static final String DEFAULT_LAYOUT = "default_layout";
        public static final String CARD_INFO_TEMPLATE = "card_info_template";
        public static final String DEFAULT_LOCATION_LEVEL = "default_location_level";
        public static final String CATEGORY_BANNER_BASE_URL = "category_banner_base_url";
        public static final String CATEGORY_BANNER_REQUEST_PATH = "category_banner_request_path";
        public static final String CATEGORY_BANNER_TYPE = "category_banner_type";
        public static final String CATEGORY_BANNER_REQUEST_PARAMS = "category_banner_request_params";
    }

    /**
     * A null id, name, flag or display order is left out of the row entirely. An insert then
     * leaves that column NULL, and an update leaves the stored value untouched instead of
     * overwriting it with NULL.
     */
    public static ContentValues getContentValue(String parentId, CategoryEntity categoryEntity) {
        ContentValues contentValues = new ContentValues();

        String id = categoryEntity.getId();
        String name = categoryEntity.getName();
        Boolean searchAllowed = categoryEntity.isSearchAllow();
        Boolean addingAllowed = categoryEntity.isAddingAllow();
        Long displayOrder = categoryEntity.getDisplayOrder();
        CategoryBannerEntity categoryBanner = categoryEntity.getCategoryBanner();

        if (id != null) {
            contentValues.put(DaoEntity.ID, id);
        }

        if (name != null) {
            contentValues.put(DaoEntity.NAME, name);
        }

        if (searchAllowed != null) {
            contentValues.put(DaoEntity.SEARCH_ALLOWED, searchAllowed);
        }

        if (addingAllowed != null) {
            contentValues.put(DaoEntity.ADDING_ALLOWED, addingAllowed);
        }

        if (displayOrder != null) {
            contentValues.put(DaoEntity.DISPLAY_ORDER, displayOrder);
        }

        // These four values are put even when null, which writes an explicit NULL into the column.
        contentValues.put(DaoEntity.IMAGE, categoryEntity.getImage());
        // parentId is taken from the caller rather than from the entity.
        contentValues.put(DaoEntity.PARENT_ID, parentId);
        contentValues.put(DaoEntity.KEY, categoryEntity.getKey());
        contentValues.put(DaoEntity.LANDING_IMAGE, categoryEntity.getLandingImageUrl());

        // When the entity has no MaxPhotos, both maximum limits fall back to
        // AttributeValue.MAX_DEFAULT_SELECTED_PHOTOS. A missing MinPhotos likewise gives both
        // minimums MIN_DEFAULT_SELECTED_PHOTOS, so each fallback applies to the whole limit
        // object, not to each field.
        contentValues.put(DaoEntity.MAX_PHOTOS_C2C, categoryEntity.getMaxPhotos() == null ? AttributeValue.MAX_DEFAULT_SELECTED_PHOTOS : categoryEntity.getMaxPhotos().getC2c());
        contentValues.put(DaoEntity.MAX_PHOTOS_B2C, categoryEntity.getMaxPhotos() == null ? AttributeValue.MAX_DEFAULT_SELECTED_PHOTOS : categoryEntity.getMaxPhotos().getB2c());
        contentValues.put(DaoEntity.MIN_PHOTOS_C2C, categoryEntity.getMinPhotos() == null ? AttributeValue.MIN_DEFAULT_SELECTED_PHOTOS : categoryEntity.getMinPhotos().getC2c());
        contentValues.put(DaoEntity.MIN_PHOTOS_B2C, categoryEntity.getMinPhotos() == null ? AttributeValue.MIN_DEFAULT_SELECTED_PHOTOS : categoryEntity.getMinPhotos().getB2c());

        contentValues.put(DaoEntity.DEFAULT_LAYOUT, categoryEntity.getDefaultLayout());
        contentValues.put(DaoEntity.CARD_INFO_TEMPLATE, categoryEntity.getCardInfoTemplate());
        contentValues.put(DaoEntity.DEFAULT_LOCATION_LEVEL, categoryEntity.getDefaultLocationLevel());

        // Category Banner block
        if (categoryBanner != null) {
            // Banner columns are written only when a banner exists; without one, they stay NULL on
            // insert.
            contentValues.put(DaoEntity.CATEGORY_BANNER_BASE_URL, categoryBanner.getBaseUrl());
            contentValues.put(DaoEntity.CATEGORY_BANNER_REQUEST_PATH, categoryBanner.getRequestPath());
            contentValues.put(DaoEntity.CATEGORY_BANNER_TYPE, categoryBanner.getType());

            final StringBuilder sb = new StringBuilder();

            // Joins the params with commas; for example, ["a","b"] builds "a,b," and the trim
            // below turns it into "a,b". An empty list gives "".
            for (String item : categoryBanner.getRequestParams()) {
                sb.append(item).append(",");
            }

            // drop the trailing separator
            if (sb.length() > 0) {
                // Removes the comma left after the last item. The length check keeps an empty list
                // from deleting at index -1.
                sb.deleteCharAt(sb.length() - 1);
            }

            contentValues.put(DaoEntity.CATEGORY_BANNER_REQUEST_PARAMS, sb.toString());
        }

        return contentValues;
    }

    /**
     * Rebuilds a Category from the current cursor row. groupName is not stored in the table, so
     * the caller supplies it. Every column read here is looked up by name, so the cursor's
     * projection must include all of them. search_allowed, adding_allowed and display_order are
     * written by getContentValue but not read back here.
     */
    public static Category getCategory(Cursor cursor, String groupName) {
        Category.Builder categoryBuilder = new Category.Builder();

        categoryBuilder.setId(cursor.getString(cursor.getColumnIndex(DaoEntity.ID)));
        categoryBuilder.setParentId(cursor.getString(cursor.getColumnIndex(DaoEntity.PARENT_ID)));
        categoryBuilder.setGroupName(groupName);
        categoryBuilder.setName(cursor.getString(cursor.getColumnIndex(DaoEntity.NAME)));
        categoryBuilder.setImage(cursor.getString(cursor.getColumnIndex(DaoEntity.IMAGE)));
        categoryBuilder.setKey(cursor.getString(cursor.getColumnIndex(DaoEntity.KEY)));
        categoryBuilder.setLandingImageUrl(cursor.getString(cursor.getColumnIndex(DaoEntity.LANDING_IMAGE)));

        MaxPhotos.Builder maxPhotosBuilder = new MaxPhotos.Builder();
        maxPhotosBuilder.setC2c(cursor.getInt(cursor.getColumnIndex(DaoEntity.MAX_PHOTOS_C2C)));
        maxPhotosBuilder.setB2c(cursor.getInt(cursor.getColumnIndex(DaoEntity.MAX_PHOTOS_B2C)));
        categoryBuilder.setMaxPhotos(maxPhotosBuilder.build());

        MinPhotos.Builder minPhotosBuilder = new MinPhotos.Builder();
        minPhotosBuilder.setC2c(cursor.getInt(cursor.getColumnIndex(DaoEntity.MIN_PHOTOS_C2C)));
        minPhotosBuilder.setB2c(cursor.getInt(cursor.getColumnIndex(DaoEntity.MIN_PHOTOS_B2C)));
        categoryBuilder.setMinPhotos(minPhotosBuilder.build());

        categoryBuilder.setDefaultLayout(cursor.getString(cursor.getColumnIndex(DaoEntity.DEFAULT_LAYOUT)));
        categoryBuilder.setCardInfoTemplate(cursor.getString(cursor.getColumnIndex(DaoEntity.CARD_INFO_TEMPLATE)));
        categoryBuilder.setDefaultLocationLevel(cursor.getString(cursor.getColumnIndex(DaoEntity.DEFAULT_LOCATION_LEVEL)));

        // A banner entity is always built, even for rows written without a banner, in which case
        // its four values come from NULL columns. The request params are passed on as the stored
        // comma-joined string, not split back into a list.
        CategoryBannerEntity categoryBannerEntity = new CategoryBannerEntity(
                cursor.getString(cursor.getColumnIndex(DaoEntity.CATEGORY_BANNER_BASE_URL)),
                cursor.getString(cursor.getColumnIndex(DaoEntity.CATEGORY_BANNER_REQUEST_PATH)),
                cursor.getString(cursor.getColumnIndex(DaoEntity.CATEGORY_BANNER_TYPE)),
                cursor.getString(cursor.getColumnIndex(DaoEntity.CATEGORY_BANNER_REQUEST_PARAMS))
        );

        categoryBuilder.setCategoryBannerEntity(categoryBannerEntity);

        return categoryBuilder.build();
    }

    /**
     * Declares every column that getContentValue writes and getCategory reads. The two flag
     * columns are INTEGER because SQLite stores ContentValues booleans as 1 or 0. The id is the
     * primary key, so inserting a second row with the same id conflicts.
     */
    public static String getCreateExecSql() {

        return "CREATE TABLE "
                + TABLE_NAME + " ("
                + DaoEntity.ID + " TEXT PRIMARY KEY, "
                + DaoEntity.IMAGE + " TEXT, "
                + DaoEntity.KEY + " TEXT, "
                + DaoEntity.SEARCH_ALLOWED + " INTEGER, "
                + DaoEntity.ADDING_ALLOWED + " INTEGER, "
                + DaoEntity.PARENT_ID + " TEXT, "
                + DaoEntity.LANDING_IMAGE + " TEXT, "
                + DaoEntity.MAX_PHOTOS_C2C + " INTEGER, "
                + DaoEntity.MAX_PHOTOS_B2C + " INTEGER, "
                + DaoEntity.MIN_PHOTOS_C2C + " INTEGER, "
                + DaoEntity.MIN_PHOTOS_B2C + " INTEGER, "
                + DaoEntity.DEFAULT_LAYOUT + " TEXT, "
                + DaoEntity.CARD_INFO_TEMPLATE + " TEXT, "
                + DaoEntity.DEFAULT_LOCATION_LEVEL + " TEXT, "
                + DaoEntity.NAME + " TEXT, "
                + DaoEntity.DISPLAY_ORDER + " INTEGER, "
                + DaoEntity.CATEGORY_BANNER_BASE_URL + " TEXT, "
                + DaoEntity.CATEGORY_BANNER_REQUEST_PATH + " TEXT, "
                + DaoEntity.CATEGORY_BANNER_TYPE + " TEXT, "
                + DaoEntity.CATEGORY_BANNER_REQUEST_PARAMS + " TEXT "
                + " );";
    }
}
