package olx.com.delorean.injection;

import android.content.Context;

import com.norravia.network.HttpClient;
import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.di.providers.AdRecommendationContractFactory;
import olx.com.delorean.di.providers.AdRecommendationServiceFactory;
import olx.com.delorean.di.providers.AuthenticatedClientFactory;
import olx.com.delorean.di.providers.BillingClientFactory;
import olx.com.delorean.di.providers.BillingRepositoryFactory;
import olx.com.delorean.di.providers.ClientInfoFactory;
import olx.com.delorean.di.providers.DynamicFormClientFactory;
import olx.com.delorean.di.providers.DynamicFormRepositoryFactory;
import olx.com.delorean.di.providers.InvoicesClientFactory;
import olx.com.delorean.di.providers.InvoicesRepositoryFactory;
import olx.com.delorean.di.providers.MonetizationClientFactory;
import olx.com.delorean.di.providers.MonetizationRepositoryFactory;
import olx.com.delorean.di.providers.NetworkClientFactory;
import olx.com.delorean.di.providers.PhotoClientFactory;
import olx.com.delorean.di.providers.PhotoRepositoryFactory;
import olx.com.delorean.di.providers.PostingClientFactory;
import olx.com.delorean.di.providers.PostingRepositoryFactory;
import olx.com.delorean.di.providers.ReportClientFactory;
import olx.com.delorean.di.providers.ReportRepositoryFactory;
import olx.com.delorean.chat.message.fragments.ChatFragment;
import olx.com.delorean.data.chat.repository.ChatAdProfileFetcherImpl;
import olx.com.delorean.data.chat.repository.ConversationDbRepository;
import olx.com.delorean.data.chat.repository.XmppEventRepository;
import olx.com.delorean.data.dynamicForm.repository.DynamicFormConfigurationCacheImpl;
import olx.com.delorean.data.dynamicForm.repository.DynamicFormNetwork_Factory;
import olx.com.delorean.data.home.TopCategoriesLocalRepository;
import olx.com.delorean.data.home.TopCategoriesNetworkRepository;
import olx.com.delorean.data.interactors.BindFCMTokenUseCase_Factory;
import olx.com.delorean.data.mapper.AdUserItemMapper;
import olx.com.delorean.data.mapper.SliderMetadataMapper;
import olx.com.delorean.data.mapper.ValueGroupMetadataMapper;
import olx.com.delorean.data.net.CountryClient;
import olx.com.delorean.data.net.ReportClient;
import olx.com.delorean.data.posting.repository.PostingNetwork_Factory;
import olx.com.delorean.data.repository.ReportDataRepository_Factory;
import olx.com.delorean.data.repository.datasource.monetization.BillingNetwork_Factory;
import olx.com.delorean.data.repository.datasource.monetization.InvoicesNetwork_Factory;
import olx.com.delorean.data.repository.datasource.photo.PhotoNetwork_Factory;
import olx.com.delorean.data.repository.datasource.preferences.CustomHeadersDeviceStorage;
import olx.com.delorean.data.repository.datasource.report.ReportNetwork_Factory;
import olx.com.delorean.domain.advertising.interactor.PreloadNativeAdUseCase;
import olx.com.delorean.domain.authentication.PasswordManager_Factory;
import olx.com.delorean.domain.authentication.email.interactor.LoginEmailUseCase_Factory;
import olx.com.delorean.domain.authentication.email.presenter.AuthenticationEmailStepOnePresenter_Factory;
import olx.com.delorean.domain.authentication.email.presenter.AuthenticationEmailStepTwoPresenter_Factory;
import olx.com.delorean.domain.authentication.facebook.repository.SocialRepository;
import olx.com.delorean.domain.authentication.phone.interactor.ChangePasswordUseCase_Factory;
import olx.com.delorean.domain.authentication.phone.interactor.LoginPhoneUseCase_Factory;
import olx.com.delorean.domain.authentication.phone.interactor.LoginPhoneWithPasswordUseCase_Factory;
import olx.com.delorean.domain.authentication.phone.interactor.PinCreationUseCase_Factory;
import olx.com.delorean.domain.authentication.phone.presenter.AuthenticationPhonePresenter_Factory;
import olx.com.delorean.domain.authentication.phone.presenter.PhonePasswordPresenter_Factory;
import olx.com.delorean.domain.authentication.recovery_pass.RecoveryPassPresenter_Factory;
import olx.com.delorean.domain.authentication.repository.LoginResourcesRepository;
import olx.com.delorean.domain.authentication.verification.CodeVerificationPresenter_Factory;
import olx.com.delorean.domain.chat.interactor.GetFeaturesUseCase;
import olx.com.delorean.domain.chat.intervention.presenter.InterventionPresenter;
import olx.com.delorean.domain.chat.message.interactor.GetChatProfileUseCase;
import olx.com.delorean.domain.chat.repository.EventRepository;
import olx.com.delorean.domain.chat.repository.ExtrasRepository;
import olx.com.delorean.domain.chat.repository.MessageRepository;
import olx.com.delorean.domain.dynamicForm.helper.DynamicFormRequestsHelper_Factory;
import olx.com.delorean.domain.dynamicForm.helper.DynamicFormRequestsHelper_MembersInjector;
import olx.com.delorean.domain.dynamicForm.interactor.DynamicFormGetDataUseCase_Factory;
import olx.com.delorean.domain.dynamicForm.interactor.DynamicFormPostDataUseCase_Factory;
import olx.com.delorean.domain.dynamicForm.repository.DynamicFormConfigurationCache;
import olx.com.delorean.domain.entity.Country;
import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.follow.presenter.FollowContainerPresenter_Factory;
import olx.com.delorean.domain.follow.repository.FollowResourcesRepository;
import olx.com.delorean.domain.interactor.AdRecommendationUseCase_Factory;
import olx.com.delorean.domain.interactor.DeleteAdUseCase_Factory;
import olx.com.delorean.domain.interactor.DeleteProfileImageUseCase_Factory;
import olx.com.delorean.domain.interactor.EditProfileUseCase_Factory;
import olx.com.delorean.domain.interactor.EventListenerUseCase;
import olx.com.delorean.domain.interactor.EventListenerUseCase_Factory;
import olx.com.delorean.domain.interactor.GetMutualFriendsUseCase_Factory;
import olx.com.delorean.domain.interactor.GetProfileUseCase_Factory;
import olx.com.delorean.domain.interactor.GetUserUseCase_Factory;
import olx.com.delorean.domain.interactor.PinValidationUseCase_Factory;
import olx.com.delorean.domain.interactor.RecoveryPasswordUseCase_Factory;
import olx.com.delorean.domain.interactor.ReportAdUseCase_Factory;
import olx.com.delorean.domain.interactor.ReportUserUseCase_Factory;
import olx.com.delorean.domain.interactor.UnlinkAccountUseCase_Factory;
import olx.com.delorean.domain.interactor.UpdateLocalProfileUseCase;
import olx.com.delorean.domain.interactor.UploadPhotoUseCase_Factory;
import olx.com.delorean.domain.interactor.monetizaton.CreatePurchaseOrderUseCase_Factory;
import olx.com.delorean.domain.interactor.monetizaton.DownloadInvoiceUseCase_Factory;
import olx.com.delorean.domain.interactor.monetizaton.GetBillingInformationUseCase_Factory;
import olx.com.delorean.domain.interactor.monetizaton.GetMonetizerOrdersUseCase_Factory;
import olx.com.delorean.domain.interactor.monetizaton.SaveBillingInformationUseCase_Factory;
import olx.com.delorean.domain.linkaccount.LinkAccountContext;
import olx.com.delorean.domain.linkaccount.LinkAccountResourcesRepository;
import olx.com.delorean.domain.monetization.billing.presenter.BillingInformationPresenter_Factory;
import olx.com.delorean.domain.monetization.billing.presenter.InvoicesDocumentsPresenter_Factory;
import olx.com.delorean.domain.monetization.billing.presenter.InvoicesOrdersPresenter_Factory;
import olx.com.delorean.domain.monetization.payment.presenter.PaymentPlutusCheckoutPresenter_Factory;
import olx.com.delorean.domain.my.account.monetization.CreditsAndBillingPresenter;
import olx.com.delorean.domain.posting.presenter.PostingGalleryPresenter_Factory;
import olx.com.delorean.domain.posting.presenter.PostingLocationPresenter_Factory;
import olx.com.delorean.domain.posting.presenter.PostingPricePresenter_Factory;
import olx.com.delorean.domain.posting.repository.PostingDraftRepository;
import olx.com.delorean.domain.profile.edit.EditProfileContext_Factory;
import olx.com.delorean.domain.profile.edit.EditProfilePresenter_Factory;
import olx.com.delorean.domain.profile.edit.EditProfileValidationManager_Factory;
import olx.com.delorean.domain.repository.AdsRepository;
import olx.com.delorean.domain.repository.ApplicationLifecycleRepository;
import olx.com.delorean.domain.repository.CategorizationRepository;
import olx.com.delorean.domain.repository.CountryRepository;
import olx.com.delorean.domain.repository.CustomHeadersRepository;
import olx.com.delorean.domain.repository.DateResourcesRepository;
import olx.com.delorean.domain.repository.DevUserRepository;
import olx.com.delorean.domain.repository.EditProfileResourcesRepository;
import olx.com.delorean.domain.repository.FavouritesRepository;
import olx.com.delorean.domain.repository.FeatureToggleService;
import olx.com.delorean.domain.repository.LocationResourcesRepository;
import olx.com.delorean.domain.repository.LogService;
import olx.com.delorean.domain.repository.OnBoardingRepository;
import olx.com.delorean.domain.repository.ProfileRepository;
import olx.com.delorean.domain.repository.TrackingContextRepository;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.repository.UserLoginRepository;
import olx.com.delorean.domain.repository.UserSessionRepository;
import olx.com.delorean.domain.service.ABTestService;
import olx.com.delorean.domain.service.AdvertisingService;
import olx.com.delorean.domain.service.UploadService;
import olx.com.delorean.domain.service.UserService;
import olx.com.delorean.domain.tracking.InteractionsService;
import olx.com.delorean.domain.utils.EventBus;
import olx.com.delorean.domain.utils.ForceUpdate;
import olx.com.delorean.fragments.payment.PaymentPlutusCheckoutFragment_MembersInjector;
import olx.com.delorean.tracking.TrackingContextImpl;
import olx.com.delorean.view.preferences.relevance.RelevanceHiddenFeatureFragment;

