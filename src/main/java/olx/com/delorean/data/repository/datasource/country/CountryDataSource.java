package olx.com.delorean.data.repository.datasource.country;

import io.reactivex.Observable;

import java.util.List;

import olx.com.delorean.domain.entity.Country;
import olx.com.delorean.domain.repository.CountryRepository;

/**
 * Serves the country list from the cache while it has not expired, otherwise from the network,
 * saving what comes back.
 */
public class CountryDataSource implements CountryRepository {

    private final CountryNetwork countryNetwork;
    private final CountryCache countryCache;

    public CountryDataSource(CountryNetwork countryNetwork, CountryCache countryCache) {
        this.countryNetwork = countryNetwork;
        this.countryCache = countryCache;
    }

    /**
     * The filter is the app id the country service answers for.
     */
    @Override
    public Observable<List<Country>> getCountries(String filter, boolean showDisabled) {
        List<Country> cached = countryCache.getCountries();
        if (!countryCache.isExpired() && !cached.isEmpty()) {
            return Observable.just(cached);
        }
        return countryNetwork.getCountries(filter).doOnNext(countryCache::saveCountries);
    }

    /**
     * The splash hands the app id: the country service locates the device for it, and the country it answers is
     * saved, since the splash goes on with the stored country.
     */
    @Override
    public Observable<Country> getCountry(String appId) {
        return countryNetwork.locate(appId).doOnNext(countryCache::saveCountry);
    }

    @Override
    public void saveCountry(Country country) {
        countryCache.saveCountry(country);
    }

    @Override
    public boolean hasCountry() {
        return countryCache.hasCountry();
    }

    @Override
    public Country getCountry() {
        return countryCache.getCountry();
    }

    @Override
    public List<Country> getCountries() {
        return countryCache.getCountries();
    }
}
