package olx.com.delorean.domain.repository;

import java.util.List;

import olx.com.delorean.domain.entity.category.ICategorization;
import olx.com.delorean.domain.entity.filter.search_fields.FilterField;

/**
 * Repository to retrieve the search filters
 */
public interface FilterRepository {

    /**
     * Gets a list of filters depending of the category that we want to filter
     * @param category the category we want to get the filters
     * @return a list of filters
     */
    List<FilterField> getFilterFieldsForSearch(ICategorization category);

    /**
     * Gets a list of filters for the search landing depending of the category that we want to filter
     * @param category the category we want to get the filters
     * @return a list of filters
     */
    List<FilterField> getFilterFieldsForSearchLanding(ICategorization category);

    /**
     * The location and category fields take no category argument, unlike the two filter lookups
     * above.
     */
    FilterField getLocationFilterField();

    FilterField getCategoryField();
}
