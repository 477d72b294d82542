/*
 * Builds the domain-layer objects that the provider factories request; its one piece of state is
 * the Country passed at construction. Some methods construct concrete repositories from their
 * arguments, and several simply return an implementation as its interface. Two methods form a
 * chain: provideTrackerConfig builds ApolloSettings whose callbacks read the country repository
 * and network headers lazily, and provideTrackerFacade rewrites that settings object's URL before
 * starting Apollo with it. The methods are package-private, so they can only be called from this
 * package.
 */
package olx.com.delorean.di.providers;

import android.content.Context;

import com.google.gson.Gson;
import com.norravia.network.NetworkSettings;
import com.syletia.api.HeadersProvider;
import com.syletia.api.RequestIdProvider;
import com.syletia.api.UserAgentProvider;
import com.syletia.apollo.Apollo;
import com.syletia.apollo.ApolloSettings;

import java.util.Map;

import olx.com.delorean.data.FilterConfigurationRepository;
import olx.com.delorean.data.repository.datasource.category.CategoryMetadataMemCache;
import olx.com.delorean.data.repository.datasource.sorting.SortingDataRepository;
import olx.com.delorean.data.repository.datasource.sorting.SortingDiskObject;
import olx.com.delorean.data.utils.DiskStorageDataSource;
import olx.com.delorean.dialog.DataSaverDialog;
import olx.com.delorean.domain.entity.Country;
import olx.com.delorean.domain.repository.CategorizationRepository;
import olx.com.delorean.domain.repository.CategoryMetadataRepository;
import olx.com.delorean.domain.repository.CountryRepository;
import olx.com.delorean.domain.repository.DateResourcesRepository;
import olx.com.delorean.domain.repository.FilterRepository;
import olx.com.delorean.domain.repository.SortingRepository;
import olx.com.delorean.domain.searchexp.repository.SearchExperienceContextRepository;
import olx.com.delorean.helpers.AppPreferences;
import olx.com.delorean.image.loader.ImageLoaderImpl;
import olx.com.delorean.search.filter.FilterFieldFactory;
import olx.com.delorean.services.AdvertisingServiceImpl;
import olx.com.delorean.services.ImageLoader;
import olx.com.delorean.services.upload.PhotoUploadService;
import olx.com.delorean.util.DateFormatter;

public class DomainModule {

    /**
     * Fixed for the module's lifetime. The constructor does not check it, so it may be null, in
     * which case CountryFactory.get() throws.
     */
    private final Country country;

    public DomainModule(Country country) {
        this.country = country;
    }

    Country getCountry() {
        return country;
    }

    /**
     * The ISO code comes from the country parameter, not the field. A null country throws
     * NullPointerException here.
     */
    SortingDiskObject createSortingDiskObject(DiskStorageDataSource diskStorage, Country country, Gson gson) {
        return new SortingDiskObject(country.getIsoCode(),gson, diskStorage);
    }

    SortingRepository createSortingRepository(SortingDiskObject sortingDisk,
            SearchExperienceContextRepository searchExperienceContextRepository) {
        return new SortingDataRepository(sortingDisk, searchExperienceContextRepository);
    }

    FilterRepository createFilterRepository(Context context, CategorizationRepository categorizationRepository,
            FilterFieldFactory filterFieldFactory) {
        return new FilterConfigurationRepository(context, categorizationRepository, filterFieldFactory);
    }

    ApolloSettings provideTrackerConfig(Context context, boolean isDebug, final CountryRepository countryRepository,
            final NetworkSettings networkSettings, DataSaverDialog.DataSaverPromptListener dataSaverListener) {
        // The user-agent and header callbacks hold references to the repository and network
        // settings rather than copied values. Each callback call therefore reflects the country
        // and headers current at that moment.
        return new ApolloSettings(isDebug, context, new UserAgentProvider() {
            @Override public String getUserAgent() {
                // Default site code while no country is selected
                if (countryRepository.getCountry() == null) {
                    return "letgoar";
                }
                return countryRepository.getCountry().getSiteCode();
            }
        }, new HeadersProvider() {
            @Override public Map<String, String> getHeaders() {
                return networkSettings.getHeaders();
            }
        }, new RequestIdProvider() {
            @Override public String getRequestId() {
                return "";
            }
        }, dataSaverListener);
    }

    /**
     * Mutates the passed settings in place and must run before Apollo.init so that init sees the
     * final URL. Example: urlFormat "%s/events" with host "tracker" formats to "tracker/events"
     * before the preference lookup. Calling this twice on the same settings formats the
     * already-rewritten value again.
     */
    Apollo provideTrackerFacade(ApolloSettings trackerConfig) {
        // The upload url is a setting that defaults to the one the settings build.
        trackerConfig.urlFormat = AppPreferences.getApolloUrl(String.format(trackerConfig.urlFormat, trackerConfig.host));
        return Apollo.init(trackerConfig);
    }


    /**
     * This method and the four below bind an implementation to its interface by returning the
     * argument itself, so the caller gets the exact instance it supplied.
     */
    CategoryMetadataRepository provideCategoryMetadataRepository(CategoryMetadataMemCache categoryMetadataMemCache) {
        return categoryMetadataMemCache;
    }

    DateResourcesRepository provideDateResourcesRepository(DateFormatter dateFormatter) {
        return dateFormatter;
    }

    olx.com.delorean.domain.service.AdvertisingService provideAdvertisingService(AdvertisingServiceImpl advertisingService) {
        return advertisingService;
    }

    olx.com.delorean.domain.service.UploadService provideUploadService(PhotoUploadService advertisingService) {
        return advertisingService;
    }

    ImageLoader provideServiceHandle(ImageLoaderImpl serviceHandleImpl) {
        return serviceHandleImpl;
    }
}
