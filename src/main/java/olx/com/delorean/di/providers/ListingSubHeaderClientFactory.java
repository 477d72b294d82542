/*
 * Builds a ListingSubHeaderClient by reading HTTP NetworkSettings, an Android Context and a
 * NetworkConfig from their providers and passing them to DataModule.createListingSubHeaderClient.
 * The constructor only stores the four references. The module method runs on each get(), and this
 * class keeps no result of its own.
 */
package olx.com.delorean.di.providers;

import android.content.Context;

import com.norravia.network.NetworkConfig;
import com.norravia.network.NetworkSettings;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import olx.com.delorean.data.listingSubHeader.contract.ListingSubHeaderClient;

/**
 * A creator of {@link ListingSubHeaderClient} instances.
 *
 * The generated factory is used to satisfy the
 * {@code DataModule#createListingSubHeaderClient(NetworkSettings, Context, NetworkConfig)} method.
 */
public final class ListingSubHeaderClientFactory implements Factory<ListingSubHeaderClient> {
  private final DataModule module;

  private final Provider<NetworkSettings> httpClientProvider;

  private final Provider<Context> contextProvider;

  private final Provider<NetworkConfig> settingsProvider;

  public ListingSubHeaderClientFactory(DataModule module,
      Provider<NetworkSettings> httpClientProvider,
      Provider<Context> contextProvider,
      Provider<NetworkConfig> settingsProvider) {
    // These Java asserts are inert unless assertions are enabled, which leaves a null provider to
    // fail on the first get().
    assert module != null;
    this.module = module;
    assert httpClientProvider != null;
    this.httpClientProvider = httpClientProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  @Override public ListingSubHeaderClient get() {
    // Values are obtained in parameter order. Preconditions.checkNotNull throws
    // NullPointerException with the message below if the module returns null.
    return Preconditions.checkNotNull(
        module.createListingSubHeaderClient(
            httpClientProvider.get(), contextProvider.get(), settingsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut for the constructor.
   */
  public static Factory<ListingSubHeaderClient> create(DataModule module,
      Provider<NetworkSettings> httpClientProvider,
      Provider<Context> contextProvider,
      Provider<NetworkConfig> settingsProvider) {
    return new ListingSubHeaderClientFactory(
        module, httpClientProvider, contextProvider, settingsProvider);
  }
}