/**
 * Holds the application-wide providers. ScreenComponent and ViewComponentImpl are inner classes
 * that read these fields through AppComponent.this, so each nested component is tied to one
 * AppComponent instance and shares its providers.
 */
public final class AppComponent implements ApplicationComponent {
  private javax.inject.Provider<UserSessionRepository> userSessionRepository;

  private javax.inject.Provider<LocationResourcesRepository> locationResourcesRepository;

  private javax.inject.Provider<TrackingContextImpl> trackingContextImpl;

  private javax.inject.Provider<TrackingContextRepository> trackingContextRepository;

  private javax.inject.Provider<TrackingService> trackingService;

  private javax.inject.Provider<ABTestService> abTestService;

  private javax.inject.Provider<InteractionsService> interactionsService;

  private javax.inject.Provider<OnBoardingRepository> onBoardingRepository;

  private javax.inject.Provider<FeatureToggleService> featureToggleService;

  private javax.inject.Provider<ApplicationLifecycleRepository> applicationLifecycleRepository;

  private javax.inject.Provider<CreditsAndBillingPresenter> creditsAndBillingPresenter;

  private javax.inject.Provider<ExtrasRepository> extrasRepository;

  private javax.inject.Provider<ConversationDbRepository> conversationDbRepository;

  private javax.inject.Provider<MessageRepository> messageRepository;

