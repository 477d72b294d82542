/*
 * Dagger factory for PostingTransitionPresenter. It stores a members injector and four providers.
 * Each get() calls all four providers, constructs a new presenter from the results, and then
 * applies the members injector to it, so injected members are set only after the constructor
 * finishes. Nothing is cached between calls. The static create method builds the factory from the
 * same arguments.
 */
package olx.com.delorean.domain.posting.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import olx.com.delorean.domain.posting.repository.PostingDraftRepository;
import olx.com.delorean.domain.repository.CategorizationRepository;
import olx.com.delorean.domain.repository.TrackingContextRepository;
import olx.com.delorean.domain.repository.TrackingService;

public final class PostingTransitionPresenter_Factory implements Factory<PostingTransitionPresenter> {
  /**
   * Run on each new presenter after construction, covering any members the presenter or its base
   * class declares for injection.
   */
  private final MembersInjector<PostingTransitionPresenter> postingTransitionPresenterMembersInjector;
  private final Provider<CategorizationRepository> categorizationRepositoryProvider;
  private final Provider<TrackingContextRepository> trackingContextRepositoryProvider;
  private final Provider<PostingDraftRepository> draftRepositoryProvider;
  private final Provider<TrackingService> trackingServiceProvider;

  /**
   * Only stores the injector and providers; nothing is fetched until get() is called.
   */
  public PostingTransitionPresenter_Factory(
      MembersInjector<PostingTransitionPresenter> postingTransitionPresenterMembersInjector,
      Provider<CategorizationRepository> categorizationRepositoryProvider,
      Provider<TrackingContextRepository> trackingContextRepositoryProvider,
      Provider<PostingDraftRepository> draftRepositoryProvider,
      Provider<TrackingService> trackingServiceProvider) {
    this.postingTransitionPresenterMembersInjector = postingTransitionPresenterMembersInjector;
    this.categorizationRepositoryProvider = categorizationRepositoryProvider;
    this.trackingContextRepositoryProvider = trackingContextRepositoryProvider;
    this.draftRepositoryProvider = draftRepositoryProvider;
    this.trackingServiceProvider = trackingServiceProvider;
  }

  @Override
  public PostingTransitionPresenter get() {
    // Arguments follow the presenter constructor's order: categorization repository, tracking
    // context repository, draft repository, then tracking service. This order differs from the
    // other posting presenters, which take the tracking service first.
    return MembersInjectors.injectMembers(
        postingTransitionPresenterMembersInjector,
        new PostingTransitionPresenter(
            categorizationRepositoryProvider.get(),
            trackingContextRepositoryProvider.get(),
            draftRepositoryProvider.get(),
            trackingServiceProvider.get()));
  }

  /**
   * Static route to the constructor with the same five arguments in the same order.
   */
  public static Factory<PostingTransitionPresenter> create(
      MembersInjector<PostingTransitionPresenter> postingTransitionPresenterMembersInjector,
      Provider<CategorizationRepository> categorizationRepositoryProvider,
      Provider<TrackingContextRepository> trackingContextRepositoryProvider,
      Provider<PostingDraftRepository> draftRepositoryProvider,
      Provider<TrackingService> trackingServiceProvider) {
    return new PostingTransitionPresenter_Factory(
        postingTransitionPresenterMembersInjector,
        categorizationRepositoryProvider,
        trackingContextRepositoryProvider,
        draftRepositoryProvider,
        trackingServiceProvider);
  }
}
