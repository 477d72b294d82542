/*
 * Dagger factory for the floor plan list presenter. get() takes a floor plan data use case from
 * the provider, builds the presenter with it, then runs the members injector on it and returns it.
 * Tab position and project id are not known here; they must be set on the returned presenter
 * before start. create forwards to the constructor.
 */
package olx.com.delorean.domain.realEstateProjects.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import olx.com.delorean.domain.realEstateProjects.interactor.RealEstateProjectGetFloorPlanDataUseCase;

public final class RealEstateProjectFloorPlanListPresenter_Factory implements Factory<RealEstateProjectFloorPlanListPresenter> {
  /**
   * Sets injected fields on each new presenter; injectMembers returns that same presenter.
   */
  private final MembersInjector<RealEstateProjectFloorPlanListPresenter> realEstateProjectFloorPlanListPresenterMembersInjector;

  /**
   * Called on every get(), so separate presenters share a use case only if the provider is scoped
   * to do so.
   */
  private final Provider<RealEstateProjectGetFloorPlanDataUseCase> realEstateProjectGetFloorPlanDataUseCaseProvider;

  public RealEstateProjectFloorPlanListPresenter_Factory(
      MembersInjector<RealEstateProjectFloorPlanListPresenter> realEstateProjectFloorPlanListPresenterMembersInjector,
      Provider<RealEstateProjectGetFloorPlanDataUseCase> realEstateProjectGetFloorPlanDataUseCaseProvider) {
    // These checks run only with Java assertions on; without them a null is stored and fails when
    // get() uses it.
    assert realEstateProjectFloorPlanListPresenterMembersInjector != null;
    this.realEstateProjectFloorPlanListPresenterMembersInjector = realEstateProjectFloorPlanListPresenterMembersInjector;
    assert realEstateProjectGetFloorPlanDataUseCaseProvider != null;
    this.realEstateProjectGetFloorPlanDataUseCaseProvider = realEstateProjectGetFloorPlanDataUseCaseProvider;
  }

  @Override
  public RealEstateProjectFloorPlanListPresenter get() {
    // Each call yields a fresh presenter whose tab position starts at 0 until its setter is
    // called.
    return MembersInjectors.injectMembers(
        realEstateProjectFloorPlanListPresenterMembersInjector, new RealEstateProjectFloorPlanListPresenter(realEstateProjectGetFloorPlanDataUseCaseProvider.get()));
  }

  public static Factory<RealEstateProjectFloorPlanListPresenter> create(
      MembersInjector<RealEstateProjectFloorPlanListPresenter> realEstateProjectFloorPlanListPresenterMembersInjector,
      Provider<RealEstateProjectGetFloorPlanDataUseCase> realEstateProjectGetFloorPlanDataUseCaseProvider) {
    return new RealEstateProjectFloorPlanListPresenter_Factory(realEstateProjectFloorPlanListPresenterMembersInjector, realEstateProjectGetFloorPlanDataUseCaseProvider);
  }
}
