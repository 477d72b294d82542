/*
 * Fetches ad recommendations for a fixed user and turns each response into a CarouselFeed. The
 * user id, mapper and contract are set once in the constructor; each call forwards the ad id,
 * page, coordinates, experiment id and session id to the contract, then maps the response's items
 * and metadata together into AdItem objects and carries over the feed version from the metadata.
 */
package olx.com.delorean.data.repository.datasource.relevance;

import android.util.Pair;

import io.reactivex.Observable;

import java.util.List;

import olx.com.delorean.data.mapper.AdUserItemMapper;
import olx.com.delorean.data.net.AdRecommendationContract;
import olx.com.delorean.domain.entity.ad.AdItem;
import olx.com.delorean.domain.entity.ad.CarouselFeed;
import olx.com.delorean.domain.repository.AdRecommendationService;

public class AdRecommendationNetwork implements AdRecommendationService {
    /**
     * Sent with every request, so one instance serves recommendations for a single user.
     */
    private final String userId;
    private final AdUserItemMapper mapper;
    private final AdRecommendationContract contract;

    public AdRecommendationNetwork(String userId,
                                   AdUserItemMapper mapper,
                                   AdRecommendationContract contract) {
        this.userId = userId;
        this.mapper = mapper;
        this.contract = contract;
    }

    @Override
    public Observable<CarouselFeed> getAdRecommendations(String adId,
                                                      Integer page,
                                                      Integer pageSize,
                                                      Double longitude,
                                                      Double latitude,
                                                      String sessionId,
                                                      String searchExpId) {
        return contract.getAdRecommendations(userId, adId, page, longitude, latitude, searchExpId, sessionId).map(carouselFeedResponse -> {
            // The mapper takes data and metadata together as one Pair, so item conversion can draw
            // on both.
            List<AdItem> adItems = mapper.map(new Pair<>(carouselFeedResponse.getData(), carouselFeedResponse.getMetadata()));
            return new CarouselFeed(adItems, carouselFeedResponse.getMetadata().getFeedVersion());
        });
    }
}
