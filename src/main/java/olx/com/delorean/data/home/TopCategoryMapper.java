/*
 * Copies a category's id, name and key into a new top category; the category must not be null,
 * since nothing here guards against it.
 */
package olx.com.delorean.data.home;

import olx.com.delorean.domain.entity.category.Category;
import olx.com.delorean.domain.mapper.Mapper;
import olx.com.delorean.domain.searchexp.entity.TopCategory;

public class TopCategoryMapper extends Mapper<Category, TopCategory> {

    public TopCategoryMapper() {
    }

    @Override
    public TopCategory map(Category category) {
        return new TopCategory(category.getId(), category.getName(), category.getKey());
    }
}
