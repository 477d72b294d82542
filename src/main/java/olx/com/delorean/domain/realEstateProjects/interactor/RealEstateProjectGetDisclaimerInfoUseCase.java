/*
 * Disclaimer text of the current project, with no input. The String Observable from the repository
 * is returned without changes. The constructor hands the executor, post-execution thread and
 * interactions service to TrackedUseCase and keeps the repository. Since the use case receives
 * nothing, the repository decides which project's disclaimer is emitted.
 */
package olx.com.delorean.domain.realEstateProjects.interactor;

import io.reactivex.Observable;
import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.interactor.TrackedUseCase;
import olx.com.delorean.domain.realEstateProjects.repository.RealEstateProjectRepository;
import olx.com.delorean.domain.tracking.InteractionsService;

/**
 * Gives the disclaimer of the loaded project.
 */
public class RealEstateProjectGetDisclaimerInfoUseCase extends TrackedUseCase<String, Void> {

    private final RealEstateProjectRepository realEstateProjectRepository;

    public RealEstateProjectGetDisclaimerInfoUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, InteractionsService interactionsService, RealEstateProjectRepository realEstateProjectRepository) {
        super(threadExecutor, postExecutionThread, interactionsService);
        this.realEstateProjectRepository = realEstateProjectRepository;
    }

    /**
     * The Void parameter is ignored, so callers pass null.
     */
    @Override
    protected Observable<String> buildUseCaseObservable(Void params) {
        return realEstateProjectRepository.getRealEstateProjectDisclaimerInfo();
    }
}
