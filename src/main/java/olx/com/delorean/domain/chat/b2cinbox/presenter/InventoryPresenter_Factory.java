/*
 * Builds InventoryPresenter for Dagger. The factory keeps one Provider for each of the presenter's
 * thirteen constructor dependencies, plus a MembersInjector. Each get() call takes a fresh value
 * from every provider in constructor order, constructs the presenter, runs the members injector on
 * it and returns that instance. create() is the static way to build the factory and returns it
 * typed as Factory.
 */
package olx.com.delorean.domain.chat.b2cinbox.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import olx.com.delorean.domain.chat.b2cinbox.interactor.DeleteAdBasedConversation;
import olx.com.delorean.domain.chat.b2cinbox.interactor.DeleteUpdateConversation;
import olx.com.delorean.domain.chat.b2cinbox.interactor.GetAdBasedConversations;
import olx.com.delorean.domain.chat.b2cinbox.interactor.GetHighOfferAdBasedConversation;
import olx.com.delorean.domain.chat.b2cinbox.interactor.GetImportantAdBasedConversation;
import olx.com.delorean.domain.chat.b2cinbox.interactor.GetNewConversationBasedOnAd;
import olx.com.delorean.domain.chat.b2cinbox.interactor.GetUnreadAdBasedConversations;
import olx.com.delorean.domain.chat.b2cinbox.interactor.MarkAdReadInAdBasedConversation;
import olx.com.delorean.domain.chat.b2cinbox.interactor.PostTag;
import olx.com.delorean.domain.chat.b2cinbox.interactor.TagUpdateConversation;
import olx.com.delorean.domain.chat.b2cinbox.interactor.UpdateCachedConversations;
import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.repository.LogService;

public final class InventoryPresenter_Factory implements Factory<InventoryPresenter> {
  /**
   * Applied in get() after construction, so any field or method injection on the presenter happens
   * only once the constructor has finished.
   */
  private final MembersInjector<InventoryPresenter> inventoryPresenterMembersInjector;

  /**
   * get() calls each provider once per presenter it builds, so whether instances are shared
   * depends on the providers' own scoping.
   */
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<LogService> logServiceProvider;

  private final Provider<GetAdBasedConversations> getAdBasedConversationsProvider;

  private final Provider<GetNewConversationBasedOnAd> getNewConversationBasedOnAdProvider;

  private final Provider<GetHighOfferAdBasedConversation> highOfferAdBasedConversationProvider;

  private final Provider<GetImportantAdBasedConversation> importantAdBasedConversationProvider;

  private final Provider<MarkAdReadInAdBasedConversation> markAdReadInAdBasedConversationProvider;

  private final Provider<DeleteAdBasedConversation> deleteAdBasedConversationProvider;

  private final Provider<PostTag> postTagProvider;

  /**
   * Its order in the fields is independent of the constructor; the order that matters is the
   * argument list in get().
   */
  private final Provider<GetUnreadAdBasedConversations>
      getUnreadAdBasedConversationsProvider;

  private final Provider<DeleteUpdateConversation> deleteUpdateConversationProvider;

  private final Provider<TagUpdateConversation> tagUpdateConversationProvider;

  private final Provider<UpdateCachedConversations> cachedConversationsProvider;

