/*
 * Exposes the project's location as an observable by delegating to the repository with no input.
 * The three scheduling and tracking dependencies go straight to the TrackedUseCase base, and the
 * repository is the only other thing held.
 */
package olx.com.delorean.domain.realEstateProjects.interactor;

import io.reactivex.Observable;
import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.interactor.TrackedUseCase;
import olx.com.delorean.domain.realEstateProjects.entity.LocationEntity;
import olx.com.delorean.domain.realEstateProjects.repository.RealEstateProjectRepository;
import olx.com.delorean.domain.tracking.InteractionsService;

/**
 * Gives where the loaded project is.
 */
public class RealEstateProjectGetLocationInfoUseCase extends TrackedUseCase<LocationEntity, Void> {

    private final RealEstateProjectRepository realEstateProjectRepository;

    public RealEstateProjectGetLocationInfoUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, InteractionsService interactionsService, RealEstateProjectRepository realEstateProjectRepository) {
        super(threadExecutor, postExecutionThread, interactionsService);
        this.realEstateProjectRepository = realEstateProjectRepository;
    }

    /**
     * Params is Void, so the argument is ignored and callers may pass null. Which location comes
     * back depends only on the repository's own state at the time of the call.
     */
    @Override
    protected Observable<LocationEntity> buildUseCaseObservable(Void params) {
        return realEstateProjectRepository.getRealEstateProjectLocationInfo();
    }
}
