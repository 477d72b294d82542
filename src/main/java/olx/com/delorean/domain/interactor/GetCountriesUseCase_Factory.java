/*
 * Builds a GetCountriesUseCase on each get call. It asks every provider for its value, passes the
 * values to the constructor in its parameter order, and runs the members injector on the new
 * instance before returning it. The constructor and create only store the five arguments.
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
 * Dagger factory for GetCountriesUseCase. The use case constructor is package-private,
 * so this factory must stay in the same package.
 */
public final class GetCountriesUseCase_Factory implements Factory<GetCountriesUseCase> {
  /**
   * Applied after the use case is constructed, so any field or method injection it performs sees a
   * fully built object.
   */
  private final MembersInjector<GetCountriesUseCase> getCountriesUseCaseMembersInjector;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<InteractionsService> interactionsServiceProvider;
  private final Provider<CountryRepository> countryRepositoryProvider;

  public GetCountriesUseCase_Factory(
      MembersInjector<GetCountriesUseCase> getCountriesUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<CountryRepository> countryRepositoryProvider) {
    this.getCountriesUseCaseMembersInjector =
        getCountriesUseCaseMembersInjector;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.interactionsServiceProvider = interactionsServiceProvider;
    this.countryRepositoryProvider = countryRepositoryProvider;
  }

  @Override
  public GetCountriesUseCase get() {
    // Each call asks the providers again and builds a new use case, so whether the dependencies
    // are shared between calls depends on how each provider is scoped.
    return MembersInjectors.injectMembers(
        getCountriesUseCaseMembersInjector,
        new GetCountriesUseCase(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            interactionsServiceProvider.get(),
            countryRepositoryProvider.get()));
  }

  /**
   * Static entry point that only stores the given providers. Nothing is resolved until get() is
   * called.
   */
  public static Factory<GetCountriesUseCase> create(
      MembersInjector<GetCountriesUseCase> getCountriesUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<CountryRepository> countryRepositoryProvider) {
    return new GetCountriesUseCase_Factory(
        getCountriesUseCaseMembersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        interactionsServiceProvider,
        countryRepositoryProvider);
  }
}