  /**
   * Only stores the providers; nothing is resolved until get() is called, so building the factory
   * does not create any dependency.
   */
  public InventoryPresenter_Factory(
      MembersInjector<InventoryPresenter> inventoryPresenterMembersInjector,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<LogService> logServiceProvider,
      Provider<GetAdBasedConversations> getAdBasedConversationsProvider,
      Provider<GetNewConversationBasedOnAd> getNewConversationBasedOnAdProvider,
      Provider<GetHighOfferAdBasedConversation> highOfferAdBasedConversationProvider,
      Provider<GetImportantAdBasedConversation> importantAdBasedConversationProvider,
      Provider<MarkAdReadInAdBasedConversation> markAdReadInAdBasedConversationProvider,
      Provider<DeleteAdBasedConversation> deleteAdBasedConversationProvider,
      Provider<PostTag> postTagProvider,
      Provider<GetUnreadAdBasedConversations> getUnreadAdBasedConversationsProvider,
      Provider<DeleteUpdateConversation> deleteUpdateConversationProvider,
      Provider<TagUpdateConversation> tagUpdateConversationProvider,
      Provider<UpdateCachedConversations> cachedConversationsProvider) {
    this.inventoryPresenterMembersInjector = inventoryPresenterMembersInjector;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.logServiceProvider = logServiceProvider;
    this.getAdBasedConversationsProvider = getAdBasedConversationsProvider;
    this.getNewConversationBasedOnAdProvider = getNewConversationBasedOnAdProvider;
    this.highOfferAdBasedConversationProvider = highOfferAdBasedConversationProvider;
    this.importantAdBasedConversationProvider = importantAdBasedConversationProvider;
    this.markAdReadInAdBasedConversationProvider = markAdReadInAdBasedConversationProvider;
    this.deleteAdBasedConversationProvider = deleteAdBasedConversationProvider;
    this.postTagProvider = postTagProvider;
    this.getUnreadAdBasedConversationsProvider = getUnreadAdBasedConversationsProvider;
    this.deleteUpdateConversationProvider = deleteUpdateConversationProvider;
    this.tagUpdateConversationProvider = tagUpdateConversationProvider;
    this.cachedConversationsProvider = cachedConversationsProvider;
  }

  /**
   * All thirteen dependency types are distinct, so passing arguments in the wrong order to the
   * presenter constructor fails at compile time instead of at run time.
   */
  @Override
  public InventoryPresenter get() {
    // injectMembers runs the injector on the new presenter and returns that same object, which is
    // what get() hands back.
    return MembersInjectors.injectMembers(
        inventoryPresenterMembersInjector,
        new InventoryPresenter(
            postExecutionThreadProvider.get(),
            logServiceProvider.get(),
            getAdBasedConversationsProvider.get(),
            getNewConversationBasedOnAdProvider.get(),
            highOfferAdBasedConversationProvider.get(),
            importantAdBasedConversationProvider.get(),
            markAdReadInAdBasedConversationProvider.get(),
            deleteAdBasedConversationProvider.get(),
            postTagProvider.get(),
            getUnreadAdBasedConversationsProvider.get(),
            deleteUpdateConversationProvider.get(),
            tagUpdateConversationProvider.get(),
            cachedConversationsProvider.get()));
  }

  /**
   * Takes the same arguments as the constructor and returns a new factory, exposed only through
   * the Factory interface.
   */
  public static Factory<InventoryPresenter> create(
      MembersInjector<InventoryPresenter> inventoryPresenterMembersInjector,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<LogService> logServiceProvider,
      Provider<GetAdBasedConversations> getAdBasedConversationsProvider,
      Provider<GetNewConversationBasedOnAd> getNewConversationBasedOnAdProvider,
      Provider<GetHighOfferAdBasedConversation> highOfferAdBasedConversationProvider,
      Provider<GetImportantAdBasedConversation> importantAdBasedConversationProvider,
      Provider<MarkAdReadInAdBasedConversation> markAdReadInAdBasedConversationProvider,
      Provider<DeleteAdBasedConversation> deleteAdBasedConversationProvider,
      Provider<PostTag> postTagProvider,
      Provider<GetUnreadAdBasedConversations> getUnreadAdBasedConversationsProvider,
      Provider<DeleteUpdateConversation> deleteUpdateConversationProvider,
      Provider<TagUpdateConversation> tagUpdateConversationProvider,
      Provider<UpdateCachedConversations> cachedConversationsProvider) {
    // A new factory is built on each call; nothing is cached between calls to create().
    return new InventoryPresenter_Factory(
        inventoryPresenterMembersInjector,
        postExecutionThreadProvider,
        logServiceProvider,
        getAdBasedConversationsProvider,
        getNewConversationBasedOnAdProvider,
        highOfferAdBasedConversationProvider,
        importantAdBasedConversationProvider,
        markAdReadInAdBasedConversationProvider,
        deleteAdBasedConversationProvider,
        postTagProvider,
        getUnreadAdBasedConversationsProvider,
        deleteUpdateConversationProvider,
        tagUpdateConversationProvider,
        cachedConversationsProvider);
  }
}
