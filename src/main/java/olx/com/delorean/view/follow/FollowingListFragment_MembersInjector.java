/*
 * Dagger injector that sets FollowingListFragment's presenter from its provider. Each call takes a
 * fresh get(), so sharing depends on the provider's scope.
 */
package olx.com.delorean.view.follow;

import olx.com.delorean.domain.follow.presenter.FollowingListPresenter;

public final class FollowingListFragment_MembersInjector implements dagger.MembersInjector<FollowingListFragment> {
  private final javax.inject.Provider<FollowingListPresenter> presenterProvider;

  public FollowingListFragment_MembersInjector(javax.inject.Provider<FollowingListPresenter> presenterProvider) {  
    // Checks for a null provider only when assertions are enabled at runtime.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<FollowingListFragment> create(javax.inject.Provider<FollowingListPresenter> presenterProvider) {  
    return new FollowingListFragment_MembersInjector(presenterProvider);
  }

  /**
   * Injects members into the provided instance.
   *
   * @throws NullPointerException if the instance is null.
   */
  public void injectMembers(FollowingListFragment instance) {  
    // A null fragment fails here with a clear message before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
