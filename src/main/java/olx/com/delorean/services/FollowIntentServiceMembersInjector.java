/*
 * Assigns FollowIntentService's two repository fields from Dagger providers. create builds an
 * injector from the providers. injectMembers delegates to injectFields, which pulls one value from
 * each provider per call.
 */
package olx.com.delorean.services;

import dagger.MembersInjector;
import javax.inject.Provider;
import olx.com.delorean.domain.repository.FavouritesRepository;
import olx.com.delorean.domain.repository.UserSessionRepository;

public final class FollowIntentServiceMembersInjector implements MembersInjector<FollowIntentService> {
  private final Provider<FavouritesRepository> favouritesRepositoryProvider;
  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  public FollowIntentServiceMembersInjector(Provider<FavouritesRepository> favouritesRepositoryProvider, Provider<UserSessionRepository> userSessionRepositoryProvider) {  
    // These null checks run only when assertions are enabled.
    assert favouritesRepositoryProvider != null;
    this.favouritesRepositoryProvider = favouritesRepositoryProvider;
    assert userSessionRepositoryProvider != null;
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
  }

  public static MembersInjector<FollowIntentService> create(Provider<FavouritesRepository> favouritesRepositoryProvider, Provider<UserSessionRepository> userSessionRepositoryProvider) {  
      return new FollowIntentServiceMembersInjector(favouritesRepositoryProvider, userSessionRepositoryProvider);
  }

  @Override
  public void injectMembers(FollowIntentService instance) {  
    injectFields(instance);
  }

  public void injectFields(FollowIntentService instance) {
    // Fails with a descriptive message rather than a bare NullPointerException on the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() runs on every injection, so whether services share a repository instance depends on
    // the provider's scope.
    instance.favouritesRepository = favouritesRepositoryProvider.get();
    instance.userSessionRepository = userSessionRepositoryProvider.get();
  }
}
