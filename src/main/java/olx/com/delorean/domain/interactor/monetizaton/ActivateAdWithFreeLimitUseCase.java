/*
 * Builds the observable that activates one ad under a free limit, returning a FreeLimitStatus from
 * MonetizationRepository. A caller can make Params only through with(adId). The constructor passes
 * the scheduling collaborators to TrackedUseCase and keeps the repository for
 * buildUseCaseObservable.
 */
package olx.com.delorean.domain.interactor.monetizaton;

import io.reactivex.Observable;

import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.interactor.TrackedUseCase;
import olx.com.delorean.domain.monetization.listings.entity.FreeLimitStatus;
import olx.com.delorean.domain.repository.MonetizationRepository;
import olx.com.delorean.domain.tracking.InteractionsService;

public class ActivateAdWithFreeLimitUseCase extends TrackedUseCase<FreeLimitStatus, ActivateAdWithFreeLimitUseCase.Params> {

    private final MonetizationRepository monetizationRepository;

    /**
     * Package-private, so only code in this package, such as the generated factory, can construct
     * it.
     */
    ActivateAdWithFreeLimitUseCase(ThreadExecutor threadExecutor,
                                   PostExecutionThread postExecutionThread,
                                   InteractionsService interactionsService,
                                   MonetizationRepository monetizationRepository) {
        super(threadExecutor, postExecutionThread, interactionsService);
        this.monetizationRepository = monetizationRepository;
    }

    @Override
    protected Observable<FreeLimitStatus> buildUseCaseObservable(Params params) {
        // Passes only the ad id; no check is made here, so a null or empty id goes straight to the
        // repository.
        return monetizationRepository.activateAdWithFreeLimit(params.adId);
    }

    public static final class Params {

        private final String adId;

        /**
         * Private constructor, so with() is the only way to create Params.
         */
        private Params(String adId) {
            this.adId = adId;
        }

        public static Params with(String adId) {
            return new Params(adId);
        }

    }
}
