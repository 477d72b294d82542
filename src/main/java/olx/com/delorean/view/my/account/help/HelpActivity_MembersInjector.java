/*
 * Dagger members injector for HelpActivity; injectMembers rejects a null activity and otherwise
 * assigns a presenter taken from the stored provider.
 */
package olx.com.delorean.view.my.account.help;

import javax.inject.Provider;

import dagger.MembersInjector;

import olx.com.delorean.domain.my.account.help.HelpPresenter;

public final class HelpActivity_MembersInjector implements MembersInjector<HelpActivity> {
  private final Provider<HelpPresenter> presenterProvider;

  public HelpActivity_MembersInjector(Provider<HelpPresenter> presenterProvider) {
    // The assert only runs with JVM assertions enabled, so a null provider can be stored and then
    // fail at get.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HelpActivity> create(Provider<HelpPresenter> presenterProvider) {
      return new HelpActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HelpActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
