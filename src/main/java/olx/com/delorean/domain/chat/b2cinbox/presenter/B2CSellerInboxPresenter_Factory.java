/*
 * Dagger Factory that builds B2CSellerInboxPresenter from seventeen providers and a members
 * injector. The constructor and create only store these. Each get call reads one instance from
 * every provider, passes them to the presenter constructor in its parameter order, then runs the
 * members injector over the new presenter before returning it. Whether a provider returns a fresh
 * or shared object is decided by that provider, so separate presenters from repeated get calls may
 * share dependencies.
 */
package olx.com.delorean.domain.chat.b2cinbox.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import olx.com.delorean.domain.chat.b2cinbox.interactor.DeleteConversation;
import olx.com.delorean.domain.chat.b2cinbox.interactor.DeleteUpdateConversation;
import olx.com.delorean.domain.chat.b2cinbox.interactor.GetAllB2CConversation;
import olx.com.delorean.domain.chat.b2cinbox.interactor.GetHighOfferConversation;
import olx.com.delorean.domain.chat.b2cinbox.interactor.GetImportantConversation;
import olx.com.delorean.domain.chat.b2cinbox.interactor.GetNewLeadConversation;
import olx.com.delorean.domain.chat.b2cinbox.interactor.GetUnreadCountConversation;
import olx.com.delorean.domain.chat.b2cinbox.interactor.MarkConversationRead;
import olx.com.delorean.domain.chat.b2cinbox.interactor.ObserveNewMessage;
import olx.com.delorean.domain.chat.b2cinbox.interactor.PostTag;
import olx.com.delorean.domain.chat.b2cinbox.interactor.TagUpdateConversation;
import olx.com.delorean.domain.chat.b2cinbox.interactor.UpdateCachedConversations;
import olx.com.delorean.domain.chat.interactor.GetFeaturesUseCase;
import olx.com.delorean.domain.chat.interactor.GetMAMStatusUpdatesUseCase;
import olx.com.delorean.domain.chat.utils.XmppCommunicationService;
import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.repository.LogService;

public final class B2CSellerInboxPresenter_Factory implements Factory<B2CSellerInboxPresenter> {
  /**
   * Applied in get after the constructor returns, so any field or method injection on the
   * presenter acts on a fully constructed object.
   */
  private final MembersInjector<B2CSellerInboxPresenter> b2CSellerInboxPresenterMembersInjector;

  /**
   * Supplies GetAllB2CConversation, the presenter's first constructor argument and the source of
   * its all-leads list query.
   */
  private final Provider<GetAllB2CConversation> inboxConversationProvider;

  /**
   * Each remaining provider matches exactly one presenter constructor parameter; get reads them in
   * the constructor's parameter order, which differs from the order of the presenter's own fields.
   */
  private final Provider<GetMAMStatusUpdatesUseCase> getMAMStatusUpdatesUseCaseProvider;

  private final Provider<DeleteUpdateConversation> deleteUpdateConversationProvider;

  private final Provider<GetFeaturesUseCase> getFeaturesUseCaseProvider;

  private final Provider<XmppCommunicationService> xmppCommunicationServiceProvider;

  private final Provider<GetNewLeadConversation> getNewLeadConversationProvider;

  private final Provider<GetUnreadCountConversation> getUnreadCountConversationProvider;

  private final Provider<GetHighOfferConversation> getHighOfferConversationProvider;

  private final Provider<MarkConversationRead> markConversationReadProvider;

  private final Provider<DeleteConversation> deleteConversationProvider;

  private final Provider<ObserveNewMessage> observeNewMessageProvider;

  private final Provider<PostTag> postTagProvider;

  private final Provider<UpdateCachedConversations> cachedConversationsProvider;

  private final Provider<GetImportantConversation> getImportantConversationProvider;

  private final Provider<TagUpdateConversation> tagUpdateConversationProvider;

  /**
   * Supplies the scheduler the presenter delivers all results on, so whatever it provides decides
   * which thread the view callbacks run on.
   */
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Passed to the presenter, which keeps it and also forwards it to its base class.
   */
  private final Provider<LogService> logServiceProvider;

