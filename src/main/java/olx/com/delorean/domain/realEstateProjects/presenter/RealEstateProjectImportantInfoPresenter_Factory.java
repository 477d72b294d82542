/*
 * Dagger factory for the important info presenter. Each get() obtains the important info use case
 * from its provider, constructs the presenter around it, then has the members injector fill the
 * presenter's injected fields and returns it. create is a static alias for the constructor.
 * Neither dependency is replaced after construction.
 */
package olx.com.delorean.domain.realEstateProjects.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import olx.com.delorean.domain.realEstateProjects.interactor.RealEstateProjectGetProjectImportantInfoUseCase;

public final class RealEstateProjectImportantInfoPresenter_Factory implements Factory<RealEstateProjectImportantInfoPresenter> {
  /**
   * Run against every presenter built here; injectMembers returns the instance it was given.
   */
  private final MembersInjector<RealEstateProjectImportantInfoPresenter> realEstateProjectImportantInfoPresenterMembersInjector;

  /**
   * Asked for a use case on every get(), so use case sharing between presenters depends on the
   * provider's scope.
   */
  private final Provider<RealEstateProjectGetProjectImportantInfoUseCase> realEstateProjectGetProjectImportantInfoUseCaseProvider;

  public RealEstateProjectImportantInfoPresenter_Factory(
      MembersInjector<RealEstateProjectImportantInfoPresenter> realEstateProjectImportantInfoPresenterMembersInjector,
      Provider<RealEstateProjectGetProjectImportantInfoUseCase> realEstateProjectGetProjectImportantInfoUseCaseProvider) {
    // Assertions are disabled by default in Java; without -ea these checks do nothing, and a null
    // would only fail when get() runs.
    assert realEstateProjectImportantInfoPresenterMembersInjector != null;
    this.realEstateProjectImportantInfoPresenterMembersInjector = realEstateProjectImportantInfoPresenterMembersInjector;
    assert realEstateProjectGetProjectImportantInfoUseCaseProvider != null;
    this.realEstateProjectGetProjectImportantInfoUseCaseProvider = realEstateProjectGetProjectImportantInfoUseCaseProvider;
  }

  @Override
  public RealEstateProjectImportantInfoPresenter get() {
    // Constructor injection happens before member injection, so any injected fields are still
    // unset during the presenter's constructor.
    return MembersInjectors.injectMembers(
        realEstateProjectImportantInfoPresenterMembersInjector, new RealEstateProjectImportantInfoPresenter(realEstateProjectGetProjectImportantInfoUseCaseProvider.get()));
  }

  public static Factory<RealEstateProjectImportantInfoPresenter> create(
      MembersInjector<RealEstateProjectImportantInfoPresenter> realEstateProjectImportantInfoPresenterMembersInjector,
      Provider<RealEstateProjectGetProjectImportantInfoUseCase> realEstateProjectGetProjectImportantInfoUseCaseProvider) {
    return new RealEstateProjectImportantInfoPresenter_Factory(realEstateProjectImportantInfoPresenterMembersInjector, realEstateProjectGetProjectImportantInfoUseCaseProvider);
  }
}
