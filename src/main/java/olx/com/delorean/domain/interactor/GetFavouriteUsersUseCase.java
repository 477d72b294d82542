/*
 * Fetches a listing of a user's favourite users from the favourites repository, using the user id
 * and cursor carried in Params. The executor, post-execution thread and interactions service pass
 * to TrackedUseCase.
 */
package olx.com.delorean.domain.interactor;

import io.reactivex.Observable;

import olx.com.delorean.domain.entity.user.UsersListing;
import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.repository.FavouritesRepository;
import olx.com.delorean.domain.tracking.InteractionsService;

public class GetFavouriteUsersUseCase extends TrackedUseCase<UsersListing, GetFavouriteUsersUseCase.Params> {

  private final FavouritesRepository favouritesRepository;

  GetFavouriteUsersUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
      InteractionsService service, FavouritesRepository favouritesRepository) {
    super(threadExecutor, postExecutionThread, service);
    this.favouritesRepository = favouritesRepository;
  }

  @Override protected Observable<UsersListing> buildUseCaseObservable(Params params) {
    // Uses the same repository as the favourite-ads use case but a different method; both values
    // are passed through unchecked.
    return favouritesRepository.getFavouriteUsers(params.userId, params.cursor);
  }

  /**
   * Has no getters, so the stored values are read only by the enclosing use case.
   */
  public final static class Params {

    private final String userId;
    private final String cursor;

    public Params(String userId, String cursor) {
      this.userId = userId;
      this.cursor = cursor;
    }
  }
}
