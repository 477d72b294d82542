/*
 * Declares one call returning an Observable carousel feed of recommended ads; its numeric
 * parameters are boxed types, so each may be passed as null.
 */
package olx.com.delorean.domain.repository;

import io.reactivex.Observable;

import olx.com.delorean.domain.entity.ad.CarouselFeed;

public interface AdRecommendationService {
    Observable<CarouselFeed> getAdRecommendations(String mode, Integer physical, Integer limit, Double lat, Double lng,
                                               String locationIds, String ads);
}
