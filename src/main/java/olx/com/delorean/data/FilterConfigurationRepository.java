/*
 * Supplies the filter fields used by search. Location and category fields are built by
 * FilterFieldFactory with titles read once from resources. Per-category search fields come from
 * CategorizationRepository, and landing-page fields are kept in a per-category cache. The landing
 * method always returns fresh copies, so changes a caller makes to a field never reach the cached
 * originals.
 */
package olx.com.delorean.data;

import android.content.Context;

import com.letgo.ar.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.domain.entity.category.ICategorization;
import olx.com.delorean.domain.entity.filter.search_fields.FilterField;
import olx.com.delorean.domain.repository.CategorizationRepository;
import olx.com.delorean.domain.repository.FilterRepository;
import olx.com.delorean.search.filter.FilterFieldFactory;

public class FilterConfigurationRepository implements FilterRepository {

    private final CategorizationRepository categorizationRepository;
    private final FilterFieldFactory filterFieldFactory;
    private String locationFilterTitle;
    private String categoryFilterTitle;
    /**
     * Keyed by category id, this holds the lists exactly as the repository returned them; no entry
     * is ever removed.
     */
    private Map<String, List<FilterField>> landingCache = new HashMap<>();

    public FilterConfigurationRepository(Context context, CategorizationRepository categorizationRepository,
            FilterFieldFactory filterFieldFactory) {

        this.categorizationRepository = categorizationRepository;
        this.filterFieldFactory = filterFieldFactory;
        locationFilterTitle = context.getString(R.string.filter_location);
        categoryFilterTitle = context.getString(R.string.nav_categories);
    }

    @Override
    public FilterField getLocationFilterField() {
        return filterFieldFactory.createFilterField(locationFilterTitle, "location",
                "location", null);
    }

    @Override
    public FilterField getCategoryField() {
        return filterFieldFactory.createFilterField(categoryFilterTitle, "items",
                "category", null);
    }

    @Override
    public List<FilterField> getFilterFieldsForSearch(ICategorization category) {
        // With no category, only a price field is returned, titled from the application context
        // rather than the constructor's context.
        if (category != null) {
            return categorizationRepository.getFieldsForSearch(category.getId());
        } else {
            // We currently only have the price filter as default one
            List<FilterField> fields = new ArrayList<>(1);
            fields.add(filterFieldFactory.createFilterField(DeloreanApplication.getAppContext().getString(R.string.price),
                    "price", "price", null));
            return fields;
        }
    }

    @Override
    public List<FilterField> getFilterFieldsForSearchLanding(ICategorization category) {
        if (category != null) {
            // The first call for an id fetches and caches the list, and later calls skip the
            // repository; either way the caller gets a copy.
            if (landingCache.containsKey(category.getId())) {
                return duplicate(landingCache.get(category.getId()));
            } else {
                List<FilterField> fields = categorizationRepository.getFieldsForSearchLanding(category.getId());
                landingCache.put(category.getId(), fields);
                return duplicate(fields);
            }
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Copies each field with FilterField.duplicate into a new list; fields must not be null, and
     * an empty list gives an empty list.
     */
    private List<FilterField> duplicate(List<FilterField> fields) {
        List<FilterField> result = new ArrayList<>();
        for (FilterField filterField : fields) {
            result.add(filterField.duplicate());
        }
        return result;
    }
}
