/*
 * Builds the chat-inbox interactors, with one provide method per type that constructs and returns
 * a new object from the arguments it receives. The repository methods at the bottom hand back each
 * database class as its NewInbox interface. GetConversationService reads through the conversation
 * and extra repositories, and GetAdBasedConversationService wraps it for the ad-based readers. The
 * lead services are passed alongside to the reading interactors. The mark-read, delete and tag
 * interactors all take one ConversationManipulationService. The Factory classes in this package
 * each call one method from get(), so every call gives a fresh instance unless the caller keeps
 * it.
 */
package olx.com.delorean.di.providers;

import olx.com.delorean.data.chat.repository.NewInboxConversationDbRepository;
import olx.com.delorean.data.chat.repository.NewInboxExtraDbRepository;
import olx.com.delorean.data.chat.repository.NewInboxMessageDbRespository;
import olx.com.delorean.domain.chat.b2cinbox.interactor.ConversationManipulationService;
import olx.com.delorean.domain.chat.b2cinbox.interactor.DeleteAdBasedConversation;
import olx.com.delorean.domain.chat.b2cinbox.interactor.DeleteConversation;
import olx.com.delorean.domain.chat.b2cinbox.interactor.DeleteUpdateConversation;
import olx.com.delorean.domain.chat.b2cinbox.interactor.GetAdBasedConversationService;
import olx.com.delorean.domain.chat.b2cinbox.interactor.GetAdBasedConversations;
import olx.com.delorean.domain.chat.b2cinbox.interactor.GetAllB2CConversation;
import olx.com.delorean.domain.chat.b2cinbox.interactor.GetAllLeadService;
import olx.com.delorean.domain.chat.b2cinbox.interactor.GetConversationService;
import olx.com.delorean.domain.chat.b2cinbox.interactor.GetHighOfferAdBasedConversation;
import olx.com.delorean.domain.chat.b2cinbox.interactor.GetHighOfferConversation;
import olx.com.delorean.domain.chat.b2cinbox.interactor.GetHighOfferLeadService;
import olx.com.delorean.domain.chat.b2cinbox.interactor.GetImportantAdBasedConversation;
import olx.com.delorean.domain.chat.b2cinbox.interactor.GetImportantConverationService;
import olx.com.delorean.domain.chat.b2cinbox.interactor.GetImportantConversation;
import olx.com.delorean.domain.chat.b2cinbox.interactor.GetNewConversationBasedOnAd;
import olx.com.delorean.domain.chat.b2cinbox.interactor.GetNewLeadConversation;
import olx.com.delorean.domain.chat.b2cinbox.interactor.GetNewLeadService;
import olx.com.delorean.domain.chat.b2cinbox.interactor.GetUnreadAdBasedConversations;
import olx.com.delorean.domain.chat.b2cinbox.interactor.GetUnreadChatLeadService;
import olx.com.delorean.domain.chat.b2cinbox.interactor.GetUnreadCountConversation;
import olx.com.delorean.domain.chat.b2cinbox.interactor.MarkAdReadInAdBasedConversation;
import olx.com.delorean.domain.chat.b2cinbox.interactor.MarkConversationRead;
import olx.com.delorean.domain.chat.b2cinbox.interactor.ObserveNewMessage;
import olx.com.delorean.domain.chat.b2cinbox.interactor.PostTag;
import olx.com.delorean.domain.chat.b2cinbox.interactor.TagUpdateConversation;
import olx.com.delorean.domain.chat.repository.NewInboxConversationRepository;
import olx.com.delorean.domain.chat.repository.NewInboxExtraRepository;
import olx.com.delorean.domain.chat.repository.NewInboxMessageRepository;
import olx.com.delorean.domain.repository.LogService;

/**
 * Holds no fields, so one instance can back every factory. The methods are package-private, so the
 * factories in this package can reach them.
 */
public class ChatInboxModule {

    /**
     * Root of both read chains: GetAdBasedConversationService and ObserveNewMessage also take the
     * object built here.
     */
    GetConversationService provideGetConversationService(NewInboxConversationRepository conversationRepository,
                                                         NewInboxExtraRepository extraRepository,
                                                         LogService logService) {
        return new GetConversationService(conversationRepository, extraRepository, logService);
    }

