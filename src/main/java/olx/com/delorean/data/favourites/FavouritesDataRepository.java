/*
 * Combines a device-storage store and a network store behind one favourites repository. Ad writes
 * update local storage first and then the server, one after the other. User writes subscribe to
 * the network and local observables together and interleave their events. Listings come from the
 * network, while membership checks read only the local sets. getFavouriteAdsIds and
 * getFavouriteUsersIds overwrite those local sets with each network result.
 */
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

public class FavouritesDataRepository implements FavouritesRepository {
    private FavouritesNetwork favouritesNetwork;
    private FavouritesDeviceStorage favouritesDeviceStorage;

    public FavouritesDataRepository(FavouritesNetwork favouritesNetwork, FavouritesDeviceStorage deviceStorage) {
        this.favouritesNetwork = favouritesNetwork;
        this.favouritesDeviceStorage = deviceStorage;
    }

    @Override
    public Observable<List<String>> toggleFavouriteAd(String userId, String adId) {
        // The direction is decided from the local set when this method runs, not at subscription.
        // It follows whatever the local set holds at call time.
        return isAdFavourite(adId) ? removeFavouriteAd(userId, adId) : addFavouriteAd(userId, adId);
    }

    @Override
    public Observable<List<String>> addFavouriteAd(String userId, String adId) {
        // concatWith subscribes to the network call only after the local observable completes, so
        // a local error means the network call is never made. The local side emits no items, so
        // downstream sees only the server's list.
        return favouritesDeviceStorage.addFavouriteAd(userId, adId).concatWith(favouritesNetwork.addFavouriteAd(userId, adId));
    }

    @Override
    public Observable<List<String>> removeFavouriteAd(String userId, String adId) {
        return favouritesDeviceStorage.removeFavouriteAd(userId, adId).concatWith(favouritesNetwork.removeFavouriteAd(userId, adId));
    }

    @Override
    public Observable<AdItemListing> getFavouriteAds(String userId, String cursor) {
        return favouritesNetwork.getFavouriteAds(userId, cursor);
    }

    @Override
    public boolean isAdFavourite(String adId) {
        return favouritesDeviceStorage.isAdFavourite(adId);
    }

    @Override
    public Observable<ApiDataResponse<List<String>>> toggleFavouriteUser(String userId, String idUser) {
        // The single id is wrapped in a one-element list because add and remove take batches of
        // ids.
        return isUserFavourite(idUser) ? removeFavouriteUser(userId, Collections.singletonList(idUser)) : addFavouriteUser(userId, Collections.singletonList(idUser));
    }

    @Override
    public Observable<ApiDataResponse<List<String>>> addFavouriteUser(String userId, List<String> idUserList) {
        // mergeWith subscribes to both sources at once, so the server and local updates run
        // concurrently. Subscribers get the server response and the empty ApiDataResponse emitted
        // locally, in arrival order, and an error from either source ends the stream.
        return favouritesNetwork.addFavouriteUser(userId, idUserList).mergeWith(favouritesDeviceStorage.addFavouriteUser(userId, idUserList));
    }

    @Override
    public Observable<ApiDataResponse<List<String>>> removeFavouriteUser(String userId, List<String> idUserList) {
        return favouritesNetwork.removeFavouriteUser(userId, idUserList).mergeWith(favouritesDeviceStorage.removeFavouriteUser(userId, idUserList));
    }

    @Override
    public Observable<UsersListing> getFavouriteUsers(String userId, String cursor) {
        return favouritesNetwork.getFavouriteUsers(userId, cursor);
    }

    @Override
    public boolean isUserFavourite(String userId) {
        return favouritesDeviceStorage.isUserFavourite(userId);
    }

    @Override
    public Observable<Set<String>> getFavouriteAdsIds(String userId) {
        // doOnNext replaces the local ad id set with each server result before passing it on.
        // After an emission, isAdFavourite reflects the server's set.
        return favouritesNetwork.getFavouriteAdsIds(userId).doOnNext(new Consumer<Set<String>>() {
            @Override
            public void accept(Set<String> favouriteAdIds) throws Exception {
                favouritesDeviceStorage.setFavouriteAdsIds(favouriteAdIds);
            }
        });
    }

    @Override
    public Observable<Set<String>> getFavouriteUsersIds(String userId) {
        // Same pattern for users: each server result overwrites the stored favourite user set
        // before it reaches subscribers.
        return favouritesNetwork.getFavouriteUsersIds(userId).doOnNext(new Consumer<Set<String>>() {
            @Override
            public void accept(Set<String> favouriteUsersIds) throws Exception {
                favouritesDeviceStorage.setFavouriteUsersIds(favouriteUsersIds);
            }
        });
    }
}
