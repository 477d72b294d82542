/*
 * Builds MyPublishedAdsListPresenter for Dagger. It holds one Provider per constructor argument
 * plus a MembersInjector. get() takes one value from each provider in constructor order, builds a
 * new presenter, and passes it through the injector before returning it. create() is the static
 * way to obtain this factory with the same arguments.
 */
package olx.com.delorean.domain.myads.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import olx.com.delorean.domain.interactor.DeleteAdUseCase;
import olx.com.delorean.domain.interactor.EventListenerUseCase;
import olx.com.delorean.domain.interactor.GetPublishedAdsUseCase;
import olx.com.delorean.domain.monetization.LimitsValidatorManager;
import olx.com.delorean.domain.posting.entity.PostingStatusUpdate;
import olx.com.delorean.domain.repository.TrackingContextRepository;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.repository.UserSessionRepository;

public final class MyPublishedAdsListPresenter_Factory implements Factory<MyPublishedAdsListPresenter> {
  /**
   * Applied after construction, so any member injection on the presenter runs on the fully
   * constructed instance.
   */
  private final MembersInjector<MyPublishedAdsListPresenter> myPublishedAdsListPresenterMembersInjector;

  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  private final Provider<DeleteAdUseCase> deleteAdUseCaseProvider;

  private final Provider<GetPublishedAdsUseCase> getPublishedAdsUseCaseProvider;

  private final Provider<LimitsValidatorManager> limitsValidatorManagerProvider;

  private final Provider<TrackingContextRepository> trackingContextRepositoryProvider;

  private final Provider<TrackingService> trackingServiceProvider;

  private final Provider<EventListenerUseCase<PostingStatusUpdate>> postingStatusUpdateUseCaseProvider;

  /**
   * Only stores the injector and the seven providers; no provider is called until get().
   */
  public MyPublishedAdsListPresenter_Factory(
      MembersInjector<MyPublishedAdsListPresenter> myPublishedAdsListPresenterMembersInjector,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<DeleteAdUseCase> deleteAdUseCaseProvider,
      Provider<GetPublishedAdsUseCase> getPublishedAdsUseCaseProvider,
      Provider<LimitsValidatorManager> limitsValidatorManagerProvider,
      Provider<TrackingContextRepository> trackingContextRepositoryProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<EventListenerUseCase<PostingStatusUpdate>> postingStatusUpdateUseCaseProvider) {
    this.myPublishedAdsListPresenterMembersInjector = myPublishedAdsListPresenterMembersInjector;
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    this.deleteAdUseCaseProvider = deleteAdUseCaseProvider;
    this.getPublishedAdsUseCaseProvider = getPublishedAdsUseCaseProvider;
    this.limitsValidatorManagerProvider = limitsValidatorManagerProvider;
    this.trackingContextRepositoryProvider = trackingContextRepositoryProvider;
    this.trackingServiceProvider = trackingServiceProvider;
    this.postingStatusUpdateUseCaseProvider = postingStatusUpdateUseCaseProvider;
  }

  @Override
  public MyPublishedAdsListPresenter get() {
    // Each call builds a new presenter and asks every provider again, so dependencies are shared
    // only as far as the providers themselves return shared instances. The argument order must
    // match the presenter constructor exactly.
    return MembersInjectors.injectMembers(myPublishedAdsListPresenterMembersInjector, new MyPublishedAdsListPresenter(userSessionRepositoryProvider.get(), deleteAdUseCaseProvider.get(), getPublishedAdsUseCaseProvider.get(), limitsValidatorManagerProvider.get(), trackingContextRepositoryProvider.get(), trackingServiceProvider.get(), postingStatusUpdateUseCaseProvider.get()));
  }

  /**
   * Equivalent to calling the constructor; returns it typed as Factory.
   */
  public static Factory<MyPublishedAdsListPresenter> create(
      MembersInjector<MyPublishedAdsListPresenter> myPublishedAdsListPresenterMembersInjector,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<DeleteAdUseCase> deleteAdUseCaseProvider,
      Provider<GetPublishedAdsUseCase> getPublishedAdsUseCaseProvider,
      Provider<LimitsValidatorManager> limitsValidatorManagerProvider,
      Provider<TrackingContextRepository> trackingContextRepositoryProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<EventListenerUseCase<PostingStatusUpdate>> postingStatusUpdateUseCaseProvider) {
    return new MyPublishedAdsListPresenter_Factory(myPublishedAdsListPresenterMembersInjector, userSessionRepositoryProvider, deleteAdUseCaseProvider, getPublishedAdsUseCaseProvider, limitsValidatorManagerProvider, trackingContextRepositoryProvider, trackingServiceProvider, postingStatusUpdateUseCaseProvider);
  }
}
