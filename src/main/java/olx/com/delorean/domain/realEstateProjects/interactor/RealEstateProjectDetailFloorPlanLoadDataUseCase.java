/*
 * Floor-plan unit types of the current project, returned as the repository's Observable without
 * changes. The constructor hands the executor, post-execution thread and interactions service to
 * TrackedUseCase and keeps the repository. buildUseCaseObservable only delegates, and its input is
 * Void, so which project's data comes back is decided inside the repository and not by the caller.
 */
package olx.com.delorean.domain.realEstateProjects.interactor;

import io.reactivex.Observable;
import java.util.List;
import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.interactor.TrackedUseCase;
import olx.com.delorean.domain.realEstateProjects.entity.UnitTypesEntity;
import olx.com.delorean.domain.realEstateProjects.repository.RealEstateProjectRepository;
import olx.com.delorean.domain.tracking.InteractionsService;

/**
 * Gives the unit types of the loaded project.
 */
public class RealEstateProjectDetailFloorPlanLoadDataUseCase extends TrackedUseCase<List<UnitTypesEntity>, Void> {

    private final RealEstateProjectRepository realEstateProjectRepository;

    public RealEstateProjectDetailFloorPlanLoadDataUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, InteractionsService interactionsService, RealEstateProjectRepository realEstateProjectRepository) {
        super(threadExecutor, postExecutionThread, interactionsService);
        this.realEstateProjectRepository = realEstateProjectRepository;
    }

    /**
     * The Void parameter carries nothing and is never read, so null is the only value a caller can
     * pass.
     */
    @Override
    protected Observable<List<UnitTypesEntity>> buildUseCaseObservable(Void params) {
        return realEstateProjectRepository.getRealEstateProjectDetailFloorPlanData();
    }
}
