/*
 * Creates RealEstateProjectGetProjectImportantInfoUseCase for Dagger from four constructor
 * providers and a members injector. The flow in get() is: fetch each dependency from its provider,
 * construct the use case, then apply member injection and return the same object. The fields are
 * final and set once by the constructor, so one factory can serve repeated requests. The static
 * create method simply builds the factory from the same five arguments.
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
 * Dagger factory for RealEstateProjectGetProjectImportantInfoUseCase. Each get() builds a new use case from the current providers.
 */
public final class RealEstateProjectGetProjectImportantInfoUseCase_Factory implements Factory<RealEstateProjectGetProjectImportantInfoUseCase> {
  /**
   * Run against each newly constructed use case; it only covers members outside the constructor,
   * since those four arguments are already set by then.
   */
  private final MembersInjector<RealEstateProjectGetProjectImportantInfoUseCase> realEstateProjectGetProjectImportantInfoUseCaseMembersInjector;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<InteractionsService> interactionsServiceProvider;
  private final Provider<RealEstateProjectRepository> realEstateProjectRepositoryProvider;

  public RealEstateProjectGetProjectImportantInfoUseCase_Factory(
      MembersInjector<RealEstateProjectGetProjectImportantInfoUseCase> realEstateProjectGetProjectImportantInfoUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<RealEstateProjectRepository> realEstateProjectRepositoryProvider) {
    this.realEstateProjectGetProjectImportantInfoUseCaseMembersInjector = realEstateProjectGetProjectImportantInfoUseCaseMembersInjector;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.interactionsServiceProvider = interactionsServiceProvider;
    this.realEstateProjectRepositoryProvider = realEstateProjectRepositoryProvider;
  }

  @Override
  public RealEstateProjectGetProjectImportantInfoUseCase get() {
    // Every call builds a separate use case object. The dependencies inside it are only as shared
    // as their providers make them. Changing the use case constructor's signature means changing
    // this call and the provider fields to match.
    return MembersInjectors.injectMembers(
        realEstateProjectGetProjectImportantInfoUseCaseMembersInjector,
        new RealEstateProjectGetProjectImportantInfoUseCase(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            interactionsServiceProvider.get(),
            realEstateProjectRepositoryProvider.get()));
  }

  /**
   * Plain static wrapper over the constructor, typed to the Factory interface; it performs no
   * checks on its arguments.
   */
  public static Factory<RealEstateProjectGetProjectImportantInfoUseCase> create(
      MembersInjector<RealEstateProjectGetProjectImportantInfoUseCase> realEstateProjectGetProjectImportantInfoUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<RealEstateProjectRepository> realEstateProjectRepositoryProvider) {
    return new RealEstateProjectGetProjectImportantInfoUseCase_Factory(
        realEstateProjectGetProjectImportantInfoUseCaseMembersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        interactionsServiceProvider,
        realEstateProjectRepositoryProvider);
  }
}
