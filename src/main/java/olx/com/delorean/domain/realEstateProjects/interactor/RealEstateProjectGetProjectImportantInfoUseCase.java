/*
 * Supplies the project's important information as an observable by asking the repository for it
 * with no arguments. The constructor forwards the executor, post-execution thread and interactions
 * service to TrackedUseCase, keeping only the repository here.
 */
package olx.com.delorean.domain.realEstateProjects.interactor;

import io.reactivex.Observable;
import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.interactor.TrackedUseCase;
import olx.com.delorean.domain.realEstateProjects.entity.RealEstateProjectImportantInfoDataEntity;
import olx.com.delorean.domain.realEstateProjects.repository.RealEstateProjectRepository;
import olx.com.delorean.domain.tracking.InteractionsService;

/**
 * Gives the legal information of the loaded project.
 */
public class RealEstateProjectGetProjectImportantInfoUseCase extends TrackedUseCase<RealEstateProjectImportantInfoDataEntity, Void> {

    private final RealEstateProjectRepository realEstateProjectRepository;

    public RealEstateProjectGetProjectImportantInfoUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, InteractionsService interactionsService, RealEstateProjectRepository realEstateProjectRepository) {
        super(threadExecutor, postExecutionThread, interactionsService);
        this.realEstateProjectRepository = realEstateProjectRepository;
    }

    /**
     * The Void parameter is never read; the result depends entirely on what the repository returns
     * for the project it currently has.
     */
    @Override
    protected Observable<RealEstateProjectImportantInfoDataEntity> buildUseCaseObservable(Void params) {
        return realEstateProjectRepository.getRealEstateProjectImportantInfo();
    }
}
