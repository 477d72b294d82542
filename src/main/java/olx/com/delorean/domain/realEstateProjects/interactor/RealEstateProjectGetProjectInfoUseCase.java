/*
 * Returns the full data of the project as an observable by delegating to the project repository
 * with no input. Scheduling and tracking objects are handed to the TrackedUseCase base, and the
 * class itself holds only the repository.
 */
package olx.com.delorean.domain.realEstateProjects.interactor;

import io.reactivex.Observable;
import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.interactor.TrackedUseCase;
import olx.com.delorean.domain.realEstateProjects.entity.RealEstateProjectItemDataEntity;
import olx.com.delorean.domain.realEstateProjects.repository.RealEstateProjectRepository;
import olx.com.delorean.domain.tracking.InteractionsService;

/**
 * Gives the loaded project.
 */
public class RealEstateProjectGetProjectInfoUseCase extends TrackedUseCase<RealEstateProjectItemDataEntity, Void> {

    private final RealEstateProjectRepository realEstateProjectRepository;

    public RealEstateProjectGetProjectInfoUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, InteractionsService interactionsService, RealEstateProjectRepository realEstateProjectRepository) {
        super(threadExecutor, postExecutionThread, interactionsService);
        this.realEstateProjectRepository = realEstateProjectRepository;
    }

    /**
     * Params is Void and ignored; the repository call takes no arguments, so repeated calls reach
     * the repository the same way each time.
     */
    @Override
    protected Observable<RealEstateProjectItemDataEntity> buildUseCaseObservable(Void params) {
        return realEstateProjectRepository.getRealEstateProjectInfo();
    }
}
