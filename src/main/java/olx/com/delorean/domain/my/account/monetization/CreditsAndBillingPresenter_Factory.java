/*
 * Builds CreditsAndBillingPresenter instances for Dagger: get pulls a TrackingService and a
 * TrackingContextRepository from their providers, constructs a presenter with them and passes it
 * through the members injector before returning it. create is a static shortcut to the constructor
 * with the same three arguments.
 */
package olx.com.delorean.domain.my.account.monetization;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import olx.com.delorean.domain.repository.TrackingContextRepository;
import olx.com.delorean.domain.repository.TrackingService;

public final class CreditsAndBillingPresenter_Factory implements Factory<CreditsAndBillingPresenter> {
  /**
   * Applied after construction, so any member injection on the presenter runs on an already built
   * instance.
   */
  private final MembersInjector<CreditsAndBillingPresenter> creditsAndBillingPresenterMembersInjector;
  private final Provider<TrackingService> trackingServiceProvider;
  private final Provider<TrackingContextRepository> trackingContextRepositoryProvider;

  public CreditsAndBillingPresenter_Factory(
      MembersInjector<CreditsAndBillingPresenter> creditsAndBillingPresenterMembersInjector,
      Provider<TrackingService> trackingServiceProvider,
      Provider<TrackingContextRepository> trackingContextRepositoryProvider) {
    this.creditsAndBillingPresenterMembersInjector = creditsAndBillingPresenterMembersInjector;
    this.trackingServiceProvider = trackingServiceProvider;
    this.trackingContextRepositoryProvider = trackingContextRepositoryProvider;
  }

  @Override
  public CreditsAndBillingPresenter get() {
    return MembersInjectors.injectMembers(
        creditsAndBillingPresenterMembersInjector, new CreditsAndBillingPresenter(trackingServiceProvider.get(),
            trackingContextRepositoryProvider.get()));
  }

  public static Factory<CreditsAndBillingPresenter> create(
      MembersInjector<CreditsAndBillingPresenter> creditsAndBillingPresenterMembersInjector,
      Provider<TrackingService> trackingServiceProvider,
      Provider<TrackingContextRepository> trackingContextRepositoryProvider) {
    return new CreditsAndBillingPresenter_Factory(creditsAndBillingPresenterMembersInjector, trackingServiceProvider,
        trackingContextRepositoryProvider);
  }
}
