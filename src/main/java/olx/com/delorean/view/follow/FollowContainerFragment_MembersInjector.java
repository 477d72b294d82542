/*
 * Dagger injector that sets FollowContainerFragment's presenter from its provider. Each
 * injectMembers call takes a fresh get(), so sharing depends on the provider's scope.
 */
package olx.com.delorean.view.follow;

import olx.com.delorean.domain.follow.presenter.FollowContainerPresenter;

public final class FollowContainerFragment_MembersInjector implements dagger.MembersInjector<FollowContainerFragment> {
  private final javax.inject.Provider<FollowContainerPresenter> presenterProvider;

  public FollowContainerFragment_MembersInjector(javax.inject.Provider<FollowContainerPresenter> presenterProvider) {  
    // Checks for a null provider only when assertions are enabled at runtime.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<FollowContainerFragment> create(javax.inject.Provider<FollowContainerPresenter> presenterProvider) {  
    return new FollowContainerFragment_MembersInjector(presenterProvider);
  }

  /**
   * Injects members into the provided instance.
   *
   * @throws NullPointerException if the instance is null.
   */
  public void injectMembers(FollowContainerFragment instance) {  
    if (instance == null) {
      // A null fragment fails here with a clear message before the provider is used.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
