/*
 * Grouped amenities of the current project, with no input. buildUseCaseObservable forwards to the
 * repository and returns its Observable as is. The constructor passes the executor, post-execution
 * thread and interactions service to TrackedUseCase and keeps the repository. Which project is
 * meant is settled inside the repository, since the caller supplies nothing.
 */
package olx.com.delorean.domain.realEstateProjects.interactor;

import io.reactivex.Observable;
import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.interactor.TrackedUseCase;
import olx.com.delorean.domain.realEstateProjects.entity.RealEstateProjectAmenitiesDataEntity;
import olx.com.delorean.domain.realEstateProjects.repository.RealEstateProjectRepository;
import olx.com.delorean.domain.tracking.InteractionsService;

/**
 * Gives the amenities of the loaded project, grouped for display.
 */
public class RealEstateProjectGetAmenitiesUseCase extends TrackedUseCase<RealEstateProjectAmenitiesDataEntity, Void> {

    private final RealEstateProjectRepository realEstateProjectRepository;

    public RealEstateProjectGetAmenitiesUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, InteractionsService interactionsService, RealEstateProjectRepository realEstateProjectRepository) {
        super(threadExecutor, postExecutionThread, interactionsService);
        this.realEstateProjectRepository = realEstateProjectRepository;
    }

    /**
     * The Void parameter is ignored, so null is the only value callers pass.
     */
    @Override
    protected Observable<RealEstateProjectAmenitiesDataEntity> buildUseCaseObservable(Void params) {
        return realEstateProjectRepository.getRealEstateProjectAmenitiesData();
    }
}
