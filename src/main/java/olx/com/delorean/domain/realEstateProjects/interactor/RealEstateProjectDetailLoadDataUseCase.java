/*
 * Loads one project by id, near the user's preferred location. Both values are packed into a
 * Params object, unpacked in buildUseCaseObservable and passed to the repository, whose Observable
 * is returned unchanged. The constructor wires the executor, post-execution thread and
 * interactions service into TrackedUseCase and keeps the repository for those calls.
 */
package olx.com.delorean.domain.realEstateProjects.interactor;

import io.reactivex.Observable;
import olx.com.delorean.domain.entity.location.Location;
import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.interactor.TrackedUseCase;
import olx.com.delorean.domain.realEstateProjects.entity.RealEstateProjectItemDataEntity;
import olx.com.delorean.domain.realEstateProjects.repository.RealEstateProjectRepository;
import olx.com.delorean.domain.tracking.InteractionsService;

/**
 * Loads a project, near the place the user prefers.
 */
public class RealEstateProjectDetailLoadDataUseCase extends TrackedUseCase<RealEstateProjectItemDataEntity, RealEstateProjectDetailLoadDataUseCase.Params> {

    private final RealEstateProjectRepository realEstateProjectRepository;

    public RealEstateProjectDetailLoadDataUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, InteractionsService interactionsService, RealEstateProjectRepository realEstateProjectRepository) {
        super(threadExecutor, postExecutionThread, interactionsService);
        this.realEstateProjectRepository = realEstateProjectRepository;
    }

    @Override
    protected Observable<RealEstateProjectItemDataEntity> buildUseCaseObservable(RealEstateProjectDetailLoadDataUseCase.Params params) {
        // params is dereferenced directly, so a null Params throws NullPointerException. Null
        // fields inside it are passed on as they are.
        return realEstateProjectRepository.getRealEstateProjectData(params.projectId, params.userPreferredLocation);
    }

    /**
     * Immutable pair of inputs. Its fields are private with no getters, so only code inside the
     * enclosing use case can read them, which Java allows for a nested class.
     */
    public static class Params {

        private final Integer projectId;
        private final Location userPreferredLocation;

        /**
         * Neither value is checked. A null projectId is boxed as null and reaches the repository
         * without change.
         */
        public Params(Integer projectId, Location userPreferredLocation) {
            this.projectId = projectId;
            this.userPreferredLocation = userPreferredLocation;
        }
    }
}
