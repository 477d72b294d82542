/*
 * Validates an authentication pin by handing the type, value and secret from Params to the login
 * repository. It returns the repository's AuthenticationUserData observable unchanged. Params can
 * be built either with its public constructor or with with(). Params compares equal by the
 * contents of its three strings.
 */
package olx.com.delorean.domain.interactor;

import io.reactivex.Observable;

import olx.com.delorean.domain.authentication.entity.AuthenticationUserData;
import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.repository.UserLoginRepository;
import olx.com.delorean.domain.tracking.InteractionsService;

public class PinValidationUseCase extends TrackedUseCase<AuthenticationUserData, PinValidationUseCase.Params> {

    private final UserLoginRepository userLoginRepository;

    protected PinValidationUseCase(ThreadExecutor threadExecutor,
                                   PostExecutionThread postExecutionThread,
                                   InteractionsService interactionsService,
                                   UserLoginRepository userLoginRepository) {
        super(threadExecutor, postExecutionThread, interactionsService);
        this.userLoginRepository = userLoginRepository;
    }

    @Override
    protected Observable<AuthenticationUserData> buildUseCaseObservable(Params params) {
        // Argument order is type, value, then secret; swapping two strings would still compile but
        // send the wrong data.
        return userLoginRepository.validateAuthenticationPin(params.type, params.value, params.secret);
    }

    public static class Params {
        private final String type;
        private final String value;
        private final String secret;

        public Params(String type, String value, String secret) {
            this.type = type;
            this.value = value;
            this.secret = secret;
        }

        /**
         * Same result as calling the public constructor; offered as a named alternative.
         */
        public static Params with(String type, String value, String secret) {
            return new Params(type, value, secret);
        }

        /**
         * A null or non-Params argument fails instanceof and returns false. Otherwise all three
         * strings must match by String.equals. For example, with("phone", "123", "abc") equals
         * another with("phone", "123", "abc"), but not with("phone", "123", "abd").
         */
        @Override
        public boolean equals(Object o) {
            if (!(o instanceof Params))
                return false;

            Params p = (Params) o;
            return p.value.equals(value) &&
                    p.secret.equals(secret) &&
                    p.type.equals(type);
        }
    }
}
