/*
 * Supplies the important-information fragment's presenter field by asking the stored Provider
 * during each injectMembers call.
 */
package olx.com.delorean.view.realEstateProjects;

import dagger.MembersInjector;
import javax.inject.Provider;
import olx.com.delorean.domain.realEstateProjects.presenter.RealEstateProjectImportantInfoPresenter;

public final class RealEstateProjectImportantInformationFragment_MembersInjector implements MembersInjector<RealEstateProjectImportantInformationFragment> {
  private final Provider<RealEstateProjectImportantInfoPresenter> presenterProvider;

  public RealEstateProjectImportantInformationFragment_MembersInjector(Provider<RealEstateProjectImportantInfoPresenter> presenterProvider) {
    // This check runs only when Java assertions are enabled. Otherwise a null provider shows up as
    // a NullPointerException on the first injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RealEstateProjectImportantInformationFragment> create(Provider<RealEstateProjectImportantInfoPresenter> presenterProvider) {
    return new RealEstateProjectImportantInformationFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RealEstateProjectImportantInformationFragment instance) {
    if (instance == null) {
      // Rejects a null fragment up front with a message, rather than failing on the assignment.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A direct write works because the field is package-private and this class shares its package.
    instance.presenter = presenterProvider.get();
  }
}
