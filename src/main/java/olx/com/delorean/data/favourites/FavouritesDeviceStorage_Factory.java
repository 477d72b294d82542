/*
 * Dagger factory that builds a FavouritesDeviceStorage from a session repository provider and an
 * event bus provider, creating a fresh instance on each get().
 */
package olx.com.delorean.data.favourites;

import dagger.internal.Factory;

import javax.inject.Provider;

import olx.com.delorean.domain.repository.UserSessionRepository;
import olx.com.delorean.domain.utils.EventBus;

public final class FavouritesDeviceStorage_Factory implements Factory<FavouritesDeviceStorage> {
  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  private final Provider<EventBus> eventBusProvider;

  public FavouritesDeviceStorage_Factory(
      Provider<UserSessionRepository> userSessionRepositoryProvider, Provider<EventBus> eventBusProvider) {  
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public FavouritesDeviceStorage get() {  
    // Both providers are queried on every call, so whether the session repository and bus are
    // shared depends on their bindings.
    return new FavouritesDeviceStorage(userSessionRepositoryProvider.get(), eventBusProvider.get());
  }

  /**
   * Static entry point that returns the factory typed as its Factory interface.
   */
  public static Factory<FavouritesDeviceStorage> create(
      Provider<UserSessionRepository> userSessionRepositoryProvider, Provider<EventBus> eventBusProvider) {  
    return new FavouritesDeviceStorage_Factory(userSessionRepositoryProvider, eventBusProvider);
  }
}
