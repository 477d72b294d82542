/*
 * Dagger members injector that fills the fragment's presenter and gson fields from two providers.
 * The constructor's asserts run only when assertions are enabled; otherwise a null provider is
 * stored and fails later, on get(). injectMembers rejects a null fragment and then delegates to
 * injectFragment. injectFragment calls get() on each provider every time it runs, so whether
 * instances are shared depends on the providers.
 */
package olx.com.delorean.view.splash.country;

import com.google.gson.Gson;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CountrySelectionFragmentMembersInjector implements MembersInjector<CountrySelectionFragment> {
  private final Provider<CountrySelectionPresenter> presenterProvider;
  private final Provider<Gson> gsonProvider;
  public CountrySelectionFragmentMembersInjector(Provider<CountrySelectionPresenter> presenterProvider, Provider<Gson> gsonProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }
  public static MembersInjector<CountrySelectionFragment> create(Provider<CountrySelectionPresenter> presenterProvider, Provider<Gson> gsonProvider) {
    return new CountrySelectionFragmentMembersInjector(presenterProvider, gsonProvider);

  }

  @Override
  public void injectMembers(CountrySelectionFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
  injectFragment(instance);
  }
  public void injectFragment(CountrySelectionFragment instance) {
    instance.presenter = presenterProvider.get();
    instance.gson = gsonProvider.get();
  }
}
