/*
 * Supplies the custom headers fragment's presenter from a Dagger provider, calling get once per
 * injectMembers call. injectFragment forwards to injectMembers, and create wraps a provider in a
 * new injector.
 */
package olx.com.delorean.view.preferences.customHeaders;

import dagger.MembersInjector;

import javax.inject.Provider;

import olx.com.delorean.domain.preferences.PreferenceCustomHeadersPresenter;

public final class PreferenceCustomHeadersFragment_MembersInjector implements MembersInjector<PreferenceCustomHeadersFragment> {
  private final Provider<PreferenceCustomHeadersPresenter> presenterProvider;

  public PreferenceCustomHeadersFragment_MembersInjector(
      Provider<PreferenceCustomHeadersPresenter> presenterProvider) {
    // An assert, so this null check runs only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PreferenceCustomHeadersFragment> create(
      Provider<PreferenceCustomHeadersPresenter> presenterProvider) {
    return new PreferenceCustomHeadersFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PreferenceCustomHeadersFragment instance) {
    // A null fragment fails with NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public void injectFragment(PreferenceCustomHeadersFragment instance) {
    injectMembers(instance);
  }
}
