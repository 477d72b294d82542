/*
 * Dagger factory for UserLoginNetwork. It stores six providers and, on each get(), takes one value
 * from each to call the UserLoginNetwork constructor. Nothing is cached here, so every get()
 * yields a new repository instance, and whether its dependencies are shared depends on how those
 * providers are scoped.
 */
package olx.com.delorean.data.repository.datasource.login;

import dagger.internal.Factory;

import javax.inject.Provider;

import olx.com.delorean.data.mapper.UserLoggedMapper;
import olx.com.delorean.data.mapper.UserStatusMapper;
import olx.com.delorean.data.net.UserLoginClient;
import olx.com.delorean.domain.repository.NotificationHubService;
import olx.com.delorean.domain.repository.OnBoardingRepository;
import olx.com.delorean.domain.repository.UserSessionRepository;

public final class UserLoginNetwork_Factory implements Factory<UserLoginNetwork> {
  /**
   * Each field is a Provider, so the client, session repository, hub service, mappers and
   * onboarding repository are resolved only inside get().
   */
  private final Provider<UserLoginClient> userLoginClientProvider;

  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  private final Provider<NotificationHubService> notificationHubServiceProvider;

  private final Provider<UserStatusMapper> userStatusMapperProvider;

  private final Provider<UserLoggedMapper> userLoggedMapperProvider;

  private final Provider<OnBoardingRepository> onBoardingRepositoryProvider;

  /**
   * Stores the providers without calling any of them.
   */
  public UserLoginNetwork_Factory(
      Provider<UserLoginClient> userLoginClientProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<NotificationHubService> notificationHubServiceProvider,
      Provider<UserStatusMapper> userStatusMapperProvider,
      Provider<UserLoggedMapper> userLoggedMapperProvider,
      Provider<OnBoardingRepository> onBoardingRepositoryProvider) {
    this.userLoginClientProvider = userLoginClientProvider;
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    this.notificationHubServiceProvider = notificationHubServiceProvider;
    this.userStatusMapperProvider = userStatusMapperProvider;
    this.userLoggedMapperProvider = userLoggedMapperProvider;
    this.onBoardingRepositoryProvider = onBoardingRepositoryProvider;
  }

  @Override
  public UserLoginNetwork get() {
    // Argument order must match the UserLoginNetwork constructor: client, session repository, hub
    // service, status mapper, logged mapper, onboarding repository. Every argument has a distinct
    // type, so a swap fails to compile instead of wiring the wrong dependency.
    return new UserLoginNetwork(
        userLoginClientProvider.get(),
        userSessionRepositoryProvider.get(),
        notificationHubServiceProvider.get(),
        userStatusMapperProvider.get(),
        userLoggedMapperProvider.get(),
        onBoardingRepositoryProvider.get());
  }

  /**
   * Static helper that only wraps the providers; no provider is called until get().
   */
  public static Factory<UserLoginNetwork> create(
      Provider<UserLoginClient> userLoginClientProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<NotificationHubService> notificationHubServiceProvider,
      Provider<UserStatusMapper> userStatusMapperProvider,
      Provider<UserLoggedMapper> userLoggedMapperProvider,
      Provider<OnBoardingRepository> onBoardingRepositoryProvider) {
    return new UserLoginNetwork_Factory(
        userLoginClientProvider,
        userSessionRepositoryProvider,
        notificationHubServiceProvider,
        userStatusMapperProvider,
        userLoggedMapperProvider,
        onBoardingRepositoryProvider);
  }
}
