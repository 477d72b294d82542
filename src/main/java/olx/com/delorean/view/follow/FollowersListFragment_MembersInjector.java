/*
 * Dagger injector that sets FollowersListFragment's presenter from its provider. Each call takes a
 * fresh get(), so sharing depends on the provider's scope.
 */
package olx.com.delorean.view.follow;

import olx.com.delorean.domain.follow.presenter.FollowersListPresenter;

public final class FollowersListFragment_MembersInjector implements dagger.MembersInjector<FollowersListFragment> {
  private final javax.inject.Provider<FollowersListPresenter> presenterProvider;

  public FollowersListFragment_MembersInjector(javax.inject.Provider<FollowersListPresenter> presenterProvider) {  
    // Checks for a null provider only when assertions are enabled at runtime.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<FollowersListFragment> create(javax.inject.Provider<FollowersListPresenter> presenterProvider) {  
    return new FollowersListFragment_MembersInjector(presenterProvider);
  }

  /**
   * Injects members into the provided instance.
   *
   * @throws NullPointerException if the instance is null.
   */
  public void injectMembers(FollowersListFragment instance) {  
    // A null fragment fails here with a clear message before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
