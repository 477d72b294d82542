/*
 * The stored relevance switch id is read when getCountries is called, not when its Observable is
 * subscribed. A locate answer that arrives after the list Observable was built therefore does not
 * change that request.
 */
package olx.com.delorean.data.repository.datasource.country;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import olx.com.delorean.data.entity.location.CountriesResponse;
import olx.com.delorean.data.entity.location.CountryResponse;
import olx.com.delorean.data.net.CountryClient;
import olx.com.delorean.domain.entity.Country;

/**
 * Asks the country service; the relevance switch that the locate call answers is kept in the cache
 * and sent back with the country list.
 */
public class CountryNetwork {

    private final CountryClient countryClient;
    private final CountryCacheImpl countryCache;

    public CountryNetwork(CountryClient countryClient, CountryCacheImpl countryCache) {
        this.countryClient = countryClient;
        this.countryCache = countryCache;
    }

    public Observable<List<Country>> getCountries(String appId) {
        // Until some locate answer has stored an id, this passes null.
        return countryClient.getCountries(appId, countryCache.getRelevanceSwitchId())
                .map((CountriesResponse response) -> response.getCountries() == null
                        ? new ArrayList<Country>() : response.getCountries());
    }

    public Observable<Country> locate(String appId) {
        return countryClient.getLocate(appId).map((CountryResponse response) -> {
            // Saved only when the answer carries a switch; otherwise the id stored earlier stays.
            if (response.getRelevanceSwitch() != null) {
                countryCache.saveRelevanceSwitchId(response.getRelevanceSwitch().getRelevanceSwitchId());
            }
            // Under RxJava 2, a null country returned from map ends the stream with a
            // NullPointerException instead of being emitted.
            return response.getCountry();
        });
    }
}
