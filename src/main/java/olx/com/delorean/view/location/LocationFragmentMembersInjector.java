/*
 * Dagger members injector for LocationFragment: each injectMembers call fills the fragment's
 * presenter field from the provider, and create is a static shorthand for the constructor.
 */
package olx.com.delorean.view.location;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LocationFragmentMembersInjector
        implements MembersInjector<LocationFragment> {
    private final Provider<LocationPresenter> presenterProvider;

    public LocationFragmentMembersInjector(
            Provider<LocationPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<LocationFragment> create(
            Provider<LocationPresenter> presenterProvider) {
        return new LocationFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(LocationFragment instance) {
        // A null fragment fails here with a NullPointerException before the provider is asked for
        // a presenter.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }
}
