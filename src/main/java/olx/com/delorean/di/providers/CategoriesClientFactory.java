/*
 * Produces a CategoriesClient through DataModule.createCategoriesClient, feeding it a
 * NetworkSettings, a Context and a NetworkConfig requested fresh from their providers on every
 * get() call. Nothing is kept between calls except the module and provider references, so each
 * get() repeats the whole resolution.
 */
package olx.com.delorean.di.providers;

import android.content.Context;

import com.norravia.network.NetworkConfig;
import com.norravia.network.NetworkSettings;
import dagger.internal.Preconditions;
import olx.com.delorean.data.net.CategoriesClient;

public final class CategoriesClientFactory implements dagger.internal.Factory<CategoriesClient> {
  private final DataModule module;

  private final javax.inject.Provider<NetworkSettings> networkClientProvider;

  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<NetworkConfig> httpConfigProvider;

  public CategoriesClientFactory(DataModule module,
      javax.inject.Provider<NetworkSettings> networkClientProvider,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<NetworkConfig> httpConfigProvider) {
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
  public CategoriesClient get()  {
    // Arguments are evaluated in the written order, network settings first, so a failure in that
    // provider stops the context and config providers from being queried. A null module result
    // throws a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.createCategoriesClient(networkClientProvider.get(), contextProvider.get(),
            httpConfigProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<CategoriesClient> create(DataModule module,
      javax.inject.Provider<NetworkSettings> networkClientProvider,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<NetworkConfig> httpConfigProvider) {
    return new CategoriesClientFactory(
        module, networkClientProvider, contextProvider, httpConfigProvider);
  }
}
