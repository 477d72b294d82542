/*
 * Injects the deep link presenter into a DeepLinkActivity from a Dagger provider. injectMembers
 * rejects a null activity and sets the presenter field to the provider's current instance. create
 * is a static factory for the same injector.
 */
package olx.com.delorean.view.notificationCenter.deeplink;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeepLinkActivityInjector implements MembersInjector<DeepLinkActivity> {
  private final Provider<DeepLinkPresenter> presenterProvider;

  public DeepLinkActivityInjector(Provider<DeepLinkPresenter> presenterProvider) {
    // Checked only when Java assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DeepLinkActivity> create(Provider<DeepLinkPresenter> presenterProvider) {
      return new DeepLinkActivityInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DeepLinkActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

}
