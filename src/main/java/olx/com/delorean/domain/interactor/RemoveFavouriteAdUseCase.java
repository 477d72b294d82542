/*
 * Removes an ad from a user's favourites through FavouritesRepository and returns whatever list of
 * strings the repository emits for that removal.
 */
package olx.com.delorean.domain.interactor;

import io.reactivex.Observable;

import java.util.List;

import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.repository.FavouritesRepository;
import olx.com.delorean.domain.tracking.InteractionsService;

public class RemoveFavouriteAdUseCase extends TrackedUseCase<List<String>, RemoveFavouriteAdUseCase.Params> {

    private final FavouritesRepository favouritesRepository;

    RemoveFavouriteAdUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                                    InteractionsService interactionsService,
                                    FavouritesRepository favouritesRepository) {
        super(threadExecutor, postExecutionThread, interactionsService);
        this.favouritesRepository = favouritesRepository;
    }

    @Override
    protected Observable<List<String>> buildUseCaseObservable(Params params) {
        // The outer class may read the nested class's private fields directly, so the getters are
        // bypassed here. Both ids are passed unchecked, userId first and then adId.
        return favouritesRepository.removeFavouriteAd(params.userId, params.adId);
    }

    /**
     * Final with final fields, so one Params can be reused across runs without change. The static
     * with method and the constructor are interchangeable.
     */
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

        public String getUserId() {
            return userId;
        }

        public String getAdId() {
            return adId;
        }
    }
}
