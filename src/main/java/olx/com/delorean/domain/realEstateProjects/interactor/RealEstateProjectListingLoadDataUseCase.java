/*
 * Loads one page of project listing data by unpacking a Params object into a filter and a page
 * token. Both are passed to the listing repository, and the repository's observable is returned as
 * it is. Params is an immutable holder built by the caller before execution, and the scheduling
 * and tracking dependencies go to TrackedUseCase.
 */
package olx.com.delorean.domain.realEstateProjects.interactor;

import io.reactivex.Observable;
import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.interactor.TrackedUseCase;
import olx.com.delorean.domain.realEstateProjects.entity.RealEstateProjectListingFilterParamsEntity;
import olx.com.delorean.domain.realEstateProjects.entity.RealEstateProjectListingItemsEntity;
import olx.com.delorean.domain.realEstateProjects.repository.RealEstateProjectListingRepository;
import olx.com.delorean.domain.tracking.InteractionsService;

/**
 * Loads a page of the project listing for a filter.
 */
public class RealEstateProjectListingLoadDataUseCase extends TrackedUseCase<RealEstateProjectListingItemsEntity, RealEstateProjectListingLoadDataUseCase.Params> {

    private final RealEstateProjectListingRepository realEstateProjectListingRepository;

    public RealEstateProjectListingLoadDataUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, InteractionsService interactionsService, RealEstateProjectListingRepository realEstateProjectListingRepository) {
        super(threadExecutor, postExecutionThread, interactionsService);
        this.realEstateProjectListingRepository = realEstateProjectListingRepository;
    }

    /**
     * params is dereferenced directly, so a null Params object throws a NullPointerException when
     * the observable is built. A null filter or token inside Params is passed on unchanged to the
     * repository.
     */
    @Override
    protected Observable<RealEstateProjectListingItemsEntity> buildUseCaseObservable(RealEstateProjectListingLoadDataUseCase.Params params) {
        return realEstateProjectListingRepository.getRealEstateProjectListingData(params.filterParams, params.nextPageToken);
    }

    /**
     * Immutable pair of inputs for one page request. Its private fields are readable here because
     * Java lets an outer class access a nested class's private members.
     */
    public static class Params {

        private final RealEstateProjectListingFilterParamsEntity filterParams;
        /**
         * Passed to the repository along with the filter; this class never inspects or checks it.
         */
        private final String nextPageToken;

        public Params(RealEstateProjectListingFilterParamsEntity filterParams, String nextPageToken) {
            this.filterParams = filterParams;
            this.nextPageToken = nextPageToken;
        }
    }
}
