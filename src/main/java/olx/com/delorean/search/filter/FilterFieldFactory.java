/*
 * Turns a filter description (title, type string, key and subcategory id) into the matching
 * FilterField. Types that need option values look them up in the category metadata or
 * categorization repositories. createFilterField dispatches on the type; the button, slider and
 * single-option builders return null when the repository has nothing to offer, and unknown types
 * also yield null, so callers must handle null. Repository observables are read with
 * blockingFirst, so creating a field blocks the calling thread until the repository emits.
 */
package olx.com.delorean.search.filter;

import android.content.Context;

import com.letgo.ar.R;

import io.reactivex.Observable;

import java.util.List;

import olx.com.delorean.data.database.category.AttributeBuilder;
import olx.com.delorean.domain.entity.category.AttributeValue;
import olx.com.delorean.domain.entity.category.Value;
import olx.com.delorean.domain.entity.category.ValueGroup;
import olx.com.delorean.domain.entity.filter.search_fields.ButtonGroupFilterField;
import olx.com.delorean.domain.entity.filter.search_fields.CategoryFilterField;
import olx.com.delorean.domain.entity.filter.search_fields.FilterField;
import olx.com.delorean.domain.entity.filter.search_fields.LocationFilterField;
import olx.com.delorean.domain.entity.filter.search_fields.PriceFilterField;
import olx.com.delorean.domain.entity.filter.search_fields.RangeFilterField;
import olx.com.delorean.domain.entity.filter.search_fields.ScrollButtonGroupFilterField;
import olx.com.delorean.domain.entity.filter.search_fields.SelectFilterField;
import olx.com.delorean.domain.entity.filter.search_fields.SingleOptionFilterField;
import olx.com.delorean.domain.entity.filter.search_fields.SliderFilterField;
import olx.com.delorean.domain.entity.filter.search_fields.SliderMetadata;
import olx.com.delorean.domain.repository.CategorizationRepository;
import olx.com.delorean.domain.repository.CategoryMetadataRepository;

public class FilterFieldFactory {
    private final CategoryMetadataRepository metadataRepository;
    private final CategorizationRepository categorizationRepository;
    /**
     * Read once from resources at construction and filled with two string arguments in
     * createFilterField.
     */
    private final String nestedFilterFormat;

    public FilterFieldFactory(CategoryMetadataRepository metadataRepository, CategorizationRepository categorizationRepository, Context context) {
        this.metadataRepository = metadataRepository;
        this.categorizationRepository = categorizationRepository;
        // Keeps only the resolved string and not the Context, so the Context is used only here.
        this.nestedFilterFormat = context.getResources().getString(R.string.nested_filter);
    }

    public FilterField createFilterField(String title, String type, String filterKey, String subCategoryId) {
        // A null type throws NullPointerException, since a String switch dereferences its
        // argument.
        switch (type) {
            case "slider":
                return createSliderField(filterKey, title, subCategoryId);
            case "button_fixed":
                return createButtonGroupField(filterKey, title, subCategoryId, type);
            case "button_carousel":
                return createScrollButtonGroupField(filterKey, title, subCategoryId, type);
            case "select_fullscreen":
                return createSingleOptionField(filterKey, title, subCategoryId, type);
            case "select":
            // select and nested_select share one path: both build a synthetic parent attribute
            // that holds the searchable values as its children.
            case "nested_select":
                AttributeValue attributeFake = createNestedAttributeValue(subCategoryId, filterKey, title);
                List<String> nestedAttributeValues = attributeFake.getAllLevelsNames();
                // Nested attributes are titled from their first two level names
                if (nestedAttributeValues.size() > 1) {
                    // With level names [Brand, Model], the format receives "Brand" and "model";
                    // with fewer than two levels the incoming title is kept unchanged.
                    title = String.format(nestedFilterFormat, nestedAttributeValues.get(0), nestedAttributeValues.get(1).toLowerCase());
                }
                return new SelectFilterField(filterKey, title, attributeFake);
            case "range":
            case "date_year":
                // range and date_year both become a plain RangeFilterField with no repository
                // lookup, just as price, location and items need only key and title.
                return new RangeFilterField(filterKey, title);
            case "price":
                return new PriceFilterField(filterKey, title);
            case "location":
                return new LocationFilterField(filterKey, title);
            case "items":
                return new CategoryFilterField(filterKey, title);
        }

        // Reached for any type not listed above, such as "checkbox", so unknown types produce no
        // field rather than an error.
        return null;
    }

