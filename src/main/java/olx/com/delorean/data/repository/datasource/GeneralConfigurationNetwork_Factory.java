/*
 * Builds GeneralConfigurationNetwork for Dagger. get() pulls one value from each of six providers,
 * passes them to the package-private constructor in its declared order, and runs the members
 * injector on the new instance before returning it. create() is a static shortcut to the
 * constructor. The factory sits in the same package, which is what lets it call that constructor.
 */
package olx.com.delorean.data.repository.datasource;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.google.gson.Gson;

import javax.inject.Provider;

import olx.com.delorean.data.net.GeneralConfigurationClient;
import olx.com.delorean.domain.repository.CountryRepository;
import olx.com.delorean.domain.repository.FeatureToggleService;
import olx.com.delorean.domain.repository.LogService;

public final class GeneralConfigurationNetwork_Factory
    implements Factory<GeneralConfigurationNetwork> {
  /**
   * Runs after construction, so it can only set members on an already built instance.
   */
  private final MembersInjector<GeneralConfigurationNetwork>
      generalConfigurationNetworkMembersInjector;

  /**
   * Each provider is asked for a value on every get() call, so a client, context, Gson, toggle
   * service, country repository and log service are requested per instance. Whether those values
   * are shared between instances depends on the providers.
   */
  private final Provider<GeneralConfigurationClient> generalConfigurationClientProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<FeatureToggleService> featureToggleServiceProvider;

  private final Provider<CountryRepository> countryRepositoryProvider;

  private final Provider<LogService> logServiceProvider;

  public GeneralConfigurationNetwork_Factory(
      MembersInjector<GeneralConfigurationNetwork> generalConfigurationNetworkMembersInjector,
      Provider<GeneralConfigurationClient> generalConfigurationClientProvider,
      Provider<Context> contextProvider,
      Provider<Gson> gsonProvider,
      Provider<FeatureToggleService> featureToggleServiceProvider,
      Provider<CountryRepository> countryRepositoryProvider,
      Provider<LogService> logServiceProvider) {
    this.generalConfigurationNetworkMembersInjector = generalConfigurationNetworkMembersInjector;
    this.generalConfigurationClientProvider = generalConfigurationClientProvider;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.featureToggleServiceProvider = featureToggleServiceProvider;
    this.countryRepositoryProvider = countryRepositoryProvider;
    this.logServiceProvider = logServiceProvider;
  }

  /**
   * Provider order matches the constructor parameters: client, context, Gson, feature toggle
   * service, country repository, log service.
   */
  @Override
  public GeneralConfigurationNetwork get() {
    return MembersInjectors.injectMembers(
        generalConfigurationNetworkMembersInjector,
        new GeneralConfigurationNetwork(
            generalConfigurationClientProvider.get(),
            contextProvider.get(),
            gsonProvider.get(),
            featureToggleServiceProvider.get(),
            countryRepositoryProvider.get(),
            logServiceProvider.get()));
  }

  /**
   * Takes its arguments in the same order as the constructor and forwards them unchanged.
   */
  public static Factory<GeneralConfigurationNetwork> create(
      MembersInjector<GeneralConfigurationNetwork> generalConfigurationNetworkMembersInjector,
      Provider<GeneralConfigurationClient> generalConfigurationClientProvider,
      Provider<Context> contextProvider,
      Provider<Gson> gsonProvider,
      Provider<FeatureToggleService> featureToggleServiceProvider,
      Provider<CountryRepository> countryRepositoryProvider,
      Provider<LogService> logServiceProvider) {
    return new GeneralConfigurationNetwork_Factory(
        generalConfigurationNetworkMembersInjector,
        generalConfigurationClientProvider,
        contextProvider,
        gsonProvider,
        featureToggleServiceProvider,
        countryRepositoryProvider,
        logServiceProvider);
  }
}
