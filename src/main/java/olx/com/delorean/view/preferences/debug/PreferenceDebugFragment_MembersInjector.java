/*
 * Dagger members injector that fills the fragment's presenter field from a provider each time
 * injectMembers is called.
 */
package olx.com.delorean.view.preferences.debug;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreferenceDebugFragment_MembersInjector implements MembersInjector<PreferenceDebugFragment> {
  private final Provider<PreferenceDebugPresenter> presenterProvider;

  public PreferenceDebugFragment_MembersInjector(Provider<PreferenceDebugPresenter> presenterProvider) {  
    // This check runs only when assertions are enabled; otherwise a null provider fails later, at
    // injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PreferenceDebugFragment> create(Provider<PreferenceDebugPresenter> presenterProvider) {  
      return new PreferenceDebugFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PreferenceDebugFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again, so whether instances are shared depends on the
    // provider given to create.
    instance.presenter = presenterProvider.get();
  }
}
