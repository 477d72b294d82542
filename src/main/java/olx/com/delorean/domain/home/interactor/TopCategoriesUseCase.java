/*
 * Exposes the top-categories repository's stream as a tracked use case; the base class takes the
 * executor, post-execution thread and interactions service, and this class only supplies the
 * observable, needing no parameters.
 */
package olx.com.delorean.domain.home.interactor;

import io.reactivex.Observable;

import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.home.repository.TopCategoryRepository;
import olx.com.delorean.domain.interactor.TrackedUseCase;
import olx.com.delorean.domain.searchexp.entity.TopCategories;
import olx.com.delorean.domain.tracking.InteractionsService;

public class TopCategoriesUseCase extends TrackedUseCase<TopCategories, Void> {

    private final TopCategoryRepository topCategoryRepository;

    protected TopCategoriesUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                                   InteractionsService interactionsService,
                                   TopCategoryRepository topCategoryRepository) {
        super(threadExecutor, postExecutionThread, interactionsService);
        this.topCategoryRepository = topCategoryRepository;
    }

    @Override
    protected Observable<TopCategories> buildUseCaseObservable(Void params) {
        // Hands back the repository's observable as is; the Void argument is ignored, so null can
        // be passed.
        return this.topCategoryRepository.getTopCategories();
    }
}
