/*
 * Starts password recovery for a login name by delegating to UserLoginRepository.recoveryPassword
 * and exposing the repository's Boolean stream as the result.
 */
package olx.com.delorean.domain.interactor;

import io.reactivex.Observable;

import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.repository.UserLoginRepository;
import olx.com.delorean.domain.tracking.InteractionsService;

public class RecoveryPasswordUseCase extends TrackedUseCase<Boolean, RecoveryPasswordUseCase.Params> {

    private final UserLoginRepository userLoginRepository;

    /**
     * The constructor is protected, which still lets a factory in this package create the use
     * case. The first three arguments go only to TrackedUseCase.
     */
    protected RecoveryPasswordUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                                      InteractionsService interactionsService,
                                      UserLoginRepository userLoginRepository) {

        super(threadExecutor, postExecutionThread, interactionsService);

        this.userLoginRepository = userLoginRepository;
    }

    @Override
    protected Observable<Boolean> buildUseCaseObservable(Params params) {
        // The login name is forwarded as stored, with no format or null check here. What the
        // emitted Boolean means is left to the repository.
        return userLoginRepository.recoveryPassword(params.loginUserName);
    }

    public static class Params {

        private final String loginUserName;

        public Params(String loginUserName) {
            this.loginUserName = loginUserName;
        }

        public static Params with(String loginUserName) {
            return new Params(loginUserName);
        }
    }
}
