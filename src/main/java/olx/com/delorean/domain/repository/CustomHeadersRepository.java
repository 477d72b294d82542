package olx.com.delorean.domain.repository;

import io.reactivex.Observable;

import java.util.List;

import olx.com.delorean.domain.preferences.CustomHeader;
import olx.com.delorean.domain.preferences.CustomHeaderUpdateResponse;

/**
 * Repository to access to user custom header options
 */
public interface CustomHeadersRepository {

    /**
     * Gets the current defined custom headers
     *
     * @return an observable like object that returns the list of custom headers
     */
    Observable<List<CustomHeader>> getCustomHeaders();

    /**
     * Saves a {@link CustomHeader}
     *
     * @param customHeader the custom header to save
     * @return an observable like object that returns the update response
     */
    Observable<CustomHeaderUpdateResponse> saveCustomHeader(CustomHeader customHeader);

    /**
     * Deletes a selected custom header
     *
     * @param customHeader the custom header that we want to delete
     * @return an observable like object that returns the deleted custom header
     */
    Observable<CustomHeader> deleteCustomHeader(CustomHeader customHeader);
}
