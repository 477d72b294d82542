/*
 * Supplies InboxPresenter instances to Dagger. get() takes one dependency from each of the five
 * providers, passes them to the presenter constructor in its parameter order, and then runs the
 * members injector on the new presenter before returning it. create() only wraps its six arguments
 * in a new factory, for wiring code that works against the Factory interface.
 */
package olx.com.delorean.domain.chat.inbox.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import olx.com.delorean.domain.chat.conversation.interactor.SearchConversationUseCase;
import olx.com.delorean.domain.chat.interactor.GetConfigApiUpdatesUseCase;
import olx.com.delorean.domain.chat.utils.InterventionHelper;
import olx.com.delorean.domain.repository.LogService;
import olx.com.delorean.domain.repository.TrackingService;

/**
 * Dagger factory for InboxPresenter. Each get() builds a new instance from the current providers.
 */
public final class InboxPresenter_Factory implements Factory<InboxPresenter> {
  /**
   * Runs on each presenter after construction to fill any injected members, and get() returns its
   * result.
   */
  private final MembersInjector<InboxPresenter> inboxPresenterMembersInjector;
  /**
   * Each provider is asked again on every get(), so whether two presenters share a use case
   * depends only on what the provider returns.
   */
  private final Provider<SearchConversationUseCase> searchConversationUseCaseProvider;
  private final Provider<InterventionHelper> interventionHelperProvider;
  private final Provider<TrackingService> trackingServiceProvider;
  private final Provider<GetConfigApiUpdatesUseCase> getConfigApiUpdatesUseCaseProvider;
  private final Provider<LogService> logServiceProvider;

  /**
   * Only stores the providers; no dependency is requested until get() is called.
   */
  public InboxPresenter_Factory(
      MembersInjector<InboxPresenter> inboxPresenterMembersInjector,
      Provider<SearchConversationUseCase> searchConversationUseCaseProvider,
      Provider<InterventionHelper> interventionHelperProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<GetConfigApiUpdatesUseCase> getConfigApiUpdatesUseCaseProvider,
      Provider<LogService> logServiceProvider) {
    this.inboxPresenterMembersInjector = inboxPresenterMembersInjector;
    this.searchConversationUseCaseProvider = searchConversationUseCaseProvider;
    this.interventionHelperProvider = interventionHelperProvider;
    this.trackingServiceProvider = trackingServiceProvider;
    this.getConfigApiUpdatesUseCaseProvider = getConfigApiUpdatesUseCaseProvider;
    this.logServiceProvider = logServiceProvider;
  }

  @Override
  public InboxPresenter get() {
    // The provider calls must follow the InboxPresenter constructor order: search use case,
    // intervention helper, tracking service, config use case, then log service. Swapping two
    // providers of different types would not compile, but the order is still the contract.
    return MembersInjectors.injectMembers(
        inboxPresenterMembersInjector,
        new InboxPresenter(
            searchConversationUseCaseProvider.get(),
            interventionHelperProvider.get(),
            trackingServiceProvider.get(),
            getConfigApiUpdatesUseCaseProvider.get(),
            logServiceProvider.get()));
  }

  /**
   * Behaves the same as calling the constructor with the same arguments, but returns the factory
   * typed as Factory.
   */
  public static Factory<InboxPresenter> create(
      MembersInjector<InboxPresenter> inboxPresenterMembersInjector,
      Provider<SearchConversationUseCase> searchConversationUseCaseProvider,
      Provider<InterventionHelper> interventionHelperProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<GetConfigApiUpdatesUseCase> getConfigApiUpdatesUseCaseProvider,
      Provider<LogService> logServiceProvider) {
    return new InboxPresenter_Factory(inboxPresenterMembersInjector, searchConversationUseCaseProvider, interventionHelperProvider, trackingServiceProvider, getConfigApiUpdatesUseCaseProvider, logServiceProvider);
  }
}
