/*
 * Builds the SearchExperienceApi by passing a Context, a NetworkSettings and a NetworkConfig to
 * DataModule.createSearchExperienceApi, resolving all three from providers on each get(). Nothing
 * is resolved at construction, and a null result from the module is reported as a
 * NullPointerException.
 */
package olx.com.delorean.di.providers;

import android.content.Context;

import olx.com.delorean.data.searchexp.contract.SearchExperienceApi;

import com.norravia.network.NetworkConfig;
import com.norravia.network.NetworkSettings;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SearchExperienceApiFactory implements Factory<SearchExperienceApi> {
  private final DataModule module;
  private final Provider<Context> contextProvider;
  private final Provider<NetworkSettings> networkClientProvider;
  private final Provider<NetworkConfig> networkConfigProvider;

  public SearchExperienceApiFactory(DataModule module, Provider<Context> contextProvider,
      Provider<NetworkSettings> networkClientProvider,
      Provider<NetworkConfig> networkConfigProvider) {
    // The asserts state that no argument may be null, but they are skipped when assertions are
    // disabled.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert networkClientProvider != null;
    this.networkClientProvider = networkClientProvider;
    assert networkConfigProvider != null;
    this.networkConfigProvider = networkConfigProvider;
  }

  @Override
  public SearchExperienceApi get() {
    // Here Context comes first, ahead of NetworkSettings, unlike PhotoClientFactory and
    // PostingClientFactory. The argument order follows this module method's signature and must not
    // be copied from those factories.
    return Preconditions.checkNotNull(module.createSearchExperienceApi(contextProvider.get(),
        networkClientProvider.get(), networkConfigProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchExperienceApi> create(DataModule module,
      Provider<Context> contextProvider, Provider<NetworkSettings> networkClientProvider,
      Provider<NetworkConfig> networkConfigProvider) {
    return new SearchExperienceApiFactory(
        module, contextProvider, networkClientProvider, networkConfigProvider);
  }
}