  private javax.inject.Provider<XmppEventRepository> xmppEventRepository;

  private javax.inject.Provider<EventRepository> eventRepository;

  private javax.inject.Provider<ThreadExecutor> threadExecutor;

  private javax.inject.Provider<PostExecutionThread> postExecutionThread;

  /**
   * Shared by the posting, posting edit, payment and item details activity injectors in
   * ViewComponentImpl.
   */
  private javax.inject.Provider<EventListenerUseCase<ForceUpdate>> forceUpdateEventListener;

  private javax.inject.Provider<DevUserRepository> devUserRepository;

  private javax.inject.Provider<EventBus> eventBus;

  private javax.inject.Provider<TopCategoriesLocalRepository> topCategoriesLocalRepository;

  private javax.inject.Provider<UserService> userService;

  /**
   * stringValue and apiBaseUrl are both Provider<String>, so passing one where the other is
   * expected still compiles.
   */
  private javax.inject.Provider<String> stringValue;

  private javax.inject.Provider<olx.com.delorean.view.linkaccount.LinkAccountResourcesImpl>
      linkAccountResourcesImpl;

  private javax.inject.Provider<LinkAccountResourcesRepository> linkAccountResourcesRepository;

  private javax.inject.Provider<AdUserItemMapper> adUserItemMapper;

  private javax.inject.Provider<FollowResourcesRepository> followResourcesRepository;

  private javax.inject.Provider<EditProfileResourcesRepository> editProfileResourcesRepository;

  private javax.inject.Provider<LinkAccountContext> linkAccountContext;

  private javax.inject.Provider<LoginResourcesRepository> loginResourcesRepository;

  private javax.inject.Provider<PostingDraftRepository> postingDraftRepository;

  /**
   * Both the concrete and the interface provider are kept. DynamicFormNetwork_Factory takes
   * dynamicFormConfigurationCacheImpl, not dynamicFormConfigurationCache.
   */
  private javax.inject.Provider<DynamicFormConfigurationCacheImpl> dynamicFormConfigurationCacheImpl;

  private javax.inject.Provider<DynamicFormConfigurationCache> dynamicFormConfigurationCache;

  private javax.inject.Provider<CustomHeadersDeviceStorage> customHeadersDeviceStorage;

  private javax.inject.Provider<CustomHeadersRepository> customHeadersRepository;

  private javax.inject.Provider<TopCategoriesNetworkRepository> topCategoriesNetworkRepository;

  private javax.inject.Provider<olx.com.delorean.settings.AppPreferences> appPreferences;

  private javax.inject.Provider<DeloreanApplication> application;

  private javax.inject.Provider<Context> context;

  private javax.inject.Provider<CategorizationRepository> categorizationRepository;

  private javax.inject.Provider<com.google.gson.Gson> gson;

  /**
   * booleanFlagA and booleanFlagB have the same type, so swapping them in a factory call still
   * compiles. NetworkClientFactory and AuthenticatedClientFactory both take A before B.
   * PaymentPlutusCheckoutPresenter_Factory takes only A.
   */
  private javax.inject.Provider<Boolean> booleanFlagA;

  private javax.inject.Provider<Boolean> booleanFlagB;

  private javax.inject.Provider<com.norravia.network.NetworkConfig> networkConfig;

  private javax.inject.Provider<LogService> logService;

  private javax.inject.Provider<CountryClient> countryClient;

  private javax.inject.Provider<CountryRepository> countryRepository;

  /**
   * Screen-level component nested in AppComponent. ViewComponentImpl reaches its
   * advertisingService and uploadService through ScreenComponent.this.
   */
  private final class ScreenComponent implements CategoryComponent {
    private javax.inject.Provider<DateResourcesRepository> dateResourcesRepository;

    private javax.inject.Provider<ViewComponent.Builder> viewComponentBuilder;

    private javax.inject.Provider<Country> country;

    private javax.inject.Provider<SliderMetadataMapper> sliderMetadataMapper;

    private javax.inject.Provider<ValueGroupMetadataMapper> valueGroupMetadataMapper;

    private javax.inject.Provider<PreloadNativeAdUseCase> preloadNativeAdUseCase;

