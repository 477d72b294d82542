/*
 * Converts a search Suggestion into a SavedSearch for storage.
 */
package olx.com.delorean.mapping.search;

import olx.com.delorean.domain.entity.search.SavedSearch;
import olx.com.delorean.domain.entity.search.Suggestion;
import olx.com.delorean.domain.mapper.Mapper;

public class SavedSearchMapper extends Mapper<Suggestion, SavedSearch> {

    public SavedSearchMapper() {
    }

    @Override
    public SavedSearch map(Suggestion value) {
        return toSavedSearch(value);
    }

    /**
     * Only title, subtitle, category id and subcategory id are copied; type, location and user
     * query are not carried into the SavedSearch.
     */
    public SavedSearch toSavedSearch(Suggestion search) {
        SavedSearch.Builder savedSearchBuilder = new SavedSearch.Builder();
        savedSearchBuilder.title(search.getTitle()).subtitle(search.getSubtitle())
                .categoryId(search.getCategoryId())
                .subcategoryId(search.getSubcategoryId());
        return savedSearchBuilder.build();
    }
}
