/*
 * Produces a PhotoClient by passing a NetworkSettings, a Context and a NetworkConfig to
 * DataModule.createPhotoClient, getting each one from its provider on every get() call.
 * Construction only stores the module and providers; all work happens in get(), which rejects a
 * null result.
 */
package olx.com.delorean.di.providers;

import android.content.Context;

import olx.com.delorean.data.net.PhotoClient;

import com.norravia.network.NetworkConfig;
import com.norravia.network.NetworkSettings;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PhotoClientFactory implements Factory<PhotoClient> {
  private final DataModule module;
  private final Provider<NetworkSettings> networkClientProvider;
  private final Provider<Context> contextProvider;
  private final Provider<NetworkConfig> networkConfigProvider;

  public PhotoClientFactory(DataModule module, Provider<NetworkSettings> networkClientProvider,
      Provider<Context> contextProvider, Provider<NetworkConfig> networkConfigProvider) {
    // These assert checks are skipped unless the JVM runs with assertions enabled, so null
    // arguments are not reliably caught here.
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
  public PhotoClient get() {
    // The argument order is settings, context, config. SearchExperienceApiFactory and
    // SortingClientFactory pass the context first, so the order belongs to each module method and
    // is not shared.
    return Preconditions.checkNotNull(module.createPhotoClient(networkClientProvider.get(),
        contextProvider.get(), networkConfigProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PhotoClient> create(DataModule module,
      Provider<NetworkSettings> networkClientProvider, Provider<Context> contextProvider,
      Provider<NetworkConfig> networkConfigProvider) {
    return new PhotoClientFactory(
        module, networkClientProvider, contextProvider, networkConfigProvider);
  }
}
