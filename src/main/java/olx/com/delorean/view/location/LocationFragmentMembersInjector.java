package olx.com.delorean.view.location;

import b.b_2;
import javax.a.a_2;

public final class LocationFragmentMembersInjector
        implements b_2<LocationFragment> {
    private final a_2<LocationPresenter> presenterProvider;

    public LocationFragmentMembersInjector(
            a_2<LocationPresenter> presenterProvider) {
        // Checked only when assertions are enabled.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static b_2<LocationFragment> create(
            a_2<LocationPresenter> presenterProvider) {
        return new LocationFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(LocationFragment instance) {
        // A null target fails here with a descriptive exception instead of failing at the field
        // write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The presenter field is overwritten on every injection.
        instance.presenter = presenterProvider.get();
    }
}
