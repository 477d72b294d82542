package olx.com.delorean.domain.repository;

import io.reactivex.Observable;

import java.util.List;
import java.util.Set;

import olx.com.delorean.domain.entity.ApiDataResponse;
import olx.com.delorean.domain.entity.listing.AdItemListing;
import olx.com.delorean.domain.entity.user.UsersListing;

public interface FavouritesRepository {
    boolean isAdFavourite(String adId);

    boolean isUserFavourite(String userId);

    /**
     * The ad calls take an access token and return a list of ids. The user calls below take a
     * payload list and return ApiDataResponse instead.
     */
    Observable<List<String>> addFavouriteAd(String adId, String accessToken);

    Observable<List<String>> removeFavouriteAd(String adId, String accessToken);

    Observable<List<String>> toggleFavouriteAd(String adId, String accessToken);

    Observable<ApiDataResponse<List<String>>> addFavouriteUser(String userId, List<String> payload);

    Observable<ApiDataResponse<List<String>>> removeFavouriteUser(String userId, List<String> payload);

    Observable<ApiDataResponse<List<String>>> toggleFavouriteUser(String userId, String scrapeId);

    /**
     * The id lookups return Sets, so an id appears at most once. The full listings take an extra
     * metadata string.
     */
    Observable<Set<String>> getFavouriteAdsIds(String token);

    Observable<AdItemListing> getFavouriteAds(String token, String metadata);

    Observable<Set<String>> getFavouriteUsersIds(String token);

    Observable<UsersListing> getFavouriteUsers(String token, String metadata);

}
