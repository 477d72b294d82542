/*
 * Dagger members injector that sets the builder-info fragment's presenter from the provider it
 * holds, fetching one on every injectMembers call.
 */
package olx.com.delorean.view.realEstateProjects;

import dagger.MembersInjector;
import javax.inject.Provider;
import olx.com.delorean.domain.realEstateProjects.presenter.RealEstateProjectBuilderInfoPresenter;

public final class RealEstateProjectAboutBuilderFragment_MembersInjector implements MembersInjector<RealEstateProjectAboutBuilderFragment> {
  private final Provider<RealEstateProjectBuilderInfoPresenter> presenterProvider;

  public RealEstateProjectAboutBuilderFragment_MembersInjector(Provider<RealEstateProjectBuilderInfoPresenter> presenterProvider) {
    // A Java assert is checked only when assertions are enabled. Otherwise a null provider is
    // accepted here and fails later with a NullPointerException when injectMembers calls get.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RealEstateProjectAboutBuilderFragment> create(Provider<RealEstateProjectBuilderInfoPresenter> presenterProvider) {
    return new RealEstateProjectAboutBuilderFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RealEstateProjectAboutBuilderFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call to get() may return a new or a shared presenter depending on the binding's scope;
    // this class does not decide which.
    instance.presenter = presenterProvider.get();
  }
}
