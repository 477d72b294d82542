/*
 * Dagger members injector that sets the amenities fragment's presenter from the provider it holds,
 * fetching one on every injectMembers call.
 */
package olx.com.delorean.view.realEstateProjects;

import dagger.MembersInjector;
import javax.inject.Provider;
import olx.com.delorean.domain.realEstateProjects.presenter.RealEstateProjectAmenitiesPresenter;

public final class RealEstateProjectAmenitiesFragment_MembersInjector implements MembersInjector<RealEstateProjectAmenitiesFragment> {
  private final Provider<RealEstateProjectAmenitiesPresenter> presenterProvider;

  public RealEstateProjectAmenitiesFragment_MembersInjector(Provider<RealEstateProjectAmenitiesPresenter> presenterProvider) {
    // Checked only with assertions enabled. Otherwise a null provider is stored and fails at the
    // first injectMembers call.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RealEstateProjectAmenitiesFragment> create(Provider<RealEstateProjectAmenitiesPresenter> presenterProvider) {
    return new RealEstateProjectAmenitiesFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RealEstateProjectAmenitiesFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Runs after the null check on the fragment. Whether the presenter is new or shared follows
    // the provider's scope.
    instance.presenter = presenterProvider.get();
  }
}
