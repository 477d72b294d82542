/*
 * Use case that produces the search experience feed for a given context. It gets the feed from the
 * repository and passes the thread executor, post-execution thread and interaction service up to
 * the TrackedUseCase base class.
 */
package olx.com.delorean.domain.searchexp.interactor;

import io.reactivex.Observable;

import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.interactor.TrackedUseCase;
import olx.com.delorean.domain.searchexp.entity.SearchExperienceContext;
import olx.com.delorean.domain.searchexp.entity.SearchExperienceFeed;
import olx.com.delorean.domain.searchexp.repository.SearchExperienceRepository;
import olx.com.delorean.domain.tracking.InteractionsService;

public class GetSearchExperienceFeedUseCase extends TrackedUseCase<SearchExperienceFeed, SearchExperienceContext> {

    private final SearchExperienceRepository searchExperienceRepository;

    /**
     * The constructor is package-private, so instances come from the factory in this package or
     * from other same-package code.
     */
    GetSearchExperienceFeedUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                                   InteractionsService interactionsService,
                                   SearchExperienceRepository searchExperienceRepository) {
        super(threadExecutor, postExecutionThread, interactionsService);
        this.searchExperienceRepository = searchExperienceRepository;
    }

    @Override
    protected Observable<SearchExperienceFeed> buildUseCaseObservable(SearchExperienceContext searchExperienceContext) {
        return searchExperienceRepository.getSearchFeed(searchExperienceContext);
    }
}
