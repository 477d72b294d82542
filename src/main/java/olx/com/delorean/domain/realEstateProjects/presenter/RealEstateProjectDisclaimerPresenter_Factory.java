/*
 * Dagger factory for the disclaimer presenter. get() resolves the disclaimer use case from its
 * provider, constructs the presenter with it, runs the members injector on that presenter and
 * returns it. create forwards to the constructor. The injector and provider are kept unchanged for
 * the life of the factory.
 */
package olx.com.delorean.domain.realEstateProjects.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import olx.com.delorean.domain.realEstateProjects.interactor.RealEstateProjectGetDisclaimerInfoUseCase;

public final class RealEstateProjectDisclaimerPresenter_Factory implements Factory<RealEstateProjectDisclaimerPresenter> {
  /**
   * Applied to each presenter after construction to set any injected fields; the same instance is
   * returned.
   */
  private final MembersInjector<RealEstateProjectDisclaimerPresenter> realEstateProjectDisclaimerPresenterMembersInjector;

  /**
   * Queried on each get(), so the use case instance a presenter receives depends on the provider's
   * scope.
   */
  private final Provider<RealEstateProjectGetDisclaimerInfoUseCase> realEstateProjectGetDisclaimerInfoUseCaseProvider;

  public RealEstateProjectDisclaimerPresenter_Factory(
      MembersInjector<RealEstateProjectDisclaimerPresenter> realEstateProjectDisclaimerPresenterMembersInjector,
      Provider<RealEstateProjectGetDisclaimerInfoUseCase> realEstateProjectGetDisclaimerInfoUseCaseProvider) {
    // Effective only with assertions enabled; otherwise a null passes through and fails inside
    // get().
    assert realEstateProjectDisclaimerPresenterMembersInjector != null;
    this.realEstateProjectDisclaimerPresenterMembersInjector = realEstateProjectDisclaimerPresenterMembersInjector;
    assert realEstateProjectGetDisclaimerInfoUseCaseProvider != null;
    this.realEstateProjectGetDisclaimerInfoUseCaseProvider = realEstateProjectGetDisclaimerInfoUseCaseProvider;
  }

  @Override
  public RealEstateProjectDisclaimerPresenter get() {
    // The constructor argument is resolved before injection, so the presenter's constructor never
    // sees injected fields set.
    return MembersInjectors.injectMembers(
        realEstateProjectDisclaimerPresenterMembersInjector, new RealEstateProjectDisclaimerPresenter(realEstateProjectGetDisclaimerInfoUseCaseProvider.get()));
  }

  public static Factory<RealEstateProjectDisclaimerPresenter> create(
      MembersInjector<RealEstateProjectDisclaimerPresenter> realEstateProjectDisclaimerPresenterMembersInjector,
      Provider<RealEstateProjectGetDisclaimerInfoUseCase> realEstateProjectGetDisclaimerInfoUseCaseProvider) {
    return new RealEstateProjectDisclaimerPresenter_Factory(realEstateProjectDisclaimerPresenterMembersInjector, realEstateProjectGetDisclaimerInfoUseCaseProvider);
  }
}
