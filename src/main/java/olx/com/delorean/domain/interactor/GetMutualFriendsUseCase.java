/*
 * Tracked use case that loads the mutual friends for the user id in Params from the profile
 * repository. It hands the thread executors and interactions service to TrackedUseCase.
 */
package olx.com.delorean.domain.interactor;

import io.reactivex.Observable;

import olx.com.delorean.domain.entity.user.MutualFriends;
import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.repository.ProfileRepository;
import olx.com.delorean.domain.tracking.InteractionsService;

public class GetMutualFriendsUseCase extends TrackedUseCase<MutualFriends, GetMutualFriendsUseCase.Params> {

    private final ProfileRepository repo;

    /**
     * Package-private, so only code in this package, such as its factory, can construct it.
     */
    GetMutualFriendsUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
            InteractionsService interactions, ProfileRepository repo) {
        super(threadExecutor, postExecutionThread, interactions);
        this.repo = repo;
    }

    @Override
    protected Observable<MutualFriends> buildUseCaseObservable(Params params) {
        // Reads params.id directly, so a null params throws NullPointerException. The id itself is
        // passed on unchecked.
        return this.repo.getMutualFriends(params.id);
    }

    public static class Params {
        private final String id;

        public Params(String id) {
            this.id = id;
        }
    }
}
