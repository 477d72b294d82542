/*
 * Supplies a BillingClient made by DataModule.createBillingClient from a NetworkSettings, a
 * Context and a NetworkConfig. These are the same three inputs, in the same order, that
 * AdsClientFactory and CategoriesClientFactory use. The factory caches nothing: each get()
 * resolves the providers again and calls the module again, so whether callers share one client
 * depends on the module or the providers.
 */
package olx.com.delorean.di.providers;

import android.content.Context;

import com.norravia.network.NetworkConfig;
import com.norravia.network.NetworkSettings;
import dagger.internal.Preconditions;
import olx.com.delorean.data.net.BillingClient;

public final class BillingClientFactory implements dagger.internal.Factory<BillingClient> {
  private final DataModule module;

  private final javax.inject.Provider<NetworkSettings> networkClientProvider;

  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<NetworkConfig> httpConfigProvider;

  public BillingClientFactory(DataModule module,
      javax.inject.Provider<NetworkSettings> networkClientProvider,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<NetworkConfig> httpConfigProvider) {
    // These null checks run only with assertions enabled. With them off, a null argument is stored
    // and fails later as a NullPointerException in get().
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
  public BillingClient get()  {
    return Preconditions.checkNotNull(
        module.createBillingClient(networkClientProvider.get(), contextProvider.get(),
            httpConfigProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<BillingClient> create(DataModule module,
      javax.inject.Provider<NetworkSettings> networkClientProvider,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<NetworkConfig> httpConfigProvider) {
    return new BillingClientFactory(
        module, networkClientProvider, contextProvider, httpConfigProvider);
  }
}
