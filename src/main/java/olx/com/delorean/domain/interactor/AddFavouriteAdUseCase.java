/*
 * Adds an ad to a user's favourites as a tracked use case: Params carries the user and ad
 * identifiers, and the repository call's observable, which emits a list of strings, is returned
 * unchanged.
 */
package olx.com.delorean.domain.interactor;

import io.reactivex.Observable;

import java.util.List;

import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.repository.FavouritesRepository;
import olx.com.delorean.domain.tracking.InteractionsService;

public class AddFavouriteAdUseCase extends TrackedUseCase<List<String>, AddFavouriteAdUseCase.Params> {

    private final FavouritesRepository favouritesRepository;

    AddFavouriteAdUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, InteractionsService interactionsService,
                          FavouritesRepository favouritesRepository) {
        super(threadExecutor, postExecutionThread, interactionsService);
        this.favouritesRepository = favouritesRepository;
    }

    @Override
    protected Observable<List<String>> buildUseCaseObservable(Params params) {
        // No validation happens here, so null or empty identifiers go straight to the repository.
        return favouritesRepository.addFavouriteAd(params.userId, params.adId);
    }

    public static final class Params {
        private final String userId;
        private final String adId;

        public Params(String userId, String adId) {
            this.userId = userId;
            this.adId = adId;
        }

        /**
         * Static shorthand for the public constructor; both give the same immutable pair, and the
         * getters expose it to code outside this class.
         */
        public static Params with(String userId, String adId) {
            return new Params(userId, adId);
        }

        public String getUserId() {
            return userId;
        }

        public String getAdId() {
            return adId;
        }
    }
}
