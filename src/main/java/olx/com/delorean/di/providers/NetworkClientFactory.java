/*
 * Builds a NetworkSettings from six dependencies, passed to a DataModule method in get(): two
 * Strings, two Booleans, a Gson and the DeloreanApplication. Unlike LoggingNetworkClientFactory
 * and AuthenticatedNetworkClientFactory, it passes neither a NetworkConfig nor a LogService. Every
 * get() resolves all six providers again, and no result is cached.
 */
package olx.com.delorean.di.providers;

import com.google.gson.Gson;
import com.norravia.network.NetworkSettings;
import dagger.internal.Preconditions;
import olx.com.delorean.application.DeloreanApplication;

public final class NetworkClientFactory implements dagger.internal.Factory<NetworkSettings> {
  private final DataModule module;

  /**
   * apiKeyProvider and baseUrlProvider share the String type, and the two Boolean providers share
   * theirs. Only their positions in the constructor and in create tell them apart.
   */
  private final javax.inject.Provider<String> apiKeyProvider;

  private final javax.inject.Provider<String> baseUrlProvider;

  private final javax.inject.Provider<Boolean> debugFlagProvider;

  private final javax.inject.Provider<Boolean> loggingFlagProvider;

  private final javax.inject.Provider<Gson> gsonProvider;

  private final javax.inject.Provider<DeloreanApplication> applicationProvider;

  public NetworkClientFactory(DataModule module, javax.inject.Provider<String> apiKeyProvider,
      javax.inject.Provider<String> baseUrlProvider, javax.inject.Provider<Boolean> debugFlagProvider,
      javax.inject.Provider<Boolean> loggingFlagProvider, javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<DeloreanApplication> applicationProvider) {
    // These asserts are skipped unless assertions are enabled, so a null argument is left to fail
    // later in get().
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
  }

  @Override
  public NetworkSettings get()  {
    // A null NetworkSettings from the module becomes a NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(
        module.createHeaderNetClient(apiKeyProvider.get(), baseUrlProvider.get(),
            debugFlagProvider.get(), loggingFlagProvider.get(), gsonProvider.get(),
            applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<NetworkSettings> create(DataModule module,
      javax.inject.Provider<String> apiKeyProvider, javax.inject.Provider<String> baseUrlProvider,
      javax.inject.Provider<Boolean> debugFlagProvider, javax.inject.Provider<Boolean> loggingFlagProvider,
      javax.inject.Provider<Gson> gsonProvider, javax.inject.Provider<DeloreanApplication> applicationProvider) {
    return new NetworkClientFactory(module, apiKeyProvider, baseUrlProvider, debugFlagProvider,
        loggingFlagProvider, gsonProvider, applicationProvider);
  }
}
