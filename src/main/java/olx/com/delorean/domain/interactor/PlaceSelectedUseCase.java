/*
 * Returns the user's earlier places from the place repository. It chooses between previously
 * posted places and previously searched places according to a flag in Params. Params can only be
 * built through forSearch() or forPosting(), so the flag is fixed at creation.
 */
package olx.com.delorean.domain.interactor;

import io.reactivex.Observable;

import java.util.List;

import olx.com.delorean.domain.entity.location.PlaceDescription;
import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.repository.PlaceRepository;
import olx.com.delorean.domain.tracking.InteractionsService;

public class PlaceSelectedUseCase extends TrackedUseCase<List<PlaceDescription>, PlaceSelectedUseCase.Params> {

    private final PlaceRepository repo;

    /**
     * Package-private, so creation goes through code in this package.
     */
    PlaceSelectedUseCase(ThreadExecutor threadExecutor,
                         PostExecutionThread postExecutionThread,
                         InteractionsService interactionsService, PlaceRepository repo) {
        super(threadExecutor, postExecutionThread, interactionsService);
        this.repo = repo;
    }

    @Override
    protected Observable<List<PlaceDescription>> buildUseCaseObservable(Params params) {

        // Posting parameters (forPosting) read previously posted places; anything else, that is
        // forSearch, falls through to previously searched places.
        if (params.isPosting()) {
            return repo.getPreviouslyPostedPlaces();
        }
        return repo.getPreviouslySearchedPlaces();
    }

    public static class Params {
        /**
         * Not final, but nothing in the class changes it after the private constructor sets it.
         */
        private boolean isPosting;

        private Params(boolean isPosting) {
            this.isPosting = isPosting;
        }

        /**
         * Sets isPosting to false, which selects previously searched places.
         */
        public static Params forSearch() {
            return new Params(false);
        }

        /**
         * Sets isPosting to true, which selects previously posted places.
         */
        public static Params forPosting() {
            return new Params(true);
        }

        public boolean isPosting() {
            return isPosting;
        }
    }
}
