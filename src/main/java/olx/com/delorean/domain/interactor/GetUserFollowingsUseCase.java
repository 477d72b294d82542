/*
 * Use case that returns one page of the users a given user follows, by passing the id and paging
 * cursor from its Params straight to the profile repository.
 */
package olx.com.delorean.domain.interactor;

import io.reactivex.Observable;

import olx.com.delorean.domain.entity.user.UsersListing;
import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.repository.ProfileRepository;
import olx.com.delorean.domain.tracking.InteractionsService;

public class GetUserFollowingsUseCase extends TrackedUseCase<UsersListing, GetUserFollowingsUseCase.Params> {

    private final ProfileRepository repo;

    /**
     * Package-private, so instances come from code in this package, such as its Dagger factory.
     */
    GetUserFollowingsUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, InteractionsService interactionsService, ProfileRepository repo) {
        super(threadExecutor, postExecutionThread, interactionsService);
        this.repo = repo;
    }

    @Override
    protected Observable<UsersListing> buildUseCaseObservable(Params params) {
        // params must be non-null; both fields are forwarded unchanged.
        return repo.getFollowing(params.id, params.cursor);
    }

    public static class Params {

        private final String id;
        private final String cursor;

        public Params(String id, String cursor) {
            this.id = id;
            this.cursor = cursor;
        }
    }

}
