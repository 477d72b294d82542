/*
 * Keeps four groups of country configuration fresh: categories with their metadata, sorting
 * options, the country list, and general plus dynamic-form configuration. Each group has its own
 * last-update timestamp in a private preferences file. refreshConfiguration runs a group when
 * forced or when its timestamp is more than twelve hours old, and it stamps the group before the
 * work starts. Categories and sorting are fetched on new threads with blocking calls that send the
 * stored etag, and they write to disk only when the server's etag differs. The other groups are
 * handed to use cases with a new observer. Nothing runs until the country repository reports a
 * country.
 */
package olx.com.delorean.services;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

import olx.com.delorean.data.net.CategoryMetadataClient;
import olx.com.delorean.data.net.SortingClient;
import olx.com.delorean.data.repository.datasource.category.CategoryMetadataDiskProvider;
import olx.com.delorean.data.repository.datasource.sorting.SortingDiskObject;
import olx.com.delorean.domain.categories.UpdateCategories;
import olx.com.delorean.domain.dynamicForm.interactor.DynamicFormGetConfigurationUseCase;
import olx.com.delorean.domain.entity.Etag;
import olx.com.delorean.domain.entity.sorting.SortingEntity;
import olx.com.delorean.domain.interactor.GetCountriesUseCase;
import olx.com.delorean.domain.interactor.GetGeneralConfigurationUseCase;
import olx.com.delorean.domain.interactor.UseCaseObserver;
import olx.com.delorean.domain.repository.CountryRepository;
import olx.com.delorean.domain.repository.ETagRepository;
import olx.com.delorean.domain.service.UpdateCountryConfigurationService;
import olx.com.delorean.util.Logger2;

import retrofit2.Call;
import retrofit2.Response;

public class CountryConfigurationUpdater implements UpdateCountryConfigurationService {

    /**
     * Preference keys that hold the epoch-millisecond time each group was last started;
     * clearLastUpdate wipes all four.
     */
    private static final String CATEGORIES_MAX_FAIL = "categories_last_update";
    private static final String SORTING_MAX_FAIL = "sorting_last_update";
    private static final String COUNTRIES_MAX_FAIL = "countries_last_update";
    private static final String GENERAL_CONFIG_MAX_FAIL = "general_config_last_update";
    /**
     * Twelve hours: 12 × 60 × 60 × 1000 = 43,200,000 ms, which is small enough to compute in int
     * arithmetic before it is widened to long.
     */
    private static final long REFRESH_LIMIT_MS = 12 * 60 * 60 * 1000;
    private static final String TAG = "CountryConfig";
    /**
     * Select which stored etag is read or written, so metadata and sorting keep separate values.
     */
    private static final int CATEGORY_METADATA_ETAG_TYPE = 1;
    private static final int SORTING_ETAG_TYPE = 2;
    private static final String ETAG_HEADER = "etag";
    private static final int HTTP_NOT_MODIFIED = 304;
    private final CategoryMetadataClient categoryMetadataClient;
    private final CategoryMetadataDiskProvider categoryMetadataDiskProvider;
    private final UpdateCategories updateCategories;
    private final SharedPreferences preferences;
    private final ETagRepository etagRepository;
    private final CountryRepository countryRepository;
    private final SortingClient sortingClient;
    private final SortingDiskObject sortingDiskObject;
    private final GetCountriesUseCase getCountriesUseCase;
    private final GetGeneralConfigurationUseCase getGeneralConfigurationUseCase;
    private final DynamicFormGetConfigurationUseCase dynamicFormConfigurationUseCase;

