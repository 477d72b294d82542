/*
 * Produces GetCountryUseCase instances for the dependency graph. The constructor and create() only
 * store one members injector and four providers. get() asks each provider for a value in the order
 * the use case constructor takes them: thread executor, post-execution thread, interactions
 * service, then country repository. It builds the use case and runs the members injector on it
 * before returning it. No instance is cached, so any sharing of objects comes from the providers
 * themselves.
 */
package olx.com.delorean.domain.interactor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.repository.CountryRepository;
import olx.com.delorean.domain.tracking.InteractionsService;

/**
 * Dagger factory for GetCountryUseCase. Each get() builds a new use case from the current providers.
 */
public final class GetCountryUseCase_Factory implements Factory<GetCountryUseCase> {
  /**
   * Applied to every new instance after its constructor has run; injectMembers hands back that
   * same instance.
   */
  private final MembersInjector<GetCountryUseCase> getCountryUseCaseMembersInjector;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<InteractionsService> interactionsServiceProvider;
  private final Provider<CountryRepository> countryRepositoryProvider;

  /**
   * Stores the arguments as given with no null checks, so a null provider fails only later, on the
   * first get().
   */
  public GetCountryUseCase_Factory(
      MembersInjector<GetCountryUseCase> getCountryUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<CountryRepository> countryRepositoryProvider) {
    this.getCountryUseCaseMembersInjector = getCountryUseCaseMembersInjector;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.interactionsServiceProvider = interactionsServiceProvider;
    this.countryRepositoryProvider = countryRepositoryProvider;
  }

  @Override
  public GetCountryUseCase get() {
    // The four provider calls run in argument order, so a provider that throws stops the chain
    // before the later ones are asked.
    return MembersInjectors.injectMembers(
        getCountryUseCaseMembersInjector,
        new GetCountryUseCase(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            interactionsServiceProvider.get(),
            countryRepositoryProvider.get()));
  }

  public static Factory<GetCountryUseCase> create(
      MembersInjector<GetCountryUseCase> getCountryUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<CountryRepository> countryRepositoryProvider) {
    return new GetCountryUseCase_Factory(
        getCountryUseCaseMembersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        interactionsServiceProvider,
        countryRepositoryProvider);
  }
}
