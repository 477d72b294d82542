/*
 * Builds a RealEstateProjectClient by taking a NetworkSettings, an Android Context and a
 * NetworkConfig from providers and passing them to DataModule.createRealEstateProjectClient.
 * Nothing is built when the factory is constructed. Each get() or createRealEstateProjectClient()
 * call returns whatever the module produces at that moment.
 */
package olx.com.delorean.di.providers;

import android.content.Context;

import olx.com.delorean.data.realEstateProjects.contract.RealEstateProjectClient;

import com.norravia.network.NetworkConfig;
import com.norravia.network.NetworkSettings;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RealEstateProjectClientFactory implements Factory {
  private final DataModule module;

  private final Provider<NetworkSettings> apiClient;

  private final Provider<Context> context;

  private final Provider<NetworkConfig> networkConfig;

  public RealEstateProjectClientFactory(DataModule module,
      Provider<NetworkSettings> apiClient,
      Provider<Context> context,
      Provider<NetworkConfig> networkConfig) {
    assert module != null;
    this.module = module;
    assert apiClient != null;
    this.apiClient = apiClient;
    assert context != null;
    this.context = context;
    assert networkConfig != null;
    this.networkConfig = networkConfig;
  }

  @Override
  public Object get() {
    return createRealEstateProjectClient();
  }

  public RealEstateProjectClient createRealEstateProjectClient() {
    return Preconditions.checkNotNull(
        module.createRealEstateProjectClient(apiClient.get(), context.get(), networkConfig.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns the new instance typed as Factory<RealEstateProjectClient>.
   */
  public static Factory<RealEstateProjectClient> create(DataModule module,
      Provider<NetworkSettings> apiClient,
      Provider<Context> context,
      Provider<NetworkConfig> networkConfig) {
    return new RealEstateProjectClientFactory(module, apiClient, context, networkConfig);
  }

}
