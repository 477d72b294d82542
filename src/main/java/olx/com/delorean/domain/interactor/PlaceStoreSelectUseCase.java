/*
 * Records a place the user picked, sending it to one of two repository store calls depending on
 * whether it was chosen for posting or for search. Params carries that flag together with the
 * place. Its private constructor forces callers through forSearch or forPosting, which each fix
 * the flag. The executor, post-execution thread and interactions service are only handed on to
 * TrackedUseCase.
 */
package olx.com.delorean.domain.interactor;

import io.reactivex.Observable;

import olx.com.delorean.domain.entity.location.PlaceDescription;
import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.repository.PlaceRepository;
import olx.com.delorean.domain.tracking.InteractionsService;

public class PlaceStoreSelectUseCase extends TrackedUseCase<Void, PlaceStoreSelectUseCase.Params> {

    private final PlaceRepository repo;

    PlaceStoreSelectUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, InteractionsService interactionsService, PlaceRepository repo) {
        super(threadExecutor, postExecutionThread, interactionsService);
        this.repo = repo;
    }

    /**
     * Since RxJava 2 refuses null items and Void has no other value, subscribers of this stream
     * can only see completion or an error.
     */
    @Override
    protected Observable<Void> buildUseCaseObservable(Params params) {
        // Example: forPosting(p) sets the flag to true and reaches storePostingPlaceSelected(p),
        // while forSearch(p) reaches storeSearchPlaceSelected(p). The place is passed on as given,
        // including null.
        if (params.isPosting()) {
            return repo.storePostingPlaceSelected(params.getPlaceDescription());
        } else {
            return repo.storeSearchPlaceSelected(params.getPlaceDescription());
        }
    }

    public static class Params {

        private boolean isPosting;
        private PlaceDescription placeDescription;

        private Params(boolean isPosting, PlaceDescription placeDescription){
            this.isPosting = isPosting;
            this.placeDescription = placeDescription;
        }

        public static Params forSearch(PlaceDescription placeDescription){
            return new Params(false, placeDescription);
        }

        public static Params forPosting(PlaceDescription placeDescription){
            return new Params(true, placeDescription);
        }

        public boolean isPosting() {
            return isPosting;
        }

        public PlaceDescription getPlaceDescription() {
            return placeDescription;
        }
    }
}
