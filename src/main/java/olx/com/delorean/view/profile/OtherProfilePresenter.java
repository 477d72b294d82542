/*
 * Drives the screen showing another user's profile. start reads a User or user id from the view,
 * then requests the profile if needed, plus counters and mutual friends; the counters result
 * either shows the empty state or loads published ads. Follow changes update the button and
 * follower count at once, then block further changes until a 2.5-second timer clears
 * followInProgress. stop disposes every use case and favourite subscription and cancels the timer,
 * so results no longer reach the view after it.
 */
package olx.com.delorean.view.profile;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import olx.com.delorean.domain.Constants;
import olx.com.delorean.domain.action.ToggleFavourites;
import olx.com.delorean.domain.entity.Counters;
import olx.com.delorean.domain.entity.ad.AdItem;
import olx.com.delorean.domain.entity.exception.UserNotLoggedInException;
import olx.com.delorean.domain.entity.listing.AdItemListing;
import olx.com.delorean.domain.entity.listing.AdType;
import olx.com.delorean.domain.entity.listing.ListingWidget;
import olx.com.delorean.domain.entity.user.MutualFriends;
import olx.com.delorean.domain.entity.user.User;
import olx.com.delorean.domain.follow.repository.FollowRepository;
import olx.com.delorean.domain.interactor.GetCountersUseCase;
import olx.com.delorean.domain.interactor.GetMutualFriendsUseCase;
import olx.com.delorean.domain.interactor.GetProfileUseCase;
import olx.com.delorean.domain.interactor.GetPublishedAdsUseCase;
import olx.com.delorean.domain.interactor.UseCaseObserver;
import olx.com.delorean.domain.profile.BaseProfilePresenter;
import olx.com.delorean.domain.profile.otherprofile.OtherProfileContract;
import olx.com.delorean.domain.repository.TrackingContextRepository;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.repository.UserSessionRepository;
import olx.com.delorean.domain.searchexp.entity.FavouriteActionPayload;

public class OtherProfilePresenter extends BaseProfilePresenter<OtherProfileContract.View> implements OtherProfileContract.Actions {

    private final GetProfileUseCase getProfileUseCase;
    private final GetCountersUseCase getCountersUseCase;
    private final GetMutualFriendsUseCase getMutualFriendsUseCase;
    private final GetPublishedAdsUseCase getPublishedAdsUseCase;
    private final FollowRepository followRepository;
    private final TrackingContextRepository trackingContextRepository;
    private final ToggleFavourites toggleFavourites;
    /**
     * Null until start receives a User from the view or userObserver delivers one.
     */
    private User user;
    /**
     * Stored only to pass to the mutual friends list; null until that observer fires.
     */
    private MutualFriends mutualFriends;
    /**
     * Holds favourite-toggle subscriptions so stop can end them together.
     */
    private io.reactivex.disposables.CompositeDisposable disposables;
    /**
     * Only the latest timer is kept; stop cancels it to end a pending reset.
     */
    private Timer followDebounceTimer;
    /**
     * True from a follow change until the timer fires or stop runs; while true, applyFollowState
     * does nothing.
     */
    private boolean followInProgress = false;

    public OtherProfilePresenter(UserSessionRepository userSessionRepository, TrackingService trackingService,
            GetProfileUseCase getProfileUseCase, GetCountersUseCase getCountersUseCase,
            GetMutualFriendsUseCase getMutualFriendsUseCase, FollowRepository followRepository,
            TrackingContextRepository trackingContextRepository, GetPublishedAdsUseCase getPublishedAdsUseCase,
            ToggleFavourites toggleFavourites) {
        super(userSessionRepository, trackingService);
        this.getProfileUseCase = getProfileUseCase;
        this.getCountersUseCase = getCountersUseCase;
        this.getMutualFriendsUseCase = getMutualFriendsUseCase;
        this.followRepository = followRepository;
        this.trackingContextRepository = trackingContextRepository;
        this.getPublishedAdsUseCase = getPublishedAdsUseCase;
        this.toggleFavourites = toggleFavourites;

        // Created once; stop uses clear rather than dispose, so the container takes new
        // subscriptions after a restart.
        disposables = new io.reactivex.disposables.CompositeDisposable();
    }

    @Override
    public User getUser() {
        return user;
    }

