/*
 * Builds RealEstateProjectAmenitiesPresenter for Dagger from one use-case provider and a members
 * injector. Each get() constructs a new presenter around the provider's current use case, then
 * applies member injection. The constructor asserts that both inputs are non-null. Java runs those
 * checks only when assertions are enabled, so otherwise a null is stored silently and only fails
 * when get() is first called.
 */
package olx.com.delorean.domain.realEstateProjects.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import olx.com.delorean.domain.realEstateProjects.interactor.RealEstateProjectGetAmenitiesUseCase;

public final class RealEstateProjectAmenitiesPresenter_Factory implements Factory<RealEstateProjectAmenitiesPresenter> {
  private final MembersInjector<RealEstateProjectAmenitiesPresenter> realEstateProjectAmenitiesPresenterMembersInjector;

  private final Provider<RealEstateProjectGetAmenitiesUseCase> realEstateProjectGetAmenitiesUseCaseProvider;

  public RealEstateProjectAmenitiesPresenter_Factory(
      MembersInjector<RealEstateProjectAmenitiesPresenter> realEstateProjectAmenitiesPresenterMembersInjector,
      Provider<RealEstateProjectGetAmenitiesUseCase> realEstateProjectGetAmenitiesUseCaseProvider) {
    assert realEstateProjectAmenitiesPresenterMembersInjector != null;
    this.realEstateProjectAmenitiesPresenterMembersInjector = realEstateProjectAmenitiesPresenterMembersInjector;
    assert realEstateProjectGetAmenitiesUseCaseProvider != null;
    this.realEstateProjectGetAmenitiesUseCaseProvider = realEstateProjectGetAmenitiesUseCaseProvider;
  }

  @Override
  public RealEstateProjectAmenitiesPresenter get() {
    // injectMembers returns the same presenter it injected. Whether two presenters share one use
    // case depends on the provider's scoping.
    return MembersInjectors.injectMembers(
        realEstateProjectAmenitiesPresenterMembersInjector, new RealEstateProjectAmenitiesPresenter(realEstateProjectGetAmenitiesUseCaseProvider.get()));
  }

  public static Factory<RealEstateProjectAmenitiesPresenter> create(
      MembersInjector<RealEstateProjectAmenitiesPresenter> realEstateProjectAmenitiesPresenterMembersInjector,
      Provider<RealEstateProjectGetAmenitiesUseCase> realEstateProjectGetAmenitiesUseCaseProvider) {
    // Static wrapper returning the factory as a Factory; it goes through the constructor, so the
    // same assertions apply.
    return new RealEstateProjectAmenitiesPresenter_Factory(realEstateProjectAmenitiesPresenterMembersInjector, realEstateProjectGetAmenitiesUseCaseProvider);
  }
}
