/*
 * Fills the floor-plan fragment's presenter field from a Provider, asking the provider once for
 * each injectMembers call.
 */
package olx.com.delorean.view.realEstateProjects;

import dagger.MembersInjector;
import javax.inject.Provider;
import olx.com.delorean.domain.realEstateProjects.presenter.RealEstateProjectFloorPlanListPresenter;

public final class RealEstateProjectFloorPlansListFragment_MembersInjector implements MembersInjector<RealEstateProjectFloorPlansListFragment> {
  private final Provider<RealEstateProjectFloorPlanListPresenter> presenterProvider;

  public RealEstateProjectFloorPlansListFragment_MembersInjector(Provider<RealEstateProjectFloorPlanListPresenter> presenterProvider) {
    // This check runs only when Java assertions are enabled. Otherwise a null provider surfaces as
    // a NullPointerException at the first injectMembers call.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RealEstateProjectFloorPlansListFragment> create(Provider<RealEstateProjectFloorPlanListPresenter> presenterProvider) {
    return new RealEstateProjectFloorPlansListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RealEstateProjectFloorPlansListFragment instance) {
    if (instance == null) {
      // A null target fails at once with a clear message instead of failing on the field write
      // below.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter field is package-private, which lets this class in the same package assign it
    // directly.
    instance.presenter = presenterProvider.get();
  }
}
