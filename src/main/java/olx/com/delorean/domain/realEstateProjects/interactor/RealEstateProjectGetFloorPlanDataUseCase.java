/*
 * Floor-plan related data for one unit type of the current project. The Integer argument goes
 * straight to the repository's getFloorPlanRelatedData, and the resulting Observable is returned
 * unchanged. The constructor passes the executor, post-execution thread and interactions service
 * up to TrackedUseCase and keeps the repository.
 */
package olx.com.delorean.domain.realEstateProjects.interactor;

import io.reactivex.Observable;
import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.interactor.TrackedUseCase;
import olx.com.delorean.domain.realEstateProjects.entity.ProjectFloorPlanDataEntity;
import olx.com.delorean.domain.realEstateProjects.repository.RealEstateProjectRepository;
import olx.com.delorean.domain.tracking.InteractionsService;

/**
 * Gives the images of the loaded project with one of its unit types.
 */
public class RealEstateProjectGetFloorPlanDataUseCase extends TrackedUseCase<ProjectFloorPlanDataEntity, Integer> {

    private final RealEstateProjectRepository realEstateProjectRepository;

    public RealEstateProjectGetFloorPlanDataUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, InteractionsService interactionsService, RealEstateProjectRepository realEstateProjectRepository) {
        super(threadExecutor, postExecutionThread, interactionsService);
        this.realEstateProjectRepository = realEstateProjectRepository;
    }

    /**
     * params is forwarded as is, null included; no range or null check happens here, so any such
     * rule rests with the repository.
     */
    @Override
    protected Observable<ProjectFloorPlanDataEntity> buildUseCaseObservable(Integer params) {
        return realEstateProjectRepository.getFloorPlanRelatedData(params);
    }
}
