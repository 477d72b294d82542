/*
 * Builds GetSearchExperienceFeedUseCase instances for Dagger dependency injection. Each get call
 * pulls a value from each of the four providers, passes them to the package-private constructor,
 * and then runs the members injector over the new object before returning it. The static create
 * method is an alternative to calling the public constructor and returns the same kind of factory.
 */
package olx.com.delorean.domain.searchexp.interactor;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

import javax.inject.Provider;

import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.searchexp.repository.SearchExperienceRepository;
import olx.com.delorean.domain.tracking.InteractionsService;

public final class GetSearchExperienceFeedUseCase_Factory implements Factory<GetSearchExperienceFeedUseCase> {
    /**
     * The injector is applied after construction, so any injected fields or methods on the use
     * case are set only once the constructor has run.
     */
    private final MembersInjector<GetSearchExperienceFeedUseCase> getSearchExperienceFeedUseCaseMembersInjector;

    private final Provider<ThreadExecutor> threadExecutorProvider;

    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    private final Provider<InteractionsService> interactionsServiceProvider;

    private final Provider<SearchExperienceRepository> searchExperienceRepositoryProvider;

    /**
     * Only stores the providers and does not call them, so no dependency is resolved until get.
     */
    public GetSearchExperienceFeedUseCase_Factory(
            MembersInjector<GetSearchExperienceFeedUseCase> getSearchExperienceFeedUseCaseMembersInjector,
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider,
            Provider<InteractionsService> interactionsServiceProvider,
            Provider<SearchExperienceRepository> searchExperienceRepositoryProvider) {
        this.getSearchExperienceFeedUseCaseMembersInjector = getSearchExperienceFeedUseCaseMembersInjector;
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.interactionsServiceProvider = interactionsServiceProvider;
        this.searchExperienceRepositoryProvider = searchExperienceRepositoryProvider;
    }

    @Override
    public GetSearchExperienceFeedUseCase get() {
        return MembersInjectors.injectMembers(
                getSearchExperienceFeedUseCaseMembersInjector,
                new GetSearchExperienceFeedUseCase(
                        threadExecutorProvider.get(),
                        postExecutionThreadProvider.get(),
                        interactionsServiceProvider.get(),
                        searchExperienceRepositoryProvider.get()));
    }

    /**
     * The return type is the Factory interface, so callers depend only on get and not on the
     * concrete class.
     */
    public static Factory<GetSearchExperienceFeedUseCase> create(
            MembersInjector<GetSearchExperienceFeedUseCase> getSearchExperienceFeedUseCaseMembersInjector,
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider,
            Provider<InteractionsService> interactionsServiceProvider,
            Provider<SearchExperienceRepository> searchExperienceRepositoryProvider) {
        return new GetSearchExperienceFeedUseCase_Factory(
                getSearchExperienceFeedUseCaseMembersInjector, threadExecutorProvider, postExecutionThreadProvider, interactionsServiceProvider, searchExperienceRepositoryProvider);
    }
}
