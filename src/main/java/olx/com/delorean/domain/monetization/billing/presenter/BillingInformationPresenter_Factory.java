/*
 * Supplies BillingInformationPresenter instances to dagger. Each get call pulls fresh values from
 * the three providers, constructs the presenter and then runs the members injector on it before
 * returning it. Because injection happens after construction, injected members are not yet set
 * inside the constructor. create only stores the providers and the injector; nothing is resolved
 * until get.
 */
package olx.com.delorean.domain.monetization.billing.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import olx.com.delorean.domain.interactor.monetizaton.GetBillingInformationUseCase;
import olx.com.delorean.domain.interactor.monetizaton.SaveBillingInformationUseCase;
import olx.com.delorean.domain.repository.TrackingService;

public final class BillingInformationPresenter_Factory implements Factory<BillingInformationPresenter> {
  /**
   * Applied to each new presenter in get to fill its injectable members; the constructor arguments
   * come from the three providers below.
   */
  private final MembersInjector<BillingInformationPresenter> billingInformationPresenterMembersInjector;
  private final Provider<GetBillingInformationUseCase> getBillingInformationUseCaseProvider;
  private final Provider<SaveBillingInformationUseCase> saveBillingInformationUseCaseProvider;
  private final Provider<TrackingService> trackingServiceProvider;

  public BillingInformationPresenter_Factory(
      MembersInjector<BillingInformationPresenter> billingInformationPresenterMembersInjector,
      Provider<GetBillingInformationUseCase> getBillingInformationUseCaseProvider,
      Provider<SaveBillingInformationUseCase> saveBillingInformationUseCaseProvider,
      Provider<TrackingService> trackingServiceProvider) {
    this.billingInformationPresenterMembersInjector =
        billingInformationPresenterMembersInjector;
    this.getBillingInformationUseCaseProvider = getBillingInformationUseCaseProvider;
    this.saveBillingInformationUseCaseProvider = saveBillingInformationUseCaseProvider;
    this.trackingServiceProvider = trackingServiceProvider;
  }

  @Override
  public BillingInformationPresenter get() {
    // injectMembers returns the same instance it was given, after injecting it, so callers receive
    // the fully injected presenter.
    return MembersInjectors.injectMembers(
        billingInformationPresenterMembersInjector,
        new BillingInformationPresenter(
            getBillingInformationUseCaseProvider.get(),
            saveBillingInformationUseCaseProvider.get(),
            trackingServiceProvider.get()));
  }

  /**
   * Static entry point that returns the factory typed as Factory; it does the same as the
   * constructor.
   */
  public static Factory<BillingInformationPresenter> create(
      MembersInjector<BillingInformationPresenter> billingInformationPresenterMembersInjector,
      Provider<GetBillingInformationUseCase> getBillingInformationUseCaseProvider,
      Provider<SaveBillingInformationUseCase> saveBillingInformationUseCaseProvider,
      Provider<TrackingService> trackingServiceProvider) {
    return new BillingInformationPresenter_Factory(
        billingInformationPresenterMembersInjector,
        getBillingInformationUseCaseProvider,
        saveBillingInformationUseCaseProvider,
        trackingServiceProvider);
  }
}
