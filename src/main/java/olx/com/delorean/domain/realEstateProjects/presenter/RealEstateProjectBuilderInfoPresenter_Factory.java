/*
 * Dagger factory that builds the builder info presenter. get() asks the provider for a use case,
 * constructs the presenter with it, runs the members injector on the new instance and returns that
 * same instance. The static create method only forwards its two arguments to the constructor. Both
 * dependencies are kept for the factory's whole lifetime and read again on every get().
 */
package olx.com.delorean.domain.realEstateProjects.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import olx.com.delorean.domain.realEstateProjects.interactor.RealEstateProjectGetBuilderInfoUseCase;

public final class RealEstateProjectBuilderInfoPresenter_Factory implements Factory<RealEstateProjectBuilderInfoPresenter> {
  /**
   * Fills any injected fields of the presenter after construction; injectMembers returns the
   * object it was given.
   */
  private final MembersInjector<RealEstateProjectBuilderInfoPresenter> realEstateProjectBuilderInfoPresenterMembersInjector;

  private final Provider<RealEstateProjectGetBuilderInfoUseCase> realEstateProjectGetBuilderInfoUseCaseProvider;

  public RealEstateProjectBuilderInfoPresenter_Factory(
      MembersInjector<RealEstateProjectBuilderInfoPresenter> realEstateProjectBuilderInfoPresenterMembersInjector,
      Provider<RealEstateProjectGetBuilderInfoUseCase> realEstateProjectGetBuilderInfoUseCaseProvider) {
    // These asserts only run when Java assertions are enabled; otherwise a null argument is stored
    // and fails later inside get().
    assert realEstateProjectBuilderInfoPresenterMembersInjector != null;
    this.realEstateProjectBuilderInfoPresenterMembersInjector = realEstateProjectBuilderInfoPresenterMembersInjector;
    assert realEstateProjectGetBuilderInfoUseCaseProvider != null;
    this.realEstateProjectGetBuilderInfoUseCaseProvider = realEstateProjectGetBuilderInfoUseCaseProvider;
  }

  @Override
  public RealEstateProjectBuilderInfoPresenter get() {
    // The provider is called on every get(), so whether two presenters share one use case depends
    // on the provider's scope, not on this factory.
    return MembersInjectors.injectMembers(
        realEstateProjectBuilderInfoPresenterMembersInjector, new RealEstateProjectBuilderInfoPresenter(realEstateProjectGetBuilderInfoUseCaseProvider.get()));
  }

  public static Factory<RealEstateProjectBuilderInfoPresenter> create(
      MembersInjector<RealEstateProjectBuilderInfoPresenter> realEstateProjectBuilderInfoPresenterMembersInjector,
      Provider<RealEstateProjectGetBuilderInfoUseCase> realEstateProjectGetBuilderInfoUseCaseProvider) {
    return new RealEstateProjectBuilderInfoPresenter_Factory(realEstateProjectBuilderInfoPresenterMembersInjector, realEstateProjectGetBuilderInfoUseCaseProvider);
  }
}
