/*
 * Fills the five dependency fields of a PostingTransitionFragment: a listener use case for
 * PostingStatusUpdate events, the user session repository, the log service, the A/B test service
 * and the transition presenter. create or the constructor stores the providers once. injectMembers
 * delegates to injectPostingTransitionFragment, which calls get() on each provider per injection,
 * in declaration order, and writes the results into the fragment's fields.
 */
package olx.com.delorean.view.posting.postingFlow;

import javax.inject.Provider;

import dagger.MembersInjector;
import olx.com.delorean.domain.interactor.EventListenerUseCase;
import olx.com.delorean.domain.posting.entity.PostingStatusUpdate;
import olx.com.delorean.domain.posting.presenter.PostingTransitionPresenter;
import olx.com.delorean.domain.repository.LogService;
import olx.com.delorean.domain.repository.UserSessionRepository;
import olx.com.delorean.domain.service.ABTestService;

public final class PostingTransitionFragmentMembersInjector implements MembersInjector<PostingTransitionFragment> {
  /**
   * Typed to PostingStatusUpdate, so only a use case bound for that event type fits here; its
   * instance goes into the fragment's postingStatusListenerUseCase field.
   */
  private final Provider<EventListenerUseCase<PostingStatusUpdate>> eventListenerUseCaseProvider;
  private final Provider<UserSessionRepository> userSessionRepositoryProvider;
  private final Provider<LogService> logServiceProvider;
  private final Provider<ABTestService> abTestServiceProvider;
  private final Provider<PostingTransitionPresenter> postingTransitionPresenterProvider;

  public PostingTransitionFragmentMembersInjector(
      Provider<EventListenerUseCase<PostingStatusUpdate>> eventListenerUseCaseProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<LogService> logServiceProvider,
      Provider<ABTestService> abTestServiceProvider,
      Provider<PostingTransitionPresenter> postingTransitionPresenterProvider) {
    // The asserts only run when assertions are enabled; without them a null provider is kept and
    // fails at its first get().
    assert eventListenerUseCaseProvider != null;
    this.eventListenerUseCaseProvider = eventListenerUseCaseProvider;
    assert userSessionRepositoryProvider != null;
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    assert logServiceProvider != null;
    this.logServiceProvider = logServiceProvider;
    assert abTestServiceProvider != null;
    this.abTestServiceProvider = abTestServiceProvider;
    assert postingTransitionPresenterProvider != null;
    this.postingTransitionPresenterProvider = postingTransitionPresenterProvider;
  }

  public static MembersInjector<PostingTransitionFragment> create(
      Provider<EventListenerUseCase<PostingStatusUpdate>> eventListenerUseCaseProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<LogService> logServiceProvider,
      Provider<ABTestService> abTestServiceProvider,
      Provider<PostingTransitionPresenter> postingTransitionPresenterProvider) {
    return new PostingTransitionFragmentMembersInjector(
        eventListenerUseCaseProvider,
        userSessionRepositoryProvider,
        logServiceProvider,
        abTestServiceProvider,
        postingTransitionPresenterProvider);
  }

  @Override
  public void injectMembers(PostingTransitionFragment instance) {
    injectPostingTransitionFragment(instance);
  }

  /**
   * The null check comes first, so a null fragment throws before any provider is asked for an
   * instance.
   */
  public void injectPostingTransitionFragment(PostingTransitionFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.postingStatusListenerUseCase = eventListenerUseCaseProvider.get();
    instance.userSessionRepository = userSessionRepositoryProvider.get();
    instance.logService = logServiceProvider.get();
    instance.abTestService = abTestServiceProvider.get();
    // The presenter is fetched last, after the services that the fragment holds directly.
    instance.presenter = postingTransitionPresenterProvider.get();
  }
}
