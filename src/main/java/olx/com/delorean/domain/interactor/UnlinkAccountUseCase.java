/*
 * Unlinks an account of a given type from a user through the user login repository and emits the
 * User that the repository returns. It runs in the tracked use case flow, which records each
 * execution as an interaction task.
 */
package olx.com.delorean.domain.interactor;

import io.reactivex.Observable;

import olx.com.delorean.domain.entity.user.User;
import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.repository.UserLoginRepository;
import olx.com.delorean.domain.tracking.InteractionsService;

public class UnlinkAccountUseCase extends TrackedUseCase<User, UnlinkAccountUseCase.Params> {

    private final UserLoginRepository userLoginRepository;

    /**
     * Protected rather than package-private, so subclasses outside this package can call it too;
     * the Dagger factory in this package calls it directly.
     */
    protected UnlinkAccountUseCase(ThreadExecutor threadExecutor,
                                   PostExecutionThread postExecutionThread,
                                   InteractionsService interactionsService,
                                   UserLoginRepository userLoginRepository) {
        super(threadExecutor, postExecutionThread, interactionsService);
        this.userLoginRepository = userLoginRepository;
    }
    @Override
    protected Observable<User> buildUseCaseObservable(Params params) {
        // Both values are passed on unchanged, user id first and then type.
        return userLoginRepository.unlinkAccount(params.userId,params.type);
    }

    public static class Params {
        private final String userId;
        private final String type;

        public Params(String userId, String type) {
            this.userId = userId;
            this.type = type;
        }

        public static Params with(String userId, String type) {
            return new Params(userId,type);
        }
    }

}
