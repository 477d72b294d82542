/*
 * Builds RealEstateProjectGetImageByIdUseCase instances for Dagger. It keeps one provider per
 * constructor argument plus a members injector. On each get() it pulls a value from every
 * provider, calls the constructor, then runs member injection on the new object. Besides these
 * five references the factory holds no state, and create only wraps the constructor.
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
 * Dagger factory for RealEstateProjectGetImageByIdUseCase. Each get() builds a new use case from the current providers.
 */
public final class RealEstateProjectGetImageByIdUseCase_Factory implements Factory<RealEstateProjectGetImageByIdUseCase> {
  /**
   * Applied after construction, so any field or method injection on the use case runs once the
   * constructor arguments are already in place.
   */
  private final MembersInjector<RealEstateProjectGetImageByIdUseCase> realEstateProjectGetImageByIdUseCaseMembersInjector;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<InteractionsService> interactionsServiceProvider;
  private final Provider<RealEstateProjectRepository> realEstateProjectRepositoryProvider;

  public RealEstateProjectGetImageByIdUseCase_Factory(
      MembersInjector<RealEstateProjectGetImageByIdUseCase> realEstateProjectGetImageByIdUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<RealEstateProjectRepository> realEstateProjectRepositoryProvider) {
    this.realEstateProjectGetImageByIdUseCaseMembersInjector = realEstateProjectGetImageByIdUseCaseMembersInjector;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.interactionsServiceProvider = interactionsServiceProvider;
    this.realEstateProjectRepositoryProvider = realEstateProjectRepositoryProvider;
  }

  @Override
  public RealEstateProjectGetImageByIdUseCase get() {
    // injectMembers runs the injector on the new instance and returns that same instance. The four
    // providers are read in the order the constructor expects; whether they return shared or fresh
    // objects depends on how each provider is scoped.
    return MembersInjectors.injectMembers(
        realEstateProjectGetImageByIdUseCaseMembersInjector,
        new RealEstateProjectGetImageByIdUseCase(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            interactionsServiceProvider.get(),
            realEstateProjectRepositoryProvider.get()));
  }

  /**
   * Static shortcut that returns the factory typed as the Factory interface, so callers need not
   * name the concrete class; it adds nothing over the constructor.
   */
  public static Factory<RealEstateProjectGetImageByIdUseCase> create(
      MembersInjector<RealEstateProjectGetImageByIdUseCase> realEstateProjectGetImageByIdUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<RealEstateProjectRepository> realEstateProjectRepositoryProvider) {
    return new RealEstateProjectGetImageByIdUseCase_Factory(
        realEstateProjectGetImageByIdUseCaseMembersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        interactionsServiceProvider,
        realEstateProjectRepositoryProvider);
  }
}
