/*
 * Wraps sending the filled-in values of a dynamic form as a tracked use case. TrackedUseCase
 * receives the executor, the post-execution thread and the interactions service.
 * buildUseCaseObservable passes the Params map straight to the repository and returns the
 * repository's response Observable unchanged.
 */
package olx.com.delorean.domain.dynamicForm.interactor;

import io.reactivex.Observable;
import java.util.Map;
import olx.com.delorean.domain.dynamicForm.entity.DynamicFormPostDataResponseEntity;
import olx.com.delorean.domain.dynamicForm.repository.DynamicFormRepository;
import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.interactor.TrackedUseCase;
import olx.com.delorean.domain.tracking.InteractionsService;

/**
 * Sends the values of a dynamic form.
 */
public class DynamicFormPostDataUseCase extends TrackedUseCase<DynamicFormPostDataResponseEntity, DynamicFormPostDataUseCase.Params> {

    private final DynamicFormRepository dynamicFormRepository;

    public DynamicFormPostDataUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, InteractionsService interactionsService, DynamicFormRepository dynamicFormRepository) {
        super(threadExecutor, postExecutionThread, interactionsService);
        this.dynamicFormRepository = dynamicFormRepository;
    }

    @Override
    protected Observable<DynamicFormPostDataResponseEntity> buildUseCaseObservable(DynamicFormPostDataUseCase.Params params) {
        // The map is handed over as it is, so its keys and values are exactly what the repository
        // receives. A null map is not rejected here.
        return dynamicFormRepository.postDynamicFormData(params.fields);
    }

    /**
     * The enclosing use case reads the private field directly, so Params needs no getter.
     */
    public static class Params {

        private final Map<String, Object> fields;

        public Params(Map<String, Object> fields) {
            this.fields = fields;
        }
    }
}
