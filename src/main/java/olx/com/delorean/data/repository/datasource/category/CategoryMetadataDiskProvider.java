/*
 * Serves category metadata from one JSON file, category_metadata.json, stored in a folder named by
 * the country's ISO code. The constructor first copies the bundled asset of the same name to disk
 * when no file exists there, so later reads go to the disk copy, which writeCategoryMetadata can
 * replace. Each whole-map getter re-reads the file, parses it with Gson into a typed entity and
 * passes that to its mapper, keeping no parsed result between calls. The three keyed lookups throw
 * UnsupportedOperationException, as this source only returns complete maps.
 */
package olx.com.delorean.data.repository.datasource.category;

import androidx.core.util.Pair;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import io.reactivex.Observable;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import olx.com.delorean.data.entity.BaseListDataEntity;
import olx.com.delorean.data.entity.category_metadata.CategoryExtraMetadata;
import olx.com.delorean.data.entity.category_metadata.SliderMetadataEntity;
import olx.com.delorean.data.entity.category_metadata.ValueGroupMetadataEntry;
import olx.com.delorean.data.entity.category_metadata.ValueMetadataEntry;
import olx.com.delorean.data.mapper.SliderMetadataMapper;
import olx.com.delorean.data.mapper.ValueGroupMetadataMapper;
import olx.com.delorean.data.mapper.ValuesMetadataMapper;
import olx.com.delorean.data.utils.DiskStorageDataSource;
import olx.com.delorean.domain.entity.Country;
import olx.com.delorean.domain.entity.category.Value;
import olx.com.delorean.domain.entity.category.ValueGroup;
import olx.com.delorean.domain.entity.filter.search_fields.SliderExtraData;
import olx.com.delorean.domain.entity.filter.search_fields.SliderMetadata;
import olx.com.delorean.domain.repository.CategoryMetadataRepository;

@Instrumented
public class CategoryMetadataDiskProvider implements CategoryMetadataRepository {
    /**
     * One name shared by the asset, the disk copy and every read and write, so seeding, replacing
     * and reading all hit the same file.
     */
    private static final String FILE_CATEGORY_METADATA = "category_metadata.json";

    private final Gson gson;
    /**
     * Fixed at construction from the country's ISO code; every file operation is scoped to this
     * folder.
     */
    private final String folder;
    private final DiskStorageDataSource diskStorageDataSource;
    private final SliderMetadataMapper sliderMetadataMapper;
    private final ValuesMetadataMapper valuesMetadataMapper;
    private final ValueGroupMetadataMapper valueGroupMetadataMapper;

    public CategoryMetadataDiskProvider(Country country, DiskStorageDataSource diskStorageDataSource,
            Gson gson, SliderMetadataMapper sliderMetadataMapper,
            ValuesMetadataMapper valuesMetadataMapper,
            ValueGroupMetadataMapper valueGroupMetadataMapper) {
        this.gson = gson;
        this.folder = country.getIsoCode();
        this.diskStorageDataSource = diskStorageDataSource;
        this.sliderMetadataMapper = sliderMetadataMapper;
        this.valuesMetadataMapper = valuesMetadataMapper;
        this.valueGroupMetadataMapper = valueGroupMetadataMapper;
        // Must stay after the folder assignment because seeding reads folder; as a result,
        // constructing the provider performs disk and possibly asset IO.
        loadReadOnlyMetadata(diskStorageDataSource);
    }

    /**
     * No result is kept here, so each getter pays for a full read and parse of the file.
     */
    private String getFileData() {
        return this.diskStorageDataSource.readFromFile(folder, FILE_CATEGORY_METADATA);
    }

    private void loadReadOnlyMetadata(DiskStorageDataSource diskStorageDataSource) {
        // Seeding happens only when the file is absent: a file already on disk, including one
        // written by writeCategoryMetadata, is never replaced by the asset.
        if (!diskStorageDataSource.hasFile(folder, FILE_CATEGORY_METADATA)) {
            String jsonPayload = diskStorageDataSource.readFromAsset(folder, FILE_CATEGORY_METADATA);
            diskStorageDataSource.writeOnFile(folder, FILE_CATEGORY_METADATA, jsonPayload);
        }
    }

    /**
     * Overwrites the file with the payload as given; nothing is parsed or checked here, so a
     * malformed payload only surfaces when a getter next parses it.
     */
    public void writeCategoryMetadata(String jsonPayload) {
        diskStorageDataSource.writeOnFile(folder, FILE_CATEGORY_METADATA, jsonPayload);
    }

