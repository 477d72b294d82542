/*
 * Builds PostingLocationPresenter for Dagger. It holds one provider per constructor argument, plus
 * a members injector. Each get() calls every provider, constructs a new presenter from the results
 * and then runs the members injector on it, so field and method injection happen only after
 * construction. The factory caches nothing, so each get() returns a new instance. create is a
 * static route to the same constructor.
 */
package olx.com.delorean.domain.posting.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import olx.com.delorean.domain.interactor.PlacePathUseCase;
import olx.com.delorean.domain.interactor.PlaceSelectedUseCase;
import olx.com.delorean.domain.repository.CategorizationRepository;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.service.ABTestService;

public final class PostingLocationPresenter_Factory implements Factory<PostingLocationPresenter> {
  /**
   * Applied in get() to the finished presenter, so any injected members of the presenter or its
   * base class are filled after the constructor has already run.
   */
  private final MembersInjector<PostingLocationPresenter> postingLocationPresenterMembersInjector;
  private final Provider<TrackingService> trackingServiceProvider;
  private final Provider<CategorizationRepository> categorizationRepositoryProvider;
  private final Provider<PlacePathUseCase> getPlaceDescriptionUseCaseProvider;
  private final Provider<PlaceSelectedUseCase> placeSelectedUseCaseProvider;
  private final Provider<ABTestService> abTestServiceProvider;

  /**
   * The providers are only stored here; no values are fetched until get() is called.
   */
  public PostingLocationPresenter_Factory(
      MembersInjector<PostingLocationPresenter> postingLocationPresenterMembersInjector,
      Provider<TrackingService> trackingServiceProvider,
      Provider<CategorizationRepository> categorizationRepositoryProvider,
      Provider<PlacePathUseCase> getPlaceDescriptionUseCaseProvider,
      Provider<PlaceSelectedUseCase> placeSelectedUseCaseProvider,
      Provider<ABTestService> abTestServiceProvider) {
    this.postingLocationPresenterMembersInjector = postingLocationPresenterMembersInjector;
    this.trackingServiceProvider = trackingServiceProvider;
    this.categorizationRepositoryProvider = categorizationRepositoryProvider;
    this.getPlaceDescriptionUseCaseProvider = getPlaceDescriptionUseCaseProvider;
    this.placeSelectedUseCaseProvider = placeSelectedUseCaseProvider;
    this.abTestServiceProvider = abTestServiceProvider;
  }

  @Override
  public PostingLocationPresenter get() {
    // Arguments are passed in the presenter constructor's order: tracking service, categorization
    // repository, place-path use case, place-selected use case, A/B test service. The
    // categorization repository is handed on to the base class.
    return MembersInjectors.injectMembers(
        postingLocationPresenterMembersInjector,
        new PostingLocationPresenter(
            trackingServiceProvider.get(),
            categorizationRepositoryProvider.get(),
            getPlaceDescriptionUseCaseProvider.get(),
            placeSelectedUseCaseProvider.get(),
            abTestServiceProvider.get()));
  }

  /**
   * Static entry point that forwards the same six arguments to the constructor and adds nothing
   * else.
   */
  public static Factory<PostingLocationPresenter> create(
      MembersInjector<PostingLocationPresenter> postingLocationPresenterMembersInjector,
      Provider<TrackingService> trackingServiceProvider,
      Provider<CategorizationRepository> categorizationRepositoryProvider,
      Provider<PlacePathUseCase> getPlaceDescriptionUseCaseProvider,
      Provider<PlaceSelectedUseCase> placeSelectedUseCaseProvider,
      Provider<ABTestService> abTestServiceProvider) {
    return new PostingLocationPresenter_Factory(
        postingLocationPresenterMembersInjector,
        trackingServiceProvider,
        categorizationRepositoryProvider,
        getPlaceDescriptionUseCaseProvider,
        placeSelectedUseCaseProvider,
        abTestServiceProvider);
  }
}
