/*
 * Dagger factory that assembles RealEstateProjectGetProjectInfoUseCase from four providers. It
 * then passes the result through a members injector. Every get() draws one value per provider,
 * builds the use case, injects members into it and returns it. The factory's only state is these
 * five final references. The static create method offers the same construction through the Factory
 * interface.
 */
package olx.com.delorean.domain.realEstateProjects.interactor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.realEstateProjects.repository.RealEstateProjectRepository;
import olx.com.delorean.domain.tracking.InteractionsService;

/**
 * Dagger factory for RealEstateProjectGetProjectInfoUseCase. Each get() builds a new use case from the current providers.
 */
public final class RealEstateProjectGetProjectInfoUseCase_Factory implements Factory<RealEstateProjectGetProjectInfoUseCase> {
  /**
   * Applied to each built use case after construction, so member injection can rely on the
   * constructor arguments already being set.
   */
  private final MembersInjector<RealEstateProjectGetProjectInfoUseCase> realEstateProjectGetProjectInfoUseCaseMembersInjector;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<InteractionsService> interactionsServiceProvider;
  private final Provider<RealEstateProjectRepository> realEstateProjectRepositoryProvider;

  public RealEstateProjectGetProjectInfoUseCase_Factory(
      MembersInjector<RealEstateProjectGetProjectInfoUseCase> realEstateProjectGetProjectInfoUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<RealEstateProjectRepository> realEstateProjectRepositoryProvider) {
    this.realEstateProjectGetProjectInfoUseCaseMembersInjector = realEstateProjectGetProjectInfoUseCaseMembersInjector;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.interactionsServiceProvider = interactionsServiceProvider;
    this.realEstateProjectRepositoryProvider = realEstateProjectRepositoryProvider;
  }

  @Override
  public RealEstateProjectGetProjectInfoUseCase get() {
    // Provider values are taken in constructor order: executor, post-execution thread,
    // interactions service, repository. injectMembers returns the same instance it injected, which
    // is what get() hands back.
    return MembersInjectors.injectMembers(
        realEstateProjectGetProjectInfoUseCaseMembersInjector,
        new RealEstateProjectGetProjectInfoUseCase(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            interactionsServiceProvider.get(),
            realEstateProjectRepositoryProvider.get()));
  }

  /**
   * Static wrapper returning the factory as a Factory; the five arguments are kept exactly as
   * passed.
   */
  public static Factory<RealEstateProjectGetProjectInfoUseCase> create(
      MembersInjector<RealEstateProjectGetProjectInfoUseCase> realEstateProjectGetProjectInfoUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<RealEstateProjectRepository> realEstateProjectRepositoryProvider) {
    return new RealEstateProjectGetProjectInfoUseCase_Factory(
        realEstateProjectGetProjectInfoUseCaseMembersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        interactionsServiceProvider,
        realEstateProjectRepositoryProvider);
  }
}
