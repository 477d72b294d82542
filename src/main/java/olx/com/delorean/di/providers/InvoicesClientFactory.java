/*
 * Builds an InvoicesClient from HTTP NetworkSettings, an Android Context and a NetworkConfig
 * through DataModule.createInvoicesClient. The providers are kept from construction and read on
 * each get(), which calls the module method anew every time.
 */
package olx.com.delorean.di.providers;

import android.content.Context;

import com.norravia.network.NetworkConfig;
import com.norravia.network.NetworkSettings;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import olx.com.delorean.data.net.InvoicesClient;

public final class InvoicesClientFactory implements Factory<InvoicesClient> {
  private final DataModule module;

  private final Provider<NetworkSettings> httpClientProvider;

  private final Provider<Context> contextProvider;

  private final Provider<NetworkConfig> settingsProvider;

  public InvoicesClientFactory(DataModule module,
      Provider<NetworkSettings> httpClientProvider,
      Provider<Context> contextProvider,
      Provider<NetworkConfig> settingsProvider) {
    // These checks are assertions only. When assertions are disabled, a null provider is stored
    // and fails later in get() with a NullPointerException.
    assert module != null;
    this.module = module;
    assert httpClientProvider != null;
    this.httpClientProvider = httpClientProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  @Override public InvoicesClient get() {
    // Provider values are fetched left to right. Preconditions.checkNotNull rejects a null client
    // from the module, using the message below.
    return Preconditions.checkNotNull(
        module.createInvoicesClient(
            httpClientProvider.get(), contextProvider.get(), settingsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor directly.
   */
  public static Factory<InvoicesClient> create(DataModule module,
      Provider<NetworkSettings> httpClientProvider,
      Provider<Context> contextProvider,
      Provider<NetworkConfig> settingsProvider) {
    return new InvoicesClientFactory(
        module, httpClientProvider, contextProvider, settingsProvider);
  }
}
