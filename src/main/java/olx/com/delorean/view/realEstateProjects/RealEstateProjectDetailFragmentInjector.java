/*
 * Dagger members injector for the project detail fragment; each injectMembers call writes one
 * presenter from the provider into its presenter field.
 */
package olx.com.delorean.view.realEstateProjects;

import dagger.MembersInjector;
import javax.inject.Provider;
import olx.com.delorean.domain.realEstateProjects.presenter.RealEstateProjectDetailPresenter;

public final class RealEstateProjectDetailFragmentInjector implements MembersInjector<RealEstateProjectDetailFragment> {
  private final Provider<RealEstateProjectDetailPresenter> presenterProvider;

  public RealEstateProjectDetailFragmentInjector(Provider<RealEstateProjectDetailPresenter> presenterProvider) {
    // Unlike the floor plan injector, this one stores the provider without any null assertion.
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RealEstateProjectDetailFragment> create(
      Provider<RealEstateProjectDetailPresenter> presenterProvider) {
    return new RealEstateProjectDetailFragmentInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RealEstateProjectDetailFragment instance) {
    if (instance == null) {
      // A null fragment fails with a NullPointerException before the provider is used.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
