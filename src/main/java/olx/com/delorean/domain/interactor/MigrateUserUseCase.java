/*
 * Migrates a user through the login repository for a given token and returns the repository's
 * LoginResponse observable as is. Params has a private constructor, so with() is the only way to
 * build one, and it wraps just the token.
 */
package olx.com.delorean.domain.interactor;

import io.reactivex.Observable;

import olx.com.delorean.domain.authentication.entity.LoginResponse;
import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.repository.UserLoginRepository;
import olx.com.delorean.domain.tracking.InteractionsService;

public class MigrateUserUseCase extends TrackedUseCase<LoginResponse, MigrateUserUseCase.Params> {

    private final UserLoginRepository userLoginRepository;

    /**
     * Protected, so subclasses and code in this package, such as the generated factory, can create
     * it.
     */
    protected MigrateUserUseCase(ThreadExecutor threadExecutor,
                                 PostExecutionThread postExecutionThread,
                                 InteractionsService interactionsService,
                                 UserLoginRepository userLoginRepository) {
        super(threadExecutor, postExecutionThread, interactionsService);
        this.userLoginRepository = userLoginRepository;
    }


    @Override
    protected Observable<LoginResponse> buildUseCaseObservable(Params params) {
        // The token is passed through untouched; no check is made here for null or empty values.
        return userLoginRepository.migrateUser(params.token);
    }

    public static class Params {

        private final String token;

        /**
         * Private so callers must go through with(), keeping one way to create parameters.
         */
        private Params(String token) {
            this.token = token;
        }

        public static Params with(String token) {
            return new Params(token);
        }
    }
}
