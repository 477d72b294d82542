/*
 * Fetches a listing of a user's favourite ads from the favourites repository, passing the user id
 * and cursor held in Params. The other collaborators go to TrackedUseCase.
 */
package olx.com.delorean.domain.interactor;

import io.reactivex.Observable;

import olx.com.delorean.domain.entity.listing.AdItemListing;
import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.repository.FavouritesRepository;
import olx.com.delorean.domain.tracking.InteractionsService;

public class GetFavouriteAdsUseCase extends TrackedUseCase<AdItemListing, GetFavouriteAdsUseCase.Params> {

  private final FavouritesRepository favouritesRepository;

  GetFavouriteAdsUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
      InteractionsService service, FavouritesRepository favouritesRepository) {
    super(threadExecutor, postExecutionThread, service);
    this.favouritesRepository = favouritesRepository;
  }

  @Override protected Observable<AdItemListing> buildUseCaseObservable(Params params) {
    // Both values are forwarded unchanged; this class gives the cursor no meaning of its own and
    // checks neither value for null.
    return favouritesRepository.getFavouriteAds(params.userId, params.cursor);
  }

  /**
   * Unlike the favourite-users params, this one exposes getters, so callers can read back the user
   * id and cursor.
   */
  public final static class Params {

    private final String userId;
    private final String cursor;

    public Params(String userId, String cursor) {
      this.userId = userId;
      this.cursor = cursor;
    }

    public String getUserId() {
      return userId;
    }

    public String getCursor() {
      return cursor;
    }
  }
}
