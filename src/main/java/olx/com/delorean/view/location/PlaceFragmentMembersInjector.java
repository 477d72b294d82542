package olx.com.delorean.view.location;

import b.b_2;
import javax.a.a_2;
import olx.com.delorean.domain.repository.CountryRepository;

@SuppressWarnings("all")
public final class PlaceFragmentMembersInjector implements b_2<PlaceFragment> {
    private final a_2<PlacePresenter> presenterProvider;
    private final a_2<CountryRepository> countryRepositoryProvider;

    public PlaceFragmentMembersInjector(a_2<PlacePresenter> presenterProvider, a_2<CountryRepository> countryRepositoryProvider) {
        // These checks run only with assertions enabled.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert countryRepositoryProvider != null;
        this.countryRepositoryProvider = countryRepositoryProvider;
    }

    public static b_2<PlaceFragment> create(a_2<PlacePresenter> presenterProvider, a_2<CountryRepository> countryRepositoryProvider) {
        return new PlaceFragmentMembersInjector(presenterProvider, countryRepositoryProvider);
    }

    @Override
    public void injectMembers(PlaceFragment instance) {
        // Unlike the asserts, this null check always runs.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
        instance.countryRepository = countryRepositoryProvider.get();
    }
}
