/*
 * Builds a NetworkSettings from eight dependencies through one DataModule method called in get():
 * two Strings, two Booleans, a Gson, the DeloreanApplication, a NetworkConfig and a LogService.
 * Its first six inputs match NetworkClientFactory's, followed by the config and the log service,
 * and all eight are among the inputs of AuthenticatedNetworkClientFactory. Every get() resolves
 * all eight providers again and calls the module again. Only the module and provider references
 * are stored.
 */
package olx.com.delorean.di.providers;

import com.google.gson.Gson;
import com.norravia.network.NetworkConfig;
import com.norravia.network.NetworkSettings;
import dagger.internal.Preconditions;
import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.domain.repository.LogService;

public final class LoggingNetworkClientFactory implements dagger.internal.Factory<NetworkSettings> {
  private final DataModule module;

  /**
   * The two String providers, and below them the two Boolean providers, are told apart only by
   * position. Constructor and create calls must therefore keep the order used here.
   */
  private final javax.inject.Provider<String> apiKeyProvider;

  private final javax.inject.Provider<String> baseUrlProvider;

  private final javax.inject.Provider<Boolean> debugFlagProvider;

  private final javax.inject.Provider<Boolean> loggingFlagProvider;

  private final javax.inject.Provider<Gson> gsonProvider;

  private final javax.inject.Provider<DeloreanApplication> applicationProvider;

  private final javax.inject.Provider<NetworkConfig> httpConfigProvider;

  private final javax.inject.Provider<LogService> logServiceProvider;

  public LoggingNetworkClientFactory(DataModule module,
      javax.inject.Provider<String> apiKeyProvider, javax.inject.Provider<String> baseUrlProvider,
      javax.inject.Provider<Boolean> debugFlagProvider, javax.inject.Provider<Boolean> loggingFlagProvider,
      javax.inject.Provider<Gson> gsonProvider, javax.inject.Provider<DeloreanApplication> applicationProvider,
      javax.inject.Provider<NetworkConfig> httpConfigProvider,
      javax.inject.Provider<LogService> logServiceProvider) {
    // Null checks run only when assertions are enabled. Otherwise a null provider shows up as a
    // NullPointerException in get().
    assert module != null;
    this.module = module;
    assert apiKeyProvider != null;
    this.apiKeyProvider = apiKeyProvider;
    assert baseUrlProvider != null;
    this.baseUrlProvider = baseUrlProvider;
    assert debugFlagProvider != null;
    this.debugFlagProvider = debugFlagProvider;
    assert loggingFlagProvider != null;
    this.loggingFlagProvider = loggingFlagProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert httpConfigProvider != null;
    this.httpConfigProvider = httpConfigProvider;
    assert logServiceProvider != null;
    this.logServiceProvider = logServiceProvider;
  }

  @Override
  public NetworkSettings get()  {
    // Providers are resolved left to right as written, so if one fails, the later ones are never
    // queried. A null module result throws a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.createRetryingNetClient(apiKeyProvider.get(), baseUrlProvider.get(),
            debugFlagProvider.get(), loggingFlagProvider.get(), gsonProvider.get(),
            applicationProvider.get(), httpConfigProvider.get(), logServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut for the constructor, with the same parameter order.
   */
  public static dagger.internal.Factory<NetworkSettings> create(DataModule module,
      javax.inject.Provider<String> apiKeyProvider, javax.inject.Provider<String> baseUrlProvider,
      javax.inject.Provider<Boolean> debugFlagProvider, javax.inject.Provider<Boolean> loggingFlagProvider,
      javax.inject.Provider<Gson> gsonProvider, javax.inject.Provider<DeloreanApplication> applicationProvider,
      javax.inject.Provider<NetworkConfig> httpConfigProvider,
      javax.inject.Provider<LogService> logServiceProvider) {
    return new LoggingNetworkClientFactory(module, apiKeyProvider, baseUrlProvider,
        debugFlagProvider, loggingFlagProvider, gsonProvider, applicationProvider,
        httpConfigProvider, logServiceProvider);
  }
}
