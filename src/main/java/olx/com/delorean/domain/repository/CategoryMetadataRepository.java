package olx.com.delorean.domain.repository;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import olx.com.delorean.domain.entity.category.Value;
import olx.com.delorean.domain.entity.category.ValueGroup;
import olx.com.delorean.domain.entity.filter.search_fields.SliderMetadata;

public interface CategoryMetadataRepository {

    /**
     * The no-argument overloads return maps directly, while the parameterised lookups return Observable.
     */
    Map<String, Map<String, Map<String, List<Value>>>> getValues();

    Observable<List<Value>> getValues(String categoryId, String region, String language);

    Map<String, Map<String, Map<String, ValueGroup>>> getValueGroups();

    /**
     * Unlike the other parameterised lookups here, this one returns its value directly, not
     * wrapped in Observable.
     */
    ValueGroup getValueGroup(String categoryId, String region, String language);

    Map<String, Map<String, SliderMetadata>> getSliderMetadata();

    Observable<SliderMetadata> getSliderMetadata(String categoryId, String region);

}
