/*
 * Supplies a NetworkSettings instance that DataModule.createAuthenticatedNetClient builds from ten
 * injected dependencies, among them a user session repository and an A/B test service. The
 * constructor and the static create only store the module and the providers, and nothing is built
 * until get() is called. Each get() asks every provider for its current value and hands the values
 * to the module method in a fixed order. A null result is rejected. No result is kept here, so
 * every call to get() runs the module method again.
 */
package olx.com.delorean.di.providers;

import com.google.gson.Gson;
import com.norravia.network.NetworkConfig;
import com.norravia.network.NetworkSettings;

import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.domain.repository.LogService;
import olx.com.delorean.domain.repository.UserSessionRepository;
import olx.com.delorean.domain.service.ABTestService;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthenticatedClientFactory implements Factory<NetworkSettings> {
  private final DataModule module;

  /**
   * Base URL and API key share the type Provider<String>, and the debug and verbose flags share
   * Provider<Boolean>. Swapping either pair at a call site still compiles, and only the parameter
   * position tells them apart.
   */
  private final Provider<String> baseUrlProvider;

  private final Provider<String> apiKeyProvider;

  private final Provider<Boolean> debugProvider;

  private final Provider<Boolean> verboseProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<UserSessionRepository> userSessionProvider;

  private final Provider<LogService> logServiceProvider;

  private final Provider<DeloreanApplication> applicationProvider;

  private final Provider<NetworkConfig> settingsProvider;

  private final Provider<ABTestService> abTestServiceProvider;

  public AuthenticatedClientFactory(
      DataModule module,
      Provider<String> baseUrlProvider,
      Provider<String> apiKeyProvider,
      Provider<Boolean> debugProvider,
      Provider<Boolean> verboseProvider,
      Provider<Gson> gsonProvider,
      Provider<UserSessionRepository> userSessionProvider,
      Provider<LogService> logServiceProvider,
      Provider<DeloreanApplication> applicationProvider,
      Provider<NetworkConfig> settingsProvider,
      Provider<ABTestService> abTestServiceProvider) {
    // These asserts run only when Java assertions are enabled. Otherwise a null provider is stored
    // without complaint and fails later with a NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert baseUrlProvider != null;
    this.baseUrlProvider = baseUrlProvider;
    assert apiKeyProvider != null;
    this.apiKeyProvider = apiKeyProvider;
    assert debugProvider != null;
    this.debugProvider = debugProvider;
    assert verboseProvider != null;
    this.verboseProvider = verboseProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;
    assert logServiceProvider != null;
    this.logServiceProvider = logServiceProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert abTestServiceProvider != null;
    this.abTestServiceProvider = abTestServiceProvider;
  }

  /**
   * Arguments are evaluated left to right, so the providers are queried in field order.
   * Preconditions.checkNotNull throws a NullPointerException carrying the message below if the
   * module returns null.
   */
  @Override public NetworkSettings get() {
    return Preconditions.checkNotNull(
        module.createAuthenticatedNetClient(
            baseUrlProvider.get(),
            apiKeyProvider.get(),
            debugProvider.get(),
            verboseProvider.get(),
            gsonProvider.get(),
            userSessionProvider.get(),
            logServiceProvider.get(),
            applicationProvider.get(),
            settingsProvider.get(),
            abTestServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor, with the same parameter order.
   */
  public static Factory<NetworkSettings> create(
      DataModule module,
      Provider<String> baseUrlProvider,
      Provider<String> apiKeyProvider,
      Provider<Boolean> debugProvider,
      Provider<Boolean> verboseProvider,
      Provider<Gson> gsonProvider,
      Provider<UserSessionRepository> userSessionProvider,
      Provider<LogService> logServiceProvider,
      Provider<DeloreanApplication> applicationProvider,
      Provider<NetworkConfig> settingsProvider,
      Provider<ABTestService> abTestServiceProvider) {
    return new AuthenticatedClientFactory(
        module,
        baseUrlProvider,
        apiKeyProvider,
        debugProvider,
        verboseProvider,
        gsonProvider,
        userSessionProvider,
        logServiceProvider,
        applicationProvider,
        settingsProvider,
        abTestServiceProvider);
  }
}