    /**
     * Takes only GetAllLeadService as its lead service, whereas the new-lead, unread and
     * high-offer variants below also take a specific lead service.
     */
    GetAllB2CConversation provideGetAllB2CConversation(GetConversationService conversationService,
                                                       GetAllLeadService getAllLeadService) {
        return new GetAllB2CConversation(conversationService, getAllLeadService);
    }

    /**
     * The specific new-lead service comes before GetAllLeadService, both in the parameters and in
     * the constructor call.
     */
    GetNewLeadConversation provideGetNewLeadConversation(GetConversationService conversationService,
                                                         GetNewLeadService getNewLeadService,
                                                         GetAllLeadService getAllLeadService) {
        return new GetNewLeadConversation(conversationService, getNewLeadService, getAllLeadService);
    }

    /**
     * Same shape as the new-lead provider, with the unread lead service in the middle slot.
     */
    GetUnreadCountConversation provideGetUnreadCountConversation(GetConversationService conversationService,
                                                                 GetUnreadChatLeadService getUnreadChatLeadService,
                                                                 GetAllLeadService getAllLeadService) {
        return new GetUnreadCountConversation(conversationService, getUnreadChatLeadService, getAllLeadService);
    }

    /**
     * Here GetAllLeadService comes before the high-offer service, both in the parameters and in
     * the constructor call, which is the reverse of the new-lead and unread providers.
     */
    GetHighOfferConversation provideGetHighOfferConversation(GetConversationService conversationService,
                                                             GetAllLeadService getAllLeadService,
                                                             GetHighOfferLeadService getHighOfferLeadService) {
        return new GetHighOfferConversation(conversationService, getAllLeadService, getHighOfferLeadService);
    }

    /**
     * The only lead service built from a dependency, the message repository; the unread, new-lead
     * and high-offer lead services take no arguments.
     */
    GetAllLeadService provideGetAllLeadService(NewInboxMessageRepository messageRepository) {
        return new GetAllLeadService(messageRepository);
    }

    /**
     * Has no inputs, so each call returns an independent object of the same shape.
     */
    GetUnreadChatLeadService provideGetUnreadChatLeadService() {
        return new GetUnreadChatLeadService();
    }

    GetNewLeadService provideGetNewLeadService() {
        return new GetNewLeadService();
    }

    GetHighOfferLeadService provideGetHighOfferLeadService() {
        return new GetHighOfferLeadService();
    }

    /**
     * Every ad-based reader below takes this wrapper instead of GetConversationService directly.
     */
    GetAdBasedConversationService provideGetAdBasedConversationService(GetConversationService getConversationService) {
        return new GetAdBasedConversationService(getConversationService);
    }

    /**
     * The plain ad-based list needs only the wrapper and no lead service.
     */
    GetAdBasedConversations provideGetAdBasedConversations(GetAdBasedConversationService getAdBasedConversationService) {
        return new GetAdBasedConversations(getAdBasedConversationService);
    }

    /**
     * Mirrors provideGetNewLeadConversation, with the ad-based service in place of the base reader
     * and the same order of lead services.
     */
    GetNewConversationBasedOnAd provideGetNewConversationBasedOnAd(GetAdBasedConversationService getAdBasedConversationService,
                                                                   GetNewLeadService getNewLeadService,
                                                                   GetAllLeadService getAllLeadService) {
        return new GetNewConversationBasedOnAd(getAdBasedConversationService, getNewLeadService, getAllLeadService);
    }

    /**
     * Unlike provideGetUnreadCountConversation, this takes no GetAllLeadService.
     */
    GetUnreadAdBasedConversations provideGetUnreadAdBasedConversations(GetAdBasedConversationService getAdBasedConversationService,
                                                                       GetUnreadChatLeadService getUnreadChatLeadService) {
        return new GetUnreadAdBasedConversations(getAdBasedConversationService, getUnreadChatLeadService);
    }