    private javax.inject.Provider<olx.com.delorean.services.AdvertisingServiceImpl> advertisingServiceImpl;

    private javax.inject.Provider<AdvertisingService> advertisingService;

    private javax.inject.Provider<olx.com.delorean.dialog.DataSaverDialog.PromptListener>
        dataSaverPromptListener;

    private javax.inject.Provider<com.syletia.apollo.ApolloSettings> apolloSettings;

    private javax.inject.Provider<olx.com.delorean.i.loader.ImageLoaderImpl> mediaLoader;

    private javax.inject.Provider<olx.com.delorean.services.FeatureService> featureService;

    private javax.inject.Provider<UploadService> uploadService;

    /**
     * Innermost component. It draws on both enclosing components' providers and its own.
     */
    private final class ViewComponentImpl implements ViewComponent {
      private javax.inject.Provider<AdsRepository> adsRepository;

      private javax.inject.Provider<HttpClient> httpClient;

      private javax.inject.Provider<ProfileRepository> profileRepository;

      private javax.inject.Provider<ChatAdProfileFetcherImpl> chatAdProfileFetcherImpl;

      private javax.inject.Provider<GetChatProfileUseCase> getChatProfileUseCase;

      private javax.inject.Provider<GetFeaturesUseCase> getFeaturesUseCase;

      private javax.inject.Provider<olx.com.delorean.chat.presenter.ChatPresenter> chatPresenter;

      private MembersInjector<ChatFragment> chatFragmentMembersInjector;

      private javax.inject.Provider<InterventionPresenter> interventionPresenter;

      private javax.inject.Provider<SocialRepository> socialRepository;

      private javax.inject.Provider<UserLoginRepository> userLoginRepository;

      private javax.inject.Provider<FavouritesRepository> favouritesRepository;

      private javax.inject.Provider<UpdateLocalProfileUseCase> updateLocalProfileUseCase;

      private javax.inject.Provider<olx.com.delorean.view.preferences.relevance.RelevanceHiddenFeaturePresenter>
          relevanceHiddenFeaturePresenter;

      private MembersInjector<RelevanceHiddenFeatureFragment> relevanceHiddenFeatureFragmentMembersInjector;

      private javax.inject.Provider<ReportClient> reportClient;

      private javax.inject.Provider<String> apiBaseUrl;

