/*
 * Builds a new country presenter on each get and runs the stored members injector on it before
 * returning it, so no instance is shared between calls. create is the static entry point that
 * wraps an injector in this factory.
 */
package olx.com.delorean.view.preferences.country;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PreferenceCountryPresenter_Factory implements Factory<PreferenceCountryPresenter> {
  private final MembersInjector<PreferenceCountryPresenter> preferenceCountryPresenterMembersInjector;

  public PreferenceCountryPresenter_Factory(
      MembersInjector<PreferenceCountryPresenter> preferenceCountryPresenterMembersInjector) {
    // An assert only; with assertions disabled a null injector is stored and handed to
    // MembersInjectors on every get.
    assert preferenceCountryPresenterMembersInjector != null;
    this.preferenceCountryPresenterMembersInjector = preferenceCountryPresenterMembersInjector;
  }

  @Override
  public PreferenceCountryPresenter get() {
    return createPresenter();
  }

  public PreferenceCountryPresenter createPresenter() {
    return MembersInjectors.injectMembers(preferenceCountryPresenterMembersInjector, new PreferenceCountryPresenter());
  }

  public static Factory<PreferenceCountryPresenter> create(MembersInjector<PreferenceCountryPresenter> preferenceCountryPresenterMembersInjector) {
    return new PreferenceCountryPresenter_Factory(preferenceCountryPresenterMembersInjector);
  }
}
