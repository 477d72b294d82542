/*
 * Serves category trees from the categorization database through one lazily created instance.
 * getCategoriesForPost and getCategoriesForSearch both delegate to getChildren, which selects rows
 * by parent id and a permission column, then recurses into each result to attach its subcategories
 * and its parent. populateCategoryHierarchy walks the other way, fetching ancestors one by one
 * with getCategory and linking each to the category below it.
 */
package olx.com.delorean.data.database;

import android.content.Context;

import java.util.List;

import olx.com.delorean.data.entity.category.CategorizationContract;
import olx.com.delorean.domain.entity.category.Category;

/**
 * The categorization database with a category tree of any depth: every category carries its
 * subcategories, and populateCategoryHierarchy links a category to its ancestors.
 */
public class SQLiteDeloreanBaseMultiLevelDAO extends SQLiteDeloreanBaseAbstractDAO {

    /**
     * Shared instance, created on the first getInstance call.
     */
    private static SQLiteDeloreanBaseMultiLevelDAO instance;

    private SQLiteDeloreanBaseMultiLevelDAO(Context context) {
        super(context);
    }

    /**
     * Synchronized so concurrent first calls build only one instance; later calls ignore their
     * context and return the first one.
     */
    public static synchronized SQLiteDeloreanBaseMultiLevelDAO getInstance(Context context) {
        if (instance == null) {
            instance = new SQLiteDeloreanBaseMultiLevelDAO(context);
        }
        return instance;
    }

    /**
     * A null parent gives the root categories.
     */
    @Override
    public List<Category> getCategoriesForPost(String parentCategoryId) {
        return getChildren(parentCategoryId, CategorizationContract.DaoEntity.ADDING_ALLOWED);
    }

    @Override
    public List<Category> getCategoriesForSearch(String parentCategoryId) {
        return getChildren(parentCategoryId, CategorizationContract.DaoEntity.SEARCH_ALLOWED);
    }

    private List<Category> getChildren(String parentCategoryId, String allowedColumn) {
        // A null parent becomes NO_PARENT_ID, so the root query matches rows stored with that
        // parent id.
        String parentId = parentCategoryId == null ? Category.NO_PARENT_ID : parentCategoryId;
        // The root level has no parent row to fetch, so its categories get no parent link.
        Category parent = Category.NO_PARENT_ID.equals(parentId) ? null : getCategory(parentId, null);
        List<Category> categories = queryCategories(CategorizationContract.DaoEntity.PARENT_ID + " = ?",
                new String[]{parentId}, allowedColumn, parent == null ? null : parent.getName());
        for (Category category : categories) {
            // Recursion follows tree depth, issuing one getChildren call per category found.
            category.setSubCategories(getChildren(category.getId(), allowedColumn));
            if (parent != null) {
                category.setParentCategory(parent);
            }
        }
        return categories;
    }

    @Override
    public Category populateCategoryHierarchy(Category category) {
        Category current = category;
        // Stops at a null category, a null parent id or NO_PARENT_ID; a parent that getCategory
        // returns as null ends the loop on the next check.
        while (current != null && current.getParentId() != null && !Category.NO_PARENT_ID.equals(current.getParentId())) {
            Category parent = getCategory(current.getParentId(), null);
            current.setParentCategory(parent);
            current = parent;
        }
        // Returns the same object passed in, now linked up its ancestor chain.
        return category;
    }
}
