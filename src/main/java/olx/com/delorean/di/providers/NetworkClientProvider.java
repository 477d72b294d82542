/*
 * Builds NetworkSettings for injection from eight dependencies: two Strings, a Gson, two Booleans,
 * the DeloreanApplication, a NetworkConfig and a LogService, each held as its own provider. The
 * constructor and create take them in the same order as the parameters of the module's
 * provideNetworkSettings. get() gets all eight on every call before asking the module, and rejects
 * a null result.
 */
package olx.com.delorean.di.providers;

import com.google.gson.Gson;
import com.norravia.network.NetworkConfig;
import com.norravia.network.NetworkSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.domain.repository.LogService;

public final class NetworkClientProvider implements Factory<NetworkSettings> {
  private final AppModule2 module;

  /**
   * The two String providers share one type, so only their position tells them apart. Swapping
   * them in the constructor or in create still compiles, and the values then reach
   * provideNetworkSettings in each other's slots.
   */
  private final Provider<String> firstStringProvider;

  private final Provider<String> secondStringProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * The same rule holds for the Boolean pair: position alone decides which flag the module
   * receives.
   */
  private final Provider<Boolean> firstBooleanProvider;

  private final Provider<Boolean> secondBooleanProvider;

  private final Provider<DeloreanApplication> applicationProvider;

  private final Provider<NetworkConfig> networkConfigProvider;

  private final Provider<LogService> logServiceProvider;

  public NetworkClientProvider(AppModule2 module, Provider<String> firstStringProvider,
      Provider<String> secondStringProvider, Provider<Gson> gsonProvider,
      Provider<Boolean> firstBooleanProvider, Provider<Boolean> secondBooleanProvider,
      Provider<DeloreanApplication> applicationProvider,
      Provider<NetworkConfig> networkConfigProvider, Provider<LogService> logServiceProvider) {
    assert module != null;
    this.module = module;
    assert firstStringProvider != null;
    this.firstStringProvider = firstStringProvider;
    assert secondStringProvider != null;
    this.secondStringProvider = secondStringProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert firstBooleanProvider != null;
    this.firstBooleanProvider = firstBooleanProvider;
    assert secondBooleanProvider != null;
    this.secondBooleanProvider = secondBooleanProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert networkConfigProvider != null;
    this.networkConfigProvider = networkConfigProvider;
    assert logServiceProvider != null;
    this.logServiceProvider = logServiceProvider;
  }

  /**
   * Arguments are obtained left to right: first string, second string, Gson, first boolean, second
   * boolean, application, config, then log service. An exception from any provider stops the rest,
   * and the module is not called.
   */
  @Override public NetworkSettings get() {
    return Preconditions.checkNotNull(
        module.provideNetworkSettings(firstStringProvider.get(), secondStringProvider.get(), gsonProvider.get(), firstBooleanProvider.get(), secondBooleanProvider.get(), applicationProvider.get(), networkConfigProvider.get(), logServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Forwards its nine arguments unchanged to the constructor, so the ordering rule for the String
   * and Boolean pairs applies here as well.
   */
  public static Factory<NetworkSettings> create(AppModule2 module,
      Provider<String> firstStringProvider, Provider<String> secondStringProvider,
      Provider<Gson> gsonProvider, Provider<Boolean> firstBooleanProvider,
      Provider<Boolean> secondBooleanProvider, Provider<DeloreanApplication> applicationProvider,
      Provider<NetworkConfig> networkConfigProvider, Provider<LogService> logServiceProvider) {
    return new NetworkClientProvider(module, firstStringProvider, secondStringProvider, gsonProvider, firstBooleanProvider, secondBooleanProvider, applicationProvider, networkConfigProvider, logServiceProvider);
  }
}
