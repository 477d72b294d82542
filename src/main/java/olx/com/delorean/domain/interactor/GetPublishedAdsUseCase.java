/*
 * Tracked use case that requests a page of a user's published ads from the ads repository. The
 * request is built from an immutable Params holding the user id, page size, cursor and status.
 */
package olx.com.delorean.domain.interactor;

import io.reactivex.Observable;

import olx.com.delorean.domain.entity.listing.AdItemListing;
import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.repository.AdsRepository;
import olx.com.delorean.domain.tracking.InteractionsService;

public class GetPublishedAdsUseCase extends TrackedUseCase<AdItemListing, GetPublishedAdsUseCase.Params> {

    private final AdsRepository adsRepository;

    GetPublishedAdsUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
            InteractionsService interactions, AdsRepository adsRepository) {
        super(threadExecutor, postExecutionThread, interactions);
        this.adsRepository = adsRepository;
    }

    @Override protected Observable<AdItemListing> buildUseCaseObservable(Params params) {
        // Arguments are passed in the order userId, total, cursor, status. A null params throws
        // NullPointerException before the call.
        return this.adsRepository.getPublishedAds(params.userId, params.total, params.cursor,
                params.status);
    }

    /**
     * All four fields are final and set once in the constructor, and the getters expose them to
     * callers outside the use case.
     */
    public static final class Params {

        private final String userId;

        /**
         * A primitive int, so it is never null. Zero or negative values pass through to the
         * repository unchanged.
         */
        private final int total;

        private final String cursor;

        private final String status;

        /**
         * No value is checked here, so null strings reach the repository as given.
         */
        public Params(String userId, int total, String cursor, String status) {
            this.userId = userId;
            this.total = total;
            this.cursor = cursor;
            this.status = status;
        }

        public String getUserId() {
            return userId;
        }

        public int getTotal() {
            return total;
        }

        public String getCursor() {
            return cursor;
        }

        public String getStatus() {
            return status;
        }
    }
}
