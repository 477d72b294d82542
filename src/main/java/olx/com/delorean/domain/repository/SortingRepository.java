/*
 * Declares one synchronous call returning sorting options as a ValueGroup, alongside key
 * constants.
 */
package olx.com.delorean.domain.repository;

import olx.com.delorean.domain.entity.category.ValueGroup;

public interface SortingRepository {

    String KEY_ORDER = "order";
    String VALUE_ORDER_DIST = "dist";

    ValueGroup getSortingOptions();
}
