/*
 * Fills PrivacyActivity's presenter field from a provider. Each injectMembers call asks the
 * provider again and rejects a null activity with NullPointerException.
 */
package olx.com.delorean.view.my.account.privacy;

import dagger.MembersInjector;

import javax.inject.Provider;

import olx.com.delorean.domain.my.account.privacy.PrivacyPresenter;

public final class PrivacyActivityMembersInjector implements MembersInjector<PrivacyActivity> {
  private final Provider<PrivacyPresenter> presenterProvider;

  public PrivacyActivityMembersInjector(Provider<PrivacyPresenter> presenterProvider) {
    // The assert only runs when assertions are enabled; otherwise a null provider goes unnoticed
    // until injectMembers calls get on it.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PrivacyActivity> create(Provider<PrivacyPresenter> presenterProvider) {
    return new PrivacyActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PrivacyActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
