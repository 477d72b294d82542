/*
 * Adapts the favourites repository to the Favourites interface. Each call goes to the repository
 * with the user id from the credentials and maps the ids it emits to a yes or no answer. Only the
 * first emission is kept, and the answer is false when nothing is emitted.
 */
package olx.com.delorean.data.ads.favourites;

import io.reactivex.Single;

import java.util.List;
import java.util.Set;

import olx.com.delorean.domain.entity.user.UserCredentials;
import olx.com.delorean.domain.model.ads.favourites.Favourites;
import olx.com.delorean.domain.repository.FavouritesRepository;

/**
 * Serves the favourite ads of the repository as Favourites, keyed by the user id of the credentials
 * as the repository's use cases key them.
 */
public class FavouritesCompat implements Favourites {

    private final FavouritesRepository favouritesRepository;

    public FavouritesCompat(FavouritesRepository favouritesRepository) {
        this.favouritesRepository = favouritesRepository;
    }

    @Override
    public Single<Boolean> exists(UserCredentials credentials, String listId) {
        // True when the first emitted set of favourite ids holds listId; for example, ids
        // {"7","9"} with listId "9" gives true.
        return favouritesRepository.getFavouriteAdsIds(credentials.getUserId())
                .map((Set<String> ids) -> ids.contains(listId))
                .first(false);
    }

    @Override
    public Single<Boolean> put(UserCredentials credentials, String listId) {
        // Success means listId appears in the list emitted after the add.
        return favouritesRepository.addFavouriteAd(credentials.getUserId(), listId)
                .map((List<String> ids) -> ids.contains(listId))
                .first(false);
    }

    @Override
    public Single<Boolean> remove(UserCredentials credentials, String listId) {
        // Success means listId is absent from the list emitted after the removal; a source that
        // completes empty still yields false, not true.
        return favouritesRepository.removeFavouriteAd(credentials.getUserId(), listId)
                .map((List<String> ids) -> !ids.contains(listId))
                .first(false);
    }
}
