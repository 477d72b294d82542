/*
 * Declares the category catalogue lookups used for posting and searching: categories, attributes
 * and their values, rules, price fields and search fields. Results come back synchronously rather
 * than through Observable. Most lookups come in parallel post and search variants, keyed by a
 * category id.
 */
package olx.com.delorean.domain.repository;

import java.util.List;
import java.util.Map;

import olx.com.delorean.domain.entity.ad.AdAttribute;
import olx.com.delorean.domain.entity.ad.AdItem;
import olx.com.delorean.domain.entity.category.AttributeValue;
import olx.com.delorean.domain.entity.category.Category;
import olx.com.delorean.domain.entity.category.Rule;
import olx.com.delorean.domain.entity.filter.search_fields.FilterField;
import olx.com.delorean.domain.posting.entity.Field;

public interface CategorizationRepository {

    String PARAMS_DEFINITION_BASE = "base";

    Map<String, AdAttribute> getFields(AdItem item, boolean translate);

    boolean categoryHasLanding(String categoryId);

    /**
     * Attribute values come through four lookups: top-level values by attribute code, and child
     * values by a parent value code, each in a post and a search variant.
     */
    List<AttributeValue> getAttributesValuesForPost(String categoryId, String attrCode);

    List<AttributeValue> getAttributesValuesChildrenForPost(String categoryId, String parentValueCode);

    List<AttributeValue> getAttributesValuesForSearch(String categoryId, String attrCode);

    List<AttributeValue> getAttributesValuesChildrenForSearch(String categoryId, String parentValueCode);

    AttributeValue getDefSearchValue(String categoryId, String attrCode);

    Category getCategoryForPost(String categoryId);

    Category getCategoryForSearch(String categoryId);

    /**
     * Takes a Category and returns a Category, so callers should use the returned instance.
     */
    Category populateCategoryHierarchy(Category category);

    Field getPriceFieldForPost(String categoryId);

    List<Rule> getRulesForAttribute(String categoryId, String attributeCode);

    List<Category> getCategoriesForPost(String parentCategoryId);

    List<Category> getTopCategoriesForPost();

    List<Category> getCategoriesForSearch(String parentCategoryId);

    List<Category> getSubcategoriesForSearch();

    /**
     * The only lookup here that also takes a locale.
     */
    String getCategoryPathForNativeAdRequest(String categoryId, String locale);

    boolean needToShowMapOnTop(String categoryId);

    List<FilterField> getFieldsForSearch(String categoryId);

    List<FilterField> getFieldsForSearchLanding(String categoryId);

    String getLocationDistanceRule(String categoryId, String fieldCode);

    String getPillField(String categoryId, String attribute);

    List<Field> getFieldsForPost(String categoryId);
}
