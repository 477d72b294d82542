/*
 * Dagger members injector that fills PlaceFragment's presenter and countryRepository fields from
 * their providers. It writes the fields directly, so those fields must stay non-private and in
 * this package; it fails fast on a null fragment.
 */
package olx.com.delorean.view.location;

import dagger.MembersInjector;
import javax.inject.Provider;
import olx.com.delorean.domain.repository.CountryRepository;

@SuppressWarnings("all")
public final class PlaceFragmentMembersInjector implements MembersInjector<PlaceFragment> {
    private final Provider<PlacePresenter> presenterProvider;
    private final Provider<CountryRepository> countryRepositoryProvider;

    public PlaceFragmentMembersInjector(Provider<PlacePresenter> presenterProvider, Provider<CountryRepository> countryRepositoryProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert countryRepositoryProvider != null;
        this.countryRepositoryProvider = countryRepositoryProvider;
    }

    public static MembersInjector<PlaceFragment> create(Provider<PlacePresenter> presenterProvider, Provider<CountryRepository> countryRepositoryProvider) {
        return new PlaceFragmentMembersInjector(presenterProvider, countryRepositoryProvider);
    }

    @Override
    public void injectMembers(PlaceFragment instance) {
        // Explicit check because the asserts above are off by default, and writing fields on null
        // would fail less clearly.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Both fields are overwritten on every call, so re-injecting a fragment replaces its
        // presenter with a new provider value.
        instance.presenter = presenterProvider.get();
        instance.countryRepository = countryRepositoryProvider.get();
    }
}
