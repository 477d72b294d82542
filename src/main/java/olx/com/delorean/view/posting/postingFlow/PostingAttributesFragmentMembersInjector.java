/*
 * Dagger members injector for PostingAttributesWithTitleFragment. create wraps three providers,
 * and injectMembers takes one value from each and assigns it straight to the fragment's
 * package-private fields. It must run before the fragment uses its presenter, tracking service or
 * focus use case.
 */
package olx.com.delorean.view.posting.postingFlow;

import dagger.MembersInjector;
import javax.inject.Provider;
import olx.com.delorean.domain.interactor.EventListenerUseCase;
import olx.com.delorean.domain.posting.presenter.PostingAttributesPresenter;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.view.AbstractFieldView;

public final class PostingAttributesFragmentMembersInjector implements MembersInjector<PostingAttributesWithTitleFragment> {
  private final Provider<PostingAttributesPresenter> presenterProvider;
  private final Provider<TrackingService> trackingServiceProvider;
  /**
   * The wildcard type lets any EventListenerUseCase provider be passed in. It is narrowed by an
   * unchecked cast on injection, which is why injectMembers suppresses unchecked warnings.
   */
  private final Provider<? extends EventListenerUseCase> focusChangeListenerUseCaseProvider;

  public PostingAttributesFragmentMembersInjector(
      Provider<PostingAttributesPresenter> presenterProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<? extends EventListenerUseCase> focusChangeListenerUseCaseProvider) {
    this.presenterProvider = presenterProvider;
    this.trackingServiceProvider = trackingServiceProvider;
    this.focusChangeListenerUseCaseProvider = focusChangeListenerUseCaseProvider;
  }

  public static MembersInjector<PostingAttributesWithTitleFragment> create(
      Provider<PostingAttributesPresenter> presenterProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<? extends EventListenerUseCase> focusChangeListenerUseCaseProvider) {
    return new PostingAttributesFragmentMembersInjector(presenterProvider, trackingServiceProvider,
        focusChangeListenerUseCaseProvider);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void injectMembers(PostingAttributesWithTitleFragment instance) {
    // A null fragment is rejected rather than silently skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get once per provider, so whether instances are shared between
    // fragments depends on the provider's scope.
    instance.presenter = presenterProvider.get();
    instance.trackingService = trackingServiceProvider.get();
    instance.focusChangeListenerUseCase =
        (EventListenerUseCase<AbstractFieldView.FocusChangeEvent>) focusChangeListenerUseCaseProvider.get();
  }
}