  /**
   * Stores references only; no provider is called here, so each dependency is resolved only when
   * get runs.
   */
  public B2CSellerInboxPresenter_Factory(
      MembersInjector<B2CSellerInboxPresenter> b2CSellerInboxPresenterMembersInjector,
      Provider<GetAllB2CConversation> inboxConversationProvider,
      Provider<GetMAMStatusUpdatesUseCase> getMAMStatusUpdatesUseCaseProvider,
      Provider<DeleteUpdateConversation> deleteUpdateConversationProvider,
      Provider<GetFeaturesUseCase> getFeaturesUseCaseProvider,
      Provider<XmppCommunicationService> xmppCommunicationServiceProvider,
      Provider<GetNewLeadConversation> getNewLeadConversationProvider,
      Provider<GetUnreadCountConversation> getUnreadCountConversationProvider,
      Provider<GetHighOfferConversation> getHighOfferConversationProvider,
      Provider<MarkConversationRead> markConversationReadProvider,
      Provider<DeleteConversation> deleteConversationProvider,
      Provider<ObserveNewMessage> observeNewMessageProvider,
      Provider<PostTag> postTagProvider,
      Provider<UpdateCachedConversations> cachedConversationsProvider,
      Provider<GetImportantConversation> getImportantConversationProvider,
      Provider<TagUpdateConversation> tagUpdateConversationProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<LogService> logServiceProvider) {
    this.b2CSellerInboxPresenterMembersInjector = b2CSellerInboxPresenterMembersInjector;
    this.inboxConversationProvider = inboxConversationProvider;
    this.getMAMStatusUpdatesUseCaseProvider = getMAMStatusUpdatesUseCaseProvider;
    this.deleteUpdateConversationProvider = deleteUpdateConversationProvider;
    this.getFeaturesUseCaseProvider = getFeaturesUseCaseProvider;
    this.xmppCommunicationServiceProvider = xmppCommunicationServiceProvider;
    this.getNewLeadConversationProvider = getNewLeadConversationProvider;
    this.getUnreadCountConversationProvider = getUnreadCountConversationProvider;
    this.getHighOfferConversationProvider = getHighOfferConversationProvider;
    this.markConversationReadProvider = markConversationReadProvider;
    this.deleteConversationProvider = deleteConversationProvider;
    this.observeNewMessageProvider = observeNewMessageProvider;
    this.postTagProvider = postTagProvider;
    this.cachedConversationsProvider = cachedConversationsProvider;
    this.getImportantConversationProvider = getImportantConversationProvider;
    this.tagUpdateConversationProvider = tagUpdateConversationProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.logServiceProvider = logServiceProvider;
  }

  /**
   * Called every time a presenter is requested; each call constructs a new instance and calls
   * every provider once for it.
   */
  @Override
  public B2CSellerInboxPresenter get() {
    // injectMembers runs the injector on the instance and returns that same instance, which get
    // then returns.
    return MembersInjectors.injectMembers(
        b2CSellerInboxPresenterMembersInjector,
        new B2CSellerInboxPresenter(
            inboxConversationProvider.get(),
            getMAMStatusUpdatesUseCaseProvider.get(),
            deleteUpdateConversationProvider.get(),
            getFeaturesUseCaseProvider.get(),
            xmppCommunicationServiceProvider.get(),
            getNewLeadConversationProvider.get(),
            getUnreadCountConversationProvider.get(),
            getHighOfferConversationProvider.get(),
            markConversationReadProvider.get(),
            deleteConversationProvider.get(),
            observeNewMessageProvider.get(),
            postTagProvider.get(),
            cachedConversationsProvider.get(),
            getImportantConversationProvider.get(),
            tagUpdateConversationProvider.get(),
            postExecutionThreadProvider.get(),
            logServiceProvider.get()));
  }

  /**
   * Static entry point that forwards its arguments unchanged to the constructor and returns the
   * result typed as the Factory interface.
   */
  public static Factory<B2CSellerInboxPresenter> create(
      MembersInjector<B2CSellerInboxPresenter> b2CSellerInboxPresenterMembersInjector,
      Provider<GetAllB2CConversation> inboxConversationProvider,
      Provider<GetMAMStatusUpdatesUseCase> getMAMStatusUpdatesUseCaseProvider,
      Provider<DeleteUpdateConversation> deleteUpdateConversationProvider,
      Provider<GetFeaturesUseCase> getFeaturesUseCaseProvider,
      Provider<XmppCommunicationService> xmppCommunicationServiceProvider,
      Provider<GetNewLeadConversation> getNewLeadConversationProvider,
      Provider<GetUnreadCountConversation> getUnreadCountConversationProvider,
      Provider<GetHighOfferConversation> getHighOfferConversationProvider,
      Provider<MarkConversationRead> markConversationReadProvider,
      Provider<DeleteConversation> deleteConversationProvider,
      Provider<ObserveNewMessage> observeNewMessageProvider,
      Provider<PostTag> postTagProvider,
      Provider<UpdateCachedConversations> cachedConversationsProvider,
      Provider<GetImportantConversation> getImportantConversationProvider,
      Provider<TagUpdateConversation> tagUpdateConversationProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<LogService> logServiceProvider) {
    // Argument order here must follow the constructor's parameter list; with all types distinct, a
    // misordering fails to compile.
    return new B2CSellerInboxPresenter_Factory(
        b2CSellerInboxPresenterMembersInjector,
        inboxConversationProvider,
        getMAMStatusUpdatesUseCaseProvider,
        deleteUpdateConversationProvider,
        getFeaturesUseCaseProvider,
        xmppCommunicationServiceProvider,
        getNewLeadConversationProvider,
        getUnreadCountConversationProvider,
        getHighOfferConversationProvider,
        markConversationReadProvider,
        deleteConversationProvider,
        observeNewMessageProvider,
        postTagProvider,
        cachedConversationsProvider,
        getImportantConversationProvider,
        tagUpdateConversationProvider,
        postExecutionThreadProvider,
        logServiceProvider);
  }
}
