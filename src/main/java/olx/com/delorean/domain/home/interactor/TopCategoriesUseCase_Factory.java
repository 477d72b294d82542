/*
 * Dagger factory for TopCategoriesUseCase that holds four constructor providers and a members
 * injector. get() asks each provider for a value, constructs the use case with them, then runs the
 * members injector on it and returns the result. create() is a static shorthand for the
 * constructor and adds no behaviour of its own.
 */
package olx.com.delorean.domain.home.interactor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.home.repository.TopCategoryRepository;
import olx.com.delorean.domain.tracking.InteractionsService;

public final class TopCategoriesUseCase_Factory implements Factory<TopCategoriesUseCase> {
  /**
   * Runs in get() only after the constructor has received its four dependencies, so member
   * injection sees a fully constructed object.
   */
  private final MembersInjector<TopCategoriesUseCase> topCategoriesUseCaseMembersInjector;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<InteractionsService> interactionsServiceProvider;
  private final Provider<TopCategoryRepository> topCategoryRepositoryProvider;

  public TopCategoriesUseCase_Factory(
      MembersInjector<TopCategoriesUseCase> topCategoriesUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<TopCategoryRepository> topCategoryRepositoryProvider) {
    this.topCategoriesUseCaseMembersInjector = topCategoriesUseCaseMembersInjector;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.interactionsServiceProvider = interactionsServiceProvider;
    this.topCategoryRepositoryProvider = topCategoryRepositoryProvider;
  }

  @Override
  public TopCategoriesUseCase get() {
    // A new use case is built on every call; whether the executor, thread or repository instances
    // repeat across calls is decided by the providers' scoping, not here. Keep the argument order
    // in step with the TopCategoriesUseCase constructor.
    return MembersInjectors.injectMembers(
        topCategoriesUseCaseMembersInjector,
        new TopCategoriesUseCase(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            interactionsServiceProvider.get(),
            topCategoryRepositoryProvider.get()));
  }

  /**
   * Same result as the constructor with identical arguments.
   */
  public static Factory<TopCategoriesUseCase> create(
      MembersInjector<TopCategoriesUseCase> topCategoriesUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<TopCategoryRepository> topCategoryRepositoryProvider) {
    return new TopCategoriesUseCase_Factory(
        topCategoriesUseCaseMembersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        interactionsServiceProvider,
        topCategoryRepositoryProvider);
  }
}
