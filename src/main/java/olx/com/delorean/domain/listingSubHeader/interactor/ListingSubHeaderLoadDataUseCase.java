/*
 * Loads sub-header data through ListingSubHeaderRepository using query parameters the caller
 * supplies. Params holds a map of them, and buildUseCaseObservable copies that map into a HashMap,
 * the type the repository method takes.
 */
package olx.com.delorean.domain.listingSubHeader.interactor;

import io.reactivex.Observable;
import java.util.HashMap;
import java.util.Map;
import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.interactor.TrackedUseCase;
import olx.com.delorean.domain.listingSubHeader.entity.ListingSubHeaderDataEntity;
import olx.com.delorean.domain.listingSubHeader.repository.ListingSubHeaderRepository;
import olx.com.delorean.domain.tracking.InteractionsService;

/**
 * Loads the carousel shown above a listing.
 */
public class ListingSubHeaderLoadDataUseCase extends TrackedUseCase<ListingSubHeaderDataEntity, ListingSubHeaderLoadDataUseCase.Params> {

    private final ListingSubHeaderRepository listingSubHeaderRepository;

    public ListingSubHeaderLoadDataUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, InteractionsService interactionsService, ListingSubHeaderRepository listingSubHeaderRepository) {
        super(threadExecutor, postExecutionThread, interactionsService);
        this.listingSubHeaderRepository = listingSubHeaderRepository;
    }

    @Override
    protected Observable<ListingSubHeaderDataEntity> buildUseCaseObservable(ListingSubHeaderLoadDataUseCase.Params params) {
        // The copy is shallow: the repository can add or remove keys without touching the caller's
        // map, but the values are shared. A null map throws NullPointerException in the HashMap
        // constructor.
        return listingSubHeaderRepository.getListingSubHeaderData(new HashMap<>(params.params));
    }

    public static class Params {

        private final Map<String, Object> params;

        public Params(Map<String, Object> params) {
            // Kept by reference, so changes the caller makes before the observable is built are
            // seen by the copy.
            this.params = params;
        }
    }
}
