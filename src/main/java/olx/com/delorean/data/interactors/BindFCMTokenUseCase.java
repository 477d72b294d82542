/*
 * Use case that asks UserLoginRepository to bind a token for one installation id, sending a map of
 * body values, and emits the DeviceConfiguration that comes back. Threading and interaction
 * tracking come from the TrackedUseCase base class. This class only supplies the observable.
 */
package olx.com.delorean.data.interactors;

import io.reactivex.Observable;

import java.util.Map;

import olx.com.delorean.domain.authentication.entity.DeviceConfiguration;
import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.interactor.TrackedUseCase;
import olx.com.delorean.domain.repository.UserLoginRepository;
import olx.com.delorean.domain.tracking.InteractionsService;

public class BindFCMTokenUseCase extends TrackedUseCase<DeviceConfiguration, BindFCMTokenUseCase.Params> {

    private final UserLoginRepository repository;

    /**
     * The constructor is package-private, so only code in this package, such as the generated
     * factory, can create instances.
     */
    BindFCMTokenUseCase(ThreadExecutor threadExecutor,
                        PostExecutionThread postExecutionThread,
                        InteractionsService interactionsService,
                        UserLoginRepository repository) {
        super(threadExecutor, postExecutionThread, interactionsService);
        this.repository = repository;
    }

    @Override
    protected Observable<DeviceConfiguration> buildUseCaseObservable(Params params) {
        // Both parameters are passed to the repository unchanged. params must not be null, because
        // its fields are read directly.
        return repository.bingGCMToken(params.installationId, params.bodyParams);
    }

    /**
     * The fields are private, but the enclosing use case can still read them because Params is
     * nested inside it.
     */
    public static class Params {

        private final String installationId;
        private Map<String, Object> bodyParams;

        public Params(String installationId, Map<String, Object> bodyParams) {
            this.installationId = installationId;
            this.bodyParams = bodyParams;
        }
    }

}
