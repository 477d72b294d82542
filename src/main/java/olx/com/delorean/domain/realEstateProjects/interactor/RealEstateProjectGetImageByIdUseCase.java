/*
 * Turns an image id into an observable of that image's entity by handing the id straight to the
 * project repository. The executor, post-execution thread and interactions service are only passed
 * on to the TrackedUseCase base, and this class adds no logic beyond the one repository call.
 */
package olx.com.delorean.domain.realEstateProjects.interactor;

import io.reactivex.Observable;
import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.interactor.TrackedUseCase;
import olx.com.delorean.domain.realEstateProjects.entity.ProjectImagesEntity;
import olx.com.delorean.domain.realEstateProjects.repository.RealEstateProjectRepository;
import olx.com.delorean.domain.tracking.InteractionsService;

/**
 * Gives one image of the loaded project.
 */
public class RealEstateProjectGetImageByIdUseCase extends TrackedUseCase<ProjectImagesEntity, Integer> {

    /**
     * Sole data source; apart from this reference the use case keeps no state of its own.
     */
    private final RealEstateProjectRepository realEstateProjectRepository;

    public RealEstateProjectGetImageByIdUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, InteractionsService interactionsService, RealEstateProjectRepository realEstateProjectRepository) {
        super(threadExecutor, postExecutionThread, interactionsService);
        this.realEstateProjectRepository = realEstateProjectRepository;
    }

    @Override
    protected Observable<ProjectImagesEntity> buildUseCaseObservable(Integer params) {
        // The id is forwarded unchanged, so range checks and null handling are left to the
        // repository.
        return realEstateProjectRepository.getRealEstateProjectImageById(params);
    }
}
