/*
 * Builds a NetworkSettings from eight inputs: base URL, API key, two flags, Gson, the application,
 * a NetworkConfig and a LogService. Each input is resolved from its provider and passed to
 * DataModule.createRetryingNetClientSecondary. The constructor only stores the providers, and
 * nothing is resolved until get() or createApiClient() runs. A null result from the module becomes
 * a NullPointerException carrying the @Provides message.
 */
package olx.com.delorean.di.providers;

import com.google.gson.Gson;
import com.norravia.network.NetworkConfig;
import com.norravia.network.NetworkSettings;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.domain.repository.LogService;

/**
 * Factory that provides the NetworkSettings built by DataModule#createRetryingNetClientSecondary.
 */
public final class ApiClientFactory implements Factory {
  /**
   * Dagger factory for the NetworkSettings from createRetryingNetClientSecondary. It keeps
   * providers, not values, so each get() resolves every input again.
   */
  private final DataModule module;

  private final Provider<String> baseUrl;

  private final Provider<String> apiKey;

  private final Provider<Boolean> debugEnabled;

  private final Provider<Boolean> loggingEnabled;

  private final Provider<Gson> gson;

  private final Provider<DeloreanApplication> application;

  private final Provider<NetworkConfig> networkConfig;

  private final Provider<LogService> logService;

  public ApiClientFactory(DataModule module,
      Provider<String> baseUrl,
      Provider<String> apiKey,
      Provider<Boolean> debugEnabled,
      Provider<Boolean> loggingEnabled,
      Provider<Gson> gson,
      Provider<DeloreanApplication> application,
      Provider<NetworkConfig> networkConfig,
      Provider<LogService> logService) {
    // The asserts reject null providers only when the JVM runs with assertions enabled. Otherwise
    // a null provider is stored and fails later with a NullPointerException when its get() is
    // called.
    assert module != null;
    this.module = module;
    assert baseUrl != null;
    this.baseUrl = baseUrl;
    assert apiKey != null;
    this.apiKey = apiKey;
    assert debugEnabled != null;
    this.debugEnabled = debugEnabled;
    assert loggingEnabled != null;
    this.loggingEnabled = loggingEnabled;
    assert gson != null;
    this.gson = gson;
    assert application != null;
    this.application = application;
    assert networkConfig != null;
    this.networkConfig = networkConfig;
    assert logService != null;
    this.logService = logService;
  }

  @Override
  public Object get() {
    return createApiClient();
  }

  /**
   * Java evaluates the arguments left to right, so the providers are queried in order from baseUrl
   * to logService. If one of them throws, the later ones are never asked.
   */
  public NetworkSettings createApiClient() {
    return Preconditions.checkNotNull(
        module.createRetryingNetClientSecondary(baseUrl.get(), apiKey.get(),
            debugEnabled.get(), loggingEnabled.get(),
            gson.get(), application.get(), networkConfig.get(), logService.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same parameter order as the constructor; the declared return type is Factory<NetworkSettings>,
   * while the class itself implements Factory without a type argument.
   */
  public static Factory<NetworkSettings> create(DataModule module,
      Provider<String> baseUrl,
      Provider<String> apiKey,
      Provider<Boolean> debugEnabled,
      Provider<Boolean> loggingEnabled,
      Provider<Gson> gson,
      Provider<DeloreanApplication> application,
      Provider<NetworkConfig> networkConfig,
      Provider<LogService> logService) {
    return new ApiClientFactory(module, baseUrl, apiKey, debugEnabled, loggingEnabled, gson,
        application, networkConfig, logService);
  }

}
