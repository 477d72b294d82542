/*
 * Refreshes the logged-in user's session data from four repository streams: the profile, the
 * counters and the user's two sets of favourite ids. Observable.zip combines them, and its
 * function stores the user and counters in the session repository, posts a CounterUpdate event and
 * emits true. zip runs that function only after every source has emitted, so an error from any
 * source reaches the observer's onError and nothing is written.
 */
package olx.com.delorean.domain.interactor;

import io.reactivex.Observable;
import io.reactivex.functions.Function4;

import java.util.Set;

import olx.com.delorean.domain.entity.Counters;
import olx.com.delorean.domain.entity.user.CounterUpdate;
import olx.com.delorean.domain.entity.user.User;
import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.repository.FavouritesRepository;
import olx.com.delorean.domain.repository.ProfileRepository;
import olx.com.delorean.domain.repository.UserSessionRepository;
import olx.com.delorean.domain.tracking.InteractionsService;
import olx.com.delorean.domain.utils.EventBus;

public class UpdateLocalProfileUseCase
    extends TrackedUseCase<Boolean, UpdateLocalProfileUseCase.Params> {

  /**
   * Collaborators are set once by the constructor and then only read while the observable is
   * built.
   */
  private ProfileRepository profileRepository;
  private FavouritesRepository favouritesRepository;
  private UserSessionRepository userSessionRepository;
  private EventBus eventBus;

  /**
   * Has no fields; callers pass an instance only because the base class signature needs one.
   */
  public static class Params {

  }

  public UpdateLocalProfileUseCase(ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread, InteractionsService interactionsService,
      ProfileRepository profileRepository, FavouritesRepository favouritesRepository,
      UserSessionRepository userSessionRepository, EventBus eventBus) {
    super(threadExecutor, postExecutionThread, interactionsService);
    this.profileRepository = profileRepository;
    this.favouritesRepository = favouritesRepository;
    this.userSessionRepository = userSessionRepository;
    this.eventBus = eventBus;
  }

  @Override protected Observable<Boolean> buildUseCaseObservable(Params params) {

    // Read once, when the observable is built, and shared by the three id-based queries, so the
    // stream keeps this id even if the session changes before it runs.
    String userIdLogged = userSessionRepository.getUserIdLogged();

    final Observable<User> profile = profileRepository.getMyProfile();
    final Observable<Counters> counters =
        profileRepository.getCounters(userIdLogged);
    final Observable<Set<String>> favouriteAdsIds =
        favouritesRepository.getFavouriteAdsIds(userIdLogged);
    final Observable<Set<String>> favouriteUsersIds =
        favouritesRepository.getFavouriteUsersIds(userIdLogged);

    // zip pairs the n-th item of each source, so each full set produces one true and the output
    // ends with the shortest source.
    return Observable.zip(profile, counters, favouriteAdsIds, favouriteUsersIds,
            new Function4<User, Counters, Set<String>, Set<String>, Boolean>() {
              @Override public Boolean apply(User user, Counters counters,
                  Set<String> favouriteAdsIds, Set<String> favouriteUsersIds)
                  throws Exception {
                // Writes the session first and only then posts the event carrying the same
                // counters.
                userSessionRepository.setUser(user);
                userSessionRepository.setUserMetadata(counters);
                eventBus.postEvent(new CounterUpdate(counters));
                return true;
              }
            });
  }
}
