/*
 * Supplies PreloadNativeAdUseCase instances for dependency injection. Each get call pulls one
 * value from each of the four providers, builds the use case with them and then runs the members
 * injector over it before returning it. The static create and the constructor only store their
 * arguments, so nothing is built or fetched until get is called.
 */
package olx.com.delorean.domain.advertising.interactor;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

import javax.inject.Provider;

import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.service.AdvertisingService;
import olx.com.delorean.domain.tracking.InteractionsService;

public final class PreloadNativeAdUseCase_Factory implements Factory<PreloadNativeAdUseCase> {
  /**
   * Applied after construction to fill any injected fields on the new use case.
   */
  private final MembersInjector<PreloadNativeAdUseCase> preloadNativeAdUseCaseMembersInjector;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<InteractionsService> interactionsServiceProvider;

  private final Provider<AdvertisingService> advertisingServiceProvider;

  public PreloadNativeAdUseCase_Factory(
      MembersInjector<PreloadNativeAdUseCase> preloadNativeAdUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<AdvertisingService> advertisingServiceProvider) {
    this.preloadNativeAdUseCaseMembersInjector = preloadNativeAdUseCaseMembersInjector;
    // Providers are stored without null checks, so a null one fails only when get runs.
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.interactionsServiceProvider = interactionsServiceProvider;
    this.advertisingServiceProvider = advertisingServiceProvider;
  }

  @Override
  public PreloadNativeAdUseCase get() {
    // Each call builds a new use case and asks every provider again; for example, two get calls
    // give two separate instances.
    return MembersInjectors.injectMembers(
        preloadNativeAdUseCaseMembersInjector,
        new PreloadNativeAdUseCase(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            interactionsServiceProvider.get(),
            advertisingServiceProvider.get()));
  }

  /**
   * Does the same as calling the constructor with the same five arguments.
   */
  public static Factory<PreloadNativeAdUseCase> create(
      MembersInjector<PreloadNativeAdUseCase> preloadNativeAdUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<AdvertisingService> advertisingServiceProvider) {
    return new PreloadNativeAdUseCase_Factory(
        preloadNativeAdUseCaseMembersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        interactionsServiceProvider,
        advertisingServiceProvider);
  }
}
