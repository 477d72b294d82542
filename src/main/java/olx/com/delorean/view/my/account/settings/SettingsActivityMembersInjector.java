/*
 * Fills SettingsActivity's presenter and userSettings fields from two providers. Each
 * injectMembers call fetches a value from each provider again, and a null activity is rejected
 * with NullPointerException before any field is touched.
 */
package olx.com.delorean.view.my.account.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.syletia.apollo.Apollo;

import olx.com.delorean.domain.my.account.settings.SettingsPresenter;

public final class SettingsActivityMembersInjector implements MembersInjector<SettingsActivity> {
  private final Provider<SettingsPresenter> presenterProvider;

  private final Provider<Apollo> userSettingsProvider;

  public SettingsActivityMembersInjector(Provider<SettingsPresenter> presenterProvider,
      Provider<Apollo> userSettingsProvider) {
    // These asserts only run when assertions are enabled; otherwise a null provider fails later,
    // when injectMembers calls get on it.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert userSettingsProvider != null;
    this.userSettingsProvider = userSettingsProvider;
  }

  public static MembersInjector<SettingsActivity> create(
      Provider<SettingsPresenter> presenterProvider, Provider<Apollo> userSettingsProvider) {
    return new SettingsActivityMembersInjector(presenterProvider, userSettingsProvider);
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is assigned before userSettings, and both are set before onCreate goes on to
    // setView and start.
    instance.presenter = presenterProvider.get();
    instance.userSettings = userSettingsProvider.get();
  }
}
