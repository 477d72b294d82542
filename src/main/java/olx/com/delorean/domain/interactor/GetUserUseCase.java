/*
 * Use case that loads the login user record by handing the single descriptor string from its
 * Params to the login repository.
 */
package olx.com.delorean.domain.interactor;

import io.reactivex.Observable;

import olx.com.delorean.domain.authentication.entity.LoginUser;
import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.repository.UserLoginRepository;
import olx.com.delorean.domain.tracking.InteractionsService;

public class GetUserUseCase extends TrackedUseCase<LoginUser, GetUserUseCase.Params> {

    private final UserLoginRepository userLoginRepository;

    /**
     * Protected, so it is built by code in this package or by subclasses, such as its Dagger
     * factory.
     */
    protected GetUserUseCase(ThreadExecutor threadExecutor,
                             PostExecutionThread postExecutionThread,
                             InteractionsService interactionsService, UserLoginRepository userLoginRepository) {
        super(threadExecutor, postExecutionThread, interactionsService);
        this.userLoginRepository = userLoginRepository;
    }

    @Override
    protected Observable<LoginUser> buildUseCaseObservable(Params params) {
        // The descriptor is passed unchanged; params must be non-null.
        return userLoginRepository.getLoginUser(params.descriptor);
    }

    public static class Params {

        private final String descriptor;

        public Params(String descriptor) {
            this.descriptor = descriptor;
        }

        /**
         * Shorthand for new Params(id); the id becomes the descriptor.
         */
        public static Params with(String id) {
            return new Params(id);
        }
    }
}
