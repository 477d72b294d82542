/*
 * Assigns the presenter field of a log preferences fragment from a supplied provider, and is used
 * by the fragment's own `inject(this)` call.
 */
package olx.com.delorean.view.preferences.log;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PreferenceLogFragment_MembersInjector implements MembersInjector<PreferenceLogFragment> {
  private final Provider<PreferenceLogPresenter> presenterProvider;

  public PreferenceLogFragment_MembersInjector(Provider<PreferenceLogPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PreferenceLogFragment> create(
      Provider<PreferenceLogPresenter> presenterProvider) {
      return new PreferenceLogFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PreferenceLogFragment instance) {
    // Rejecting null up front gives a clear message instead of a failure at the assignment below.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Takes a fresh value from the provider on every injection; whether that is a new presenter or
    // a shared one depends on how the provider is scoped.
    instance.presenter = presenterProvider.get();
  }
}
