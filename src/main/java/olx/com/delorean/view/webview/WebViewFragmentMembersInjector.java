/*
 * Dagger members injector that sets the fragment's presenter and phoneService fields from two
 * providers. The constructor's asserts are checked only when assertions are enabled. injectMembers
 * rejects a null fragment and then delegates to injectFragment, which calls get() on each provider
 * on every injection. injectFragment has no null check of its own, so passing it null fails on the
 * first field write.
 */
package olx.com.delorean.view.webview;

import javax.inject.Provider;

import dagger.MembersInjector;
import olx.com.delorean.domain.details.PhoneService;

public final class WebViewFragmentMembersInjector implements MembersInjector<WebViewFragment> {
  private final Provider<WebViewPresenter> presenterProvider;
  private final Provider<PhoneService> phoneServiceProvider;
  public WebViewFragmentMembersInjector(Provider<WebViewPresenter> presenterProvider, Provider<PhoneService> phoneServiceProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert phoneServiceProvider != null;
    this.phoneServiceProvider = phoneServiceProvider;
  }

  @Override
  public void injectMembers(WebViewFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
  injectFragment(instance);
  }
  public static MembersInjector<WebViewFragment> create(Provider<WebViewPresenter> presenterProvider, Provider<PhoneService> phoneServiceProvider) {
    return new WebViewFragmentMembersInjector(presenterProvider, phoneServiceProvider);

  }
  public void injectFragment(WebViewFragment instance) {
    instance.presenter = presenterProvider.get();
    instance.phoneService = phoneServiceProvider.get();
  }
}
