/*
 * Builds a CountryClient for injection from three dependencies: NetworkSettings, the Android
 * Context and NetworkConfig. Each comes from its own provider and is passed to the module's
 * provideCountryClient. The four references are set once in the constructor, and get() gets all
 * three dependencies on every call and rejects a null result.
 */
package olx.com.delorean.di.providers;

import android.content.Context;

import com.norravia.network.NetworkConfig;
import com.norravia.network.NetworkSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import olx.com.delorean.data.net.CountryClient;

public final class CountryClientProvider implements Factory<CountryClient> {
  private final AppModule2 module;

  /**
   * Holds NetworkSettings despite its name, and supplies the first argument to
   * provideCountryClient.
   */
  private final Provider<NetworkSettings> networkClientProvider;

  private final Provider<Context> contextProvider;

  private final Provider<NetworkConfig> networkConfigProvider;

  public CountryClientProvider(AppModule2 module,
      Provider<NetworkSettings> networkClientProvider, Provider<Context> contextProvider,
      Provider<NetworkConfig> networkConfigProvider) {
    assert module != null;
    this.module = module;
    assert networkClientProvider != null;
    this.networkClientProvider = networkClientProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert networkConfigProvider != null;
    this.networkConfigProvider = networkConfigProvider;
  }

  /**
   * Java evaluates the arguments left to right: the settings first, then the Context, then the
   * config, and only then the module call. An exception from any provider stops the chain before
   * the client is built.
   */
  @Override public CountryClient get() {
    return Preconditions.checkNotNull(
        module.provideCountryClient(networkClientProvider.get(), contextProvider.get(), networkConfigProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CountryClient> create(AppModule2 module,
      Provider<NetworkSettings> networkClientProvider, Provider<Context> contextProvider,
      Provider<NetworkConfig> networkConfigProvider) {
    return new CountryClientProvider(module, networkClientProvider, contextProvider, networkConfigProvider);
  }
}
