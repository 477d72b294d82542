package olx.com.delorean.view.posting.postingFlow;

import javax.a.a_2;

import b.b_2;
import olx.com.delorean.domain.interactor.EventListenerUseCase;
import olx.com.delorean.domain.posting.entity.PostingStatusUpdate;
import olx.com.delorean.domain.posting.presenter.PostingTransitionPresenter;
import olx.com.delorean.domain.repository.LogService;
import olx.com.delorean.domain.repository.UserSessionRepository;
import olx.com.delorean.domain.service.ABTestService;

/**
 * Sets the five injected fields of PostingTransitionFragment. Each comes from its own source with
 * one get() per injection.
 */
public final class PostingTransitionFragmentMembersInjector implements b_2<PostingTransitionFragment> {
  private final a_2<EventListenerUseCase<PostingStatusUpdate>> eventListenerUseCaseProvider;
  private final a_2<UserSessionRepository> userSessionRepositoryProvider;
  private final a_2<LogService> logServiceProvider;
  private final a_2<ABTestService> abTestServiceProvider;
  private final a_2<PostingTransitionPresenter> postingTransitionPresenterProvider;

  public PostingTransitionFragmentMembersInjector(
      a_2<EventListenerUseCase<PostingStatusUpdate>> eventListenerUseCaseProvider,
      a_2<UserSessionRepository> userSessionRepositoryProvider,
      a_2<LogService> logServiceProvider,
      a_2<ABTestService> abTestServiceProvider,
      a_2<PostingTransitionPresenter> postingTransitionPresenterProvider) {
    // These null checks vanish when assertions are disabled, so a null source would only fail on
    // first injection.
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

  public static b_2<PostingTransitionFragment> create(
      a_2<EventListenerUseCase<PostingStatusUpdate>> eventListenerUseCaseProvider,
      a_2<UserSessionRepository> userSessionRepositoryProvider,
      a_2<LogService> logServiceProvider,
      a_2<ABTestService> abTestServiceProvider,
      a_2<PostingTransitionPresenter> postingTransitionPresenterProvider) {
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
   * A null instance throws NullPointerException with a fixed message. Nothing is assigned in that
   * case.
   */
  public void injectPostingTransitionFragment(PostingTransitionFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The event listener source is typed on PostingStatusUpdate, so only that generic form can be
    // supplied here.
    instance.postingStatusListenerUseCase = eventListenerUseCaseProvider.get();
    instance.userSessionRepository = userSessionRepositoryProvider.get();
    instance.logService = logServiceProvider.get();
    instance.abTestService = abTestServiceProvider.get();
    instance.presenter = postingTransitionPresenterProvider.get();
  }
}
