/*
 * Wraps a Category in a SearchCategory, always passing false as the second argument, so every
 * mapped category starts with that flag cleared.
 */
package olx.com.delorean.mapping.search;

import olx.com.delorean.domain.entity.category.Category;
import olx.com.delorean.domain.entity.search.SearchCategory;
import olx.com.delorean.domain.mapper.Mapper;

public class SearchCategoryMapper extends Mapper<Category, SearchCategory> {

    public SearchCategoryMapper() {
    }

    @Override
    public SearchCategory map(Category value) {
        return toSearchCategory(value);
    }

    public SearchCategory toSearchCategory(Category category) {
        return new SearchCategory(category, false);
    }
}
