package olx.com.delorean.domain.repository;

import io.b.r;

public interface GetCityRepository {

    /**
     * These are two separate lookups for the same coordinates, and their results are not required
     * to agree.
     */
    r<String> getCityNameBySphere(double latitude, double longitude);

    r<String> getCityNameByGeocode(double latitude, double longitude);

}
