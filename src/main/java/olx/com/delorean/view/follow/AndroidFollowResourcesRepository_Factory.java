/*
 * Dagger factory for AndroidFollowResourcesRepository. get builds a new repository from the
 * provider's current Context on each call, with no caching here.
 */
package olx.com.delorean.view.follow;

import android.content.Context;

public final class AndroidFollowResourcesRepository_Factory implements dagger.internal.Factory<AndroidFollowResourcesRepository> {
  private final javax.inject.Provider<Context> contextProvider;

  public AndroidFollowResourcesRepository_Factory(javax.inject.Provider<Context> contextProvider) {  
    // Checks for a null provider only when assertions are enabled at runtime.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public AndroidFollowResourcesRepository get() {  
    return new AndroidFollowResourcesRepository(contextProvider.get());
  }

  /**
   * Same as calling the constructor.
   */
  public static dagger.internal.Factory<AndroidFollowResourcesRepository> create(javax.inject.Provider<Context> contextProvider) {  
    return new AndroidFollowResourcesRepository_Factory(contextProvider);
  }
}
