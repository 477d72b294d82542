/*
 * Dagger factory for PostingCategorySelectionPresenter. get pulls a tracking service, a
 * categorization repository and an A/B test service from their providers, builds the presenter
 * with them in that order, then runs member injection on the result. Every get call yields a fresh
 * presenter and fresh provider lookups. create is a static shorthand for the constructor.
 */
package olx.com.delorean.domain.posting.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import olx.com.delorean.domain.repository.CategorizationRepository;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.service.ABTestService;

public final class PostingCategorySelectionPresenter_Factory implements Factory<PostingCategorySelectionPresenter> {
  private final MembersInjector<PostingCategorySelectionPresenter> postingCategorySelectionPresenterMembersInjector;

  private final Provider<TrackingService> trackingServiceProvider;

  private final Provider<CategorizationRepository> daoProvider;

  private final Provider<ABTestService> abTestServiceProvider;

  public PostingCategorySelectionPresenter_Factory(
      MembersInjector<PostingCategorySelectionPresenter> postingCategorySelectionPresenterMembersInjector,
      Provider<TrackingService> trackingServiceProvider,
      Provider<CategorizationRepository> daoProvider,
      Provider<ABTestService> abTestServiceProvider) {
    this.postingCategorySelectionPresenterMembersInjector = postingCategorySelectionPresenterMembersInjector;
    this.trackingServiceProvider = trackingServiceProvider;
    this.daoProvider = daoProvider;
    this.abTestServiceProvider = abTestServiceProvider;
  }

  @Override
  public PostingCategorySelectionPresenter get() {
    // Arguments must match the constructor's order: tracking service, repository, then A/B test
    // service; member injection runs only after construction.
    return MembersInjectors.injectMembers(
        postingCategorySelectionPresenterMembersInjector,
        new PostingCategorySelectionPresenter(trackingServiceProvider.get(), daoProvider.get(), abTestServiceProvider.get()));
  }

  /**
   * Static entry point equivalent to calling the constructor with the same four arguments.
   */
  public static Factory<PostingCategorySelectionPresenter> create(
      MembersInjector<PostingCategorySelectionPresenter> postingCategorySelectionPresenterMembersInjector,
      Provider<TrackingService> trackingServiceProvider,
      Provider<CategorizationRepository> daoProvider,
      Provider<ABTestService> abTestServiceProvider) {
    return new PostingCategorySelectionPresenter_Factory(postingCategorySelectionPresenterMembersInjector, trackingServiceProvider, daoProvider, abTestServiceProvider);
  }
}
