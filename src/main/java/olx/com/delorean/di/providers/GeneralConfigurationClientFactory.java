/*
 * Creates the GeneralConfigurationClient: get() gathers a NetworkSettings, a Context and a
 * NetworkConfig from three providers and passes them to
 * DataModule.createGeneralConfigurationClient. The constructor only stores the providers, so
 * nothing is resolved until get() is called. A null result from the module is turned into a
 * NullPointerException.
 */
package olx.com.delorean.di.providers;

import android.content.Context;

import olx.com.delorean.data.net.GeneralConfigurationClient;

import com.norravia.network.NetworkConfig;
import com.norravia.network.NetworkSettings;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GeneralConfigurationClientFactory implements Factory<GeneralConfigurationClient> {
  private final DataModule module;
  private final Provider<NetworkSettings> networkClientProvider;
  private final Provider<Context> contextProvider;
  private final Provider<NetworkConfig> networkConfigProvider;

  public GeneralConfigurationClientFactory(DataModule module,
      Provider<NetworkSettings> networkClientProvider, Provider<Context> contextProvider,
      Provider<NetworkConfig> networkConfigProvider) {
    // With assertions disabled these checks do nothing, and a missing provider is noticed only on
    // the first get().
    assert module != null;
    this.module = module;
    assert networkClientProvider != null;
    this.networkClientProvider = networkClientProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert networkConfigProvider != null;
    this.networkConfigProvider = networkConfigProvider;
  }

  @Override
  public GeneralConfigurationClient get() {
    // Arguments are resolved in the order NetworkSettings, Context, NetworkConfig, which matches
    // the module method's parameter order.
    return Preconditions.checkNotNull(module.createGeneralConfigurationClient(networkClientProvider.get(),
        contextProvider.get(), networkConfigProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GeneralConfigurationClient> create(DataModule module,
      Provider<NetworkSettings> networkClientProvider, Provider<Context> contextProvider,
      Provider<NetworkConfig> networkConfigProvider) {
    return new GeneralConfigurationClientFactory(
        module, networkClientProvider, contextProvider, networkConfigProvider);
  }
}
