/*
 * Creates the SortingClient: get() resolves a Context, a NetworkSettings and a NetworkConfig from
 * providers and passes them in that order to DataModule.createSortingClient, rejecting a null
 * result. The providers are stored at construction and called only inside get().
 */
package olx.com.delorean.di.providers;

import android.content.Context;

import olx.com.delorean.data.net.SortingClient;

import com.norravia.network.NetworkConfig;
import com.norravia.network.NetworkSettings;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SortingClientFactory implements Factory<SortingClient> {
  private final DataModule module;
  private final Provider<Context> contextProvider;
  private final Provider<NetworkSettings> networkClientProvider;
  private final Provider<NetworkConfig> networkConfigProvider;

  public SortingClientFactory(DataModule module, Provider<Context> contextProvider,
      Provider<NetworkSettings> networkClientProvider,
      Provider<NetworkConfig> networkConfigProvider) {
    // With assertions disabled these checks are skipped, so a null provider is detected only when
    // get() dereferences it.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert networkClientProvider != null;
    this.networkClientProvider = networkClientProvider;
    assert networkConfigProvider != null;
    this.networkConfigProvider = networkConfigProvider;
  }

  @Override
  public SortingClient get() {
    // Java evaluates these three provider calls left to right, so on each call the Context is
    // created before the network settings and config.
    return Preconditions.checkNotNull(module.createSortingClient(contextProvider.get(),
        networkClientProvider.get(), networkConfigProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SortingClient> create(DataModule module,
      Provider<Context> contextProvider, Provider<NetworkSettings> networkClientProvider,
      Provider<NetworkConfig> networkConfigProvider) {
    return new SortingClientFactory(
        module, contextProvider, networkClientProvider, networkConfigProvider);
  }
}
