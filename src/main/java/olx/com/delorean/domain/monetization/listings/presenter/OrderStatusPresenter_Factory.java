/*
 * Supplies OrderStatusPresenter instances for Dagger. It keeps one members injector and six
 * providers, one for each constructor dependency. get() reads each provider in constructor order,
 * builds the presenter and passes it through the injector before returning it. create() only
 * bundles the same seven arguments into a new factory.
 */
package olx.com.delorean.domain.monetization.listings.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import olx.com.delorean.domain.interactor.monetizaton.GetUserOrdersUseCase;
import olx.com.delorean.domain.repository.CategorizationRepository;
import olx.com.delorean.domain.repository.CountryRepository;
import olx.com.delorean.domain.repository.TrackingContextRepository;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.repository.UserSessionRepository;

public final class OrderStatusPresenter_Factory implements Factory<OrderStatusPresenter> {
  /**
   * Applied after construction to set any injectable fields of the new presenter.
   */
  private final MembersInjector<OrderStatusPresenter> orderStatusPresenterMembersInjector;

  /**
   * Each provider is queried once per get() call, so what a presenter receives depends on whether
   * the provider hands back a shared or a new value.
   */
  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  private final Provider<GetUserOrdersUseCase> getUserOrdersUseCaseProvider;

  private final Provider<TrackingService> trackingServiceProvider;

  private final Provider<CategorizationRepository> categorizationRepositoryProvider;

  private final Provider<CountryRepository> countryRepositoryProvider;

  private final Provider<TrackingContextRepository> trackingContextRepositoryProvider;

  /**
   * Stores the injector and providers without calling them; nothing is resolved until get().
   */
  public OrderStatusPresenter_Factory(
      MembersInjector<OrderStatusPresenter> orderStatusPresenterMembersInjector,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<GetUserOrdersUseCase> getUserOrdersUseCaseProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<CategorizationRepository> categorizationRepositoryProvider,
      Provider<CountryRepository> countryRepositoryProvider,
      Provider<TrackingContextRepository> trackingContextRepositoryProvider) {
    this.orderStatusPresenterMembersInjector = orderStatusPresenterMembersInjector;
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    this.getUserOrdersUseCaseProvider = getUserOrdersUseCaseProvider;
    this.trackingServiceProvider = trackingServiceProvider;
    this.categorizationRepositoryProvider = categorizationRepositoryProvider;
    this.countryRepositoryProvider = countryRepositoryProvider;
    this.trackingContextRepositoryProvider = trackingContextRepositoryProvider;
  }

  @Override
  public OrderStatusPresenter get() {
    // Argument order must match the OrderStatusPresenter constructor: user session, orders use
    // case, tracking service, categorization, country, then tracking context. Because the six
    // types differ, a mismatched order fails to compile.
    return MembersInjectors.injectMembers(
        orderStatusPresenterMembersInjector,
        new OrderStatusPresenter(
            userSessionRepositoryProvider.get(),
            getUserOrdersUseCaseProvider.get(),
            trackingServiceProvider.get(),
            categorizationRepositoryProvider.get(),
            countryRepositoryProvider.get(),
            trackingContextRepositoryProvider.get()));
  }

  /**
   * Static entry point that takes the same arguments as the constructor and returns the factory
   * typed as Factory<OrderStatusPresenter>.
   */
  public static Factory<OrderStatusPresenter> create(
      MembersInjector<OrderStatusPresenter> orderStatusPresenterMembersInjector,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<GetUserOrdersUseCase> getUserOrdersUseCaseProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<CategorizationRepository> categorizationRepositoryProvider,
      Provider<CountryRepository> countryRepositoryProvider,
      Provider<TrackingContextRepository> trackingContextRepositoryProvider) {
    return new OrderStatusPresenter_Factory(
        orderStatusPresenterMembersInjector,
        userSessionRepositoryProvider,
        getUserOrdersUseCaseProvider,
        trackingServiceProvider,
        categorizationRepositoryProvider,
        countryRepositoryProvider,
        trackingContextRepositoryProvider);
  }
}
