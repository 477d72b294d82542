/*
 * Fills the four injectable fields of a BaseActivity from javax.inject providers, calling get()
 * once per field on each injection. The constructor and create() only store the providers.
 * injectMembers sets all four fields at once, while the static inject methods each set one field
 * from a provider the caller passes in. The fields are written directly, which works because they
 * are protected and this class is in BaseActivity's package.
 */
package olx.com.delorean.view.base;

import olx.com.delorean.domain.interactor.EventListenerUseCase;
import olx.com.delorean.domain.repository.LogService;
import olx.com.delorean.domain.repository.OnBoardingRepository;
import olx.com.delorean.domain.tracking.InteractionsService;
import olx.com.delorean.domain.utils.ForceUpdate;

public final class BaseActivity_MembersInjector implements dagger.MembersInjector<BaseActivity> {
  /**
   * Providers are held rather than values, so each injectMembers call asks them again; whether
   * that returns a new or a shared object depends on the provider.
   */
  private final javax.inject.Provider<InteractionsService> interactionsServiceProvider;
  private final javax.inject.Provider<LogService> logServiceProvider;
  private final javax.inject.Provider<EventListenerUseCase<ForceUpdate>> forceUpdateProvider;
  private final javax.inject.Provider<OnBoardingRepository> onBoardingRepositoryProvider;

  public BaseActivity_MembersInjector(
      javax.inject.Provider<InteractionsService> interactionsServiceProvider,
      javax.inject.Provider<LogService> logServiceProvider,
      javax.inject.Provider<EventListenerUseCase<ForceUpdate>> forceUpdateProvider,
      javax.inject.Provider<OnBoardingRepository> onBoardingRepositoryProvider) {
    // These asserts check a provider only when the runtime has assertions enabled; otherwise a
    // null provider is stored and only fails later at get().
    assert interactionsServiceProvider != null;
    this.interactionsServiceProvider = interactionsServiceProvider;
    assert logServiceProvider != null;
    this.logServiceProvider = logServiceProvider;
    assert forceUpdateProvider != null;
    this.forceUpdateProvider = forceUpdateProvider;
    assert onBoardingRepositoryProvider != null;
    this.onBoardingRepositoryProvider = onBoardingRepositoryProvider;
  }

  /**
   * Static factory that forwards to the constructor, so callers get a MembersInjector without
   * naming this class.
   */
  public static dagger.MembersInjector<BaseActivity> create(
      javax.inject.Provider<InteractionsService> interactionsServiceProvider,
      javax.inject.Provider<LogService> logServiceProvider,
      javax.inject.Provider<EventListenerUseCase<ForceUpdate>> forceUpdateProvider,
      javax.inject.Provider<OnBoardingRepository> onBoardingRepositoryProvider) {
    return new BaseActivity_MembersInjector(
        interactionsServiceProvider, logServiceProvider, forceUpdateProvider, onBoardingRepositoryProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // A null instance is rejected before any provider is asked, so no get() runs for nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in this fixed order; if a provider throws, the fields before it are already
    // set and the ones after keep their old values.
    instance.interactionsService = interactionsServiceProvider.get();
    instance.logService = logServiceProvider.get();
    instance.forceUpdateUseCase = forceUpdateProvider.get();
    instance.onBoardingRepository = onBoardingRepositoryProvider.get();
  }

  /**
   * Each static method sets one field from a caller-supplied provider without needing an injector
   * instance; it is the per-field counterpart of injectMembers.
   */
  public static void injectInteractionsService(
      BaseActivity instance, javax.inject.Provider<InteractionsService> interactionsServiceProvider) {
    instance.interactionsService = interactionsServiceProvider.get();
  }

  public static void injectLogService(
      BaseActivity instance, javax.inject.Provider<LogService> logServiceProvider) {
    instance.logService = logServiceProvider.get();
  }

  public static void injectForceUpdateUseCase(
      BaseActivity instance, javax.inject.Provider<EventListenerUseCase<ForceUpdate>> forceUpdateProvider) {
    instance.forceUpdateUseCase = forceUpdateProvider.get();
  }

  public static void injectOnBoardingRepository(
      BaseActivity instance, javax.inject.Provider<OnBoardingRepository> onBoardingRepositoryProvider) {
    instance.onBoardingRepository = onBoardingRepositoryProvider.get();
  }
}
