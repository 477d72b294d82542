/*
 * Marks an ad as sold by passing the ad id, reason and buyer id from a Params object straight to
 * the ads repository. It returns the repository's Boolean observable. The executors and
 * interactions service are handed only to the TrackedUseCase superclass.
 */
package olx.com.delorean.domain.interactor;

import io.reactivex.Observable;

import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.repository.AdsRepository;
import olx.com.delorean.domain.tracking.InteractionsService;

public class MarkAsSoldUseCase extends TrackedUseCase<Boolean, MarkAsSoldUseCase.Params> {

    private final AdsRepository adsRepository;

    /**
     * Package-private, so instances come from code in this package, such as the generated factory.
     */
    MarkAsSoldUseCase(
            ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread,
            InteractionsService interactionsService,
            AdsRepository adsRepository
    ) {
        super(threadExecutor, postExecutionThread, interactionsService);
        this.adsRepository = adsRepository;
    }

    @Override
    protected Observable<Boolean> buildUseCaseObservable(Params params) {
        // No mapping or filtering is added; whatever the repository emits, including errors,
        // passes through unchanged.
        return adsRepository.markAsSold(params.adId, params.reason, params.buyerId);
    }

    /**
     * Immutable holder with no getters; the enclosing class reads its private fields directly.
     */
    public static final class Params {

        private final String adId;
        private final String reason;
        private final String buyerId;

        public Params(String adId, String reason, String buyerId) {
            this.adId = adId;
            this.reason = reason;
            this.buyerId = buyerId;
        }
    }
}
