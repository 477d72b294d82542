/*
 * Toggles an ad's favourite state for a user by passing the user id and ad id to the favourites
 * repository, which returns an observable list of strings. It runs in the tracked use case flow,
 * so each execution is recorded as an interaction task. The user session repository is read only
 * when the parameters carry no user id.
 */
package olx.com.delorean.domain.interactor;

import io.reactivex.Observable;

import java.util.List;

import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.repository.FavouritesRepository;
import olx.com.delorean.domain.repository.UserSessionRepository;
import olx.com.delorean.domain.tracking.InteractionsService;

public class ToggleFavouriteAdUseCase extends TrackedUseCase<List<String>, ToggleFavouriteAdUseCase.Params> {

  private final FavouritesRepository favouritesRepository;
  private final UserSessionRepository userSessionRepository;

  ToggleFavouriteAdUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, InteractionsService interactionsService, FavouritesRepository favouritesRepository, UserSessionRepository userSessionRepository) {
    super(threadExecutor, postExecutionThread, interactionsService);
    this.favouritesRepository = favouritesRepository;
    this.userSessionRepository = userSessionRepository;
  }

  @Override
  protected Observable<List<String>> buildUseCaseObservable(ToggleFavouriteAdUseCase.Params params) {
    // For example, Params.with("123") leaves userId null, so the session's user id is used;
    // Params.with("u1", "123") uses u1 and never reads the session repository.
    String userId = params.userId;
    // Falls back to the logged-in user when no user id was given
    if (userId == null) {
      userId = userSessionRepository.getUserIdLogged();
    }
    return favouritesRepository.toggleFavouriteAd(userId, params.adId);
  }

  public static final class Params {
    private final String userId;
    private final String adId;

    public Params(String userId, String adId) {
      this.userId = userId;
      this.adId = adId;
    }

    public static Params with(String userId, String adId) {
      return new Params(userId, adId);
    }

    /**
     * Single-argument form that stores a null user id, which buildUseCaseObservable later replaces
     * with the logged-in user's id.
     */
    public  static Params with(String adId) {
      return new Params(null, adId);
    }
  }
}
