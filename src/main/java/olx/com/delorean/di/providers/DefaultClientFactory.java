/*
 * Supplies a NetworkSettings instance from DataModule.createRetryingNetClientUnconfigured, using
 * eight injected values: base URL, API key, debug and verbose flags, Gson, the application, a
 * NetworkConfig and a log service. Unlike the authenticated variant, it takes no user session or
 * A/B test service. Construction only stores the providers. Each get() queries all of them and
 * calls the module method again, so results are not cached here.
 */
package olx.com.delorean.di.providers;

import com.google.gson.Gson;
import com.norravia.network.NetworkConfig;
import com.norravia.network.NetworkSettings;

import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.domain.repository.LogService;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DefaultClientFactory implements Factory<NetworkSettings> {
  private final DataModule module;

  /**
   * baseUrlProvider and apiKeyProvider are both Provider<String>, and the two flags are both
   * Provider<Boolean>. The compiler therefore cannot catch either pair being passed in swapped
   * order.
   */
  private final Provider<String> baseUrlProvider;

  private final Provider<String> apiKeyProvider;

  private final Provider<Boolean> debugProvider;

  private final Provider<Boolean> verboseProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<DeloreanApplication> applicationProvider;

  private final Provider<NetworkConfig> settingsProvider;

  private final Provider<LogService> logServiceProvider;

  public DefaultClientFactory(
      DataModule module,
      Provider<String> baseUrlProvider,
      Provider<String> apiKeyProvider,
      Provider<Boolean> debugProvider,
      Provider<Boolean> verboseProvider,
      Provider<Gson> gsonProvider,
      Provider<DeloreanApplication> applicationProvider,
      Provider<NetworkConfig> settingsProvider,
      Provider<LogService> logServiceProvider) {
    // These are Java asserts, active only with assertions enabled. Otherwise a null provider
    // surfaces later as a NullPointerException inside get().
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
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert logServiceProvider != null;
    this.logServiceProvider = logServiceProvider;
  }

  @Override public NetworkSettings get() {
    // Preconditions.checkNotNull turns a null from the module method into a NullPointerException
    // with the message below.
    return Preconditions.checkNotNull(
        module.createRetryingNetClientUnconfigured(
            baseUrlProvider.get(),
            apiKeyProvider.get(),
            debugProvider.get(),
            verboseProvider.get(),
            gsonProvider.get(),
            applicationProvider.get(),
            settingsProvider.get(),
            logServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static factory with the same parameter order as the constructor.
   */
  public static Factory<NetworkSettings> create(
      DataModule module,
      Provider<String> baseUrlProvider,
      Provider<String> apiKeyProvider,
      Provider<Boolean> debugProvider,
      Provider<Boolean> verboseProvider,
      Provider<Gson> gsonProvider,
      Provider<DeloreanApplication> applicationProvider,
      Provider<NetworkConfig> settingsProvider,
      Provider<LogService> logServiceProvider) {
    return new DefaultClientFactory(
        module,
        baseUrlProvider,
        apiKeyProvider,
        debugProvider,
        verboseProvider,
        gsonProvider,
        applicationProvider,
        settingsProvider,
        logServiceProvider);
  }
}
