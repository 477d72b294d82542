package olx.com.delorean.domain.repository;

import io.reactivex.Observable;

import java.util.List;

import olx.com.delorean.domain.entity.Country;

/**
 * Repository to retrieve and store country info
 */
public interface CountryRepository {

    /**
     * Obtains a list of {@link Country} that matches the filter passed
     *
     * @param filter       the filter of the country that we want to retrieve
     * @param showDisabled true if the filter should retrieve all of the countries on the system, including disabled ones
     * @return a list of {@link Country} that match with the filter
     */
    Observable<List<Country>> getCountries(String filter, boolean showDisabled);

    /**
     * Obtain the {@link Country} that match with the countryCode
     *
     * @param countryCode the country code we are looking for
     * @return the country that match with the country code
     */
    Observable<Country> getCountry(String countryCode);

    /**
     * Saves the {@link Country}
     *
     * @param country the country to store
     */
    void saveCountry(Country country);

    /**
     * Determines if there is a country stored
     *
     * @return true if has a country stored
     */
    boolean hasCountry();

    /**
     * Obtains the stored {@link Country}
     *
     * @return the stored {@link Country}
     */
    Country getCountry();

    /**
     * Obtains the stored {@link Country}s
     *
     * @return the stored {@link Country}s.
     */
    List<Country> getCountries();

}
