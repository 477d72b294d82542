package olx.com.delorean.domain.categories;

import olx.com.delorean.domain.entity.category.CategorizationResponseEntity;

/**
 * Fetches the category tree from the server.
 */
public interface FetchCategories {

    CategorizationResponseEntity updateCategories();
}
