/*
 * Implements the favourites repository over a remote client. Writes send request bodies and return
 * the server's response. Listings are mapped into domain listing objects, and id fetches turn
 * integer ids into string sets. The listing and user-write calls subscribe on a new thread and
 * deliver on the Android main thread, while the ad writes and id fetches leave threading to the
 * caller. The local-only queries return false and the toggles throw.
 */
package olx.com.delorean.data.favourites;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import olx.com.delorean.data.entity.favourites.GetFavouriteAdsResponse;
import olx.com.delorean.data.entity.favourites.GetFavouriteUserResponse;
import olx.com.delorean.data.entity.favourites.UpdateFavouriteAdRequestBody;
import olx.com.delorean.data.entity.favourites.UpdateFavouriteUserRequestBody;
import olx.com.delorean.data.net.FavouritesClient;
import olx.com.delorean.domain.entity.ApiDataResponse;
import olx.com.delorean.domain.entity.listing.AdItemListing;
import olx.com.delorean.domain.entity.user.UsersListing;
import olx.com.delorean.domain.repository.FavouritesRepository;
import olx.com.delorean.mapping.listing.FavouriteAdsListingMapper;

public class FavouritesNetwork implements FavouritesRepository {

    private FavouritesClient client;
    private FavouriteAdsListingMapper mapper;

    public FavouritesNetwork(FavouritesClient client) {
        this.client = client;
        // The mapper is created here rather than injected, one instance per network store.
        mapper = new FavouriteAdsListingMapper();
    }

    @Override
    public Observable<List<String>> toggleFavouriteAd(String userId, String adId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<List<String>> addFavouriteAd(String userId, String adId) {
        final UpdateFavouriteAdRequestBody body = new UpdateFavouriteAdRequestBody(adId);
        // Only the ad id list is taken from the response; the rest is dropped.
        return client.addFavouriteAd(userId, body).map(response -> response.getAds());
    }

    @Override
    public Observable<List<String>> removeFavouriteAd(String userId, String adId) {
        // Unlike add, removal passes the bare ad id to the client instead of a request body.
        return client.removeFavouriteAd(userId, adId).map(response -> response.getAds());

    }

    @Override
    public Observable<AdItemListing> getFavouriteAds(String userId, String cursor) {
        // Each call subscribes on a new thread and switches to the main thread before map, so the
        // mapper runs on the main thread.
        return client.getFavouriteAds(userId, cursor)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<GetFavouriteAdsResponse, AdItemListing>() {
                    @Override
                    public AdItemListing apply(GetFavouriteAdsResponse getFavouriteAdsResponse) throws Exception {
                        return mapper.toListing(getFavouriteAdsResponse);
                    }
                });
    }

    @Override
    public boolean isAdFavourite(String adId) {
        return false;
    }

    @Override
    public Observable<Set<String>> getFavouriteAdsIds(String userId) {
        return client.getFavouriteAdsIds(userId).map(new Function<ApiDataResponse<List<Integer>>, Set<String>>() {
            @Override
            public Set<String> apply(ApiDataResponse<List<Integer>> favouriteIds) throws Exception {
                // The set is sized to the list length and duplicate ids collapse. Example: [12,
                // 12, 7] becomes {"12", "7"}. A null data list fails the stream with a
                // NullPointerException.
                Set<String> ids = new HashSet<String>(favouriteIds.getData().size());
                for (Integer id : favouriteIds.getData()) {
                    ids.add(String.valueOf(id));
                }
                return ids;
            }
        });
    }

    @Override
    public Observable<ApiDataResponse<List<String>>> toggleFavouriteUser(String userId, String idUser) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<ApiDataResponse<List<String>>> addFavouriteUser(String userId, List<String> idUserList) {
        final UpdateFavouriteUserRequestBody body = new UpdateFavouriteUserRequestBody(idUserList);
        // The server response is returned unchanged; threading is set here, unlike the ad writes.
        return client.addFavouriteUser(userId, body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ApiDataResponse<List<String>>> removeFavouriteUser(String userId, List<String> idUserList) {
        final UpdateFavouriteUserRequestBody body = new UpdateFavouriteUserRequestBody(idUserList);
        return client.removeFavouriteUser(userId, body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<UsersListing> getFavouriteUsers(String userId, String cursor) {
        return client.getFavouriteUsers(userId, cursor)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<GetFavouriteUserResponse, UsersListing>() {
                    @Override
                    public UsersListing apply(GetFavouriteUserResponse getFavouriteUserResponse) throws Exception {
                        // The listing is built from the response data plus the metadata total and
                        // cursor. A null metadata object fails the stream.
                        return new UsersListing(getFavouriteUserResponse.getData(), getFavouriteUserResponse.getMetadata().getTotal(), getFavouriteUserResponse.getMetadata().getCursor());
                    }
                });
    }


    @Override
    public boolean isUserFavourite(String idUser) {
        return false;
    }

    @Override
    public Observable<Set<String>> getFavouriteUsersIds(String userId) {
        return client.getFavouriteUsersIds(userId).map(new Function<ApiDataResponse<List<Integer>>, Set<String>>() {
            @Override
            public Set<String> apply(ApiDataResponse<List<Integer>> favouriteUsersIds) throws Exception {
                // Same conversion as for ads: integer ids become strings and duplicates collapse.
                Set<String> ids = new HashSet<String>(favouriteUsersIds.getData().size());
                for (Integer id : favouriteUsersIds.getData()) {
                    ids.add(String.valueOf(id));
                }
                return ids;
            }
        });
    }


}
