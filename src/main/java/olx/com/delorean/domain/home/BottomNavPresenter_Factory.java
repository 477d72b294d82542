/*
 * Dagger factory that builds BottomNavPresenter. It keeps one Provider for each constructor
 * argument, plus a MembersInjector for any field or method injection. Each get call asks every
 * provider for a value, constructs a new presenter with them in constructor order, and then runs
 * the members injector on it. The static create method is how a component obtains the factory; it
 * only wraps the constructor, with the same arguments in the same order.
 */
package olx.com.delorean.domain.home;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

import javax.inject.Provider;

import olx.com.delorean.domain.chat.conversation.interactor.ChatUnreadCountUseCase;
import olx.com.delorean.domain.interactor.EventListenerUseCase;
import olx.com.delorean.domain.repository.TrackingContextRepository;
import olx.com.delorean.domain.repository.UserSessionRepository;
import olx.com.delorean.domain.service.RateUsService;
import olx.com.delorean.domain.utils.ForceUpdate;

public final class BottomNavPresenter_Factory implements Factory<BottomNavPresenter> {
  /**
   * Applied after construction, so injected members are set on a presenter whose constructor has
   * already run.
   */
  private final MembersInjector<BottomNavPresenter> bottomNavPresenterMembersInjector;

  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  private final Provider<TrackingContextRepository> trackingContextRepositoryProvider;

  private final Provider<ChatUnreadCountUseCase> chatUnreadCountUseCaseProvider;

  private final Provider<RateUsService> rateUsServiceProvider;

  private final Provider<EventListenerUseCase<ForceUpdate>> forceUpdateListenerProvider;

  public BottomNavPresenter_Factory(
      MembersInjector<BottomNavPresenter> bottomNavPresenterMembersInjector,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<TrackingContextRepository> trackingContextRepositoryProvider,
      Provider<ChatUnreadCountUseCase> chatUnreadCountUseCaseProvider,
      Provider<RateUsService> rateUsServiceProvider,
      Provider<EventListenerUseCase<ForceUpdate>> forceUpdateListenerProvider) {
    this.bottomNavPresenterMembersInjector = bottomNavPresenterMembersInjector;
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    this.trackingContextRepositoryProvider = trackingContextRepositoryProvider;
    this.chatUnreadCountUseCaseProvider = chatUnreadCountUseCaseProvider;
    this.rateUsServiceProvider = rateUsServiceProvider;
    this.forceUpdateListenerProvider = forceUpdateListenerProvider;
  }

  @Override
  public BottomNavPresenter get() {
    // Every call yields a new presenter. Whether dependencies are shared depends on each provider,
    // since get is called on each provider every time.
    return MembersInjectors.injectMembers(
        bottomNavPresenterMembersInjector,
        new BottomNavPresenter(
            userSessionRepositoryProvider.get(),
            trackingContextRepositoryProvider.get(),
            chatUnreadCountUseCaseProvider.get(),
            rateUsServiceProvider.get(),
            forceUpdateListenerProvider.get()));
  }

  /**
   * Takes the same six arguments as the constructor, in the same order; swapping two providers of
   * one type would not be caught by the compiler.
   */
  public static Factory<BottomNavPresenter> create(
      MembersInjector<BottomNavPresenter> bottomNavPresenterMembersInjector,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<TrackingContextRepository> trackingContextRepositoryProvider,
      Provider<ChatUnreadCountUseCase> chatUnreadCountUseCaseProvider,
      Provider<RateUsService> rateUsServiceProvider,
      Provider<EventListenerUseCase<ForceUpdate>> forceUpdateListenerProvider) {
    return new BottomNavPresenter_Factory(
        bottomNavPresenterMembersInjector,
        userSessionRepositoryProvider,
        trackingContextRepositoryProvider,
        chatUnreadCountUseCaseProvider,
        rateUsServiceProvider,
        forceUpdateListenerProvider);
  }
}
