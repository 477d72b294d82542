/*
 * Builds the NetworkSettings by calling DataModule.createPanameraNetConfiguration with eleven
 * values pulled from providers: two Strings, two Booleans, Gson, the user session repository, the
 * log service, the application, NetworkConfig, the A/B test service and the event bus.
 * NetworkSettings is the type that the client factories in this package take through a
 * Provider<NetworkSettings>. The constructor only stores the providers, and all resolution happens
 * in get().
 */
package olx.com.delorean.di.providers;

import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.domain.repository.LogService;
import olx.com.delorean.domain.repository.UserSessionRepository;
import olx.com.delorean.domain.service.ABTestService;
import olx.com.delorean.domain.utils.EventBus;

import com.google.gson.Gson;
import com.norravia.network.NetworkConfig;
import com.norravia.network.NetworkSettings;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NetworkClientFactory2 implements Factory<NetworkSettings> {
  private final DataModule module;
  /**
   * Two providers share the type Provider<String> and two share Provider<Boolean>, so only their
   * position tells them apart. Swapping them in the constructor or create call still compiles but
   * sends the values to the wrong module parameters.
   */
  private final Provider<String> firstStringProvider;
  private final Provider<String> secondStringProvider;
  private final Provider<Boolean> firstBooleanProvider;
  private final Provider<Boolean> secondBooleanProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<UserSessionRepository> userSessionProvider;
  private final Provider<LogService> logServiceProvider;
  private final Provider<DeloreanApplication> applicationProvider;
  private final Provider<NetworkConfig> networkConfigProvider;
  private final Provider<ABTestService> abTestServiceProvider;
  private final Provider<EventBus> eventBusProvider;

  public NetworkClientFactory2(DataModule module, Provider<String> firstStringProvider,
      Provider<String> secondStringProvider, Provider<Boolean> firstBooleanProvider,
      Provider<Boolean> secondBooleanProvider, Provider<Gson> gsonProvider,
      Provider<UserSessionRepository> userSessionProvider, Provider<LogService> logServiceProvider,
      Provider<DeloreanApplication> applicationProvider,
      Provider<NetworkConfig> networkConfigProvider, Provider<ABTestService> abTestServiceProvider,
      Provider<EventBus> eventBusProvider) {
    // Each of the twelve arguments is checked with assert, which runs only when assertions are
    // enabled.
    assert module != null;
    this.module = module;
    assert firstStringProvider != null;
    this.firstStringProvider = firstStringProvider;
    assert secondStringProvider != null;
    this.secondStringProvider = secondStringProvider;
    assert firstBooleanProvider != null;
    this.firstBooleanProvider = firstBooleanProvider;
    assert secondBooleanProvider != null;
    this.secondBooleanProvider = secondBooleanProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;
    assert logServiceProvider != null;
    this.logServiceProvider = logServiceProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert networkConfigProvider != null;
    this.networkConfigProvider = networkConfigProvider;
    assert abTestServiceProvider != null;
    this.abTestServiceProvider = abTestServiceProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public NetworkSettings get() {
    // Every provider is queried on each call, in the listed order, because Java evaluates
    // arguments left to right. The String and Boolean values reach createPanameraNetConfiguration
    // first-then-second, and a null result throws a NullPointerException.
    return Preconditions.checkNotNull(module.createPanameraNetConfiguration(firstStringProvider.get(),
        secondStringProvider.get(), firstBooleanProvider.get(), secondBooleanProvider.get(),
        gsonProvider.get(), userSessionProvider.get(), logServiceProvider.get(),
        applicationProvider.get(), networkConfigProvider.get(), abTestServiceProvider.get(),
        eventBusProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor. Its parameter order must match the constructor's
   * exactly, because the call below forwards the arguments by position.
   */
  public static Factory<NetworkSettings> create(DataModule module,
      Provider<String> firstStringProvider, Provider<String> secondStringProvider,
      Provider<Boolean> firstBooleanProvider, Provider<Boolean> secondBooleanProvider,
      Provider<Gson> gsonProvider, Provider<UserSessionRepository> userSessionProvider,
      Provider<LogService> logServiceProvider, Provider<DeloreanApplication> applicationProvider,
      Provider<NetworkConfig> networkConfigProvider, Provider<ABTestService> abTestServiceProvider,
      Provider<EventBus> eventBusProvider) {
    return new NetworkClientFactory2(
        module,
        firstStringProvider,
        secondStringProvider,
        firstBooleanProvider,
        secondBooleanProvider,
        gsonProvider,
        userSessionProvider,
        logServiceProvider,
        applicationProvider,
        networkConfigProvider,
        abTestServiceProvider,
        eventBusProvider);
  }
}
