/*
 * Returns the dynamic form configuration list straight from the repository, passing the executors
 * and interactions service up to TrackedUseCase.
 */
package olx.com.delorean.domain.dynamicForm.interactor;

import io.reactivex.Observable;
import olx.com.delorean.domain.dynamicForm.entity.DynamicFormConfigurationListEntity;
import olx.com.delorean.domain.dynamicForm.repository.DynamicFormRepository;
import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.interactor.TrackedUseCase;
import olx.com.delorean.domain.tracking.InteractionsService;

/**
 * Loads which dynamic forms the country uses.
 */
public class DynamicFormGetConfigurationUseCase extends TrackedUseCase<DynamicFormConfigurationListEntity, Void> {

    /**
     * The only source of data here; this class adds no mapping or caching of its own.
     */
    private final DynamicFormRepository dynamicFormRepository;

    public DynamicFormGetConfigurationUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, InteractionsService interactionsService, DynamicFormRepository dynamicFormRepository) {
        super(threadExecutor, postExecutionThread, interactionsService);
        this.dynamicFormRepository = dynamicFormRepository;
    }

    @Override
    protected Observable<DynamicFormConfigurationListEntity> buildUseCaseObservable(Void params) {
        return dynamicFormRepository.getDynamicFormConfiguration();
    }
}
