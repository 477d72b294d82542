/*
 * Dagger factory for the floor plan detail presenter. The constructor keeps a members injector and
 * a provider of the load-data use case. Each get() takes a use case from the provider, passes it
 * to the presenter constructor, then lets the injector fill the presenter's injected fields and
 * returns the presenter. create is a static shortcut to the constructor.
 */
package olx.com.delorean.domain.realEstateProjects.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import olx.com.delorean.domain.realEstateProjects.interactor.RealEstateProjectDetailFloorPlanLoadDataUseCase;

public final class RealEstateProjectDetailFloorPlanPresenter_Factory implements Factory<RealEstateProjectDetailFloorPlanPresenter> {
  /**
   * Run on each newly built presenter; injectMembers gives back the same instance after injecting
   * it.
   */
  private final MembersInjector<RealEstateProjectDetailFloorPlanPresenter> realEstateProjectDetailFloorPlanPresenterMembersInjector;

  /**
   * Read on every get() call, so scoping of the use case is decided by whoever supplies this
   * provider.
   */
  private final Provider<RealEstateProjectDetailFloorPlanLoadDataUseCase> realEstateProjectDetailFloorPlanLoadDataUseCaseProvider;

  public RealEstateProjectDetailFloorPlanPresenter_Factory(
      MembersInjector<RealEstateProjectDetailFloorPlanPresenter> realEstateProjectDetailFloorPlanPresenterMembersInjector,
      Provider<RealEstateProjectDetailFloorPlanLoadDataUseCase> realEstateProjectDetailFloorPlanLoadDataUseCaseProvider) {
    // Checked only when assertions are enabled with -ea; with them off, a null is kept and only
    // surfaces as an exception in get().
    assert realEstateProjectDetailFloorPlanPresenterMembersInjector != null;
    this.realEstateProjectDetailFloorPlanPresenterMembersInjector = realEstateProjectDetailFloorPlanPresenterMembersInjector;
    assert realEstateProjectDetailFloorPlanLoadDataUseCaseProvider != null;
    this.realEstateProjectDetailFloorPlanLoadDataUseCaseProvider = realEstateProjectDetailFloorPlanLoadDataUseCaseProvider;
  }

  @Override
  public RealEstateProjectDetailFloorPlanPresenter get() {
    // Construction happens first and member injection second, so injected fields are not yet set
    // while the presenter constructor runs.
    return MembersInjectors.injectMembers(
        realEstateProjectDetailFloorPlanPresenterMembersInjector, new RealEstateProjectDetailFloorPlanPresenter(realEstateProjectDetailFloorPlanLoadDataUseCaseProvider.get()));
  }

  public static Factory<RealEstateProjectDetailFloorPlanPresenter> create(
      MembersInjector<RealEstateProjectDetailFloorPlanPresenter> realEstateProjectDetailFloorPlanPresenterMembersInjector,
      Provider<RealEstateProjectDetailFloorPlanLoadDataUseCase> realEstateProjectDetailFloorPlanLoadDataUseCaseProvider) {
    return new RealEstateProjectDetailFloorPlanPresenter_Factory(realEstateProjectDetailFloorPlanPresenterMembersInjector, realEstateProjectDetailFloorPlanLoadDataUseCaseProvider);
  }
}
