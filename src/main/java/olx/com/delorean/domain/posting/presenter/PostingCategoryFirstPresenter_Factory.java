/*
 * Dagger factory for PostingCategoryFirstPresenter. get pulls a tracking service, a categorization
 * repository and an A/B test service from their providers, in that order. It builds the presenter
 * with them and then runs member injection on it. A new presenter is made on every get call, and
 * create wraps the constructor.
 */
package olx.com.delorean.domain.posting.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import olx.com.delorean.domain.repository.CategorizationRepository;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.service.ABTestService;

public final class PostingCategoryFirstPresenter_Factory implements Factory<PostingCategoryFirstPresenter> {
  private final MembersInjector<PostingCategoryFirstPresenter> postingCategoryFirstPresenterMembersInjector;

  private final Provider<TrackingService> trackingServiceProvider;

  private final Provider<CategorizationRepository> daoProvider;

  private final Provider<ABTestService> abTestServiceProvider;

  public PostingCategoryFirstPresenter_Factory(
      MembersInjector<PostingCategoryFirstPresenter> postingCategoryFirstPresenterMembersInjector,
      Provider<TrackingService> trackingServiceProvider,
      Provider<CategorizationRepository> daoProvider,
      Provider<ABTestService> abTestServiceProvider) {
    this.postingCategoryFirstPresenterMembersInjector = postingCategoryFirstPresenterMembersInjector;
    this.trackingServiceProvider = trackingServiceProvider;
    this.daoProvider = daoProvider;
    this.abTestServiceProvider = abTestServiceProvider;
  }

  @Override
  public PostingCategoryFirstPresenter get() {
    // Arguments must follow the constructor's order: tracking service, repository, then A/B test
    // service; the presenter also hands the repository to its base class.
    return MembersInjectors.injectMembers(
        postingCategoryFirstPresenterMembersInjector,
        new PostingCategoryFirstPresenter(trackingServiceProvider.get(), daoProvider.get(), abTestServiceProvider.get()));
  }

  /**
   * Static entry point equivalent to calling the constructor with the same four arguments.
   */
  public static Factory<PostingCategoryFirstPresenter> create(
      MembersInjector<PostingCategoryFirstPresenter> postingCategoryFirstPresenterMembersInjector,
      Provider<TrackingService> trackingServiceProvider,
      Provider<CategorizationRepository> daoProvider,
      Provider<ABTestService> abTestServiceProvider) {
    return new PostingCategoryFirstPresenter_Factory(postingCategoryFirstPresenterMembersInjector, trackingServiceProvider, daoProvider, abTestServiceProvider);
  }
}
