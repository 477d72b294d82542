package olx.com.delorean.view.preferences.android;

import b.b_2;
import b.a.c_2;
import b.a.d_2;

/**
 * Every get() builds a new PreferenceAndroidPresenter. Nothing is cached between calls.
 */
public final class PreferenceAndroidPresenterFactory implements c_2<PreferenceAndroidPresenter> {
  private final b_2<PreferenceAndroidPresenter> membersInjector;

  public PreferenceAndroidPresenterFactory(
      b_2<PreferenceAndroidPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public PreferenceAndroidPresenter get() {
    return createPresenter();
  }

  public PreferenceAndroidPresenter createPresenter() {
    // Each call constructs a fresh presenter and passes it with membersInjector to d_2.a.
    return d_2.a(membersInjector, new PreferenceAndroidPresenter());
  }

  public static c_2<PreferenceAndroidPresenter> create(
      b_2<PreferenceAndroidPresenter> membersInjector) {
    return new PreferenceAndroidPresenterFactory(membersInjector);
  }
}
