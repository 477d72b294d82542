/*
 * Contract for a cached country list with an expiry check, the one chosen country, and a relevance
 * switch id that getRelevanceSwitchId may return as null.
 */
package olx.com.delorean.data.repository.datasource.country;

import java.util.List;

import olx.com.delorean.domain.entity.Country;

public interface CountryCache {

    List<Country> getCountries();

    void saveCountries(List<Country> countries);

    boolean isExpired();

    Country getCountry();

    void saveCountry(Country country);

    boolean hasCountry();

    Long getRelevanceSwitchId();

    void saveRelevanceSwitchId(long relevanceSwitchId);
}