    public CountryConfigurationUpdater(Context context, CategoryMetadataClient categoryMetadataClient,
                                       CategoryMetadataDiskProvider categoryMetadataDiskProvider,
                                       UpdateCategories updateCategories, ETagRepository etagRepository,
                                       CountryRepository countryRepository, SortingClient sortingClient,
                                       SortingDiskObject sortingDiskObject, GetCountriesUseCase getCountriesUseCase,
                                       GetGeneralConfigurationUseCase getGeneralConfigurationUseCase,
                                       DynamicFormGetConfigurationUseCase dynamicFormConfigurationUseCase) {
        // All timestamps live in this one private file, so clearing it resets every group at once.
        preferences = context.getSharedPreferences("country_configuration", Context.MODE_PRIVATE);
        this.categoryMetadataClient = categoryMetadataClient;
        this.categoryMetadataDiskProvider = categoryMetadataDiskProvider;
        this.updateCategories = updateCategories;
        this.etagRepository = etagRepository;
        this.countryRepository = countryRepository;
        this.sortingClient = sortingClient;
        this.sortingDiskObject = sortingDiskObject;
        this.getCountriesUseCase = getCountriesUseCase;
        this.getGeneralConfigurationUseCase = getGeneralConfigurationUseCase;
        this.dynamicFormConfigurationUseCase = dynamicFormConfigurationUseCase;
    }

    @Override
    public void checkAndUpdateCountryConfiguration() {
        // Honors the twelve-hour window for each group separately.
        refreshConfiguration(false);
    }

    @Override
    public void updateCountryConfiguration() {
        // Runs every group regardless of timestamps, but still only when a country is set.
        refreshConfiguration(true);
    }

    @Override
    public void clearLastUpdate() {
        // With no keys left, getLastUpdate returns 0, so the next check finds every group expired
        // and refreshes all four.
        preferences.edit()
                .clear()
                .apply();
    }

    /**
     * The synchronized method serializes the check-then-stamp sequence, so two concurrent calls
     * cannot both see a group as expired; the threads it starts run outside the lock.
     */
    @SuppressWarnings("unchecked")
    private synchronized void refreshConfiguration(boolean force) {
        if (!countryRepository.hasCountry()) {
            return;
        }
        if (force || isExpired(CATEGORIES_MAX_FAIL, REFRESH_LIMIT_MS)) {
            // The timestamp is written before the fetch starts, so a fetch that fails still waits
            // out the full window unless forced.
            setLastUpdate(CATEGORIES_MAX_FAIL);
            startCategoriesUpdate();
        }
        if (force || isExpired(SORTING_MAX_FAIL, REFRESH_LIMIT_MS)) {
            setLastUpdate(SORTING_MAX_FAIL);
            startSortingUpdate();
        }
        if (force || isExpired(COUNTRIES_MAX_FAIL, REFRESH_LIMIT_MS)) {
            setLastUpdate(COUNTRIES_MAX_FAIL);
            getCountriesUseCase.execute(new UseCaseObserver<>(), GetCountriesUseCase.Params.with("com.letgo.ar", false));
        }
        if (force || isExpired(GENERAL_CONFIG_MAX_FAIL, REFRESH_LIMIT_MS)) {
            setLastUpdate(GENERAL_CONFIG_MAX_FAIL);
            getGeneralConfigurationUseCase.execute(new UseCaseObserver<>(), new GetGeneralConfigurationUseCase.Params());
            // Dynamic-form configuration shares the general-config timestamp, so both refresh
            // together; it is executed with null params.
            dynamicFormConfigurationUseCase.execute(new UseCaseObserver<>(), null);
        }
    }

    /**
     * Example: a last update at 1,000 ms expires once the clock passes 43,201,000 ms. An unset key
     * reads 0, so any current time past 43,200,000 ms counts as expired. The country is checked
     * again, so the result is false without one.
     */
    private boolean isExpired(String key, long refreshLimitUpdateMs) {
        return countryRepository.hasCountry()
                && System.currentTimeMillis() > getLastUpdate(key) + refreshLimitUpdateMs;
    }

    private void startSortingUpdate() {
        // Runs off the calling thread because fetchSorting blocks on call.execute().
        new Thread(this::fetchSorting).start();
    }

