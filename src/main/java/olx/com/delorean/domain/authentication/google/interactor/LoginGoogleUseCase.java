/*
 * Turns a Google token into a login request. The base UseCase runs the Observable built here on
 * the given thread executor and post-execution thread, and that Observable is the repository's
 * Google login for the token held in Params.
 */
package olx.com.delorean.domain.authentication.google.interactor;

import io.reactivex.Observable;

import olx.com.delorean.domain.authentication.entity.LoginResponse;
import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.interactor.UseCase;
import olx.com.delorean.domain.repository.UserLoginRepository;

public class LoginGoogleUseCase extends UseCase<LoginResponse, LoginGoogleUseCase.Params> {

    private final UserLoginRepository userLoginRepository;

    /**
     * Protected, so code outside this package and outside subclasses gets instances through
     * LoginGoogleUseCase_Factory, which lives in the same package.
     */
    protected LoginGoogleUseCase(ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread, UserLoginRepository userLoginRepository) {
        super(threadExecutor, postExecutionThread);
        this.userLoginRepository = userLoginRepository;
    }

    @Override
    protected Observable<LoginResponse> buildUseCaseObservable(LoginGoogleUseCase.Params params) {
        return userLoginRepository.loginWithGoogle(params.token);
    }

    public static class Params {

        private final String token;

        /**
         * Private, so Params.with is the only way to build one; the token is stored as given and
         * passed to the repository unchanged.
         */
        private Params(String token) {
            this.token = token;
        }

        public static Params with(String token) {
            return new Params(token);
        }
    }
}
