/*
 * Groups category-wide data: a default location level, parameter definitions and a list of top
 * categories, all public fields with no checks.
 */
package olx.com.delorean.domain.entity.category;

import java.util.List;

import olx.com.delorean.domain.posting.entity.TopCategory;

public class CategoryMetadataEntity {
    public String defaultLocationLevel;
    public ParamsDefinitionsEntity paramsDefinitions;
    public List<TopCategory> topCategories;
}
