/*
 * Builds InterventionPresenter objects for Dagger from one members injector and five providers. On
 * each get() it draws one value from every provider, passes them to the presenter's constructor in
 * parameter order, and runs the members injector on the new object before returning it. The static
 * create method only wraps the constructor, so both ways of obtaining the factory behave the same.
 */
package olx.com.delorean.domain.chat.intervention.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import olx.com.delorean.domain.chat.intervention.interactor.GetInterventionUseCase;
import olx.com.delorean.domain.chat.utils.InterventionHelper;
import olx.com.delorean.domain.chat.utils.TrackingUtil;
import olx.com.delorean.domain.chat.utils.XmppCommunicationService;
import olx.com.delorean.domain.repository.TrackingService;

/**
 * Dagger factory for InterventionPresenter. Each get() builds a new instance from the current providers.
 */
public final class InterventionPresenter_Factory implements Factory<InterventionPresenter> {
  /**
   * Runs after the constructor has finished, so anything it injects into the presenter is not yet
   * set while the constructor body runs.
   */
  private final MembersInjector<InterventionPresenter> interventionPresenterMembersInjector;
  /**
   * Each provider is asked once per get(); whether that yields a shared object or a fresh one
   * depends on how its binding is scoped, not on this class.
   */
  private final Provider<GetInterventionUseCase> getInterventionUseCaseProvider;
  private final Provider<XmppCommunicationService> xmppCommunicationServiceProvider;
  private final Provider<InterventionHelper> interventionHelperProvider;
  private final Provider<TrackingUtil> trackingUtilProvider;
  private final Provider<TrackingService> trackingServiceProvider;

  public InterventionPresenter_Factory(
      MembersInjector<InterventionPresenter> interventionPresenterMembersInjector,
      Provider<GetInterventionUseCase> getInterventionUseCaseProvider,
      Provider<XmppCommunicationService> xmppCommunicationServiceProvider,
      Provider<InterventionHelper> interventionHelperProvider,
      Provider<TrackingUtil> trackingUtilProvider,
      Provider<TrackingService> trackingServiceProvider) {
    this.interventionPresenterMembersInjector = interventionPresenterMembersInjector;
    this.getInterventionUseCaseProvider = getInterventionUseCaseProvider;
    this.xmppCommunicationServiceProvider = xmppCommunicationServiceProvider;
    this.interventionHelperProvider = interventionHelperProvider;
    this.trackingUtilProvider = trackingUtilProvider;
    this.trackingServiceProvider = trackingServiceProvider;
  }

  @Override
  public InterventionPresenter get() {
    // The providers are called in constructor order, use case first and tracking service last, and
    // injectMembers hands back the same presenter it was given.
    return MembersInjectors.injectMembers(
        interventionPresenterMembersInjector,
        new InterventionPresenter(
            getInterventionUseCaseProvider.get(),
            xmppCommunicationServiceProvider.get(),
            interventionHelperProvider.get(),
            trackingUtilProvider.get(),
            trackingServiceProvider.get()));
  }

  /**
   * Static equivalent of the constructor, taking the same six arguments in the same order.
   */
  public static Factory<InterventionPresenter> create(
      MembersInjector<InterventionPresenter> interventionPresenterMembersInjector,
      Provider<GetInterventionUseCase> getInterventionUseCaseProvider,
      Provider<XmppCommunicationService> xmppCommunicationServiceProvider,
      Provider<InterventionHelper> interventionHelperProvider,
      Provider<TrackingUtil> trackingUtilProvider,
      Provider<TrackingService> trackingServiceProvider) {
    return new InterventionPresenter_Factory(interventionPresenterMembersInjector, getInterventionUseCaseProvider, xmppCommunicationServiceProvider, interventionHelperProvider, trackingUtilProvider, trackingServiceProvider);
  }
}
