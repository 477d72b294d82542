/*
 * Dagger members injector that sets the project-info fragment's presenter from the provider it
 * holds, fetching one on every injectMembers call.
 */
package olx.com.delorean.view.realEstateProjects;

import dagger.MembersInjector;
import javax.inject.Provider;
import olx.com.delorean.domain.realEstateProjects.presenter.RealEstateProjectInfoPresenter;

public final class RealEstateProjectAboutProjectFragment_MembersInjector implements MembersInjector<RealEstateProjectAboutProjectFragment> {
  private final Provider<RealEstateProjectInfoPresenter> presenterProvider;

  public RealEstateProjectAboutProjectFragment_MembersInjector(Provider<RealEstateProjectInfoPresenter> presenterProvider) {
    // Checked only with assertions enabled. Otherwise a null provider is stored and fails at the
    // first injectMembers call.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RealEstateProjectAboutProjectFragment> create(Provider<RealEstateProjectInfoPresenter> presenterProvider) {
    return new RealEstateProjectAboutProjectFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RealEstateProjectAboutProjectFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Runs after the null check on the fragment. Whether the presenter is new or shared follows
    // the provider's scope.
    instance.presenter = presenterProvider.get();
  }
}
