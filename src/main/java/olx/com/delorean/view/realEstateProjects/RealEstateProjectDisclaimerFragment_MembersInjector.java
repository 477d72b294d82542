/*
 * Dagger members injector that sets the disclaimer fragment's presenter from the provider on each
 * injectMembers call.
 */
package olx.com.delorean.view.realEstateProjects;

import dagger.MembersInjector;
import javax.inject.Provider;
import olx.com.delorean.domain.realEstateProjects.presenter.RealEstateProjectDisclaimerPresenter;

public final class RealEstateProjectDisclaimerFragment_MembersInjector implements MembersInjector<RealEstateProjectDisclaimerFragment> {
  private final Provider<RealEstateProjectDisclaimerPresenter> presenterProvider;

  public RealEstateProjectDisclaimerFragment_MembersInjector(Provider<RealEstateProjectDisclaimerPresenter> presenterProvider) {
    // This assert does nothing unless the JVM runs with assertions enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RealEstateProjectDisclaimerFragment> create(Provider<RealEstateProjectDisclaimerPresenter> presenterProvider) {
    return new RealEstateProjectDisclaimerFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RealEstateProjectDisclaimerFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Writes the package-visible field directly, so the fragment must stay in this package for the
    // assignment to compile.
    instance.presenter = presenterProvider.get();
  }
}
