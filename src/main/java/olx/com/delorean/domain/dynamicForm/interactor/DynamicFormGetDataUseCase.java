/*
 * Wraps one repository read of dynamic form data as a tracked use case. The constructor hands the
 * thread executor, post-execution thread and interactions service to TrackedUseCase and keeps the
 * repository. buildUseCaseObservable turns a Params into the repository's Observable without
 * changing it.
 */
package olx.com.delorean.domain.dynamicForm.interactor;

import io.reactivex.Observable;
import java.util.Map;
import olx.com.delorean.domain.dynamicForm.entity.DynamicFormDataEntity;
import olx.com.delorean.domain.dynamicForm.repository.DynamicFormRepository;
import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.interactor.TrackedUseCase;
import olx.com.delorean.domain.tracking.InteractionsService;

/**
 * Loads the dynamic form to show for a screen, an item and a channel.
 */
public class DynamicFormGetDataUseCase extends TrackedUseCase<DynamicFormDataEntity, DynamicFormGetDataUseCase.Params> {

    private final DynamicFormRepository dynamicFormRepository;

    public DynamicFormGetDataUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, InteractionsService interactionsService, DynamicFormRepository dynamicFormRepository) {
        super(threadExecutor, postExecutionThread, interactionsService);
        this.dynamicFormRepository = dynamicFormRepository;
    }

    @Override
    protected Observable<DynamicFormDataEntity> buildUseCaseObservable(DynamicFormGetDataUseCase.Params params) {
        // The Params fields are passed to the repository by position and without checks, so null
        // values go through as they are.
        return dynamicFormRepository.getDynamicFormData(params.from, params.itemId, params.channel, params.filter);
    }

    /**
     * Immutable argument bundle with no getters. The enclosing use case reads its private fields
     * directly, which Java allows for a nested class.
     */
    public static class Params {

        private final String from;
        private final Integer itemId;
        private final String channel;
        private final Map<String, String> filter;

        public Params(String from, Integer itemId, String channel, Map<String, String> filter) {
            this.from = from;
            this.itemId = itemId;
            this.channel = channel;
            this.filter = filter;
        }
    }
}
