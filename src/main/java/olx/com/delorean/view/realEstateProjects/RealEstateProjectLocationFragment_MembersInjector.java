/*
 * Supplies the location fragment's presenter field from the stored Provider, asking it once for
 * each injectMembers call.
 */
package olx.com.delorean.view.realEstateProjects;

import dagger.MembersInjector;
import javax.inject.Provider;
import olx.com.delorean.domain.realEstateProjects.presenter.RealEstateProjectLocationInfoPresenter;

public final class RealEstateProjectLocationFragment_MembersInjector implements MembersInjector<RealEstateProjectLocationFragment> {
  private final Provider<RealEstateProjectLocationInfoPresenter> presenterProvider;

  public RealEstateProjectLocationFragment_MembersInjector(Provider<RealEstateProjectLocationInfoPresenter> presenterProvider) {
    // Only checked when Java assertions are on. Otherwise a null provider fails at the first
    // injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RealEstateProjectLocationFragment> create(Provider<RealEstateProjectLocationInfoPresenter> presenterProvider) {
    return new RealEstateProjectLocationFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RealEstateProjectLocationFragment instance) {
    if (instance == null) {
      // A null fragment fails here with a message rather than on the field assignment.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The direct write relies on the presenter field being package-private in this package.
    instance.presenter = presenterProvider.get();
  }
}
