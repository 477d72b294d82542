/*
 * Dagger members injector that sets ACSearchFragment.presenter from a provider each time
 * injectMembers runs.
 */
package olx.com.delorean.view.search;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ACSearchFragment_MembersInjector implements MembersInjector<ACSearchFragment> {
  private final Provider<SearchPresenter> presenterProvider;

  public ACSearchFragment_MembersInjector(Provider<SearchPresenter> presenterProvider) {  
    // The assert runs only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ACSearchFragment> create(Provider<SearchPresenter> presenterProvider) {
      return new ACSearchFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ACSearchFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every call, so its scope decides whether the fragment gets a shared
    // presenter or a new one.
    instance.presenter = presenterProvider.get();
  }

}
