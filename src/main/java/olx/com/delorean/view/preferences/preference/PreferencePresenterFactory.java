/*
 * Builds a new PreferencePresenter on every get and runs the members injector on it before
 * returning; the factory itself keeps no instance.
 */
package olx.com.delorean.view.preferences.preference;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PreferencePresenterFactory implements Factory<PreferencePresenter> {
  private final MembersInjector<PreferencePresenter> membersInjector;

  public PreferencePresenterFactory(MembersInjector<PreferencePresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public PreferencePresenter get() {
    return MembersInjectors.<PreferencePresenter>injectMembers(membersInjector, new PreferencePresenter());
  }

  /**
   * Static creator equivalent to the constructor, typed as Factory.
   */
  public static Factory<PreferencePresenter> create(MembersInjector<PreferencePresenter> membersInjector) {
    return new PreferencePresenterFactory(membersInjector);
  }
}
