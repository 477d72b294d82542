/*
 * Builds a MonetizationClient through DataModule.createMonetizationClient from an Android Context,
 * HTTP NetworkSettings and a NetworkConfig. Here the context comes first in every parameter list,
 * unlike the neighbouring client factories that take the HTTP settings first. Each get() reads the
 * three providers in that order and calls the module method again.
 */
package olx.com.delorean.di.providers;

import android.content.Context;

import com.norravia.network.NetworkConfig;
import com.norravia.network.NetworkSettings;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import olx.com.delorean.data.net.MonetizationClient;

public final class MonetizationClientFactory implements Factory<MonetizationClient> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  private final Provider<NetworkSettings> httpClientProvider;

  private final Provider<NetworkConfig> settingsProvider;

  public MonetizationClientFactory(DataModule module,
      Provider<Context> contextProvider,
      Provider<NetworkSettings> httpClientProvider,
      Provider<NetworkConfig> settingsProvider) {
    // The asserts apply only with assertions enabled at run time.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert httpClientProvider != null;
    this.httpClientProvider = httpClientProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  @Override public MonetizationClient get() {
    // A null client from the module makes Preconditions.checkNotNull throw NullPointerException
    // with the message below.
    return Preconditions.checkNotNull(
        module.createMonetizationClient(
            contextProvider.get(), httpClientProvider.get(), settingsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor, with the context first.
   */
  public static Factory<MonetizationClient> create(DataModule module,
      Provider<Context> contextProvider,
      Provider<NetworkSettings> httpClientProvider,
      Provider<NetworkConfig> settingsProvider) {
    return new MonetizationClientFactory(
        module, contextProvider, httpClientProvider, settingsProvider);
  }
}
