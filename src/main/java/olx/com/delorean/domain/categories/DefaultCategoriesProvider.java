package olx.com.delorean.domain.categories;

import olx.com.delorean.domain.entity.category.CategorizationResponseEntity;

/**
 * Supplies the category tree bundled with the app, for use before the server has answered.
 */
public interface DefaultCategoriesProvider {

    CategorizationResponseEntity provide();
}
