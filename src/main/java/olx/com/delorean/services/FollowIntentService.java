/*
 * Handles follow-related intents on the IntentService worker thread. The intent's action picks
 * adding, removing or loading followed users for the logged-in user through the favourites
 * repository. Each call subscribes on a new thread and delivers results on the main thread, so
 * onHandleIntent returns without waiting for the outcome. Both repositories are injected from the
 * session component in onCreate, before any intent is handled.
 */
package olx.com.delorean.services;

import android.app.IntentService;
import android.content.Intent;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.domain.entity.ApiDataResponse;
import olx.com.delorean.domain.entity.user.UsersListing;
import olx.com.delorean.domain.interactor.UseCaseObserver;
import olx.com.delorean.domain.repository.FavouritesRepository;
import olx.com.delorean.domain.repository.UserSessionRepository;
import olx.com.delorean.tracking.TrackingContextImpl;
import olx.com.delorean.util.FollowManager;

public class FollowIntentService extends IntentService {

    /**
     * Package-private so the members injector in this package can assign it.
     */
    FavouritesRepository favouritesRepository;
    UserSessionRepository userSessionRepository;

    public FollowIntentService() {
        super("FollowIntentService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before onHandleIntent touches either repository. IntentService calls onCreate
        // first, so the order holds.
        DeloreanApplication.getInstance().getSessionComponent().inject(this);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onHandleIntent(Intent intent) {
        // Null when the intent carries no such extra. The load action does not read it.
        List<String> favoriteUsersIds = intent.getStringArrayListExtra("followingUsersIds");
        String action = intent.getAction();

        // The action must be non-null, because switching on a null String throws
        // NullPointerException. Unmatched actions are ignored.
        switch (action) {
            case "com.norravia.delorean.action.ADD_FOLLOWING":
                addFollowingUsers(favoriteUsersIds);
                break;
            case "com.norravia.delorean.action.REMOVE_FOLLOWING":
                removeFollowingUsers(favoriteUsersIds);
                break;
            case "com.norravia.delorean.action.GET_FOLLOWING":
                loadFollowingUsers();
                break;
        }
    }

    private void loadFollowingUsers() {
        // The returned listing is used only to count users for tracking.
        favouritesRepository.getFavouriteUsers(userSessionRepository.getUserIdLogged(), null)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UseCaseObserver<UsersListing>() {
                    @Override
                    public void onNext(UsersListing usersListing) {
                        sendBulkFollowEvent(usersListing);
                    }

                    public void sendBulkFollowEvent(UsersListing usersListing) {
                        // Tracks a bulk-follow event with the user count only when at least one
                        // user comes back. For example, 5 followed users report 5.
                        if (usersListing != null && usersListing.getUsers() != null && usersListing.getUsers().size() > 0) {
                            DeloreanApplication.getInstance().getTrackingManager().socialBulkFollow(TrackingContextImpl.getInstance().getOriginSocialFollowing(), usersListing.getUsers().size());
                        }
                    }
                });
    }

    private void removeFollowingUsers(List<String> favoriteUsersIds) {
        // Subscribed with a plain UseCaseObserver, so nothing here updates the local follow cache
        // after removal.
        favouritesRepository.removeFavouriteUser(userSessionRepository.getUserIdLogged(), favoriteUsersIds)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UseCaseObserver());
    }

    private void addFollowingUsers(final List<String> favoriteUsersIds) {
        favouritesRepository.addFavouriteUser(userSessionRepository.getUserIdLogged(), favoriteUsersIds)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UseCaseObserver<ApiDataResponse<List<String>>>() {
                    @Override
                    public void onNext(ApiDataResponse<List<String>> listApiDataResponse) {
                        cacheFollowing(listApiDataResponse);
                    }

                    public void cacheFollowing(ApiDataResponse<List<String>> listApiDataResponse) {
                        // Caches the ids that were sent, not the response content, once the server
                        // call emits a value.
                        FollowManager.addFollowingFromServer2(favoriteUsersIds);
                    }
                });
    }
}