      /**
       * Order matters in this method. Each assignment passes providers set on earlier lines into a
       * create call, and a Java field that is not yet assigned reads as null, so moving a line
       * above the one that sets its input hands null to that factory. The method also reads fields
       * it never assigns: httpClient, profileRepository, userLoginRepository,
       * favouritesRepository, socialRepository, updateLocalProfileUseCase, adsRepository,
       * relevanceHiddenFeaturePresenter, clientInterceptor, dynamicFormBaseUrl, locationUseCase
       * and locationRepository. These must hold their providers before initialize2 is called. Each
       * value is passed at call time, so assigning one afterwards does not reach the factories
       * built here.
       */
      private void initialize2(ScreenComponent.ViewComponentBuilder builder) {
        relevanceHiddenFeatureFragmentMembersInjector =
            olx.com.delorean.view.preferences.relevance.RelevanceHiddenFeatureFragment_MembersInjector
                .create(relevanceHiddenFeaturePresenter);
        // Client, then network, then repository, then use cases. Each link reads the one assigned
        // just before it. Both report use cases take the same reportRepository provider.
        reportClient = b.a.b_2.a(ReportClientFactory.create(builder.adsChatModule, httpClient,
            AppComponent.this.context, AppComponent.this.networkConfig));
        reportNetwork = ReportNetwork_Factory.create(reportClient);
        reportDataRepository = ReportDataRepository_Factory.create(reportNetwork);
        reportRepository = b.a.b_2.a(ReportRepositoryFactory.create(builder.adsChatModule, reportDataRepository));
        // MembersInjectors.noOp() as the first argument means instances from this factory get no
        // field injection after construction. Every factory in this method does this except
        // DynamicFormRequestsHelper_Factory below, which gets a real members injector.
        reportUserUseCase = ReportUserUseCase_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.threadExecutor, AppComponent.this.postExecutionThread,
            AppComponent.this.interactionsService, reportRepository);
        reportAdUseCase = ReportAdUseCase_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.threadExecutor, AppComponent.this.postExecutionThread,
            AppComponent.this.interactionsService, reportRepository);
        dialogInjector = olx.com.delorean.dialog.ReportDialogMembersInjector.create(reportUserUseCase,
            reportAdUseCase);
        // The billing chain follows the same client, network, repository order. Its two use cases
        // share billingRepository and are both passed to the presenter.
        billingClient = b.a.b_2.a(BillingClientFactory.create(builder.adsChatModule, httpClient,
            AppComponent.this.context, AppComponent.this.networkConfig));
        billingNetwork = BillingNetwork_Factory.create(billingClient);
        billingRepository = b.a.b_2.a(BillingRepositoryFactory.create(builder.adsChatModule, billingNetwork));
        getBillingInformationUseCase = GetBillingInformationUseCase_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.threadExecutor, AppComponent.this.postExecutionThread,
            AppComponent.this.interactionsService, billingRepository);
        saveBillingInformationUseCase = SaveBillingInformationUseCase_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.threadExecutor, AppComponent.this.postExecutionThread,
            AppComponent.this.interactionsService, billingRepository);
        billingInformationPresenter = BillingInformationPresenter_Factory.create(MembersInjectors.noOp(),
            getBillingInformationUseCase, saveBillingInformationUseCase, AppComponent.this.trackingService);
        billingInformationFragmentInjector =
            olx.com.delorean.view.billing.BillingInformationFragmentMembersInjector.create(
                billingInformationPresenter);
        // invoicesRepository feeds both the orders use case and the download use case below, so
        // this line stays above both.
        invoicesClient = b.a.b_2.a(InvoicesClientFactory.create(builder.adsChatModule, httpClient,
            AppComponent.this.context, AppComponent.this.networkConfig));
        invoicesNetwork = InvoicesNetwork_Factory.create(invoicesClient);
        invoicesRepository = b.a.b_2.a(InvoicesRepositoryFactory.create(builder.adsChatModule, invoicesNetwork));
        getMonetizerOrdersUseCase = GetMonetizerOrdersUseCase_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.threadExecutor, AppComponent.this.postExecutionThread,
            AppComponent.this.interactionsService, invoicesRepository);
        invoicesOrdersPresenter = InvoicesOrdersPresenter_Factory.create(MembersInjectors.noOp(),
            getMonetizerOrdersUseCase, AppComponent.this.trackingService);
        invoicesOrdersFragmentInjector =
            olx.com.delorean.view.billing.InvoicesOrdersFragmentMembersInjector.create(invoicesOrdersPresenter);
        downloadInvoiceUseCase = DownloadInvoiceUseCase_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.threadExecutor, AppComponent.this.postExecutionThread,
            AppComponent.this.interactionsService, invoicesRepository);
        invoicesDocumentsPresenter = InvoicesDocumentsPresenter_Factory.create(MembersInjectors.noOp(),
            downloadInvoiceUseCase, AppComponent.this.trackingService);
        invoicesDocumentsFragmentInjector =
            olx.com.delorean.view.billing.InvoicesDocumentsFragmentMembersInjector.create(
                invoicesDocumentsPresenter);
        // Reads ScreenComponent.this.advertisingService from the enclosing screen component. The
        // other inputs come from AppComponent.
        homeCarouselPresenter = olx.com.delorean.home.SearchExperienceAdapterFactory.create(
            MembersInjectors.noOp(), AppComponent.this.countryRepository,
            ScreenComponent.this.advertisingService, AppComponent.this.abTestService);
        homeCarouselInjector = olx.com.delorean.home.HomeCarouselViewHolderInjector.create(homeCarouselPresenter);
        // Unlike the other client factories in this method, MonetizationClientFactory takes
        // context before httpClient. MonetizationRepositoryFactory also takes context, ahead of
        // the client.
        monetizationClient = b.a.b_2.a(MonetizationClientFactory.create(builder.adsChatModule,
            AppComponent.this.context, httpClient, AppComponent.this.networkConfig));
        monetizationRepository = b.a.b_2.a(MonetizationRepositoryFactory.create(builder.adsChatModule,
            AppComponent.this.context, monetizationClient));
        createPurchaseOrderUseCase = CreatePurchaseOrderUseCase_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.threadExecutor, AppComponent.this.postExecutionThread,
            AppComponent.this.interactionsService, monetizationRepository);
        // Arguments must follow the factory's parameter order. Several share provider types with
        // neighbouring ones.
        paymentPlutusCheckoutPresenter = PaymentPlutusCheckoutPresenter_Factory.create(MembersInjectors.noOp(),
            createPurchaseOrderUseCase, AppComponent.this.trackingService, AppComponent.this.featureToggleService,
            AppComponent.this.abTestService, AppComponent.this.trackingContextRepository,
            AppComponent.this.booleanFlagA, AppComponent.this.devUserRepository);
        paymentPlutusCheckoutFragmentInjector =
            PaymentPlutusCheckoutFragment_MembersInjector.create(paymentPlutusCheckoutPresenter);
        // Reads favouritesRepository, which this method does not assign.
        followIntentServiceInjector = olx.com.delorean.services.FollowIntentServiceMembersInjector.create(
            favouritesRepository, AppComponent.this.userSessionRepository);
        // getUserUseCase is used both by the email step one presenter and by
        // authenticationPhonePresenter further down.
        getUserUseCase = GetUserUseCase_Factory.create(MembersInjectors.noOp(), AppComponent.this.threadExecutor,
            AppComponent.this.postExecutionThread, AppComponent.this.interactionsService, userLoginRepository);
        authenticationEmailStepOnePresenter = AuthenticationEmailStepOnePresenter_Factory.create(
            MembersInjectors.noOp(), AppComponent.this.userSessionRepository, getUserUseCase,
            AppComponent.this.trackingService);
        authenticationEmailStepOneFragmentInjector =
            olx.com.delorean.view.authentication.email.AuthenticationEmailStepOneFragment_MembersInjector
                .create(authenticationEmailStepOnePresenter);
        // editProfileUseCase is also passed to phonePasswordPresenter, so it must stay above that
        // line.
        editProfileUseCase = EditProfileUseCase_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.threadExecutor, AppComponent.this.postExecutionThread,
            AppComponent.this.interactionsService, profileRepository);
        // The photo chain must stay above postingIntentServiceInjector, which takes
        // photoRepository, and above postingPhotosFragmentInjector, which takes
        // uploadPhotoUseCase. photoNetwork also takes ScreenComponent.this.uploadService.
        photoClient = b.a.b_2.a(PhotoClientFactory.create(builder.adsChatModule, httpClient,
            AppComponent.this.context, AppComponent.this.networkConfig));
        photoNetwork = PhotoNetwork_Factory.create(photoClient, AppComponent.this.logService,
            AppComponent.this.abTestService, ScreenComponent.this.uploadService, AppComponent.this.trackingService);
        photoRepository = b.a.b_2.a(PhotoRepositoryFactory.create(builder.adsChatModule, photoNetwork));
        uploadPhotoUseCase = UploadPhotoUseCase_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.threadExecutor, AppComponent.this.postExecutionThread,
            AppComponent.this.interactionsService, photoRepository);
        deleteProfileImageUseCase = DeleteProfileImageUseCase_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.threadExecutor, AppComponent.this.postExecutionThread,
            AppComponent.this.interactionsService, profileRepository);
        unlinkAccountUseCase = UnlinkAccountUseCase_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.threadExecutor, AppComponent.this.postExecutionThread,
            AppComponent.this.interactionsService, userLoginRepository);
        // EditProfileContext_Factory.create() and EditProfileValidationManager_Factory.create()
        // take no inputs, so they are built inline rather than stored in fields.
        editProfilePresenter = EditProfilePresenter_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.userSessionRepository, AppComponent.this.editProfileResourcesRepository,
            editProfileUseCase, uploadPhotoUseCase, deleteProfileImageUseCase, unlinkAccountUseCase,
            AppComponent.this.trackingService, EditProfileContext_Factory.create(),
            AppComponent.this.countryRepository, AppComponent.this.linkAccountContext,
            EditProfileValidationManager_Factory.create(), AppComponent.this.abTestService);
        editProfileFragmentInjector =
            olx.com.delorean.view.profile.edit.EditProfileFragment_MembersInjector.create(editProfilePresenter);
        followContainerPresenter = FollowContainerPresenter_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.trackingService, socialRepository);
        followContainerFragmentInjector =
            olx.com.delorean.view.follow.FollowContainerFragment_MembersInjector.create(followContainerPresenter);
        // loginEmailUseCase, pinCreationUseCase and recoveryPasswordUseCase are needed by the step
        // two presenter below. pinCreationUseCase is also reused by the phone and code
        // verification presenters.
        loginEmailUseCase = LoginEmailUseCase_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.threadExecutor, AppComponent.this.postExecutionThread,
            AppComponent.this.interactionsService, userLoginRepository);
        pinCreationUseCase = PinCreationUseCase_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.threadExecutor, AppComponent.this.postExecutionThread,
            AppComponent.this.interactionsService, userLoginRepository);
        recoveryPasswordUseCase = RecoveryPasswordUseCase_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.threadExecutor, AppComponent.this.postExecutionThread,
            AppComponent.this.interactionsService, userLoginRepository);
        // passwordManager is shared by the email step two, recovery pass and phone password
        // presenters, so it must precede all three.
        passwordManager = PasswordManager_Factory.create(AppComponent.this.loginResourcesRepository);
        authenticationEmailStepTwoPresenter = AuthenticationEmailStepTwoPresenter_Factory.create(
            MembersInjectors.noOp(), AppComponent.this.userSessionRepository, updateLocalProfileUseCase,
            loginEmailUseCase, pinCreationUseCase, recoveryPasswordUseCase, passwordManager,
            AppComponent.this.trackingService);
        authenticationEmailStepTwoFragmentInjector =
            olx.com.delorean.view.authentication.email.AuthenticationEmailStepTwoFragment_MembersInjector
                .create(authenticationEmailStepTwoPresenter);
        // changePasswordUseCase is used by recoveryPassPresenter and phonePasswordPresenter.
        changePasswordUseCase = ChangePasswordUseCase_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.threadExecutor, AppComponent.this.postExecutionThread,
            AppComponent.this.interactionsService, userLoginRepository);
        recoveryPassPresenter = RecoveryPassPresenter_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.userSessionRepository, updateLocalProfileUseCase, loginEmailUseCase,
            changePasswordUseCase, passwordManager);
        recoveryPassFragmentInjector =
            olx.com.delorean.view.authentication.recovery_pass.RecoveryPassFragmentMembersInjector
                .create(recoveryPassPresenter);
        authenticationPhonePresenter = AuthenticationPhonePresenter_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.userSessionRepository, pinCreationUseCase, getUserUseCase,
            AppComponent.this.devUserRepository);
        // The phone fragment injector takes countryRepository in addition to its presenter.
        authenticationPhoneFragmentInjector =
            olx.com.delorean.view.authentication.phone.AuthenticationPhoneFragmentMembersInjector.create(
                AppComponent.this.countryRepository, authenticationPhonePresenter);
        loginPhoneWithPasswordUseCase = LoginPhoneWithPasswordUseCase_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.threadExecutor, AppComponent.this.postExecutionThread,
            AppComponent.this.interactionsService, userLoginRepository);
        // Needs editProfileUseCase and changePasswordUseCase from earlier in this method.
        phonePasswordPresenter = PhonePasswordPresenter_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.userSessionRepository, updateLocalProfileUseCase, loginPhoneWithPasswordUseCase,
            pinCreationUseCase, passwordManager, editProfileUseCase, changePasswordUseCase,
            AppComponent.this.trackingService);
        phonePasswordFragmentInjector =
            olx.com.delorean.view.authentication.phone.PhonePasswordFragmentMembersInjector.create(
                phonePasswordPresenter);
        pinValidationUseCase = PinValidationUseCase_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.threadExecutor, AppComponent.this.postExecutionThread,
            AppComponent.this.interactionsService, userLoginRepository);
        loginPhoneUseCase = LoginPhoneUseCase_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.threadExecutor, AppComponent.this.postExecutionThread,
            AppComponent.this.interactionsService, userLoginRepository);
        // pinValidationUseCase and loginPhoneUseCase are built just above and used only here.
        codeVerificationPresenter = CodeVerificationPresenter_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.userSessionRepository, pinValidationUseCase, loginPhoneUseCase, pinCreationUseCase,
            updateLocalProfileUseCase, AppComponent.this.abTestService, AppComponent.this.trackingService);
        codeVerificationFragmentInjector =
            olx.com.delorean.view.authentication.verification.CodeVerificationFragmentMembersInjector.create(
                codeVerificationPresenter);
        // postingFlowManager is passed to both the posting and posting edit activity injectors.
        postingFlowManager = olx.com.delorean.view.posting.PostingFlowManagerFactory.create(
            AppComponent.this.abTestService);
        // This injector and postingEditActivityInjector take the same twelve arguments in the same
        // order. A change to one list usually needs the same change in the other.
        postingActivityInjector = olx.com.delorean.view.posting.PostingActivityMembersInjector.create(
            AppComponent.this.interactionsService, AppComponent.this.logService,
            AppComponent.this.forceUpdateEventListener, AppComponent.this.onBoardingRepository,
            AppComponent.this.postingDraftRepository, AppComponent.this.abTestService,
            AppComponent.this.trackingService, AppComponent.this.postExecutionThread, postingFlowManager,
            AppComponent.this.trackingContextRepository, AppComponent.this.userSessionRepository,
            AppComponent.this.categorizationRepository);
        postingEditActivityInjector = olx.com.delorean.activities.PostingEditActivityMembersInjector.create(
            AppComponent.this.interactionsService, AppComponent.this.logService,
            AppComponent.this.forceUpdateEventListener, AppComponent.this.onBoardingRepository,
            AppComponent.this.postingDraftRepository, AppComponent.this.abTestService,
            AppComponent.this.trackingService, AppComponent.this.postExecutionThread, postingFlowManager,
            AppComponent.this.trackingContextRepository, AppComponent.this.userSessionRepository,
            AppComponent.this.categorizationRepository);
        // postingNetwork takes gson and trackingService in addition to the client.
        // postingRepository is used by postingIntentServiceInjector.
        postingClient = b.a.b_2.a(PostingClientFactory.create(builder.adsChatModule, httpClient,
            AppComponent.this.context, AppComponent.this.networkConfig));
        postingNetwork = PostingNetwork_Factory.create(postingClient, AppComponent.this.gson,
            AppComponent.this.trackingService);
        postingRepository = b.a.b_2.a(PostingRepositoryFactory.create(builder.adsChatModule, postingNetwork));
        postingIntentServiceInjector = olx.com.delorean.services.PostingIntentServiceMembersInjector.create(
            postingRepository, AppComponent.this.postingDraftRepository, photoRepository,
            AppComponent.this.eventBus);
        // postingPricePresenter and postingGalleryPresenter depend only on AppComponent providers.
        postingPricePresenter = PostingPricePresenter_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.trackingService, AppComponent.this.categorizationRepository);
        postingPriceFragmentInjector =
            olx.com.delorean.view.posting.postingFlow.PostingPriceFragmentMembersInjector.create(
                postingPricePresenter, AppComponent.this.abTestService);
        postingGalleryPresenter = PostingGalleryPresenter_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.categorizationRepository);
        postingPhotosFragmentInjector =
            olx.com.delorean.view.posting.postingFlow.PostingPhotosFragmentMembersInjector.create(
                AppComponent.this.trackingService, AppComponent.this.trackingContextRepository,
                AppComponent.this.featureToggleService, uploadPhotoUseCase, postingGalleryPresenter);
        // locationUseCase and locationRepository are read here but not assigned in this method.
        postingLocationPresenter = PostingLocationPresenter_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.trackingService, AppComponent.this.categorizationRepository, locationUseCase,
            locationRepository, AppComponent.this.abTestService);
        postingLocationFragmentInjector =
            olx.com.delorean.view.posting.postingFlow.PostingLocationFragmentMembersInjector.create(
                postingLocationPresenter, AppComponent.this.gson, AppComponent.this.abTestService);
        // The payment activity injector takes a shorter list than the posting injectors. It ends
        // with userSessionRepository.
        paymentActivityInjector = olx.com.delorean.activities.PaymentActivityMembersInjector.create(
            AppComponent.this.interactionsService, AppComponent.this.logService,
            AppComponent.this.forceUpdateEventListener, AppComponent.this.onBoardingRepository,
            AppComponent.this.userSessionRepository);
        validateAdsLocationInjector =
            olx.com.delorean.services.profile.ValidateAdsLocationService_MembersInjector.create(
                AppComponent.this.userSessionRepository);
        // bindFcmTokenUseCase is used only by gcmInjector on the next line.
        bindFcmTokenUseCase = BindFCMTokenUseCase_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.threadExecutor, AppComponent.this.postExecutionThread,
            AppComponent.this.interactionsService, userLoginRepository);
        gcmInjector = olx.com.delorean.gcm.BindTokenTaskMembersInjector.create(bindFcmTokenUseCase);
        itemDetailsActivityInjector = olx.com.delorean.activities.ItemDetailsActivityMembersInjector.create(
            AppComponent.this.interactionsService, AppComponent.this.logService,
            AppComponent.this.forceUpdateEventListener, AppComponent.this.onBoardingRepository,
            AppComponent.this.gson);
        getMutualFriendsUseCase = GetMutualFriendsUseCase_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.threadExecutor, AppComponent.this.postExecutionThread,
            AppComponent.this.interactionsService, profileRepository);
        deleteAdUseCase = DeleteAdUseCase_Factory.create(MembersInjectors.noOp(), AppComponent.this.threadExecutor,
            AppComponent.this.postExecutionThread, AppComponent.this.interactionsService, adsRepository);
        // apiBaseUrl must be set before the next line, which passes it to NetworkClientFactory.
        apiBaseUrl = b.a.b_2.a(ClientInfoFactory.create(builder.adsChatModule));
        // This starts the chain networkInterceptor, then adRecommendationContract, then
        // adRecommendationService, then adRecommendationUseCase. Each step reads the one before,
        // so the four lines keep this order.
        networkInterceptor = b.a.b_2.a(NetworkClientFactory.create(builder.adsChatModule, apiBaseUrl,
            clientInterceptor, AppComponent.this.booleanFlagA, AppComponent.this.booleanFlagB,
            AppComponent.this.gson, AppComponent.this.application));
        adRecommendationContract = b.a.b_2.a(AdRecommendationContractFactory.create(builder.adsChatModule,
            AppComponent.this.context, networkInterceptor, AppComponent.this.networkConfig));
        adRecommendationService = b.a.b_2.a(AdRecommendationServiceFactory.create(builder.adsChatModule,
            adRecommendationContract, AppComponent.this.adUserItemMapper, AppComponent.this.application));
        adRecommendationUseCase = AdRecommendationUseCase_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.threadExecutor, AppComponent.this.postExecutionThread,
            AppComponent.this.interactionsService, adRecommendationService);
        getProfileUseCase = GetProfileUseCase_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.threadExecutor, AppComponent.this.postExecutionThread,
            AppComponent.this.interactionsService, profileRepository);
        // The get and post listeners are two separate providers built from identical arguments.
        // Each field keeps its own.
        dynamicFormGetUpdateListener = EventListenerUseCase_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.threadExecutor, AppComponent.this.postExecutionThread, AppComponent.this.eventBus);
        dynamicFormPostUpdateListener = EventListenerUseCase_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.threadExecutor, AppComponent.this.postExecutionThread, AppComponent.this.eventBus);
        // The dynamic form client comes from AuthenticatedClientFactory, not NetworkClientFactory.
        // It uses dynamicFormBaseUrl instead of apiBaseUrl. It also takes userSessionRepository,
        // logService, networkConfig and abTestService, in this argument order.
        dynamicFormInterceptor = b.a.b_2.a(AuthenticatedClientFactory.create(builder.adsChatModule,
            dynamicFormBaseUrl, clientInterceptor, AppComponent.this.booleanFlagA, AppComponent.this.booleanFlagB,
            AppComponent.this.gson, AppComponent.this.userSessionRepository, AppComponent.this.logService,
            AppComponent.this.application, AppComponent.this.networkConfig, AppComponent.this.abTestService));
        dynamicFormClient = b.a.b_2.a(DynamicFormClientFactory.create(builder.adsChatModule,
            dynamicFormInterceptor, AppComponent.this.context, AppComponent.this.networkConfig));
        // Takes the concrete dynamicFormConfigurationCacheImpl, not the interface provider.
        dynamicFormNetwork = DynamicFormNetwork_Factory.create(dynamicFormClient,
            AppComponent.this.dynamicFormConfigurationCacheImpl);
        dynamicFormRepository = b.a.b_2.a(DynamicFormRepositoryFactory.create(builder.adsChatModule,
            dynamicFormNetwork));
        // The get and post use cases both read dynamicFormRepository and are both passed to the
        // helper injector and the helper factory below.
        dynamicFormGetDataUseCase = DynamicFormGetDataUseCase_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.threadExecutor, AppComponent.this.postExecutionThread,
            AppComponent.this.interactionsService, dynamicFormRepository);
        dynamicFormPostDataUseCase = DynamicFormPostDataUseCase_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.threadExecutor, AppComponent.this.postExecutionThread,
            AppComponent.this.interactionsService, dynamicFormRepository);
        dynamicFormRequestsHelperInjector = DynamicFormRequestsHelper_MembersInjector.create(
            dynamicFormGetDataUseCase, dynamicFormPostDataUseCase, AppComponent.this.eventBus);
        // dynamicFormRequestsHelperInjector must already be assigned on the line above. This
        // factory takes it along with the same three providers the injector was built from.
        dynamicFormRequestsHelper = DynamicFormRequestsHelper_Factory.create(dynamicFormRequestsHelperInjector,
            dynamicFormGetDataUseCase, dynamicFormPostDataUseCase, AppComponent.this.eventBus);
      }
    }
  }
}
