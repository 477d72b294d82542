/*
 * Dagger factory for the project info presenter. get() resolves the project info use case,
 * constructs the presenter with it, runs the members injector over the new instance and returns
 * it. create forwards both arguments to the constructor unchanged.
 */
package olx.com.delorean.domain.realEstateProjects.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import olx.com.delorean.domain.realEstateProjects.interactor.RealEstateProjectGetProjectInfoUseCase;

public final class RealEstateProjectInfoPresenter_Factory implements Factory<RealEstateProjectInfoPresenter> {
  /**
   * Applied to each new presenter to set injected fields; the same instance comes back.
   */
  private final MembersInjector<RealEstateProjectInfoPresenter> realEstateProjectInfoPresenterMembersInjector;

  /**
   * Read on each get(), so whether presenters share a use case is set by the provider's scope.
   */
  private final Provider<RealEstateProjectGetProjectInfoUseCase> realEstateProjectGetProjectInfoUseCaseProvider;

  public RealEstateProjectInfoPresenter_Factory(
      MembersInjector<RealEstateProjectInfoPresenter> realEstateProjectInfoPresenterMembersInjector,
      Provider<RealEstateProjectGetProjectInfoUseCase> realEstateProjectGetProjectInfoUseCaseProvider) {
    // Enforced only when assertions are enabled; otherwise nulls pass silently until get().
    assert realEstateProjectInfoPresenterMembersInjector != null;
    this.realEstateProjectInfoPresenterMembersInjector = realEstateProjectInfoPresenterMembersInjector;
    assert realEstateProjectGetProjectInfoUseCaseProvider != null;
    this.realEstateProjectGetProjectInfoUseCaseProvider = realEstateProjectGetProjectInfoUseCaseProvider;
  }

  @Override
  public RealEstateProjectInfoPresenter get() {
    return MembersInjectors.injectMembers(
        realEstateProjectInfoPresenterMembersInjector, new RealEstateProjectInfoPresenter(realEstateProjectGetProjectInfoUseCaseProvider.get()));
  }

  public static Factory<RealEstateProjectInfoPresenter> create(
      MembersInjector<RealEstateProjectInfoPresenter> realEstateProjectInfoPresenterMembersInjector,
      Provider<RealEstateProjectGetProjectInfoUseCase> realEstateProjectGetProjectInfoUseCaseProvider) {
    return new RealEstateProjectInfoPresenter_Factory(realEstateProjectInfoPresenterMembersInjector, realEstateProjectGetProjectInfoUseCaseProvider);
  }
}
