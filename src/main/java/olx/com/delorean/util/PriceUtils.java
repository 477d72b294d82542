/*
 * Tells whether a category has a price field by looking it up in the categories database.
 */
package olx.com.delorean.util;

import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.data.database.CategoriesProvider;
import olx.com.delorean.data.database.SQLiteDeloreanBaseAbstractDAO;

public class PriceUtils {
  public static boolean hasPriceField(String categoryId) {

    // A null or whitespace-only id returns false without touching the database; for example "  "
    // trims to empty and yields false.
    if (categoryId == null || categoryId.trim().isEmpty()) {
      return false;
    }

    SQLiteDeloreanBaseAbstractDAO categoriesProvider = CategoriesProvider
        .getInstance(DeloreanApplication.getAppContext());

    // Any non-null price field counts as present.
    return categoriesProvider.getPriceFieldForPost(categoryId) != null;

  }
}
