/*
 * Builds the ApolloSettings used to start tracking. get() pulls a Context, a debug flag, the
 * country repository, network settings and a data-saver listener.
 * DomainModule.provideTrackerConfig wires them into a new settings object whose user-agent and
 * header callbacks read the repository and network settings on demand. When that object is later
 * passed to DomainModule.provideTrackerFacade, its urlFormat is rewritten in place.
 */
package olx.com.delorean.di.providers;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.norravia.network.NetworkSettings;
import com.syletia.apollo.ApolloSettings;
import javax.inject.Provider;
import olx.com.delorean.dialog.DataSaverDialog.DataSaverPromptListener;
import olx.com.delorean.domain.repository.CountryRepository;

public final class TrackerConfigFactory implements Factory<ApolloSettings> {
  private final DomainModule module;

  private final Provider<Context> contextProvider;

  /**
   * The Boolean is unboxed into provideTrackerConfig's boolean parameter, so a null from this
   * provider throws NullPointerException in get().
   */
  private final Provider<Boolean> debugFlagProvider;

  private final Provider<CountryRepository> countryRepositoryProvider;

  /**
   * Only getHeaders() is used from these settings, and the header callback reads it lazily rather
   * than at construction.
   */
  private final Provider<NetworkSettings> networkClientProvider;

  /**
   * Passed straight into the ApolloSettings constructor.
   */
  private final Provider<DataSaverPromptListener> dialogFactoryProvider;

  public TrackerConfigFactory(
      DomainModule module,
      Provider<Context> contextProvider,
      Provider<Boolean> debugFlagProvider,
      Provider<CountryRepository> countryRepositoryProvider,
      Provider<NetworkSettings> networkClientProvider,
      Provider<DataSaverPromptListener> dialogFactoryProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert debugFlagProvider != null;
    this.debugFlagProvider = debugFlagProvider;
    assert countryRepositoryProvider != null;
    this.countryRepositoryProvider = countryRepositoryProvider;
    assert networkClientProvider != null;
    this.networkClientProvider = networkClientProvider;
    assert dialogFactoryProvider != null;
    this.dialogFactoryProvider = dialogFactoryProvider;
  }

  @Override
  public ApolloSettings get() {
    // Every call yields a new ApolloSettings.
    return Preconditions.checkNotNull(
        module.provideTrackerConfig(
            contextProvider.get(),
            debugFlagProvider.get(),
            countryRepositoryProvider.get(),
            networkClientProvider.get(),
            dialogFactoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApolloSettings> create(
      DomainModule module,
      Provider<Context> contextProvider,
      Provider<Boolean> debugFlagProvider,
      Provider<CountryRepository> countryRepositoryProvider,
      Provider<NetworkSettings> networkClientProvider,
      Provider<DataSaverPromptListener> dialogFactoryProvider) {
    return new TrackerConfigFactory(
        module,
        contextProvider,
        debugFlagProvider,
        countryRepositoryProvider,
        networkClientProvider,
        dialogFactoryProvider);
  }
}
