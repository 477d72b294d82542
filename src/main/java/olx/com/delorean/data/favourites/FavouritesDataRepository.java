package olx.com.delorean.data.favourites;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.Collections;
import java.util.List;
import java.util.Set;

import olx.com.delorean.domain.entity.ApiDataResponse;
import olx.com.delorean.domain.entity.listing.AdItemListing;
import olx.com.delorean.domain.entity.user.UsersListing;
import olx.com.delorean.domain.repository.FavouritesRepository;

/**
 * Combines the local device store with the network API. Favourite checks answer from local state
 * only, and that state also decides which way a toggle goes.
 */
public class FavouritesDataRepository implements FavouritesRepository {
    private FavouritesNetwork favouritesNetwork;
    private FavouritesDeviceStorage favouritesDeviceStorage;

    public FavouritesDataRepository(FavouritesNetwork favouritesNetwork, FavouritesDeviceStorage deviceStorage) {
        this.favouritesNetwork = favouritesNetwork;
        this.favouritesDeviceStorage = deviceStorage;
    }

    @Override
    public Observable<List<String>> toggleFavouriteAd(String accessTokenHeader, String adId) {
        // The direction comes from the local set, so if the local set is out of date, the server
        // receives the opposite request.
        return isAdFavourite(adId) ? removeFavouriteAd(accessTokenHeader, adId) : addFavouriteAd(accessTokenHeader, adId);
    }

    @Override
    public Observable<List<String>> addFavouriteAd(String accessTokenHeader, String adId) {
        // concatWith subscribes to the network call only after the local update completes, so a
        // local error skips the network call. The local side emits no lists, so every emitted list
        // comes from the network.
        return favouritesDeviceStorage.addFavouriteAd(accessTokenHeader, adId).concatWith(favouritesNetwork.addFavouriteAd(accessTokenHeader, adId));
    }

    @Override
    public Observable<List<String>> removeFavouriteAd(String accessTokenHeader, String adId) {
        return favouritesDeviceStorage.removeFavouriteAd(accessTokenHeader, adId).concatWith(favouritesNetwork.removeFavouriteAd(accessTokenHeader, adId));
    }

    @Override
    public Observable<AdItemListing> getFavouriteAds(String accessTokenHeader, String cursor) {
        return favouritesNetwork.getFavouriteAds(accessTokenHeader, cursor);
    }

    @Override
    public boolean isAdFavourite(String adId) {
        return favouritesDeviceStorage.isAdFavourite(adId);
    }

    @Override
    public Observable<ApiDataResponse<List<String>>> toggleFavouriteUser(String accessTokenHeader, String idUser) {
        return isUserFavourite(idUser) ? removeFavouriteUser(accessTokenHeader, Collections.singletonList(idUser)) : addFavouriteUser(accessTokenHeader, Collections.singletonList(idUser));
    }

    @Override
    public Observable<ApiDataResponse<List<String>>> addFavouriteUser(String accessTokenHeader, List<String> idUserList) {
        // mergeWith subscribes to both sides at once, so the local and network updates run
        // concurrently. A network failure leaves the local change in place, and the output
        // interleaves the network response with the empty local response.
        return favouritesNetwork.addFavouriteUser(accessTokenHeader, idUserList).mergeWith(favouritesDeviceStorage.addFavouriteUser(accessTokenHeader, idUserList));
    }

    @Override
    public Observable<ApiDataResponse<List<String>>> removeFavouriteUser(String accessTokenHeader, List<String> idUserList) {
        return favouritesNetwork.removeFavouriteUser(accessTokenHeader, idUserList).mergeWith(favouritesDeviceStorage.removeFavouriteUser(accessTokenHeader, idUserList));
    }

    @Override
    public Observable<UsersListing> getFavouriteUsers(String accessTokenHeader, String cursor) {
        return favouritesNetwork.getFavouriteUsers(accessTokenHeader, cursor);
    }

    @Override
    public boolean isUserFavourite(String userId) {
        return favouritesDeviceStorage.isUserFavourite(userId);
    }

    @Override
    public Observable<Set<String>> getFavouriteAdsIds(String accessTokenHeader) {
        // On each emission the server's ids replace the stored local set, so later isAdFavourite
        // calls match the server.
        return favouritesNetwork.getFavouriteAdsIds(accessTokenHeader).doOnNext(new Consumer<Set<String>>() {
            @Override
            public void accept(Set<String> favouriteAdIds) throws Exception {
                favouritesDeviceStorage.setFavouriteAdsIds(favouriteAdIds);
            }
        });
    }

    @Override
    public Observable<Set<String>> getFavouriteUsersIds(String accessTokenHeader) {
        return favouritesNetwork.getFavouriteUsersIds(accessTokenHeader).doOnNext(new Consumer<Set<String>>() {
            @Override
            public void accept(Set<String> favouriteUsersIds) throws Exception {
                favouritesDeviceStorage.setFavouriteUsersIds(favouriteUsersIds);
            }
        });
    }
}
