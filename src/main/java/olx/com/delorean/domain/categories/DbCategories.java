package olx.com.delorean.domain.categories;

import olx.com.delorean.domain.entity.category.CategorizationResponseEntity;

/**
 * The category tree stored on the device.
 */
public interface DbCategories {

    boolean hasCategories();

    void saveOrUpdateCategorizationResponse(CategorizationResponseEntity response);
}
