/*
 * Dagger factory that creates a presenter around the Country supplied by its provider, then runs
 * the members injector on it. get delegates to newInstance, so every request produces a separate
 * presenter and makes a new get() call on the country provider. The constructor's null checks are
 * asserts and run only when assertions are enabled.
 */
package olx.com.delorean.view.webview;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import olx.com.delorean.domain.entity.Country;

public final class WebViewPresenterFactory implements Factory<WebViewPresenter> {
  private final MembersInjector<WebViewPresenter> membersInjector;
  private final Provider<Country> countryProvider;
  public WebViewPresenterFactory(MembersInjector<WebViewPresenter> membersInjector, Provider<Country> countryProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert countryProvider != null;
    this.countryProvider = countryProvider;
  }

  @Override
  public WebViewPresenter get() {
    return newInstance();
  }
  public WebViewPresenter newInstance() {
    return MembersInjectors.injectMembers(membersInjector, new WebViewPresenter(countryProvider.get()));
  }

  public static Factory<WebViewPresenter> create(MembersInjector<WebViewPresenter> membersInjector, Provider<Country> countryProvider) {
    return new WebViewPresenterFactory(membersInjector, countryProvider);

  }
}
