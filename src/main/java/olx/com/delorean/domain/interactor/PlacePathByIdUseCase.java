/*
 * Looks up a place path by numeric id, passing the id from Params to the place repository and
 * returning its PlaceTree observable unchanged. Params is built only through forId(), since its
 * constructor is private.
 */
package olx.com.delorean.domain.interactor;

import io.reactivex.Observable;

import olx.com.delorean.domain.entity.location.PlaceTree;
import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.repository.PlaceRepository;
import olx.com.delorean.domain.tracking.InteractionsService;

public class PlacePathByIdUseCase extends TrackedUseCase<PlaceTree, PlacePathByIdUseCase.Params> {

    private final PlaceRepository placeRepository;

    /**
     * Package-private, so creation goes through code in this package such as the generated
     * factory.
     */
    PlacePathByIdUseCase(
            ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread,
            InteractionsService interactionsService,
            PlaceRepository placeRepository
    ) {
        super(threadExecutor, postExecutionThread, interactionsService);
        this.placeRepository = placeRepository;
    }

    @Override
    protected Observable<PlaceTree> buildUseCaseObservable(final Params params) {
        // Uses the id-based getPath overload; PlacePathUseCase calls the coordinate-based one on
        // the same repository type.
        return placeRepository.getPath(params.id);
    }

    public static final class Params {

        private final long id;

        private Params(long id) {
            this.id = id;
        }

        /**
         * Any long is accepted, including zero or negative values; no range check is done here.
         */
        public static Params forId(long id) {
            return new Params(id);
        }
    }
}
