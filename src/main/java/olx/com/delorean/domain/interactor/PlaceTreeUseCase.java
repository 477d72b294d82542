/*
 * Fetches a place tree from PlaceRepository, either the whole tree or the one for a single place
 * id, with the choice made from the id held in Params.
 */
package olx.com.delorean.domain.interactor;

import io.reactivex.Observable;

import olx.com.delorean.domain.entity.location.PlaceTree;
import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.repository.PlaceRepository;
import olx.com.delorean.domain.tracking.InteractionsService;

public class PlaceTreeUseCase extends TrackedUseCase<PlaceTree, PlaceTreeUseCase.Params> {

    // Sentinel id that requests the whole place tree.
    private static final long FOR_ALL_ID_VALUE = -1;

    private final PlaceRepository repo;

    PlaceTreeUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, InteractionsService interactionsService, PlaceRepository repo) {
        super(threadExecutor, postExecutionThread, interactionsService);
        this.repo = repo;
    }

    @Override
    protected Observable<PlaceTree> buildUseCaseObservable(Params params) {
        // Example: forAll() stores -1, so the no-argument getTree() is called, while forId(42)
        // calls getTree(42). Any Params holding -1, including forId(-1) or new Params(-1), also
        // takes the whole-tree path, so -1 can never reach the repository as a real id.
        if (params.id == FOR_ALL_ID_VALUE){
            return repo.getTree();
        } else {
            return repo.getTree(params.id);
        }
    }

    public static class Params {

        /**
         * Holds either a real id or FOR_ALL_ID_VALUE; the nested class can read that private
         * constant of the outer class.
         */
        private final long id;

        public Params(long id) {
            this.id = id;
        }

        public static Params forAll(){
            return new Params(FOR_ALL_ID_VALUE);
        }

        public static Params forId(long id) {
            return new Params(id);
        }
    }
}
