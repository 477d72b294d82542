package olx.com.delorean.domain.advertising.interactor;

import b.a.c_2;
import b.a.d_2;
import b.b_2;

import javax.a.a_2;

import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.service.AdvertisingService;
import olx.com.delorean.domain.tracking.InteractionsService;

/**
 * Builds PreloadNativeAdUseCase from providers. Its constructor is package-private, so this
 * factory must stay in the same package.
 */
public final class PreloadNativeAdUseCase_Factory implements c_2<PreloadNativeAdUseCase> {
  private final b_2<PreloadNativeAdUseCase> preloadNativeAdUseCaseMembersInjector;

  private final a_2<ThreadExecutor> threadExecutorProvider;

  private final a_2<PostExecutionThread> postExecutionThreadProvider;

  private final a_2<InteractionsService> interactionsServiceProvider;

  private final a_2<AdvertisingService> advertisingServiceProvider;

  public PreloadNativeAdUseCase_Factory(
      b_2<PreloadNativeAdUseCase> preloadNativeAdUseCaseMembersInjector,
      a_2<ThreadExecutor> threadExecutorProvider,
      a_2<PostExecutionThread> postExecutionThreadProvider,
      a_2<InteractionsService> interactionsServiceProvider,
      a_2<AdvertisingService> advertisingServiceProvider) {
    this.preloadNativeAdUseCaseMembersInjector = preloadNativeAdUseCaseMembersInjector;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.interactionsServiceProvider = interactionsServiceProvider;
    this.advertisingServiceProvider = advertisingServiceProvider;
  }

  /**
   * Each call builds a new use case and asks every provider once, in constructor parameter order.
   * The members injector is passed along with it.
   */
  @Override
  public PreloadNativeAdUseCase get() {
    return d_2.a(
        preloadNativeAdUseCaseMembersInjector,
        new PreloadNativeAdUseCase(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            interactionsServiceProvider.get(),
            advertisingServiceProvider.get()));
  }

  /**
   * Wraps the constructor. The parameters must stay in the same order as the constructor's.
   */
  public static c_2<PreloadNativeAdUseCase> create(
      b_2<PreloadNativeAdUseCase> preloadNativeAdUseCaseMembersInjector,
      a_2<ThreadExecutor> threadExecutorProvider,
      a_2<PostExecutionThread> postExecutionThreadProvider,
      a_2<InteractionsService> interactionsServiceProvider,
      a_2<AdvertisingService> advertisingServiceProvider) {
    return new PreloadNativeAdUseCase_Factory(
        preloadNativeAdUseCaseMembersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        interactionsServiceProvider,
        advertisingServiceProvider);
  }
}
