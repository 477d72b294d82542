/*
 * Produces RealEstateProjectGetLocationInfoUseCase objects for Dagger by combining four providers
 * with a members injector. Each call to get() asks every provider for a value, passes the values
 * to the use case constructor in order, and then lets the injector fill any injectable members.
 * The factory stores only these references, set once at construction, and create is a static
 * wrapper around the constructor.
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
 * Dagger factory for RealEstateProjectGetLocationInfoUseCase. Each get() builds a new use case from the current providers.
 */
public final class RealEstateProjectGetLocationInfoUseCase_Factory implements Factory<RealEstateProjectGetLocationInfoUseCase> {
  /**
   * Used on every built instance after its constructor returns; if the use case declares no
   * injectable members, this injection has no effect.
   */
  private final MembersInjector<RealEstateProjectGetLocationInfoUseCase> realEstateProjectGetLocationInfoUseCaseMembersInjector;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<InteractionsService> interactionsServiceProvider;
  private final Provider<RealEstateProjectRepository> realEstateProjectRepositoryProvider;

  public RealEstateProjectGetLocationInfoUseCase_Factory(
      MembersInjector<RealEstateProjectGetLocationInfoUseCase> realEstateProjectGetLocationInfoUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<RealEstateProjectRepository> realEstateProjectRepositoryProvider) {
    this.realEstateProjectGetLocationInfoUseCaseMembersInjector = realEstateProjectGetLocationInfoUseCaseMembersInjector;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.interactionsServiceProvider = interactionsServiceProvider;
    this.realEstateProjectRepositoryProvider = realEstateProjectRepositoryProvider;
  }

  @Override
  public RealEstateProjectGetLocationInfoUseCase get() {
    // The same injector is applied to each new object, and injectMembers hands that object back,
    // so the caller receives a fully injected use case. Provider order here must match the
    // constructor's parameter order: executor, post-execution thread, interactions service,
    // repository.
    return MembersInjectors.injectMembers(
        realEstateProjectGetLocationInfoUseCaseMembersInjector,
        new RealEstateProjectGetLocationInfoUseCase(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            interactionsServiceProvider.get(),
            realEstateProjectRepositoryProvider.get()));
  }

  /**
   * Returns the factory as the Factory interface type. The arguments are stored exactly as given.
   */
  public static Factory<RealEstateProjectGetLocationInfoUseCase> create(
      MembersInjector<RealEstateProjectGetLocationInfoUseCase> realEstateProjectGetLocationInfoUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<RealEstateProjectRepository> realEstateProjectRepositoryProvider) {
    return new RealEstateProjectGetLocationInfoUseCase_Factory(
        realEstateProjectGetLocationInfoUseCaseMembersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        interactionsServiceProvider,
        realEstateProjectRepositoryProvider);
  }
}
