/*
 * Supplies an AdsClient built by DataModule.createAdsClient from a NetworkSettings, a Context and
 * a NetworkConfig, each fetched fresh from its provider on every get() call. The static create
 * method only wraps the constructor, so callers can obtain the factory through the Factory
 * interface type.
 */
package olx.com.delorean.di.providers;

import android.content.Context;

import com.norravia.network.NetworkConfig;
import com.norravia.network.NetworkSettings;
import dagger.internal.Preconditions;
import olx.com.delorean.data.net.AdsClient;

public final class AdsClientFactory implements dagger.internal.Factory<AdsClient> {
  private final DataModule module;

  private final javax.inject.Provider<NetworkSettings> networkClientProvider;

  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<NetworkConfig> httpConfigProvider;

  public AdsClientFactory(DataModule module,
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
  public AdsClient get()  {
    // The argument order differs from AdRecommendationContractFactory: network settings come
    // first, then context, then config, and the providers are queried in that order. A null result
    // throws a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.createAdsClient(networkClientProvider.get(), contextProvider.get(),
            httpConfigProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<AdsClient> create(DataModule module,
      javax.inject.Provider<NetworkSettings> networkClientProvider,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<NetworkConfig> httpConfigProvider) {
    return new AdsClientFactory(
        module, networkClientProvider, contextProvider, httpConfigProvider);
  }
}
