/*
 * Builds GetListingPackageUseCase objects for Dagger in two steps: the constructor gets its four
 * dependencies from the stored providers, then the members injector runs on the new object. The
 * create method only forwards its arguments to the constructor, so both ways of building give the
 * same factory.
 */
package olx.com.delorean.domain.interactor.monetizaton;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.repository.MonetizationRepository;
import olx.com.delorean.domain.tracking.InteractionsService;

/**
 * Supplies a GetListingPackageUseCase on each get(). Only providers are stored, so building the
 * factory resolves nothing.
 */
public final class GetListingPackageUseCase_Factory implements Factory<GetListingPackageUseCase> {
  /**
   * Runs after construction to fill the use case's injected fields and methods, which the
   * constructor call below does not set.
   */
  private final MembersInjector<GetListingPackageUseCase> getListingPackageUseCaseMembersInjector;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<InteractionsService> interactionsServiceProvider;

  private final Provider<MonetizationRepository> monetizationRepositoryProvider;

  public GetListingPackageUseCase_Factory(
      MembersInjector<GetListingPackageUseCase> getListingPackageUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<MonetizationRepository> monetizationRepositoryProvider) {
    this.getListingPackageUseCaseMembersInjector = getListingPackageUseCaseMembersInjector;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.interactionsServiceProvider = interactionsServiceProvider;
    this.monetizationRepositoryProvider = monetizationRepositoryProvider;
  }

  @Override
  public GetListingPackageUseCase get() {
    // Each call builds a new use case. The providers are asked in the constructor's argument
    // order: thread executor, post-execution thread, interactions service, then repository.
    // injectMembers then runs the injector on that object and returns it.
    return MembersInjectors.injectMembers(
        getListingPackageUseCaseMembersInjector,
        new GetListingPackageUseCase(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            interactionsServiceProvider.get(),
            monetizationRepositoryProvider.get()));
  }

  /**
   * Static counterpart of the constructor with the same argument order. No argument is checked for
   * null here, so a missing provider only fails later, when get() calls it.
   */
  public static Factory<GetListingPackageUseCase> create(
      MembersInjector<GetListingPackageUseCase> getListingPackageUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<MonetizationRepository> monetizationRepositoryProvider) {
    return new GetListingPackageUseCase_Factory(
        getListingPackageUseCaseMembersInjector,
            threadExecutorProvider,
            postExecutionThreadProvider,
            interactionsServiceProvider,
            monetizationRepositoryProvider);
  }
}
