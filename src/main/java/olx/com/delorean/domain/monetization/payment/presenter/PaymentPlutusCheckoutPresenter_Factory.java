/*
 * Builds PaymentPlutusCheckoutPresenter instances for Dagger. It keeps one Provider per
 * constructor argument plus a MembersInjector. Each get call pulls a fresh value from every
 * provider in constructor order, constructs the presenter and then runs member injection on it.
 * create is a static shortcut that only forwards to the constructor. The isDebug value arrives as
 * a boxed Boolean and is unboxed when it is passed to the presenter.
 */
package olx.com.delorean.domain.monetization.payment.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import olx.com.delorean.domain.interactor.monetizaton.CreatePurchaseOrderUseCase;
import olx.com.delorean.domain.repository.DevUserRepository;
import olx.com.delorean.domain.repository.FeatureToggleService;
import olx.com.delorean.domain.repository.TrackingContextRepository;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.service.ABTestService;

public final class PaymentPlutusCheckoutPresenter_Factory implements Factory<PaymentPlutusCheckoutPresenter> {
  /**
   * Runs after construction, so any injected fields or methods on the presenter or its base class
   * are filled once the constructor has finished.
   */
  private final MembersInjector<PaymentPlutusCheckoutPresenter> paymentPlutusCheckoutPresenterMembersInjector;

  private final Provider<CreatePurchaseOrderUseCase> createPurchaseOrderUseCaseProvider;

  private final Provider<TrackingService> trackingServiceProvider;

  private final Provider<FeatureToggleService> featureToggleServiceProvider;

  private final Provider<ABTestService> abTestServiceProvider;

  private final Provider<TrackingContextRepository> trackingContextRepositoryProvider;

  /**
   * Unboxed inside get, so a null Boolean from this provider would throw NullPointerException
   * there.
   */
  private final Provider<Boolean> isDebugProvider;

  private final Provider<DevUserRepository> devUserRepositoryProvider;

  /**
   * Only stores references; no provider is called until get.
   */
  public PaymentPlutusCheckoutPresenter_Factory(
      MembersInjector<PaymentPlutusCheckoutPresenter> paymentPlutusCheckoutPresenterMembersInjector, 
      Provider<CreatePurchaseOrderUseCase> createPurchaseOrderUseCaseProvider, 
      Provider<TrackingService> trackingServiceProvider, 
      Provider<FeatureToggleService> featureToggleServiceProvider, 
      Provider<ABTestService> abTestServiceProvider, 
      Provider<TrackingContextRepository> trackingContextRepositoryProvider, 
      Provider<Boolean> isDebugProvider, 
      Provider<DevUserRepository> devUserRepositoryProvider) {  
    this.paymentPlutusCheckoutPresenterMembersInjector = paymentPlutusCheckoutPresenterMembersInjector;  
    this.createPurchaseOrderUseCaseProvider = createPurchaseOrderUseCaseProvider;  
    this.trackingServiceProvider = trackingServiceProvider;  
    this.featureToggleServiceProvider = featureToggleServiceProvider;  
    this.abTestServiceProvider = abTestServiceProvider;  
    this.trackingContextRepositoryProvider = trackingContextRepositoryProvider;  
    this.isDebugProvider = isDebugProvider;  
    this.devUserRepositoryProvider = devUserRepositoryProvider;
  }

  @Override
  public PaymentPlutusCheckoutPresenter get() {  
    // Creates a new presenter on every call with no caching; MembersInjectors.injectMembers runs
    // the injector on the instance and returns that same instance.
    return MembersInjectors.injectMembers(
        paymentPlutusCheckoutPresenterMembersInjector, new PaymentPlutusCheckoutPresenter(createPurchaseOrderUseCaseProvider.get(), trackingServiceProvider.get(), featureToggleServiceProvider.get(), abTestServiceProvider.get(), trackingContextRepositoryProvider.get(), isDebugProvider.get(), devUserRepositoryProvider.get()));
  }

  /**
   * Static entry point that passes all eight arguments unchanged to the constructor, which
   * validates none of them.
   */
  public static Factory<PaymentPlutusCheckoutPresenter> create(
      MembersInjector<PaymentPlutusCheckoutPresenter> paymentPlutusCheckoutPresenterMembersInjector, 
      Provider<CreatePurchaseOrderUseCase> createPurchaseOrderUseCaseProvider, 
      Provider<TrackingService> trackingServiceProvider, 
      Provider<FeatureToggleService> featureToggleServiceProvider, 
      Provider<ABTestService> abTestServiceProvider, 
      Provider<TrackingContextRepository> trackingContextRepositoryProvider, 
      Provider<Boolean> isDebugProvider, 
      Provider<DevUserRepository> devUserRepositoryProvider) {  
    return new PaymentPlutusCheckoutPresenter_Factory(paymentPlutusCheckoutPresenterMembersInjector, createPurchaseOrderUseCaseProvider, trackingServiceProvider, featureToggleServiceProvider, abTestServiceProvider, trackingContextRepositoryProvider, isDebugProvider, devUserRepositoryProvider);
  }
}
