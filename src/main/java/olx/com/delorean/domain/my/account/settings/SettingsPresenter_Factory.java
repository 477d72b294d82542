/*
 * Builds SettingsPresenter instances for Dagger. Each get() call pulls one value from each of the
 * five providers, passes them to the presenter's constructor in its parameter order, and then runs
 * the members injector on the new object before returning it. No instance is cached, so every call
 * yields a separate presenter, and any scoping has to come from whoever wraps this factory.
 */
package olx.com.delorean.domain.my.account.settings;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import olx.com.delorean.domain.interactor.DeactivateAccountUseCase;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.repository.UserSessionRepository;
import olx.com.delorean.domain.service.ABTestService;
import olx.com.delorean.domain.service.UserService;

public final class SettingsPresenter_Factory implements Factory<SettingsPresenter> {
  /**
   * Applied after construction to fill the presenter's injected members, if it has any.
   */
  private final MembersInjector<SettingsPresenter> settingsPresenterMembersInjector;

  private final Provider<TrackingService> trackingServiceProvider;

  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<DeactivateAccountUseCase> deactivateAccountUseCaseProvider;

  private final Provider<ABTestService> abTestServiceProvider;

  public SettingsPresenter_Factory(
      MembersInjector<SettingsPresenter> settingsPresenterMembersInjector,
      Provider<TrackingService> trackingServiceProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<UserService> userServiceProvider,
      Provider<DeactivateAccountUseCase> deactivateAccountUseCaseProvider,
      Provider<ABTestService> abTestServiceProvider) {
    this.settingsPresenterMembersInjector = settingsPresenterMembersInjector;
    this.trackingServiceProvider = trackingServiceProvider;
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    this.userServiceProvider = userServiceProvider;
    this.deactivateAccountUseCaseProvider = deactivateAccountUseCaseProvider;
    this.abTestServiceProvider = abTestServiceProvider;
  }

  /**
   * Providers are queried in constructor order on every call. A provider that creates new objects
   * therefore gives each presenter its own tracking, session, user, deactivation and A/B test
   * instances.
   */
  @Override
  public SettingsPresenter get() {
    return MembersInjectors.injectMembers(
        settingsPresenterMembersInjector,
        new SettingsPresenter(
            trackingServiceProvider.get(),
            userSessionRepositoryProvider.get(),
            userServiceProvider.get(),
            deactivateAccountUseCaseProvider.get(),
            abTestServiceProvider.get()));
  }

  /**
   * Static entry point that only stores the injector and providers; no dependency is resolved
   * until get() is called.
   */
  public static Factory<SettingsPresenter> create(
      MembersInjector<SettingsPresenter> settingsPresenterMembersInjector,
      Provider<TrackingService> trackingServiceProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<UserService> userServiceProvider,
      Provider<DeactivateAccountUseCase> deactivateAccountUseCaseProvider,
      Provider<ABTestService> abTestServiceProvider) {
    return new SettingsPresenter_Factory(
        settingsPresenterMembersInjector,
        trackingServiceProvider,
        userSessionRepositoryProvider,
        userServiceProvider,
        deactivateAccountUseCaseProvider,
        abTestServiceProvider);
  }
}
