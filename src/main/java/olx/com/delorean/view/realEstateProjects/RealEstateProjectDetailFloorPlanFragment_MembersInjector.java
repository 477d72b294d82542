/*
 * Dagger members injector that writes a freshly obtained presenter into the floor plan fragment's
 * package-visible presenter field.
 */
package olx.com.delorean.view.realEstateProjects;

import dagger.MembersInjector;
import javax.inject.Provider;
import olx.com.delorean.domain.realEstateProjects.presenter.RealEstateProjectDetailFloorPlanPresenter;

public final class RealEstateProjectDetailFloorPlanFragment_MembersInjector implements MembersInjector<RealEstateProjectDetailFloorPlanFragment> {
  private final Provider<RealEstateProjectDetailFloorPlanPresenter> presenterProvider;

  public RealEstateProjectDetailFloorPlanFragment_MembersInjector(Provider<RealEstateProjectDetailFloorPlanPresenter> presenterProvider) {
    // This check does nothing unless the JVM runs with assertions enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RealEstateProjectDetailFloorPlanFragment> create(Provider<RealEstateProjectDetailFloorPlanPresenter> presenterProvider) {
    return new RealEstateProjectDetailFloorPlanFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RealEstateProjectDetailFloorPlanFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get is called on every injection, so each injected fragment receives whatever instance the
    // provider's scope yields.
    instance.presenter = presenterProvider.get();
  }
}
