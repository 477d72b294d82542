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
     * The ad calls take a user id and return a list of ids. The user calls below take a list of
     * user ids and return ApiDataResponse instead.
     */
    Observable<List<String>> addFavouriteAd(String userId, String adId);

    Observable<List<String>> removeFavouriteAd(String userId, String adId);

    Observable<List<String>> toggleFavouriteAd(String userId, String adId);

    Observable<ApiDataResponse<List<String>>> addFavouriteUser(String userId, List<String> userIds);

    Observable<ApiDataResponse<List<String>>> removeFavouriteUser(String userId, List<String> userIds);

    Observable<ApiDataResponse<List<String>>> toggleFavouriteUser(String userId, String scrapeId);

    /**
     * The id lookups return Sets, so an id appears at most once. The full listings take an extra
     * cursor.
     */
    Observable<Set<String>> getFavouriteAdsIds(String userId);

    Observable<AdItemListing> getFavouriteAds(String userId, String cursor);

    Observable<Set<String>> getFavouriteUsersIds(String userId);

    Observable<UsersListing> getFavouriteUsers(String userId, String cursor);

}
