/*
 * Builds the observable that asks UserLoginRepository to resend a code. It uses the five strings
 * that a caller packs into Params through the constructor or with(). The constructor hands the
 * executor, post-execution thread and interactions service to TrackedUseCase, which owns
 * scheduling.
 */
package olx.com.delorean.domain.interactor.auth;

import io.reactivex.Observable;

import olx.com.delorean.domain.auth.entity.UserStatus;
import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.interactor.TrackedUseCase;
import olx.com.delorean.domain.repository.UserLoginRepository;
import olx.com.delorean.domain.tracking.InteractionsService;

public class ResendCodeUseCase extends TrackedUseCase<UserStatus, ResendCodeUseCase.Params> {

    private final UserLoginRepository userLoginRepository;

    /**
     * Protected, so the Dagger factory in this package can call it.
     */
    protected ResendCodeUseCase(ThreadExecutor threadExecutor,
                                PostExecutionThread postExecutionThread,
                                InteractionsService interactionsService,
                                UserLoginRepository userLoginRepository) {
        super(threadExecutor, postExecutionThread, interactionsService);
        this.userLoginRepository = userLoginRepository;
    }

    @Override
    protected Observable<UserStatus> buildUseCaseObservable(Params userLoginParams) {
        // Forwards the fields in the order grantType, email, phone, legionToken, method with no
        // checks, so null values reach the repository unchanged. All five are Strings, so swapping
        // two arguments here would still compile.
        return userLoginRepository.resendCode(userLoginParams.grantType, userLoginParams.email, userLoginParams.phone,
                userLoginParams.legionToken, userLoginParams.method);
    }

    /**
     * Immutable holder for one resend request; its fields are private but readable by the
     * enclosing class.
     */
    public static class Params {

        private final String grantType;
        private final String email;
        private final String phone;
        private final String legionToken;
        private final String method;

        public Params(String grantType, String email, String phone, String legionToken, String method) {
            this.grantType = grantType;
            this.email = email;
            this.phone = phone;
            this.legionToken = legionToken;
            this.method = method;
        }

        /**
         * Same result as the constructor, with the arguments in the same order.
         */
        public static Params with(String grantType, String email, String phone, String legionToken, String method) {
            return new Params(grantType, email, phone, legionToken, method);
        }
    }
}
