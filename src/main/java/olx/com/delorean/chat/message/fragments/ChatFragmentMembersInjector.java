package olx.com.delorean.chat.message.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import olx.com.delorean.chat.InterventionActionHandler;
import olx.com.delorean.chat.VoicePlayer;
import olx.com.delorean.chat.presenter.ChatPresenter;
import olx.com.delorean.domain.chat.message.presenter.MessagePresenter;
import olx.com.delorean.domain.repository.UserSessionRepository;
import olx.com.delorean.domain.service.ABTestService;

/**
 * Fills the fragment's injected fields from providers. Each provider is queried once per
 * injectMembers call, so whether an instance is fresh or shared depends on that provider's scope.
 */
public final class ChatFragmentMembersInjector implements MembersInjector<ChatFragment> {
  private final Provider<UserSessionRepository> userSessionRepository;
  private final Provider<ABTestService> abTestService;
  private final Provider<VoicePlayer> chatManager;
  private final Provider<MessagePresenter> messagePresenter;
  private final Provider<ChatPresenter> chatTracker;
  private final Provider<InterventionActionHandler> analyticsTracker;

  /**
   * Parameter names differ from the fields they fill. injectMembers maps them by position and
   * type, e.g. chatManager fills voicePlayer and analyticsTracker fills interventionActionHandler.
   */
  public ChatFragmentMembersInjector(
      Provider<UserSessionRepository> userSessionRepository,
      Provider<ABTestService> abTestService,
      Provider<VoicePlayer> chatManager,
      Provider<MessagePresenter> messagePresenter,
      Provider<ChatPresenter> chatTracker,
      Provider<InterventionActionHandler> analyticsTracker) {  
    // These checks run only when assertions are enabled. Otherwise a null provider fails later, at
    // its get call in injectMembers.
    assert userSessionRepository != null;
    this.userSessionRepository = userSessionRepository;
    assert abTestService != null;
    this.abTestService = abTestService;
    assert chatManager != null;
    this.chatManager = chatManager;
    assert messagePresenter != null;
    this.messagePresenter = messagePresenter;
    assert chatTracker != null;
    this.chatTracker = chatTracker;
    assert analyticsTracker != null;
    this.analyticsTracker = analyticsTracker;
  }

  /**
   * Static factory taking the parameters in the constructor's order.
   */
  public static MembersInjector<ChatFragment> create(
      Provider<UserSessionRepository> userSessionRepository,
      Provider<ABTestService> abTestService,
      Provider<VoicePlayer> chatManager,
      Provider<MessagePresenter> messagePresenter,
      Provider<ChatPresenter> chatTracker,
      Provider<InterventionActionHandler> analyticsTracker) {  
    return new ChatFragmentMembersInjector(userSessionRepository, abTestService, chatManager, messagePresenter, chatTracker, analyticsTracker);
  }

  @Override
  public void injectMembers(ChatFragment instance) {  
    // A null fragment fails at once with a message, rather than at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userSessionRepository = userSessionRepository.get();
    instance.abTestService = abTestService.get();
    instance.voicePlayer = chatManager.get();
    instance.messagePresenter = messagePresenter.get();
    instance.chatPresenter = chatTracker.get();
    instance.interventionActionHandler = analyticsTracker.get();
  }
}
