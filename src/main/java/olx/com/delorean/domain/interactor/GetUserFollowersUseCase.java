/*
 * Tracked use case that fetches a listing of a user's followers from the profile repository, using
 * the user id and cursor held in Params.
 */
package olx.com.delorean.domain.interactor;

import io.reactivex.Observable;

import olx.com.delorean.domain.entity.user.UsersListing;
import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.repository.ProfileRepository;
import olx.com.delorean.domain.tracking.InteractionsService;

public class GetUserFollowersUseCase extends TrackedUseCase<UsersListing, GetUserFollowersUseCase.Params> {

    private final ProfileRepository repo;

    GetUserFollowersUseCase(ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread, InteractionsService interactions,
            ProfileRepository repo) {
        super(threadExecutor, postExecutionThread, interactions);
        this.repo = repo;
    }

    @Override
    protected Observable<UsersListing> buildUseCaseObservable(Params params) {
        // Both id and cursor are forwarded as given, so a null cursor reaches the repository
        // unchanged. A null params throws NullPointerException.
        return this.repo.getFollowers(params.id, params.cursor);
    }

    /**
     * The fields are final and have no getters, so they are set once and read only inside this use
     * case.
     */
    public static class Params {
        private final String id;
        private final String cursor;

        public Params(String id, String cursor) {
            this.id = id;
            this.cursor = cursor;
        }
    }
}
