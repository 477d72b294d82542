/*
 * Dagger factory for AdRecommendationUseCase: the constructor stores four dependency providers and
 * a members injector, and get() combines them into a freshly built, member-injected use case. The
 * use case constructor is package-private, so this factory has to stay in the same package to call
 * it. create() just forwards its arguments to the constructor.
 */
package olx.com.delorean.domain.interactor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.repository.AdRecommendationService;
import olx.com.delorean.domain.tracking.InteractionsService;

public final class AdRecommendationUseCase_Factory implements Factory<AdRecommendationUseCase> {
  /**
   * Applied by get() to each new instance after construction, never before the constructor
   * dependencies are set.
   */
  private final MembersInjector<AdRecommendationUseCase> adRecommendationUseCaseMembersInjector;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<InteractionsService> interactionsServiceProvider;
  private final Provider<AdRecommendationService> adRecommendationServiceProvider;

  public AdRecommendationUseCase_Factory(
      MembersInjector<AdRecommendationUseCase> adRecommendationUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<AdRecommendationService> adRecommendationServiceProvider) {
    this.adRecommendationUseCaseMembersInjector = adRecommendationUseCaseMembersInjector;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.interactionsServiceProvider = interactionsServiceProvider;
    this.adRecommendationServiceProvider = adRecommendationServiceProvider;
  }

  @Override
  public AdRecommendationUseCase get() {
    // Every call queries all four providers and builds a new use case; any sharing of the
    // underlying services across calls comes from the providers' scoping. The argument order must
    // follow the use case constructor's parameter list.
    return MembersInjectors.injectMembers(
        adRecommendationUseCaseMembersInjector,
        new AdRecommendationUseCase(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            interactionsServiceProvider.get(),
            adRecommendationServiceProvider.get()));
  }

  /**
   * Static shorthand that returns the same factory the constructor would.
   */
  public static Factory<AdRecommendationUseCase> create(
      MembersInjector<AdRecommendationUseCase> adRecommendationUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<AdRecommendationService> adRecommendationServiceProvider) {
    return new AdRecommendationUseCase_Factory(
        adRecommendationUseCaseMembersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        interactionsServiceProvider,
        adRecommendationServiceProvider);
  }
}