    @Override public void start() {

        User user = view.getUserFromIntent();
        String userId = view.getUserIdFromIntent();

        // With no User object the profile loads asynchronously and userObserver sets the user and
        // the follow button later.
        if (user == null) {
            getProfileUseCase.execute(userObserver(), new GetProfileUseCase.Params(userId));
        } else {
            this.user = user;
            // The passed user's own id replaces the intent id, so counters and friends match that
            // user.
            userId = user.getId();
            setUserData(user);
            updateFollowButton(this.followRepository.isFollowing(userId));
        }

        // Counters and mutual friends are requested in both branches, alongside any profile fetch.
        getCountersUseCase.execute(countersObserver(), new GetCountersUseCase.Params(userId));
        getMutualFriendsUseCase.execute(mutualFriendsObserver(), new GetMutualFriendsUseCase.Params(userId));
    }

    @Override public void stop() {
        // Disposing each use case stops its observers from touching the view after stop.
        getProfileUseCase.dispose();
        getCountersUseCase.dispose();
        getMutualFriendsUseCase.dispose();
        getPublishedAdsUseCase.dispose();

        disposables.clear();
        if (this.followDebounceTimer != null) {
            this.followDebounceTimer.cancel();
        }
        // Reset here so a throttle pending at stop cannot block follow changes after a restart.
        followInProgress = false;
        super.stop();
    }

    // region Actions

    @Override public void followButtonClicked() {
        // A logged-in user with a loaded, foreign profile toggles the follow; a null user or one's
        // own profile opens the own profile instead. Logged out, the login origin is marked
        // "follow" before login opens.
        if (userSessionRepository.isUserLogged()) {
            User user = getUser();
            if (user != null && !isOwnProfile(user.getId())) {
                changeFollowState(user.getId());
            } else {
                view.openMyProfile();
            }
        } else {
            trackingContextRepository.setOriginLoginFlow("follow");
            view.openLogin(Constants.ActivityResultCode.LOGIN_FOLLOW);
        }
    }

    private boolean isOwnProfile(String id) {
        // equals is called on the logged-in id, and id may be null.
        return userSessionRepository.getUserIdLogged().equals(id);
    }

    @Override public void shareProfileButtonClicked() {
        User user = getUser();
        // The share event is tracked even when no user is loaded yet.
        trackingService.socialProfileShare("other_profile");
        if (user != null) {
            view.shareProfile(user.getId(), user.getName());
        }
    }

    @Override public void reportButtonClicked() {
        User user = getUser();
        if (user != null) {
            String userId = user.getId();
            trackingService.socialTapReportUserStart(userId);
            // The report start is tracked before the login check, so it is logged whether or not
            // the dialog opens.
            if (userSessionRepository.isUserLogged()) {
                view.showReportUserDialog(userId);
            } else {
                trackingContextRepository.setOriginLoginFlow("report");
                view.openLogin(Constants.ActivityResultCode.REPORT_DIALOG);
            }
        }
    }

    @Override public void unfollowButtonClicked() {
        User user = getUser();
        if (user != null) {
            view.showConfirmUnFollowDialog(user.getName(), user.getId());
        }
    }

    /**
     * Reads the stored state and requests the opposite: following true becomes
     * applyFollowState(id, false), which shows the follow button.
     */
    @Override public void changeFollowState(String userId) {
        boolean isFollowing = followRepository.isFollowing(userId);
        applyFollowState(userId, !isFollowing);
    }

    private void applyFollowState(String userId, boolean isFollowing) {
        if (!followInProgress) {
            followInProgress = true;
            // The button changes before the repository call, so it flips even if that call yields
            // null.
            updateFollowButton(isFollowing);
            Boolean followStatus = followRepository.changeFollowStatus(userId, isFollowing, "profile");
            // Null leaves the counter alone; true adds one and false removes one, so 10 followers
            // becomes 11 after a follow and 9 after an unfollow.
            if (followStatus != null) {
                int followerCounter = view.getCurrentFollowerCounter();
                if (followStatus) {
                    followerCounter++;
                } else {
                    followerCounter--;
                }
                view.updateFollowCounter(followerCounter);
            }
            // The reset is scheduled whether or not the repository gave a status.
            scheduleFollowReset();
        }
    }

    // Allows another follow change after 2.5 seconds.
    private void scheduleFollowReset() {
        // A new Timer per change; its run happens on the timer's own background thread, and cancel
        // inside run ends that thread once the flag is cleared.
        final Timer timer = new Timer();
        this.followDebounceTimer = timer;
        this.followDebounceTimer.schedule(new TimerTask() {
            @Override public void run() {
                followInProgress = false;
                timer.cancel();
            }
        }, 2500L);
    }

    @Override public void viewMorePublishedAdsClicked() {
        User user = getUser();
        // Uses the loaded user's id and name for the full published list.
        view.openPublishedAds(user.getId(), user.getName());
    }

