/*
 * Opens the category-selection dialog for a field after choosing the category tree it starts from.
 * A category that has children is used as given. Otherwise a root category is built with id and
 * group name "-1" and a name from a string resource. It is filled with the categories the local
 * database returns for posting or for search, and each of them is linked back to that root as its
 * parent.
 */
package olx.com.delorean.view.dialog;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.letgo.ar.R;

import java.util.List;

import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.data.database.SQLiteDeloreanBaseMultiLevelDAO;
import olx.com.delorean.domain.entity.category.Category;

/**
 * Shows a dialog that allows to select a category to post. When no category with children is
 * given, the category list is built from the local database.
 */
public class CategorySelectionDialog extends AttributeValueSelectionDialog<Category> {

  public static void launch(
      String fieldId, FragmentManager manager, Fragment target, Category category) {

    CategorySelectionDialog dialog = new CategorySelectionDialog();

    // launch always passes false, so a built root holds the posting categories, not the search
    // ones.
    category = dialog.resolveCategory(false, category);

    dialog.open(fieldId, manager, target, category);
  }

  protected Category resolveCategory(boolean isFilter, Category category) {
    // A null category and a category with no children both fall back to the root built from the
    // database.
    if (category == null || category.getChildren().isEmpty()) {
      return buildRootCategory(isFilter);
    }
    return category;
  }

  private Category buildRootCategory(boolean isFilter) {
    Context context = DeloreanApplication.getAppContext();
    SQLiteDeloreanBaseMultiLevelDAO persistence =
        SQLiteDeloreanBaseMultiLevelDAO.getInstance(context);

    Category.Builder builder = new Category.Builder();
    builder.setName(context.getString(R.string.group_name_category))
        .setGroupName("-1")
        .setId("-1");
    Category parent = builder.build();

    List<Category> categories;
    if (isFilter) {
      categories = persistence.getCategoriesForSearch(null);
    } else {
      categories = persistence.getCategoriesForPost(null);
    }
    // Linking each child to the root gives the dialog a parent to navigate back up to from any of
    // these categories.
    for (Category category : categories) {
      category.setParentCategory(parent);
    }

    parent.setSubCategories(categories);
    return parent;
  }
}
