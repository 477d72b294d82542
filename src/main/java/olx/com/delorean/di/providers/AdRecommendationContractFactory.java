/*
 * Builds an AdRecommendationContract each time get() is called, by pulling a Context, a
 * NetworkSettings and a NetworkConfig from their providers and passing them to
 * DataModule.createAdRecommendationContract. Nothing is cached, so every get() queries all three
 * providers again and calls the module method again. Any reuse of instances must come from the
 * providers or the module.
 */
package olx.com.delorean.di.providers;

import android.content.Context;

import com.norravia.network.NetworkConfig;
import com.norravia.network.NetworkSettings;
import dagger.internal.Preconditions;
import olx.com.delorean.data.net.AdRecommendationContract;

public final class AdRecommendationContractFactory implements dagger.internal.Factory<AdRecommendationContract> {
  private final DataModule module;

  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<NetworkSettings> networkClientProvider;

  private final javax.inject.Provider<NetworkConfig> httpConfigProvider;

  public AdRecommendationContractFactory(DataModule module, javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<NetworkSettings> networkClientProvider,
      javax.inject.Provider<NetworkConfig> httpConfigProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert networkClientProvider != null;
    this.networkClientProvider = networkClientProvider;
    assert httpConfigProvider != null;
    this.httpConfigProvider = httpConfigProvider;
  }

  @Override
  public AdRecommendationContract get()  {
    // Java evaluates arguments left to right, so the providers are queried in the order context,
    // network settings, config. If the module returns null, checkNotNull throws a
    // NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.createAdRecommendationContract(
            contextProvider.get(), networkClientProvider.get(), httpConfigProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<AdRecommendationContract> create(DataModule module,
      javax.inject.Provider<Context> contextProvider, javax.inject.Provider<NetworkSettings> networkClientProvider,
      javax.inject.Provider<NetworkConfig> httpConfigProvider) {
    return new AdRecommendationContractFactory(
        module, contextProvider, networkClientProvider, httpConfigProvider);
  }
}
