/*
 * Keeps the three category metadata maps in memory in front of the disk provider, loading each
 * from disk the first time it is requested while empty and returning the same map afterwards.
 * Keyed lookups walk the nested maps by category id, meta slug and a third key, answering from the
 * cached map. An empty map doubles as the not-loaded marker, so a disk result that is itself empty
 * is read again on every call, and content written to disk after a map is filled is not picked up
 * by this instance.
 */
package olx.com.delorean.data.repository.datasource.category;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import olx.com.delorean.domain.entity.category.Value;
import olx.com.delorean.domain.entity.category.ValueGroup;
import olx.com.delorean.domain.entity.filter.search_fields.SliderMetadata;
import olx.com.delorean.domain.repository.CategoryMetadataRepository;

public class CategoryMetadataMemCache implements CategoryMetadataRepository {
    private final CategoryMetadataDiskProvider categoryMetadataDiskProvider;
    /**
     * Key levels: category id, then meta slug.
     */
    private final Map<String, Map<String, SliderMetadata>> sliderMetadata;
    /**
     * Key levels: category id, meta slug, then a third key holding the value list.
     */
    private final Map<String, Map<String, Map<String, List<Value>>>> values;
    private final Map<String, Map<String, Map<String, ValueGroup>>> valueGroups;

    public CategoryMetadataMemCache(CategoryMetadataDiskProvider categoryMetadataDiskProvider) {
        this.categoryMetadataDiskProvider = categoryMetadataDiskProvider;
        this.sliderMetadata = new HashMap<>();
        this.values = new HashMap<>();
        this.valueGroups = new HashMap<>();
    }

    /**
     * Returns null instead of an Observable when the category or the slug is missing, so callers
     * must check before subscribing.
     */
    @Override public Observable<SliderMetadata> getSliderMetadata(String categoryId, String metaSlug) {
        Map<String, Map<String, SliderMetadata>> sliderMetadata = getSliderMetadata();
        if (sliderMetadata.containsKey(categoryId) && sliderMetadata.get(categoryId).containsKey(metaSlug)) {
            return Observable.just(sliderMetadata.get(categoryId).get(metaSlug));
        }
        return null;
    }

    @Override public Map<String, Map<String, SliderMetadata>> getSliderMetadata() {
        // Filling and returning the same instance means every caller shares, and can alter, the
        // cached map.
        if (sliderMetadata.isEmpty()) {
            sliderMetadata.putAll(categoryMetadataDiskProvider.getSliderMetadata());
            return sliderMetadata;
        }
        return sliderMetadata;
    }

    @Override public Map<String, Map<String, Map<String, List<Value>>>> getValues() {
        if (values.isEmpty()) {
            values.putAll(categoryMetadataDiskProvider.getValues());
            return values;
        }
        return values;
    }

    @Override public Map<String, Map<String, Map<String, ValueGroup>>> getValueGroups() {
        if (valueGroups.isEmpty()) {
            valueGroups.putAll(categoryMetadataDiskProvider.getValueGroups());
        }
        return valueGroups;
    }

    /**
     * The three arguments are used positionally as category id, meta slug and third key; a miss at
     * any level yields an Observable of an empty list.
     */
    @Override public Observable<List<Value>> getValues(String adId, String paramKey, String valueFilter) {
        return Observable.just(getValuesOrEmpty(adId, paramKey, valueFilter));
    }

    @Override public ValueGroup getValueGroup(String categoryId, String metaSlug, String groupName) {
        return getValueGroupOrEmpty(categoryId, metaSlug, groupName);
    }

    private ValueGroup getValueGroupOrEmpty(String categoryId, String metaSlug, String groupName) {
        Map<String, Map<String, Map<String, ValueGroup>>> valueGroupMap = getValueGroups();
        // Each level is checked with containsKey before descending, so a missing key at any depth
        // returns null rather than throwing; with category "1" and slug "make" present but the
        // group absent, the result is null.
        if (valueGroupMap.containsKey(categoryId) && valueGroupMap.get(categoryId).containsKey(metaSlug) && valueGroupMap.get(categoryId).get(metaSlug).containsKey(groupName)) {
            return valueGroupMap.get(categoryId).get(metaSlug).get(groupName);
        }
        return null;
    }

    private List<Value> getValuesOrEmpty(String categoryId, String metaSlug, String groupName) {
        Map<String, Map<String, Map<String, List<Value>>>> valuesMap = getValues();
        if (valuesMap.containsKey(categoryId) && valuesMap.get(categoryId).containsKey(metaSlug) && valuesMap.get(categoryId).get(metaSlug).containsKey(groupName)) {
            return valuesMap.get(categoryId).get(metaSlug).get(groupName);
        }
        // A new list is created per miss, so callers may modify it without touching the cache.
        return new ArrayList<>();
    }
}