    /**
     * Built from both repositories, the all-lead service and the log service. Each of the seven
     * providers below that take ConversationManipulationService receives whatever object the
     * caller passes, so sharing one service depends on the caller.
     */
    ConversationManipulationService provideConversationManipulationService(NewInboxConversationRepository conversationRepository,
                                                                           NewInboxMessageRepository messageRepository,
                                                                           GetAllLeadService getAllLeadService,
                                                                           LogService logService) {
        return new ConversationManipulationService(conversationRepository, messageRepository, getAllLeadService, logService);
    }

    MarkConversationRead provideMarkConversationRead(ConversationManipulationService manipulationService) {
        return new MarkConversationRead(manipulationService);
    }

    DeleteConversation provideDeleteConversation(ConversationManipulationService manipulationService) {
        return new DeleteConversation(manipulationService);
    }

    /**
     * Takes the read service rather than the manipulation service, so it observes through the same
     * reader the list queries use.
     */
    ObserveNewMessage provideObserveNewMessage(GetConversationService getConversationService) {
        return new ObserveNewMessage(getConversationService);
    }

    GetImportantConverationService provideGetImportantConverationService() {
        return new GetImportantConverationService();
    }

    /**
     * The important-conversation service is the second parameter but the third constructor
     * argument, and GetAllLeadService is the reverse. Keep this swap in mind when changing either
     * signature.
     */
    GetImportantConversation provideGetImportantConversation(GetConversationService getConversationService,
                                                             GetImportantConverationService getImportantConverationService,
                                                             GetAllLeadService getAllLeadService) {
        return new GetImportantConversation(getConversationService, getAllLeadService, getImportantConverationService);
    }

    PostTag providePostTag(ConversationManipulationService conversationManipulationService) {
        return new PostTag(conversationManipulationService);
    }

    /**
     * Ad-based counterpart of the high-offer reader. It takes no GetAllLeadService.
     */
    GetHighOfferAdBasedConversation provideGetHighOfferAdBasedConversation(GetAdBasedConversationService getAdBasedConversationService,
                                                                           GetHighOfferLeadService getHighOfferLeadService) {
        return new GetHighOfferAdBasedConversation(getAdBasedConversationService, getHighOfferLeadService);
    }

    /**
     * Uses the same argument-free important-conversation service as
     * provideGetImportantConversation, with the ad-based wrapper in place of the base reader.
     */
    GetImportantAdBasedConversation provideGetImportantAdBasedConversation(GetAdBasedConversationService getAdBasedConversationService,
                                                                           GetImportantConverationService getImportantConverationService) {
        return new GetImportantAdBasedConversation(getAdBasedConversationService, getImportantConverationService);
    }

    /**
     * One of four ad-based and update mutations that reuse the manipulation service; it only wraps
     * the service.
     */
    MarkAdReadInAdBasedConversation provideMarkAdReadInAdBasedConversation(ConversationManipulationService conversationManipulationService){
        return new MarkAdReadInAdBasedConversation(conversationManipulationService);
    }

    DeleteAdBasedConversation provideDeleteAdBasedConversation(ConversationManipulationService conversationManipulationService){
        return new DeleteAdBasedConversation(conversationManipulationService);
    }

    DeleteUpdateConversation provideDeleteUpdateConversation(ConversationManipulationService conversationManipulationService){
        return new DeleteUpdateConversation(conversationManipulationService);
    }

    TagUpdateConversation provideTagUpdateConversation(ConversationManipulationService conversationManipulationService){
        return new TagUpdateConversation(conversationManipulationService);
    }


    //Repositories
    NewInboxConversationRepository provideNewInboxConversationRepository(NewInboxConversationDbRepository dbRepository) {
        // Returns the database object itself with no wrapping, so the interface and the database
        // type refer to the same object.
        return dbRepository;
    }

    /**
     * Same binding for the extra repository, which only GetConversationService takes among these
     * providers.
     */
    NewInboxExtraRepository provideNewInboxExtraRepository(NewInboxExtraDbRepository dbRepository){
        return dbRepository;
    }

    /**
     * Binds the message interface used as a parameter by provideGetAllLeadService and
     * provideConversationManipulationService.
     */
    NewInboxMessageRepository provideNewInboxMessageRepository(NewInboxMessageDbRespository dbRespository) {
        return dbRespository;
    }
}
