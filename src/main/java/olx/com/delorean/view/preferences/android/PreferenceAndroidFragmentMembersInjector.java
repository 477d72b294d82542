/*
 * Assigns a PreferenceAndroidPresenter from its Provider to the fragment's presenter field; create
 * and the constructor only store the provider, and each injection fetches one presenter.
 */
package olx.com.delorean.view.preferences.android;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class PreferenceAndroidFragmentMembersInjector implements MembersInjector<PreferenceAndroidFragment> {
  private final Provider<PreferenceAndroidPresenter> presenterProvider;

  public PreferenceAndroidFragmentMembersInjector(
      Provider<PreferenceAndroidPresenter> presenterProvider) {
    // Checked only when assertions are enabled; otherwise a null provider fails at its first
    // get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PreferenceAndroidFragment> create(
      Provider<PreferenceAndroidPresenter> presenterProvider) {
    return new PreferenceAndroidFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PreferenceAndroidFragment instance) {
    injectPreferenceAndroidFragment(instance);
  }

  /**
   * Throws NullPointerException for a null fragment before the provider is called.
   */
  public void injectPreferenceAndroidFragment(PreferenceAndroidFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
