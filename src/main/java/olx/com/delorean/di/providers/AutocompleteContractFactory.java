/*
 * Provides an AutocompleteContract by fetching a NetworkSettings, a Context and a NetworkConfig
 * from their providers and passing them, in that order, to DataModule.createAutocompleteContract.
 * The factory caches no result, so each get() resolves the three providers and calls the module
 * method again.
 */
package olx.com.delorean.di.providers;

import android.content.Context;

import com.norravia.network.NetworkConfig;
import com.norravia.network.NetworkSettings;
import dagger.internal.Preconditions;
import olx.com.delorean.data.net.AutocompleteContract;

public final class AutocompleteContractFactory implements dagger.internal.Factory<AutocompleteContract> {
  private final DataModule module;

  private final javax.inject.Provider<NetworkSettings> networkClientProvider;

  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<NetworkConfig> httpConfigProvider;

  public AutocompleteContractFactory(DataModule module,
      javax.inject.Provider<NetworkSettings> networkClientProvider,
      javax.inject.Provider<Context> contextProvider, javax.inject.Provider<NetworkConfig> httpConfigProvider) {
    assert module != null;
    this.module = module;
    assert networkClientProvider != null;
    this.networkClientProvider = networkClientProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert httpConfigProvider != null;
    this.httpConfigProvider = httpConfigProvider;
  }

  @Override
  public AutocompleteContract get()  {
    // NetworkClientFactory, LoggingNetworkClientFactory and AuthenticatedNetworkClientFactory each
    // supply NetworkSettings, so which one arrives here depends on how networkClientProvider was
    // wired. A null result from the module raises a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.createAutocompleteContract(networkClientProvider.get(), contextProvider.get(),
            httpConfigProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<AutocompleteContract> create(DataModule module,
      javax.inject.Provider<NetworkSettings> networkClientProvider,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<NetworkConfig> httpConfigProvider) {
    return new AutocompleteContractFactory(
        module, networkClientProvider, contextProvider, httpConfigProvider);
  }
}
