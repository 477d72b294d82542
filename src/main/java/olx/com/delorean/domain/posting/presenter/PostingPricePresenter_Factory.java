/*
 * Dagger factory for PostingPricePresenter. get() calls the tracking-service and
 * categorization-repository providers, builds a new presenter with them, and passes it through the
 * members injector before returning it. No instance is cached, so every call yields a new
 * presenter. create only forwards its arguments to the constructor.
 */
package olx.com.delorean.domain.posting.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import olx.com.delorean.domain.repository.CategorizationRepository;
import olx.com.delorean.domain.repository.TrackingService;

public final class PostingPricePresenter_Factory implements Factory<PostingPricePresenter> {
  private final MembersInjector<PostingPricePresenter> postingPricePresenterMembersInjector;
  private final Provider<TrackingService> trackingServiceProvider;
  private final Provider<CategorizationRepository> categorizationRepositoryProvider;

  public PostingPricePresenter_Factory(
      MembersInjector<PostingPricePresenter> postingPricePresenterMembersInjector,
      Provider<TrackingService> trackingServiceProvider,
      Provider<CategorizationRepository> categorizationRepositoryProvider) {
    this.postingPricePresenterMembersInjector = postingPricePresenterMembersInjector;
    this.trackingServiceProvider = trackingServiceProvider;
    this.categorizationRepositoryProvider = categorizationRepositoryProvider;
  }

  @Override
  public PostingPricePresenter get() {
    // Members are injected into the already constructed object, so the constructor cannot depend
    // on any injected field.
    return MembersInjectors.injectMembers(
        postingPricePresenterMembersInjector,
        new PostingPricePresenter(
            trackingServiceProvider.get(), categorizationRepositoryProvider.get()));
  }

  /**
   * Static shortcut that wraps the same three arguments in a new factory.
   */
  public static Factory<PostingPricePresenter> create(
      MembersInjector<PostingPricePresenter> postingPricePresenterMembersInjector,
      Provider<TrackingService> trackingServiceProvider,
      Provider<CategorizationRepository> categorizationRepositoryProvider) {
    return new PostingPricePresenter_Factory(
        postingPricePresenterMembersInjector,
        trackingServiceProvider,
        categorizationRepositoryProvider);
  }
}
