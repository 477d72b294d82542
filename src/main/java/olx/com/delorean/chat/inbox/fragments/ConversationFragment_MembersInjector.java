/*
 * Injects three fields of a ConversationFragment from Dagger providers held since construction:
 * the A/B test service, the conversation presenter and the tracking helper. The static create
 * method and the constructor only store the providers. injectMembers calls get on each provider
 * once per injected fragment, so whether fragments share instances depends on the bindings behind
 * the providers, not on this class.
 */
package olx.com.delorean.chat.inbox.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import olx.com.delorean.domain.chat.conversation.presenter.ConversationPresenter;
import olx.com.delorean.domain.chat.utils.TrackingUtil;
import olx.com.delorean.domain.service.ABTestService;

public final class ConversationFragment_MembersInjector
  implements MembersInjector<ConversationFragment> {
  private final Provider<ABTestService> abTestServiceProvider;

  private final Provider<ConversationPresenter> conversationPresenterProvider;

  private final Provider<TrackingUtil> trackingUtilProvider;

  public ConversationFragment_MembersInjector(Provider<ABTestService> abTestServiceProvider,
      Provider<ConversationPresenter> conversationPresenterProvider,
      Provider<TrackingUtil> trackingUtilProvider) {
    // These asserts only run when Java assertions are enabled; otherwise a null provider is stored
    // and fails later, at get inside injectMembers.
    assert abTestServiceProvider != null;
    this.abTestServiceProvider = abTestServiceProvider;
    assert conversationPresenterProvider != null;
    this.conversationPresenterProvider = conversationPresenterProvider;
    assert trackingUtilProvider != null;
    this.trackingUtilProvider = trackingUtilProvider;
  }

  public static MembersInjector<ConversationFragment> create(
      Provider<ABTestService> abTestServiceProvider,
      Provider<ConversationPresenter> conversationPresenterProvider,
      Provider<TrackingUtil> trackingUtilProvider) {
    return new ConversationFragment_MembersInjector(abTestServiceProvider, conversationPresenterProvider, trackingUtilProvider);
  }

  @Override
  public void injectMembers(ConversationFragment instance) {
    // Null fragments are rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.abTestService = abTestServiceProvider.get();
    instance.presenter = conversationPresenterProvider.get();
    instance.trackingUtil = trackingUtilProvider.get();
  }
}
