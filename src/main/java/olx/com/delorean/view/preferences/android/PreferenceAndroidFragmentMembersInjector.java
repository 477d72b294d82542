package olx.com.delorean.view.preferences.android;

import javax.a.a_2;

import b.b_2;

/**
 * Gives PreferenceAndroidFragment its presenter with one get() per injection.
 */
public final class PreferenceAndroidFragmentMembersInjector implements b_2<PreferenceAndroidFragment> {
  private final a_2<PreferenceAndroidPresenter> presenterProvider;

  public PreferenceAndroidFragmentMembersInjector(
      a_2<PreferenceAndroidPresenter> presenterProvider) {
    // Checked only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static b_2<PreferenceAndroidFragment> create(
      a_2<PreferenceAndroidPresenter> presenterProvider) {
    return new PreferenceAndroidFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PreferenceAndroidFragment instance) {
    injectPreferenceAndroidFragment(instance);
  }

  public void injectPreferenceAndroidFragment(PreferenceAndroidFragment instance) {
    // A null instance throws NullPointerException before the presenter is assigned.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
