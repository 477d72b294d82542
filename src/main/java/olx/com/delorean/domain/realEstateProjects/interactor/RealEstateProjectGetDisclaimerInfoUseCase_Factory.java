/*
 * Creates the disclaimer use case for Dagger. The constructor and create() only keep a members
 * injector and four providers. get() pulls one value from each provider, constructs the use case
 * with them, then runs member injection before returning it. Nothing is resolved before get() is
 * called.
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
 * Dagger factory for RealEstateProjectGetDisclaimerInfoUseCase. Each get() builds a new use case from the current providers.
 */
public final class RealEstateProjectGetDisclaimerInfoUseCase_Factory implements Factory<RealEstateProjectGetDisclaimerInfoUseCase> {
  /**
   * Performs field and method injection on each use case built in get().
   * MembersInjectors.injectMembers returns the same object.
   */
  private final MembersInjector<RealEstateProjectGetDisclaimerInfoUseCase> realEstateProjectGetDisclaimerInfoUseCaseMembersInjector;
  /**
   * Holding providers rather than values means dependencies are requested anew at every get(),
   * within each provider's own scope.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<InteractionsService> interactionsServiceProvider;
  private final Provider<RealEstateProjectRepository> realEstateProjectRepositoryProvider;

  public RealEstateProjectGetDisclaimerInfoUseCase_Factory(
      MembersInjector<RealEstateProjectGetDisclaimerInfoUseCase> realEstateProjectGetDisclaimerInfoUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<RealEstateProjectRepository> realEstateProjectRepositoryProvider) {
    // Arguments are kept as passed; a null one surfaces as a NullPointerException when get()
    // reaches it.
    this.realEstateProjectGetDisclaimerInfoUseCaseMembersInjector = realEstateProjectGetDisclaimerInfoUseCaseMembersInjector;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.interactionsServiceProvider = interactionsServiceProvider;
    this.realEstateProjectRepositoryProvider = realEstateProjectRepositoryProvider;
  }

  @Override
  public RealEstateProjectGetDisclaimerInfoUseCase get() {
    // Providers are read in the use case constructor's parameter order: thread executor,
    // post-execution thread, interactions service, repository. Injection follows construction, so
    // injected members are unset inside the constructor.
    return MembersInjectors.injectMembers(
        realEstateProjectGetDisclaimerInfoUseCaseMembersInjector,
        new RealEstateProjectGetDisclaimerInfoUseCase(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            interactionsServiceProvider.get(),
            realEstateProjectRepositoryProvider.get()));
  }

  /**
   * Static shortcut taking the constructor's parameters in the same order. It returns the factory
   * as a Factory.
   */
  public static Factory<RealEstateProjectGetDisclaimerInfoUseCase> create(
      MembersInjector<RealEstateProjectGetDisclaimerInfoUseCase> realEstateProjectGetDisclaimerInfoUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<RealEstateProjectRepository> realEstateProjectRepositoryProvider) {
    return new RealEstateProjectGetDisclaimerInfoUseCase_Factory(
        realEstateProjectGetDisclaimerInfoUseCaseMembersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        interactionsServiceProvider,
        realEstateProjectRepositoryProvider);
  }
}
