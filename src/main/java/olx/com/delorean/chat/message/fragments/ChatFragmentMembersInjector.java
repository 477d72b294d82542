/*
 * Dagger members injector that fills six dependency fields of a ChatFragment. The providers are
 * captured once in the constructor, and create is a static wrapper around it. injectMembers calls
 * get() on each provider at injection time, so each provider's binding decides whether a fragment
 * receives a shared instance or a new one. The fields are assigned directly, so they must stay
 * non-private in ChatFragment, which shares this package.
 */
package olx.com.delorean.chat.message.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import olx.com.delorean.chat.InterventionActionHandler;
import olx.com.delorean.chat.VoicePlayer;
import olx.com.delorean.chat.presenter.ChatPresenter;
import olx.com.delorean.domain.chat.message.presenter.MessagePresenter;
import olx.com.delorean.domain.repository.UserSessionRepository;
import olx.com.delorean.domain.service.ABTestService;

public final class ChatFragmentMembersInjector implements MembersInjector<ChatFragment> {
  private final Provider<UserSessionRepository> userSessionRepository;
  private final Provider<ABTestService> abTestService;
  private final Provider<VoicePlayer> voicePlayer;
  private final Provider<MessagePresenter> messagePresenter;
  private final Provider<ChatPresenter> chatPresenter;
  private final Provider<InterventionActionHandler> interventionActionHandler;

  public ChatFragmentMembersInjector(
      Provider<UserSessionRepository> userSessionRepository,
      Provider<ABTestService> abTestService,
      Provider<VoicePlayer> voicePlayer,
      Provider<MessagePresenter> messagePresenter,
      Provider<ChatPresenter> chatPresenter,
      Provider<InterventionActionHandler> interventionActionHandler) {  
    // These checks run only when Java assertions are enabled; otherwise a null provider surfaces
    // later as a NullPointerException inside injectMembers.
    assert userSessionRepository != null;
    this.userSessionRepository = userSessionRepository;
    assert abTestService != null;
    this.abTestService = abTestService;
    assert voicePlayer != null;
    this.voicePlayer = voicePlayer;
    assert messagePresenter != null;
    this.messagePresenter = messagePresenter;
    assert chatPresenter != null;
    this.chatPresenter = chatPresenter;
    assert interventionActionHandler != null;
    this.interventionActionHandler = interventionActionHandler;
  }

  public static MembersInjector<ChatFragment> create(
      Provider<UserSessionRepository> userSessionRepository,
      Provider<ABTestService> abTestService,
      Provider<VoicePlayer> voicePlayer,
      Provider<MessagePresenter> messagePresenter,
      Provider<ChatPresenter> chatPresenter,
      Provider<InterventionActionHandler> interventionActionHandler) {  
    return new ChatFragmentMembersInjector(userSessionRepository, abTestService, voicePlayer, messagePresenter, chatPresenter, interventionActionHandler);
  }

  @Override
  public void injectMembers(ChatFragment instance) {  
    // Rejects a null target up front with an explicit message, rather than failing on the first
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are written in declaration order, so a provider that throws leaves the fields after
    // it unset.
    instance.userSessionRepository = userSessionRepository.get();
    instance.abTestService = abTestService.get();
    instance.voicePlayer = voicePlayer.get();
    instance.messagePresenter = messagePresenter.get();
    instance.chatPresenter = chatPresenter.get();
    instance.interventionActionHandler = interventionActionHandler.get();
  }
}
