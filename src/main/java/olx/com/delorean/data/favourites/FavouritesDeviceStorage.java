/*
 * Keeps the favourite ad and favourite user id sets in the user session repository and mirrors
 * changes into the logged user's counters. Each write reads the stored set, mutates it and writes
 * it back. It then bumps the favourite or following counter only when the set actually changed,
 * saves the counters, signals completion and posts a CounterUpdate on the event bus. Toggles
 * throw, and the listing and id-fetch methods return null. Only the writes, the membership checks
 * and the two set* replacements do work here.
 */
package olx.com.delorean.data.favourites;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;
import java.util.Set;

import olx.com.delorean.domain.entity.ApiDataResponse;
import olx.com.delorean.domain.entity.Counters;
import olx.com.delorean.domain.entity.listing.AdItemListing;
import olx.com.delorean.domain.entity.user.CounterUpdate;
import olx.com.delorean.domain.entity.user.UsersListing;
import olx.com.delorean.domain.repository.FavouritesRepository;
import olx.com.delorean.domain.repository.UserSessionRepository;
import olx.com.delorean.domain.utils.EventBus;

public class FavouritesDeviceStorage implements FavouritesRepository {
    private final UserSessionRepository userSessionRepository;
    private final EventBus eventBus;

    public FavouritesDeviceStorage(UserSessionRepository repository, EventBus eventBus) {
        userSessionRepository = repository;
        this.eventBus = eventBus;
    }

    @Override
    public Observable<List<String>> toggleFavouriteAd(String userId, String adId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<List<String>> addFavouriteAd(String userId, String adId) {
        // The work runs on whichever thread subscribes. Nothing is emitted, only completion or an
        // error.
        return Observable.create(subscriber -> {
            try {
                Set<String> favouriteAds = userSessionRepository.getFavouriteAds();
                // add returns false for an id already present, so repeating the call leaves the
                // counter alone. Example: with {1,2}, adding 2 changes nothing, while adding 3
                // increments once.
                boolean adIsAdded = favouriteAds.add(adId);
                userSessionRepository.setFavouriteAds(favouriteAds);
                //update users metadata
                Counters userMetadata = userSessionRepository.getLoggedUserMetadata();
                if (userMetadata != null && adIsAdded) {
                    userMetadata.addFavourite();
                }
                // The metadata is saved back even when it is null or unchanged.
                userSessionRepository.setUserMetadata(userMetadata);
                // Completion is signalled before the counter event is posted to the bus.
                subscriber.onComplete();
                eventBus.postEvent(new CounterUpdate(userMetadata));
            } catch (Exception e) {
                subscriber.onError(e);
            }

        });
    }

    @Override
    public Observable<List<String>> removeFavouriteAd(String userId, String adId) {
        return Observable.create(subscriber -> {
            try {
                Set<String> favouriteAds = userSessionRepository.getFavouriteAds();
                // remove returns false when the id was absent, so removing a non-favourite does
                // not decrement the counter.
                boolean adIsRemoved = favouriteAds.remove(adId);

                userSessionRepository.setFavouriteAds(favouriteAds);
                //update users metadata
                Counters userMetadata = userSessionRepository.getLoggedUserMetadata();
                if (userMetadata != null && adIsRemoved) {
                    userMetadata.removeFavourite();
                }
                userSessionRepository.setUserMetadata(userMetadata);
                subscriber.onComplete();
                eventBus.postEvent(new CounterUpdate(userMetadata));
            } catch (Exception e) {
                subscriber.onError(e);
            }

        });
    }

    @Override
    public Observable<AdItemListing> getFavouriteAds(String userId, String cursor) {
        return null;
    }


    @Override
    public boolean isAdFavourite(String adId) {
        Set<String> favouriteAds = userSessionRepository.getFavouriteAds();
        // The stored set is read on every call, so the answer reflects the latest write or set*
        // replacement.
        return !favouriteAds.isEmpty() && favouriteAds.contains(adId);
    }


    /**
     * Replaces the stored user set wholesale; the data repository calls this with each network
     * result.
     */
    public void setFavouriteUsersIds(Set<String> favouriteUserIds) {
        userSessionRepository.setFavouriteUsers(favouriteUserIds);
    }

    @Override
    public Observable<ApiDataResponse<List<String>>> toggleFavouriteUser(String userId, String idUser) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<ApiDataResponse<List<String>>> addFavouriteUser(String userId, List<String> idUserList) {
        return Observable.create(new ObservableOnSubscribe<ApiDataResponse<List<String>>>() {
            @Override
            public void subscribe(ObservableEmitter<ApiDataResponse<List<String>>> subscriber) throws Exception {
                try {
                    final Set<String> favouriteUsers = userSessionRepository.getFavouriteUsers();
                    // addAll is true if at least one id was new, but the following counter rises
                    // by exactly one however many ids were added. Example: adding [4,5] to {}
                    // gives one increment.
                    final boolean idUserAdded = favouriteUsers.addAll(idUserList);

                    userSessionRepository.setFavouriteUsers(favouriteUsers);
                    Counters userMetadata = userSessionRepository.getLoggedUserMetadata();
                    if (userMetadata != null && idUserAdded) {
                        userMetadata.addFollowing();
                    }
                    userSessionRepository.setUserMetadata(userMetadata);
                    // Emits one empty ApiDataResponse before completion, so a merged stream
                    // receives an item from the local side.
                    subscriber.onNext(new ApiDataResponse<List<String>>());
                    subscriber.onComplete();
                    eventBus.postEvent(new CounterUpdate(userMetadata));
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });


    }

    @Override
    public Observable<ApiDataResponse<List<String>>> removeFavouriteUser(String userId, List<String> idUserList) {
        return Observable.create(new ObservableOnSubscribe<ApiDataResponse<List<String>>>() {
            @Override
            public void subscribe(ObservableEmitter<ApiDataResponse<List<String>>> subscriber) throws Exception {
                try {
                    Set<String> favouriteUsers = userSessionRepository.getFavouriteUsers();
                    // removeAll is true if any id was present, and the counter drops by one
                    // however many ids are removed.
                    boolean idUserRemoved = favouriteUsers.removeAll(idUserList);

                    userSessionRepository.setFavouriteUsers(favouriteUsers);
                    Counters userMetadata = userSessionRepository.getLoggedUserMetadata();
                    if (userMetadata != null && idUserRemoved) {
                        userMetadata.removeFollowing();
                    }
                    userSessionRepository.setUserMetadata(userMetadata);
                    subscriber.onNext(new ApiDataResponse<List<String>>());
                    subscriber.onComplete();
                    eventBus.postEvent(new CounterUpdate(userMetadata));
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });


    }

    @Override
    public Observable<UsersListing> getFavouriteUsers(String userId, String cursor) {
        return null;
    }

    @Override
    public boolean isUserFavourite(String idUser) {
        final Set<String> favouriteUsers = userSessionRepository.getFavouriteUsers();
        // Like isAdFavourite, it reads the current stored set; the emptiness check gives the same
        // result as contains alone.
        return !favouriteUsers.isEmpty() && favouriteUsers.contains(idUser);
    }

    @Override
    public Observable<Set<String>> getFavouriteAdsIds(String userId) {
        return null;
    }

    @Override
    public Observable<Set<String>> getFavouriteUsersIds(String userId) {
        return null;
    }

    /**
     * Replaces the stored ad set wholesale; the data repository calls this with each network
     * result.
     */
    public void setFavouriteAdsIds(Set<String> favouriteAdsIds) {
        userSessionRepository.setFavouriteAds(favouriteAdsIds);
    }


}
