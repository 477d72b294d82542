/*
 * Drives the bottom navigation bar. start may show the rate-us prompt, subscribes to the chat
 * unread count so the chat badge follows it, and subscribes to ForceUpdate events; stop disposes
 * both subscriptions. My ads and chat need a session: without one, the presenter records a
 * tracking origin and the pending screen, then opens login. authenticatedScreenUpdated opens that
 * pending screen once the session is logged in and clears it. Home, posting and my account open
 * with no login check.
 */
package olx.com.delorean.domain.home;

import olx.com.delorean.domain.chat.UseCaseSubscriber;
import olx.com.delorean.domain.chat.conversation.interactor.ChatUnreadCountUseCase;
import olx.com.delorean.domain.interactor.EventListenerUseCase;
import olx.com.delorean.domain.interactor.UseCaseObserver;
import olx.com.delorean.domain.presenter.BasePresenter;
import olx.com.delorean.domain.repository.TrackingContextRepository;
import olx.com.delorean.domain.repository.UserSessionRepository;
import olx.com.delorean.domain.service.RateUsService;
import olx.com.delorean.domain.utils.ForceUpdate;

public class BottomNavPresenter extends BasePresenter<BottomNavContract.View>
    implements BottomNavContract.Actions {

  private final UserSessionRepository userSessionRepository;
  private final TrackingContextRepository trackingContextRepository;
  private final ChatUnreadCountUseCase chatUnreadCountUseCase;
  private final RateUsService rateUsService;
  /**
   * Screen waiting for a successful login; null when none is pending.
   */
  private AuthenticatedScreen authenticatedScreen;
  private EventListenerUseCase<ForceUpdate> forceUpdateListener;

  public BottomNavPresenter(UserSessionRepository userSessionRepository,
      TrackingContextRepository trackingContextRepository,
      ChatUnreadCountUseCase chatUnreadCountUseCase, RateUsService rateUsService,
      EventListenerUseCase<ForceUpdate> forceUpdateListener) {
    this.userSessionRepository = userSessionRepository;
    this.trackingContextRepository = trackingContextRepository;
    this.chatUnreadCountUseCase = chatUnreadCountUseCase;
    this.rateUsService = rateUsService;
    this.forceUpdateListener = forceUpdateListener;
  }

  @Override public void start() {
    checkRateUs();
    // The unread count use case is run with a null parameter; each emitted value replaces the chat
    // badge count.
    chatUnreadCountUseCase.execute(getChatUnreadCountSubscriber(), null);
    // Any earlier ForceUpdate subscription is disposed before a new one starts, so repeated start
    // calls keep a single listener.
    forceUpdateListener.dispose();
    forceUpdateListener.execute(getForceUpdateSubscriber(), ForceUpdate.class);
  }

  private UseCaseObserver<ForceUpdate> getForceUpdateSubscriber() {
    return new UseCaseObserver<ForceUpdate>() {
      @Override public void onNext(ForceUpdate forceUpdate) {
        view.showForceUpdate(forceUpdate);
      }
    };
  }

  private void checkRateUs() {
    // The rate-us prompt is shown only when RateUsService reports it is due after twenty app
    // opens.
    if (rateUsService.canShowAfterTwentyAppOpens()) {
      view.showRateUs();
    }
  }

  private UseCaseObserver<NotificationUpdate> notificationUpdateObserver() {
    return new UseCaseObserver<NotificationUpdate>() {
      @Override public void onNext(NotificationUpdate notificationUpdate) {
        // The counter goes to the hub badge or the chat badge depending on the update's type.
        switch (notificationUpdate.notificationType) {
          case HUB:
            view.updateHubBadge(notificationUpdate.counter);
            break;
          case CHAT:
            view.updateChatBadge(notificationUpdate.counter);
            break;
        }
      }
    };
  }

  private UseCaseSubscriber<Integer> getChatUnreadCountSubscriber() {
    return new UseCaseSubscriber<Integer>() {
      @Override public void onNext(Integer value) {
        view.updateChatBadge(value);
      }
    };
  }

  @Override public void stop() {
    chatUnreadCountUseCase.dispose();
    forceUpdateListener.dispose();
  }

  @Override public void startSearchExperienceFlow() {
    view.openHome();
  }

  @Override public void startMyAdsFlow() {
    if (!userSessionRepository.isUserLogged()) {
      // Tags the login flow so tracking knows it began from the my ads tab; the chat branch uses
      // its own tag.
      trackingContextRepository.setOriginLoginFlow("my_ads");
      authenticatedScreen = AuthenticatedScreen.MY_ADS;
      view.openLogin();
    } else {
      view.openMyAds();
    }
  }

  @Override public void startPostingFlow() {
    view.openPosting();
  }

  @Override public void startChatFlow() {
    if (!userSessionRepository.isUserLogged()) {
      trackingContextRepository.setOriginLoginFlow("home_chat");
      authenticatedScreen = AuthenticatedScreen.CHAT;
      view.openLogin();
    } else {
      view.openChat();
    }
  }

  @Override public void startMyAccountFlow() {
    view.openMyAccount();
  }

  @Override public void authenticatedScreenUpdated() {
    // If login was cancelled, the pending screen stays set and a later call made after a
    // successful login still opens it.
    if (authenticatedScreen != null && userSessionRepository.isUserLogged()) {
      switch (authenticatedScreen) {
        case MY_ADS:
          view.openMyAds();
          break;
        case CHAT:
          view.openChat();
          break;
      }
      // Cleared so that one login opens the pending screen only once.
      authenticatedScreen = null;
    }
  }

  enum AuthenticatedScreen {
    MY_ADS, CHAT
  }
}
