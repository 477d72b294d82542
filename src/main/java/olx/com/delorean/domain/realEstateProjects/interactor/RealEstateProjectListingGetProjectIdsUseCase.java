/*
 * Returns the project ids from the listing as an observable list by delegating to the listing
 * repository. This uses the listing repository, unlike the single-project use cases. The
 * scheduling and tracking dependencies are passed through to TrackedUseCase.
 */
package olx.com.delorean.domain.realEstateProjects.interactor;

import io.reactivex.Observable;
import java.util.List;
import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.interactor.TrackedUseCase;
import olx.com.delorean.domain.realEstateProjects.repository.RealEstateProjectListingRepository;
import olx.com.delorean.domain.tracking.InteractionsService;

/**
 * Gives the ids of the projects on the last listing page.
 */
public class RealEstateProjectListingGetProjectIdsUseCase extends TrackedUseCase<List<Integer>, Void> {

    /**
     * The listing repository is the only data source and the only state this class keeps.
     */
    private final RealEstateProjectListingRepository realEstateProjectListingRepository;

    public RealEstateProjectListingGetProjectIdsUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, InteractionsService interactionsService, RealEstateProjectListingRepository realEstateProjectListingRepository) {
        super(threadExecutor, postExecutionThread, interactionsService);
        this.realEstateProjectListingRepository = realEstateProjectListingRepository;
    }

    /**
     * The Void argument is ignored. Whether the list is empty and what order its ids are in are
     * both determined by the repository.
     */
    @Override
    protected Observable<List<Integer>> buildUseCaseObservable(Void params) {
        return realEstateProjectListingRepository.getRealEstateProjectListingIds();
    }
}
