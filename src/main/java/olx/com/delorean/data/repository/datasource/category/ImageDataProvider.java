/*
 * Builds a map from category keys to Android drawable resource ids for the current country, and
 * also resolves single drawable names to ids. getCategoryDrawableMap reads a JSON asset chosen by
 * the country ISO code and parses it with Gson into a string-to-string map. It then replaces each
 * drawable name with the id that DynamicResourceResolver returns. Nothing is cached, so every call
 * re-reads and re-parses the asset.
 */
package olx.com.delorean.data.repository.datasource.category;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import olx.com.delorean.data.utils.DiskStorageDataSource;
import olx.com.delorean.data.utils.DynamicResourceResolver;
import olx.com.delorean.domain.entity.Country;
import olx.com.delorean.domain.repository.ImageRepository;

/**
 * Class to provide the resource Id for a given drawable by its name.
 */
@Instrumented
public class ImageDataProvider implements ImageRepository {

    private final DynamicResourceResolver dynamicResourceResolver;
    private final DiskStorageDataSource diskStorageDataSource;
    private final Gson gson;
    private final String CATEGORY_IMAGE_METADATA_FILE = "category_icon_metadata.json";
    private final Country country;

    public ImageDataProvider(DynamicResourceResolver dynamicResourceResolver,
            DiskStorageDataSource diskStorageDataSource, Gson gson, Country country) {
        this.dynamicResourceResolver = dynamicResourceResolver;
        this.diskStorageDataSource = diskStorageDataSource;
        this.gson = gson;
        this.country = country;
    }

    @Override
    public int provideResourceIdForDrawable(String drawableName) {
        return dynamicResourceResolver.getDrawableIdByName(drawableName);
    }

    @Override
    public Map<String, Integer> getCategoryDrawableMap() {
        return transformMetadata(parseCategoryImageMetadata(country.getIsoCode()));
    }

    private Map<String, String> parseCategoryImageMetadata(String countryIsoCode) {
        String fileContent =
                diskStorageDataSource.readFromAsset(countryIsoCode, CATEGORY_IMAGE_METADATA_FILE);
        // The anonymous TypeToken subclass keeps the Map<String, String> generic type at runtime,
        // which a plain Map.class would lose.
        Type type = new TypeToken<Map<String, String>>() {
        }.getType();
        return GsonInstrumentation.fromJson(gson, fileContent, type);
    }

    private Map<String, Integer> transformMetadata(Map<String, String> metadata) {
        Map<String, Integer> categoryDrawableMap = new HashMap<>();
        // A null parse result gives an empty map, so this method never returns null.
        if (metadata != null) {
            for (Map.Entry<String, String> entry : metadata.entrySet()) {
                // For example, {"cars": "ic_cars"} becomes {"cars": <id returned for ic_cars>},
                // and the keys are kept exactly as read.
                categoryDrawableMap.put(entry.getKey(),
                        provideResourceIdForDrawable(entry.getValue()));
            }
        }
        return categoryDrawableMap;
    }
}
