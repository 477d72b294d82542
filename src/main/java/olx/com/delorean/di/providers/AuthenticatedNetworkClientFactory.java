/*
 * Assembles a NetworkSettings from twelve dependencies, all passed to a single DataModule method
 * in get(): three Strings, two Booleans, a Gson, a UserSessionRepository, a LogService, the
 * DeloreanApplication, a NetworkConfig, an ABTestService and an EventBus. Compared with what
 * LoggingNetworkClientFactory passes, it also supplies a client id, the user session repository,
 * the A/B test service and the event bus. The factory holds only its module and provider
 * references. Each get() resolves all twelve providers again and calls the module method anew.
 */
package olx.com.delorean.di.providers;

import com.google.gson.Gson;
import com.norravia.network.NetworkConfig;
import com.norravia.network.NetworkSettings;
import dagger.internal.Preconditions;
import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.domain.repository.LogService;
import olx.com.delorean.domain.repository.UserSessionRepository;
import olx.com.delorean.domain.service.ABTestService;
import olx.com.delorean.domain.utils.EventBus;

public final class AuthenticatedNetworkClientFactory implements dagger.internal.Factory<NetworkSettings> {
  private final DataModule module;

  /**
   * Three providers share the String type, so only their position tells them apart. Swapping
   * apiKeyProvider, baseUrlProvider and clientIdProvider in a constructor call still compiles but
   * feeds the wrong values to the module.
   */
  private final javax.inject.Provider<String> apiKeyProvider;

  private final javax.inject.Provider<String> baseUrlProvider;

  private final javax.inject.Provider<String> clientIdProvider;

  /**
   * In the same way, the two Boolean providers are told apart only by their position in the
   * constructor and in the module call.
   */
  private final javax.inject.Provider<Boolean> debugFlagProvider;

  private final javax.inject.Provider<Boolean> loggingFlagProvider;

  private final javax.inject.Provider<Gson> gsonProvider;

  private final javax.inject.Provider<UserSessionRepository> userSessionRepositoryProvider;

  private final javax.inject.Provider<LogService> logServiceProvider;

  private final javax.inject.Provider<DeloreanApplication> applicationProvider;

  private final javax.inject.Provider<NetworkConfig> httpConfigProvider;

  private final javax.inject.Provider<ABTestService> abTestServiceProvider;

  private final javax.inject.Provider<EventBus> eventBusProvider;

  public AuthenticatedNetworkClientFactory(DataModule module,
      javax.inject.Provider<String> apiKeyProvider, javax.inject.Provider<String> baseUrlProvider,
      javax.inject.Provider<String> clientIdProvider, javax.inject.Provider<Boolean> debugFlagProvider,
      javax.inject.Provider<Boolean> loggingFlagProvider, javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<UserSessionRepository> userSessionRepositoryProvider,
      javax.inject.Provider<LogService> logServiceProvider,
      javax.inject.Provider<DeloreanApplication> applicationProvider,
      javax.inject.Provider<NetworkConfig> httpConfigProvider,
      javax.inject.Provider<ABTestService> abTestServiceProvider,
      javax.inject.Provider<EventBus> eventBusProvider) {
    // Each assert guards one constructor argument, but only when assertions are enabled. Without
    // them a null provider is stored silently and fails only when get() calls it.
    assert module != null;
    this.module = module;
    assert apiKeyProvider != null;
    this.apiKeyProvider = apiKeyProvider;
    assert baseUrlProvider != null;
    this.baseUrlProvider = baseUrlProvider;
    assert clientIdProvider != null;
    this.clientIdProvider = clientIdProvider;
    assert debugFlagProvider != null;
    this.debugFlagProvider = debugFlagProvider;
    assert loggingFlagProvider != null;
    this.loggingFlagProvider = loggingFlagProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert userSessionRepositoryProvider != null;
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    assert logServiceProvider != null;
    this.logServiceProvider = logServiceProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert httpConfigProvider != null;
    this.httpConfigProvider = httpConfigProvider;
    assert abTestServiceProvider != null;
    this.abTestServiceProvider = abTestServiceProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public NetworkSettings get()  {
    // The twelve provider calls run left to right in the listed order. If one provider throws,
    // none of the providers after it are queried. If the module returns null, checkNotNull throws
    // a NullPointerException with the message below instead of returning it.
    return Preconditions.checkNotNull(
        module.createPanameraNetConfigurationAlt(apiKeyProvider.get(), baseUrlProvider.get(),
            clientIdProvider.get(), debugFlagProvider.get(), loggingFlagProvider.get(),
            gsonProvider.get(), userSessionRepositoryProvider.get(), logServiceProvider.get(),
            applicationProvider.get(), httpConfigProvider.get(), abTestServiceProvider.get(),
            eventBusProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static alternative to the constructor. Its parameters must be listed in the same order,
   * because the types cannot tell the String parameters, or the Boolean parameters, apart.
   */
  public static dagger.internal.Factory<NetworkSettings> create(DataModule module,
      javax.inject.Provider<String> apiKeyProvider, javax.inject.Provider<String> baseUrlProvider,
      javax.inject.Provider<String> clientIdProvider, javax.inject.Provider<Boolean> debugFlagProvider,
      javax.inject.Provider<Boolean> loggingFlagProvider, javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<UserSessionRepository> userSessionRepositoryProvider,
      javax.inject.Provider<LogService> logServiceProvider,
      javax.inject.Provider<DeloreanApplication> applicationProvider,
      javax.inject.Provider<NetworkConfig> httpConfigProvider,
      javax.inject.Provider<ABTestService> abTestServiceProvider,
      javax.inject.Provider<EventBus> eventBusProvider) {
    return new AuthenticatedNetworkClientFactory(module, apiKeyProvider, baseUrlProvider,
        clientIdProvider, debugFlagProvider, loggingFlagProvider, gsonProvider,
        userSessionRepositoryProvider, logServiceProvider, applicationProvider,
        httpConfigProvider, abTestServiceProvider, eventBusProvider);
  }
}