    private FilterField createSingleOptionField(String filterKey, String title, String subCategoryId, String filterType) {
        ValueGroup valueGroup = metadataRepository.getValueGroup(subCategoryId, filterType, filterKey);
        // A missing value group gives null rather than an empty field.
        return valueGroup == null ? null : new SingleOptionFilterField(filterKey, title, valueGroup);
    }

    private FilterField createScrollButtonGroupField(String filterKey, String title, String subCategoryId, String filterType) {
        List<Value> values = loadValues(subCategoryId, filterKey, filterType);
        // An empty value list gives null, so a scrolling button group is never built without
        // options; the fixed group below follows the same rule.
        return values.isEmpty() ? null : new ScrollButtonGroupFilterField(filterKey, title, values);
    }

    private FilterField createButtonGroupField(String filterKey, String title, String subCategoryId, String filterType) {
        List<Value> values = loadValues(subCategoryId, filterKey, filterType);
        return values.isEmpty() ? null : new ButtonGroupFilterField(filterKey, title, values);
    }

    private List<Value> loadValues(String subCategoryId, String filterKey, String filterType) {
        // blockingFirst waits for the first emitted list, throws NoSuchElementException if the
        // observable completes without emitting, and rethrows any error it signals.
        return metadataRepository.getValues(subCategoryId, filterType, filterKey).blockingFirst();
    }

    private FilterField createSliderField(String filterKey, String title, String subcategoryId) {
        SliderMetadata sliderMetadata = loadSliderMetadata(filterKey, subcategoryId);
        return sliderMetadata != null ? new SliderFilterField(filterKey, title, sliderMetadata) : null;
    }

    private SliderMetadata loadSliderMetadata(String filterKey, String subcategoryId) {
        Observable<SliderMetadata> sliderMetadataRepoObservable = metadataRepository.getSliderMetadata(subcategoryId, filterKey);
        // Unlike loadValues, this tolerates a null observable and maps it to null, which
        // createSliderField turns into no field.
        return sliderMetadataRepoObservable != null ? sliderMetadataRepoObservable.blockingFirst() : null;
    }

    private AttributeValue createNestedAttributeValue(String subcategoryId, String filterKey, String title) {
        // The synthetic parent carries the filter's title, key and subcategory, so the children
        // can reach that context through their parent link.
        AttributeValue parent = AttributeValue.createFakeAttribute(title, filterKey, subcategoryId);
        List<AttributeValue> children = loadAttributeValues(subcategoryId, filterKey);
        for (AttributeValue valueChild : children) {
            // Each child is pointed at the parent before the parent receives the list, which sets
            // up the link in both directions.
            valueChild.setParent(parent);
        }
        parent.setChildren(children);
        return parent;
    }

    private List<AttributeValue> loadAttributeValues(String subcategoryId, String filterKey) {
        List<AttributeValue> attributesValuesForSearch = categorizationRepository.getAttributesValuesForSearch(subcategoryId, filterKey);
        // Merges in virtual attributes built from the default search value; the list passed in is
        // the one returned, so any additions must be made to it in place.
        AttributeBuilder.addVirtualAttributes(attributesValuesForSearch,
                categorizationRepository.getDefSearchValue(subcategoryId, filterKey));
        return attributesValuesForSearch;
    }
}
