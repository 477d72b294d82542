/*
 * Dagger Factory that builds a new PreferenceAndroidPresenter for each get() and runs the stored
 * MembersInjector on it before returning it.
 */
package olx.com.delorean.view.preferences.android;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PreferenceAndroidPresenterFactory implements Factory<PreferenceAndroidPresenter> {
  private final MembersInjector<PreferenceAndroidPresenter> membersInjector;

  public PreferenceAndroidPresenterFactory(
      MembersInjector<PreferenceAndroidPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public PreferenceAndroidPresenter get() {
    // There is no caching, so two get() calls yield two distinct presenters.
    return createPresenter();
  }

  public PreferenceAndroidPresenter createPresenter() {
    // Each call constructs a fresh presenter and passes it with membersInjector to MembersInjectors.injectMembers.
    return MembersInjectors.injectMembers(membersInjector, new PreferenceAndroidPresenter());
  }

  /**
   * Static shortcut to the constructor, returned as the Factory interface.
   */
  public static Factory<PreferenceAndroidPresenter> create(
      MembersInjector<PreferenceAndroidPresenter> membersInjector) {
    return new PreferenceAndroidPresenterFactory(membersInjector);
  }
}
