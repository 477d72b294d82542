/*
 * Creates the PostingClient: get() draws a NetworkSettings, a Context and a NetworkConfig from
 * providers and hands them, in that order, to DataModule.createPostingClient. The constructor
 * stores the providers without calling them, so the dependencies are built only when get() is
 * invoked.
 */
package olx.com.delorean.di.providers;

import android.content.Context;

import olx.com.delorean.data.posting.contracts.PostingClient;

import com.norravia.network.NetworkConfig;
import com.norravia.network.NetworkSettings;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PostingClientFactory implements Factory<PostingClient> {
  private final DataModule module;
  private final Provider<NetworkSettings> networkClientProvider;
  private final Provider<Context> contextProvider;
  private final Provider<NetworkConfig> networkConfigProvider;

  public PostingClientFactory(DataModule module,
      Provider<NetworkSettings> networkClientProvider, Provider<Context> contextProvider,
      Provider<NetworkConfig> networkConfigProvider) {
    // Null arguments pass silently when assertions are disabled and then fail inside get().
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
  public PostingClient get() {
    // Each call fetches all three dependencies again and passes them to the module. A null return
    // throws a NullPointerException rather than reaching the caller.
    return Preconditions.checkNotNull(module.createPostingClient(networkClientProvider.get(),
        contextProvider.get(), networkConfigProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Takes the same arguments as the constructor, in the same order.
   */
  public static Factory<PostingClient> create(DataModule module,
      Provider<NetworkSettings> networkClientProvider, Provider<Context> contextProvider,
      Provider<NetworkConfig> networkConfigProvider) {
    return new PostingClientFactory(
        module, networkClientProvider, contextProvider, networkConfigProvider);
  }
}