    @Override public Map<String, Map<String, SliderMetadata>> getSliderMetadata() {
        // The same payload is parsed twice, once as the slider list and once as
        // CategoryExtraMetadata for translations, and both results reach the mapper together as a
        // Pair.
        String jsonPayload = getFileData();
        BaseListDataEntity<SliderMetadataEntity> sliderMetadataDataEntity = getSliderMetadata(jsonPayload);
        Map<String, SliderExtraData> sliderTranslations = getTranslations(jsonPayload);
        return sliderMetadataMapper.map(new Pair<BaseListDataEntity<SliderMetadataEntity>, Map<String, SliderExtraData>>(
                sliderMetadataDataEntity, sliderTranslations));
    }

    @Override public Map<String, Map<String, Map<String, List<Value>>>> getValues() {
        BaseListDataEntity<ValueMetadataEntry> valuesDataEntity = getValues(getFileData());
        return valuesMetadataMapper.map(valuesDataEntity);
    }

    @Override public Map<String, Map<String, Map<String, ValueGroup>>> getValueGroups() {
        BaseListDataEntity<ValueGroupMetadataEntry> valuesDataEntity = getValueGroups(getFileData());
        return valueGroupMetadataMapper.map(valuesDataEntity);
    }

    /**
     * Keyed lookups are not served from disk; calling any of these three throws instead of falling
     * back.
     */
    @Override public Observable<List<Value>> getValues(String adId, String paramKey, String valueFilter) {
        throw new UnsupportedOperationException("getValues is not available for disk request");
    }

    @Override public ValueGroup getValueGroup(String categoryId, String metaSlug, String groupName) {
        throw new UnsupportedOperationException("getValueGroup is not available for disk request");
    }

    @Override public Observable<SliderMetadata> getSliderMetadata(String adId, String paramKey) {
        throw new UnsupportedOperationException("getSliderMetadata is not available for disk request");
    }

    private BaseListDataEntity<ValueGroupMetadataEntry> getValueGroups(String jsonPayload) {
        // The anonymous TypeToken subclass keeps the generic argument at runtime, so Gson builds
        // ValueGroupMetadataEntry elements rather than untyped maps.
        Type valueMetadataDataEntityType = new TypeToken<BaseListDataEntity<ValueGroupMetadataEntry>>() {
        }.getType();
        Gson gson = this.gson;
        // For any non-null Gson the instanceof test is true, so parsing goes through
        // GsonInstrumentation.fromJson with the same payload and type; the same pattern repeats in
        // the other parse helpers.
        return !(gson instanceof Gson) ? gson.fromJson(jsonPayload, valueMetadataDataEntityType)
                : GsonInstrumentation.fromJson(gson, jsonPayload, valueMetadataDataEntityType);
    }

    private BaseListDataEntity<SliderMetadataEntity> getSliderMetadata(String jsonPayload) {
        Type sliderMetadataDataEntityType = new TypeToken<BaseListDataEntity<SliderMetadataEntity>>() {
        }.getType();
        Gson gson = this.gson;
        return !(gson instanceof Gson) ? gson.fromJson(jsonPayload, sliderMetadataDataEntityType)
                : GsonInstrumentation.fromJson(gson, jsonPayload, sliderMetadataDataEntityType);
    }

    private Map<String, SliderExtraData> getTranslations(String jsonPayload) {
        Type categoryExtraMetadataType = new TypeToken<CategoryExtraMetadata>() {
        }.getType();
        Gson gson = this.gson;
        CategoryExtraMetadata categoryExtraMetadata =
                !(gson instanceof Gson) ? gson.fromJson(jsonPayload, categoryExtraMetadataType)
                        : GsonInstrumentation.fromJson(gson, jsonPayload, categoryExtraMetadataType);
        // The payload must contain an extraMetadata object; only its sliderTranslations map is
        // returned, and the rest of the parsed object is dropped.
        return categoryExtraMetadata.extraMetadata.sliderTranslations;
    }

    private BaseListDataEntity<ValueMetadataEntry> getValues(String jsonPayload) {
        Type valueMetadataDataEntityType = new TypeToken<BaseListDataEntity<ValueMetadataEntry>>() {
        }.getType();
        Gson gson = this.gson;
        return !(gson instanceof Gson) ? gson.fromJson(jsonPayload, valueMetadataDataEntityType) : GsonInstrumentation.fromJson(gson, jsonPayload, valueMetadataDataEntityType);
    }
}