    private void fetchSorting() {
        // The stored etag goes with the request so the server can judge whether the local copy is
        // current.
        final String etagValue = etagRepository.getEtagValueByType(SORTING_ETAG_TYPE);
        final Call<SortingEntity> call = sortingClient.getSortingOptions(etagValue);
        try {
            final Response<SortingEntity> sortingEntityResponse = call.execute();
            if (sortingEntityResponse != null && sortingEntityResponse.isSuccessful()) {
                final String etagResponse = sortingEntityResponse.headers().get(ETAG_HEADER);
                // The body is saved only when the server returned an etag that differs from the
                // stored one; a missing header is treated like a match.
                if (etagResponse != null && !etagResponse.equals(etagValue)) {
                    final SortingEntity sortingObject = sortingEntityResponse.body();
                    sortingDiskObject.saveObject(sortingObject);
                } else {
                    Logger2.logInfo(TAG, "sorting etag matched the saved one");
                }
            }
        } catch (IOException e) {
            Logger2.logInfo(TAG, "Error reading sorting");
        }
    }

    private void startCategoriesUpdate() {
        // Runs on its own thread because both steps of updateCategoriesAndMetadata block.
        new Thread(this::updateCategoriesAndMetadata).start();
    }

    private void updateCategoriesAndMetadata() {
        // Categories are updated before metadata is fetched, one after the other on the same
        // thread.
        updateCategories.updateCategories();
        fetchMetadata();
    }

    private void fetchMetadata() {
        final String etagValue = etagRepository.getEtagValueByType(CATEGORY_METADATA_ETAG_TYPE);
        final Call<ResponseBody> call = categoryMetadataClient.updateMetadata(etagValue);
        try {
            handleMetadataResponse(call);
        } catch (IOException e) {
            Logger2.logInfo(TAG, "Error reading metadata");
        }
    }

    private void handleMetadataResponse(Call<ResponseBody> call) throws IOException {
        final Response<ResponseBody> body = call.execute();
        if (isResponseValid(body)) {
            final String etagResponse = body.headers().get(ETAG_HEADER);
            // The stored etag is read again after the blocking call instead of reusing the value
            // that was sent.
            final String etagValue = etagRepository.getEtagValueByType(CATEGORY_METADATA_ETAG_TYPE);
            // string() reads the whole body into memory and consumes it; it can throw IOException,
            // which fetchMetadata catches.
            final String categoriesMetadata = body.body().string();
            if (!TextUtils.isEmpty(categoriesMetadata)) {
                // Unlike sorting, a missing etag header still counts as new data: the body is
                // written and the etag is saved, possibly as null.
                if (etagResponse == null || !etagResponse.equals(etagValue)) {
                    categoryMetadataDiskProvider.writeCategoryMetadata(categoriesMetadata);
                    saveMetadataEtag(etagResponse);
                } else {
                    Logger2.logInfo(TAG, "metadata etag matched the saved one");
                }
            }
        } else if (body.code() == HTTP_NOT_MODIFIED) {
            Logger2.logInfo(TAG, "metadata etag matched the saved one");
        } else {
            Logger2.logInfo(TAG, "Error receiving items metadata" + body.code());
        }
    }

    private boolean isResponseValid(Response<ResponseBody> body) throws IOException {
        // Both conditions must hold before handleMetadataResponse can safely call body().string().
        return body.isSuccessful() && body.body() != null;
    }

    private void saveMetadataEtag(String etagResponse) {
        Etag eTag = new Etag(CATEGORY_METADATA_ETAG_TYPE, etagResponse);
        etagRepository.saveEtag(eTag);
    }

    private long getLastUpdate(String key) {
        // Defaults to 0 for a key never written, which makes that group expired.
        return preferences.getLong(key, 0);
    }

    private void setLastUpdate(String key) {
        // apply() updates the in-memory value at once and writes to disk asynchronously, so the
        // next isExpired already sees the new time.
        preferences.edit()
                .putLong(key, System.currentTimeMillis())
                .apply();
    }
}
