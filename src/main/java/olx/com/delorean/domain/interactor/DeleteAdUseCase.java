/*
 * Deletes an ad as a tracked use case. It passes the ad id, reason and buyer id held in Params to
 * the ads repository and returns the repository's Boolean Observable.
 */
package olx.com.delorean.domain.interactor;

import io.reactivex.Observable;

import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.repository.AdsRepository;
import olx.com.delorean.domain.tracking.InteractionsService;

public class DeleteAdUseCase extends TrackedUseCase<Boolean, DeleteAdUseCase.Params> {

    private final AdsRepository adsRepository;

    DeleteAdUseCase(ThreadExecutor threadExecutor,
                    PostExecutionThread postExecutionThread,
                    InteractionsService interactionsService,
                    AdsRepository adsRepository) {
        super(threadExecutor, postExecutionThread, interactionsService);
        this.adsRepository = adsRepository;
    }

    @Override
    protected Observable<Boolean> buildUseCaseObservable(Params params) {
        // The arguments go in the order ad id, reason, buyer id. All three are plain strings, so
        // two values swapped when building Params would still compile but would send the wrong
        // data.
        return adsRepository.deleteAd(params.getAdId(), params.getReason(), params.getBuyerId());
    }

    /**
     * An immutable holder whose values are fixed at construction, with no null checks on any of
     * them.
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

        public String getAdId() {
            return adId;
        }

        public String getReason() {
            return reason;
        }

        public String getBuyerId() {
            return buyerId;
        }
    }
}
