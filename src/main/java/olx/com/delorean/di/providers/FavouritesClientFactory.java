/*
 * Builds a FavouritesClient from HTTP NetworkSettings, an Android Context and a NetworkConfig,
 * each taken from its provider when get() runs and passed to DataModule.createFavouritesClient.
 * Nothing is built at construction, and each get() call invokes the module method again.
 */
package olx.com.delorean.di.providers;

import android.content.Context;

import com.norravia.network.NetworkConfig;
import com.norravia.network.NetworkSettings;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import olx.com.delorean.data.net.FavouritesClient;

public final class FavouritesClientFactory implements Factory<FavouritesClient> {
  private final DataModule module;

  private final Provider<NetworkSettings> httpClientProvider;

  private final Provider<Context> contextProvider;

  private final Provider<NetworkConfig> settingsProvider;

  public FavouritesClientFactory(DataModule module,
      Provider<NetworkSettings> httpClientProvider,
      Provider<Context> contextProvider,
      Provider<NetworkConfig> settingsProvider) {
    // The asserts guard against null providers only when assertions are enabled. Otherwise the
    // first get() is where a null would fail.
    assert module != null;
    this.module = module;
    assert httpClientProvider != null;
    this.httpClientProvider = httpClientProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  @Override public FavouritesClient get() {
    // The three providers are read in argument order, and Preconditions.checkNotNull turns a null
    // client into a NullPointerException.
    return Preconditions.checkNotNull(
        module.createFavouritesClient(
            httpClientProvider.get(), contextProvider.get(), settingsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FavouritesClient> create(DataModule module,
      Provider<NetworkSettings> httpClientProvider,
      Provider<Context> contextProvider,
      Provider<NetworkConfig> settingsProvider) {
    return new FavouritesClientFactory(
        module, httpClientProvider, contextProvider, settingsProvider);
  }
}
