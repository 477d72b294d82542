/*
 * Assigns the listing fragment's presenter from the stored Provider, asking it once for each
 * injectMembers call.
 */
package olx.com.delorean.view.realEstateProjects;

import dagger.MembersInjector;
import javax.inject.Provider;
import olx.com.delorean.domain.realEstateProjects.presenter.RealEstateProjectListingPresenter;

public final class RealEstateProjectListingFragment_MembersInjector implements MembersInjector<RealEstateProjectListingFragment> {
  private final Provider<RealEstateProjectListingPresenter> presenterProvider;

  public RealEstateProjectListingFragment_MembersInjector(Provider<RealEstateProjectListingPresenter> presenterProvider) {
    // This check is active only with Java assertions enabled. Otherwise a null provider fails at
    // the first injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RealEstateProjectListingFragment> create(Provider<RealEstateProjectListingPresenter> presenterProvider) {
    return new RealEstateProjectListingFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RealEstateProjectListingFragment instance) {
    if (instance == null) {
      // A null fragment is rejected with a message before the field write.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Works because the presenter field is package-private in the same package.
    instance.presenter = presenterProvider.get();
  }
}