    @Override public void adClicked(ListingWidget adListing) {
        // Only platform ads open details; other listing types are ignored, and the cast needs
        // platform ads to be AdItem instances.
        if (adListing.getAdType() == AdType.platformAd) {
            AdItem adItem = (AdItem) adListing;
            view.openAdDetails(adItem);
        }
    }

    @Override public void addToFavoritesClicked(FavouriteActionPayload payload) {
        // The toggle runs on the io scheduler and reports on the Android main thread; stored so
        // stop can clear it.
        disposables.add(toggleFavourites.invoke(payload.getAdId())
                              .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                              .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                              .subscribe(isFavourite -> onFavouriteUpdated(payload, isFavourite),
                                 throwable -> handleFavouriteError(throwable)));
    }

    private void onFavouriteUpdated(FavouriteActionPayload payload, Boolean isFavourite) throws Exception {
        // The cell at the payload position is redrawn for both outcomes; the confirmation shows
        // only when the ad is now a favourite.
        view.updateFavView(payload.getPosition());
        if (isFavourite) {
            view.showFavouritesOk();
        }
    }

    private void handleFavouriteError(Throwable throwable) throws Exception {
        // A not-logged-in error opens login. Any other error leaves the heart as it was.
        if (throwable instanceof UserNotLoggedInException) {
            view.openLogin(Constants.ActivityResultCode.LOGIN_FAVOURITES);
        }
    }

    @Override public void mutualFriendsClicked() {
        view.openMutualFriendsList(getUser(), this.mutualFriends);
    }

    @Override public void startPostingClicked() {
        view.openPosting();
    }

    // endregion

    private void loadPublishedAds(String userId) {
        // Fixed request arguments for the user's ads; results go to publishedAdsObserver.
        GetPublishedAdsUseCase.Params adsParams = new GetPublishedAdsUseCase.Params(userId,
                20,
                "0",
                null);
        getPublishedAdsUseCase.execute(publishedAdsObserver(), adsParams);
    }

    // region Observers

    UseCaseObserver<User> userObserver() {
        return new UseCaseObserver<User>() {
            @Override public void onNext(User user) {
                handleUser(user);
            }

            public void handleUser(User user) {
                // Stores the user before the follow button reads its id.
                OtherProfilePresenter.this.user = user;
                setUserData(OtherProfilePresenter.this.user);
                updateFollowButton(followRepository.isFollowing(OtherProfilePresenter.this.user.getId()));
            }
        };
    }

    UseCaseObserver<Counters> countersObserver() {
        return new UseCaseObserver<Counters>() {
            @Override public void onNext(Counters counters) {
                handleCounters(counters);
            }

            public void handleCounters(Counters counters) {
                view.setCounters(counters);
                // Zero published ads shows the empty state and skips the ads request; otherwise
                // ads load for the loaded user's id.
                if (counters.getPublished() == 0) {
                    view.showEmptyState();
                } else {
                    String userId = getUser().getId();
                    loadPublishedAds(userId);
                }
            }
        };
    }

    UseCaseObserver<MutualFriends> mutualFriendsObserver() {
        return new UseCaseObserver<MutualFriends>() {
            @Override public void onNext(MutualFriends mutualFriends) {
                handleMutualFriends(mutualFriends);
            }

            public void handleMutualFriends(MutualFriends mutualFriends) {
                // Stored even when empty so the list can still be opened; the view section shows
                // only for a non-empty list.
                OtherProfilePresenter.this.mutualFriends = mutualFriends;
                List<User> mutualFriendsList = mutualFriends.getUsers();
                if (!mutualFriendsList.isEmpty()) {
                    view.showMutualFriends(mutualFriendsList);
                }
            }
        };
    }

    UseCaseObserver<AdItemListing> publishedAdsObserver() {
        return new UseCaseObserver<AdItemListing>() {
            @Override public void onNext(AdItemListing adItemListing) {
                handleListing(adItemListing);
            }

            public void handleListing(AdItemListing adItemListing) {
                List<AdItem> ads = adItemListing.getAds();
                if (!ads.isEmpty()) {
                    // Fewer than three ads hides "view more" but still shows them: two ads hide
                    // the link, three keep it. An empty list shows nothing.
                    if (ads.size() < 3) {
                        view.hidePublishedViewMore();
                    }
                    view.showPublishedAds(ads);
                }
            }
        };
    }

    // endregion

    private void updateFollowButton(boolean isFollowing) {
        // Following shows the unfollow button; not following shows the follow button.
        if (isFollowing) {
            view.showUnFollowButton();
        } else {
            view.showFollowButton();
        }
    }
}
