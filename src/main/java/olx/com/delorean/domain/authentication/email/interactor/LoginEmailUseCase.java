/*
 * Logs in with an email and password as a tracked use case. The thread executor, post-execution
 * thread and interactions service go to the TrackedUseCase base. This class supplies only the
 * observable: the repository's loginWithEmail result for the values carried in Params.
 */
package olx.com.delorean.domain.authentication.email.interactor;

import io.reactivex.Observable;

import olx.com.delorean.domain.authentication.entity.LoginResponse;
import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.interactor.TrackedUseCase;
import olx.com.delorean.domain.repository.UserLoginRepository;
import olx.com.delorean.domain.tracking.InteractionsService;

public class LoginEmailUseCase extends TrackedUseCase<LoginResponse, LoginEmailUseCase.Params> {

    private final UserLoginRepository userLoginRepository;

    /**
     * The constructor is protected, so instances come from this package, such as
     * LoginEmailUseCase_Factory, or from subclasses.
     */
    protected LoginEmailUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, InteractionsService interactionsService, UserLoginRepository userLoginRepository) {
        super(threadExecutor, postExecutionThread, interactionsService);
        this.userLoginRepository = userLoginRepository;
    }

    @Override
    protected Observable<LoginResponse> buildUseCaseObservable(LoginEmailUseCase.Params params) {
        // params must not be null. Its private fields are read directly, which Java allows the
        // enclosing class to do with a nested class.
        return userLoginRepository.loginWithEmail(params.email, params.passwd);
    }

    /**
     * Immutable carrier of the email and password; with is a shorthand for the constructor.
     */
    public static class Params {
        private final String email;
        private final String passwd;

        public Params(String email, String passwd) {
            this.email = email;
            this.passwd = passwd;
        }

        public static Params with(String email, String passwd) {
            return new Params(email, passwd);
        }

    }
}
