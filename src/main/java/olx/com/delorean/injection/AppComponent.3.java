package olx.com.delorean.injection;

import android.content.Context;
import android.content.SharedPreferences;
import com.google.gson.Gson;
import com.zenvovik.xmppchat.repository2.ChatDatabase2;
import com.syletia.apollo.Apollo;
import com.syletia.apollo.ApolloSettings;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import olx.com.delorean.activities.ImageGalleryActivity;
import olx.com.delorean.activities.LoginActivity;
import olx.com.delorean.activities.OnBoardingActivity;
import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.di.providers.AppModule_ProvideBrandNameFactory;
import olx.com.delorean.di.providers.AppModule_ProvideTopCategoriesLocalRepositoryFactory;
import olx.com.delorean.di.providers.AppModule_ProvideTopCategoriesNetworkRepositoryFactory;
import olx.com.delorean.di.providers.AppModule_ProvideTrackingUtilFactory;
import olx.com.delorean.di.providers.AuthContextFactory;
import olx.com.delorean.di.providers.CustomHeadersRepositoryProvider;
import olx.com.delorean.di.providers.DynamicFormConfigurationCacheProvider;
import olx.com.delorean.di.providers.EventRepositoryProvider;
import olx.com.delorean.di.providers.StringProvider;
import olx.com.delorean.di.providers.LocationRepositoryProvider;
import olx.com.delorean.di.providers.MessageRepositoryProvider;
import olx.com.delorean.di.providers.UserServiceProvider;
import olx.com.delorean.di.providers.ChatDefaultDataProviderFactory;
import olx.com.delorean.di.providers.EditProfileResourcesRepositoryFactory;
import olx.com.delorean.di.providers.FollowResourcesRepositoryFactory;
import olx.com.delorean.di.providers.InterventionRepositoryFactory;
import olx.com.delorean.di.providers.LinkAccountContextFactory;
import olx.com.delorean.di.providers.LinkAccountResourcesRepositoryFactory;
import olx.com.delorean.di.providers.LoginResourcesRepositoryFactory;
import olx.com.delorean.di.providers.PostingDraftRepositoryFactory;
import olx.com.delorean.chat.presenter.ChatTrackingUtilFactory;
import olx.com.delorean.chat.VoicePlayer;
import olx.com.delorean.chat.VoicePlayerFactory;
import olx.com.delorean.data.chat.repository.InterventionDbRepository;
import olx.com.delorean.data.chat.repository.InterventionDbRepository_Factory;
import olx.com.delorean.data.chat.repository.MessageDbRepository;
import olx.com.delorean.data.chat.repository.XmppEventRepository;
import olx.com.delorean.data.chat.repository.XmppEventRepository_Factory;
import olx.com.delorean.data.database.SQLiteDeloreanBaseAbstractDAO;
import olx.com.delorean.data.dynamicForm.repository.DynamicFormConfigurationCacheImpl;
import olx.com.delorean.data.dynamicForm.repository.DynamicFormConfigurationCacheImpl_Factory;
import olx.com.delorean.data.home.TopCategoriesLocalRepository;
import olx.com.delorean.data.home.TopCategoriesNetworkRepository;
import olx.com.delorean.data.mapper.AdUserItemMapper;
import olx.com.delorean.data.mapper.AdUserItemMapper_Factory;
import olx.com.delorean.data.mapper.SliderMetadataMapper;
import olx.com.delorean.data.mapper.ValueGroupMetadataMapper;
import olx.com.delorean.data.mapper.ValuesMetadataMapper;
import olx.com.delorean.data.posting.repository.PostingDraftDeviceStorage;
import olx.com.delorean.data.posting.repository.PostingDraftDeviceStorage_Factory;
import olx.com.delorean.data.repository.AndroidLocationRepository;
import olx.com.delorean.data.repository.AndroidLocationRepository_Factory;
import olx.com.delorean.data.repository.datasource.category.CategoryMetadataDiskProvider;
import olx.com.delorean.data.repository.datasource.category.CategoryMetadataMemCache;
import olx.com.delorean.data.repository.datasource.preferences.CustomHeadersDeviceStorage;
import olx.com.delorean.data.repository.datasource.preferences.CustomHeadersDeviceStorage_Factory;
import olx.com.delorean.data.repository.datasource.sorting.SortingDiskObject;
import olx.com.delorean.domain.advertising.interactor.PreloadNativeAdUseCase;
import olx.com.delorean.domain.auth.AuthContext;
import olx.com.delorean.domain.authentication.repository.LoginResourcesRepository;
import olx.com.delorean.domain.chat.entity.ChatDefaultDataProvider;
import olx.com.delorean.domain.chat.repository.ConversationRepository;
import olx.com.delorean.domain.chat.repository.EventRepository;
import olx.com.delorean.domain.chat.repository.ExtrasRepository;
import olx.com.delorean.domain.chat.repository.InterventionRepository;
import olx.com.delorean.domain.chat.repository.MessageRepository;
import olx.com.delorean.domain.chat.utils.InterventionHelper;
import olx.com.delorean.domain.chat.utils.InterventionHelper_Factory;
import olx.com.delorean.domain.chat.utils.TrackingUtil;
import olx.com.delorean.domain.chat.utils.XmppCommunicationService;
import olx.com.delorean.domain.chat.utils.XmppCommunicationService_Factory;
import olx.com.delorean.domain.dynamicForm.repository.DynamicFormConfigurationCache;
import olx.com.delorean.domain.entity.Country;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.follow.repository.FollowResourcesRepository;
import olx.com.delorean.domain.linkaccount.LinkAccountContext;
import olx.com.delorean.domain.linkaccount.LinkAccountResourcesRepository;
import olx.com.delorean.domain.posting.repository.PostingDraftRepository;
import olx.com.delorean.domain.repository.CategorizationRepository;
import olx.com.delorean.domain.repository.CategoryMetadataRepository;
import olx.com.delorean.domain.repository.CountryRepository;
import olx.com.delorean.domain.repository.CustomHeadersRepository;
import olx.com.delorean.domain.repository.DateResourcesRepository;
import olx.com.delorean.domain.repository.EditProfileResourcesRepository;
import olx.com.delorean.domain.repository.FilterRepository;
import olx.com.delorean.domain.repository.LocationRepository;
import olx.com.delorean.domain.repository.LogService;
import olx.com.delorean.domain.repository.SortingRepository;
import olx.com.delorean.domain.repository.TrackingContextRepository;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.repository.UserSessionRepository;
import olx.com.delorean.domain.searchexp.repository.SearchExperienceContextRepository;
import olx.com.delorean.domain.service.ABTestService;
import olx.com.delorean.domain.service.AdvertisingService;
import olx.com.delorean.domain.service.UploadService;
import olx.com.delorean.domain.service.UserService;
import olx.com.delorean.home.CustomButtonCategory;
import olx.com.delorean.view.ad.MyAdsPublishedAdView;
import olx.com.delorean.view.my.account.MyAccountFragment;
import olx.com.delorean.view.my.account.help.HelpActivity;
import olx.com.delorean.view.my.account.monetization.CreditsAndBillingActivity;
import olx.com.delorean.view.notificationCenter.NotificationCenterActivity;
import olx.com.delorean.view.onboarding.ReSkinningOnBoardingActivity;
import olx.com.delorean.view.preferences.android.PreferenceAndroidFragment;
import olx.com.delorean.view.preferences.debug.PreferenceDebugFragment;
import olx.com.delorean.view.preferences.environment.PreferenceEnvironmentFragment;
import olx.com.delorean.view.preferences.log.PreferenceLogFragment;
import olx.com.delorean.view.preferences.preference.PreferenceFragment;
import olx.com.delorean.view.profile.ProfileActivity;
import olx.com.delorean.view.sendReply.SendReplyActivity;
import olx.com.delorean.view.splash.SplashActivity;
import olx.com.delorean.view.splash.country.CountrySelectionFragment;
import olx.com.delorean.view.base.BaseActivity;
import olx.com.delorean.view.base.BaseFragment;
import olx.com.delorean.view.follow.AndroidFollowResourcesRepository;
import olx.com.delorean.view.follow.AndroidFollowResourcesRepository_Factory;
import olx.com.delorean.view.linkaccount.LinkAccountResourcesImpl;
import olx.com.delorean.view.linkaccount.LinkAccountResourcesFactory;
import olx.com.delorean.view.profile.edit.EditProfileResourcesImpl;
import olx.com.delorean.view.profile.edit.EditProfileResourcesFactory;
import olx.com.delorean.view.authentication.login.LoginResourcesImpl;
import olx.com.delorean.view.authentication.login.LoginResourcesImpl_Factory;
import olx.com.delorean.dialog.DataSaverDialog.DataSaverPromptListener;
import olx.com.delorean.services.AdvertisingServiceImpl;
import olx.com.delorean.services.ImageLoader;
import olx.com.delorean.services.upload.PhotoUploadService;
import olx.com.delorean.i.loader.ImageLoaderImpl;
import olx.com.delorean.util.DateFormatter;
import olx.com.delorean.search.filter.FilterFieldFactory;
import olx.com.delorean.settings.AppPreferences;
import olx.com.delorean.tracking.ListingViewTracker;

/**
 * Component that wires the app's dependency graph. Each field holds a Provider, and get() runs it.
 * A provider wrapped in DoubleCheck builds its object on the first get() and then returns that
 * same object for the life of this component. A bare factory provider is not cached here, so each
 * get() may build a new object.
 */
public final class AppComponent implements ApplicationComponent {

    @Override
    public void inject(DeloreanApplication deloreanApplication) {
        deloreanApplicationInjector.injectMembers(deloreanApplication);
    }

    @Override
    public CategoryComponent.Builder builder() {
        return componentProvider.get();
    }

    @Override
    public UserSessionRepository getUserSessionRepository() {
        return userSessionRepository.get();
    }

    private MembersInjector<DeloreanApplication> deloreanApplicationInjector;
    private MembersInjector<PreferenceFragment> preferenceFragmentInjector;
    private Provider<UserSessionRepository> userSessionRepository;

    private Provider<SearchExperienceContextRepository> searchExperienceContextRepository;
    private Provider<TrackingContextRepository> trackingContextRepository;
    private Provider<CountryRepository> countryRepository;
    private Provider<TrackingService> trackingService;
    private Provider<ABTestService> abTestService;

    private void initializeBindings(AppComponent.Builder builder) {

        // Binds the MessageRepository interface through the module, using messageDbRepository as
        // the backing provider.
        this.messageRepository = MessageRepositoryProvider.createMessageRepositoryProvider(builder.deloreanModule, messageDbRepository);
        this.xmppEventRepository = XmppEventRepository_Factory.create(this.logService);
        // Depends on xmppEventRepository, which is built on the line above. Swapping these two
        // lines would pass null.
        this.eventRepository = EventRepositoryProvider.createEventRepositoryProvider(builder.deloreanModule, xmppEventRepository);
        this.interventionDbRepository = InterventionDbRepository_Factory.create(this.chatDatabaseHelper);
        // Uses interventionDbRepository from the line above, so keep this line after it.
        this.interventionRepository = InterventionRepositoryFactory.create(builder.deloreanModule, this.interventionDbRepository);

        //chat trackers
        this.trackingUtil = DoubleCheck.provider(AppModule_ProvideTrackingUtilFactory.create(builder.deloreanModule, ChatTrackingUtilFactory.create()));

        // This factory is not wrapped in DoubleCheck, so get() may build a fresh
        // XmppCommunicationService each time. threadExecutor, conversationRepository,
        // extrasRepository and trackingService must already be assigned when this line runs.
        this.xmppCommunicationService = XmppCommunicationService_Factory.create(this.threadExecutor, this.conversationRepository, this.messageRepository,
                this.eventRepository, this.extrasRepository, this.interventionRepository, this.trackingService, this.trackingUtil);
        // Takes the xmppCommunicationService provider itself rather than one built instance.
        this.interventionHelper = InterventionHelper_Factory.create(xmppCommunicationService, this.trackingUtil, this.trackingService);
        this.chatFragmentProvider = DoubleCheck.provider(VoicePlayerFactory.getFactory());
        // MembersInjectors.noOp() means the mapper gets no field injection after it is
        // constructed.
        this.adUserItemMapper = DoubleCheck.provider(AdUserItemMapper_Factory.create(MembersInjectors.noOp()));
        this.chatDefaultDataProvider = DoubleCheck.provider(ChatDefaultDataProviderFactory.create(builder.deloreanModule, this.context));
        this.chatStringProvider = DoubleCheck.provider(StringProvider.createStringProvider(builder.deloreanModule));

        //follow
        this.followPresenter = AndroidFollowResourcesRepository_Factory.create(this.context);
        // Same pattern as location, profile edit and login below. The concrete resources provider
        // is not cached, but the interface binding built from it is wrapped in DoubleCheck.
        // Callers of followResourcesRepository therefore share one instance.
        this.followResourcesRepository = DoubleCheck.provider(FollowResourcesRepositoryFactory.create(builder.deloreanModule, this.followPresenter));

        //location
        this.androidLocationRepository = AndroidLocationRepository_Factory.create(this.context);
        this.locationRepository = DoubleCheck.provider(LocationRepositoryProvider.createLocationRepositoryProvider(builder.deloreanModule, this.androidLocationRepository));

        //auth context
        this.authContext = DoubleCheck.provider(AuthContextFactory.create(builder.deloreanModule));

        //profile edit
        this.editProfilePresenter = EditProfileResourcesFactory.create(this.context);
        this.editProfileResourcesRepository = DoubleCheck.provider(EditProfileResourcesRepositoryFactory.create(builder.deloreanModule, this.editProfilePresenter));

        //link account context
        this.linkAccountContext = DoubleCheck.provider(LinkAccountContextFactory.create(builder.deloreanModule));

        //login
        this.authenticationPresenterProvider = LoginResourcesImpl_Factory.create(this.context);
        this.loginResourcesRepository = DoubleCheck.provider(LoginResourcesRepositoryFactory.create(builder.deloreanModule, this.authenticationPresenterProvider));

        //posting draft
        this.postingDraftDeviceStorage = PostingDraftDeviceStorage_Factory.create(this.sharedPreferences, this.gson);
        this.postingDraftRepository = DoubleCheck.provider(PostingDraftRepositoryFactory.create(builder.deloreanModule, this.postingDraftDeviceStorage));

        // dynamic posting form
        this.dynamicFormConfigurationCacheImpl = DynamicFormConfigurationCacheImpl_Factory.create(MembersInjectors.noOp(), this.context, this.gson);
        // The cache implementation gets no member injection because of noOp(). Only the interface
        // binding is kept as one shared instance.
        this.dynamicFormConfigurationCache = DoubleCheck.provider(DynamicFormConfigurationCacheProvider
                .createDynamicFormConfigurationCacheProvider(builder.deloreanModule, this.dynamicFormConfigurationCacheImpl));

        //custom header
        this.customHeadersDeviceStorage = CustomHeadersDeviceStorage_Factory.create(MembersInjectors.noOp(), this.context, this.gson);
        this.customHeadersRepository = DoubleCheck.provider(CustomHeadersRepositoryProvider
                .createCustomHeadersRepositoryProvider(builder.deloreanModule, this.customHeadersDeviceStorage));

        //Top categories
        this.topCategoriesNetworkRepository = DoubleCheck.provider(AppModule_ProvideTopCategoriesNetworkRepositoryFactory.create(builder.deloreanModule));
        // Captures application2, gson and countryRepository. All three must already hold providers
        // when this line runs, or this singleton is built with null inputs on first use.
        this.topCategoriesLocalRepository = DoubleCheck.provider(AppModule_ProvideTopCategoriesLocalRepositoryFactory.create(builder.deloreanModule, this.application2, this.gson, this.countryRepository));
        //user service
        this.userService = DoubleCheck.provider(UserServiceProvider.createUserServiceProvider(builder.deloreanModule));

        // Cached by DoubleCheck, so the brand-name factory runs at most once per component.
        this.stringValue = DoubleCheck.provider(AppModule_ProvideBrandNameFactory.create(builder.deloreanModule));

        //link account
        this.linkAccountPresenter = LinkAccountResourcesFactory.create(context);
        // Uses linkAccountPresenter, which is assigned on the line above. Keep the two lines in
        // this order.
        linkAccountResourcesRepository = DoubleCheck.provider(LinkAccountResourcesRepositoryFactory.create(builder.deloreanModule, linkAccountPresenter));
    }

    private Provider<MessageDbRepository> messageDbRepository;
    private Provider<MessageRepository> messageRepository;
    private Provider<XmppEventRepository> xmppEventRepository;
    private Provider<EventRepository> eventRepository;
    private Provider<ChatDatabase2> chatDatabaseHelper;
    private Provider<InterventionDbRepository> interventionDbRepository;
    private Provider<InterventionRepository> interventionRepository;
    private Provider<TrackingUtil> trackingUtil;
    private Provider<XmppCommunicationService> xmppCommunicationService;
    private Provider<InterventionHelper> interventionHelper;
    private Provider<VoicePlayer> chatFragmentProvider;
    private Provider<AdUserItemMapper> adUserItemMapper;
    private Provider<ChatDefaultDataProvider> chatDefaultDataProvider;
    private Provider<String> chatStringProvider;

    //follow
    private Provider<AndroidFollowResourcesRepository> followPresenter;
    private Provider<FollowResourcesRepository> followResourcesRepository;

    //location
    private Provider<AndroidLocationRepository> androidLocationRepository;
    private Provider<LocationRepository> locationRepository;

    //auth context
    private Provider<AuthContext> authContext;

    //edit profile
    private Provider<EditProfileResourcesImpl> editProfilePresenter;
    private Provider<EditProfileResourcesRepository> editProfileResourcesRepository;

    //link account
    private Provider<LinkAccountContext> linkAccountContext;

    //login
    private Provider<LoginResourcesImpl> authenticationPresenterProvider;
    private Provider<LoginResourcesRepository> loginResourcesRepository;

    //posting draft
    private Provider<PostingDraftDeviceStorage> postingDraftDeviceStorage;
    private Provider<PostingDraftRepository> postingDraftRepository;

    //dynamic posting
    private Provider<DynamicFormConfigurationCacheImpl> dynamicFormConfigurationCacheImpl;
    private Provider<DynamicFormConfigurationCache> dynamicFormConfigurationCache;

    //custom headers
    private Provider<CustomHeadersDeviceStorage> customHeadersDeviceStorage;
    private Provider<CustomHeadersRepository> customHeadersRepository;

    //top category
    private Provider<TopCategoriesNetworkRepository> topCategoriesNetworkRepository;
    private Provider<TopCategoriesLocalRepository> topCategoriesLocalRepository;

    //user service
    private Provider<UserService> userService;

    private Provider<AppPreferences> appConfigProvider;
    /**
     * Read by isOptionOne(). booleanFlagA on the next line feeds isOptionTwo().
     */
    private Provider<Boolean> booleanFlagB;
    private Provider<Boolean> booleanFlagA;

    private Provider<String> stringValue;

    private Provider<DeloreanApplication> application2;
    private Provider<Context> context;
    private Provider<Gson> gson;
    private Provider<SharedPreferences> sharedPreferences;

    //link account
    private Provider<LinkAccountResourcesRepository> linkAccountResourcesRepository;
    private Provider<LinkAccountResourcesImpl> linkAccountPresenter;

    private Provider<CategorizationRepository> categorizationRepository;
    private Provider<SQLiteDeloreanBaseAbstractDAO> database;

    private Provider<String> baseUrlProvider;

    private Provider<LogService> logService;

    private Provider<CategoryComponent.Builder> componentProvider;
    private Provider<ThreadExecutor> threadExecutor;

    @Override
    public ABTestService getAbTestService() {
        return abTestService.get();
    }

    @Override
    public CountryRepository getCountryRepository() {
        return countryRepository.get();
    }

    @Override
    public TrackingContextRepository getTrackingContextRepository() {
        return trackingContextRepository.get();
    }

    @Override
    public SearchExperienceContextRepository getSearchExperienceContextRepository() {
        return searchExperienceContextRepository.get();
    }

    /**
     * Reads booleanFlagB, not booleanFlagA. The Boolean is unboxed on return, so a null from the
     * provider throws NullPointerException.
     */
    @Override
    public boolean isOptionOne() {
        return booleanFlagB.get();
    }

    /**
     * Reads booleanFlagA. A null Boolean from the provider throws NullPointerException when it is
     * unboxed.
     */
    @Override
    public boolean isOptionTwo() {
        return booleanFlagA.get();
    }

    private MembersInjector<SplashActivity> splashActivityInjector;

    @Override
    public void inject(SplashActivity splashActivity) {
        splashActivityInjector.injectMembers(splashActivity);
    }

    private MembersInjector<ReSkinningOnBoardingActivity> reSkinningOnBoardingActivityInjector;

    @Override
    public void inject(ReSkinningOnBoardingActivity onBoardingActivity) {
        reSkinningOnBoardingActivityInjector.injectMembers(onBoardingActivity);
    }

    private MembersInjector<CountrySelectionFragment> countrySelectionFragmentInjector;

    @Override
    public void inject(CountrySelectionFragment countrySelectionFragment) {
        countrySelectionFragmentInjector.injectMembers(countrySelectionFragment);
    }

    private MembersInjector<BaseActivity> baseActivityInjector;

    @Override
    public void inject(BaseActivity baseActivity) {
        baseActivityInjector.injectMembers(baseActivity);
    }

    private MembersInjector<OnBoardingActivity> onBoardingActivityInjector;

    @Override
    public void inject(OnBoardingActivity onBoardingActivity) {
        onBoardingActivityInjector.injectMembers(onBoardingActivity);
    }

    private MembersInjector<LoginActivity> loginActivityInjector;

    @Override
    public void inject(LoginActivity loginActivity) {
        loginActivityInjector.injectMembers(loginActivity);
    }

    /**
     * Uses a no-op injector, so this call leaves the BaseFragment unchanged.
     */
    @Override
    public void inject(BaseFragment baseFragment) {
        MembersInjectors.noOp().injectMembers(baseFragment);
    }

    private MembersInjector<PreferenceAndroidFragment> preferenceAndroidFragmentInjector;

    @Override
    public void inject(PreferenceAndroidFragment preferenceAndroidFragment) {
        preferenceAndroidFragmentInjector.injectMembers(preferenceAndroidFragment);

    }

    private MembersInjector<PreferenceDebugFragment> preferenceDebugFragmentInjector;

    @Override
    public void inject(PreferenceDebugFragment preferenceDebugFragment) {
        preferenceDebugFragmentInjector.injectMembers(preferenceDebugFragment);
    }

    private MembersInjector<PreferenceEnvironmentFragment> preferenceEnvironmentFragmentInjector;

    @Override
    public void inject(PreferenceEnvironmentFragment preferenceEnvironmentFragment) {
        preferenceEnvironmentFragmentInjector.injectMembers(preferenceEnvironmentFragment);
    }

    private MembersInjector<PreferenceLogFragment> preferenceLogFragmentInjector;

    @Override
    public void inject(PreferenceLogFragment preferenceLogFragment) {
        preferenceLogFragmentInjector.injectMembers(preferenceLogFragment);

    }

    @Override
    public void inject(PreferenceFragment preferenceFragment) {
        preferenceFragmentInjector.injectMembers(preferenceFragment);
    }

    private MembersInjector<ListingViewTracker> appStartupHelper;

    /**
     * The parameter shares the field's name, so "this." is required to reach the injector field.
     * Without it the call would resolve to the parameter.
     */
    @Override
    public void inject(ListingViewTracker appStartupHelper) {
        this.appStartupHelper.injectMembers(appStartupHelper);
    }

    private MembersInjector<SendReplyActivity> sendReplyActivityInjector;

    @Override
    public void inject(SendReplyActivity sendReplyActivity) {
        sendReplyActivityInjector.injectMembers(sendReplyActivity);
    }

    private MembersInjector<NotificationCenterActivity> notificationCenterActivityInjector;

    @Override
    public void inject(NotificationCenterActivity notificationCenterActivity) {
        notificationCenterActivityInjector.injectMembers(notificationCenterActivity);
    }

    private MembersInjector<ImageGalleryActivity> imageGalleryActivityInjector;

    @Override
    public void inject(ImageGalleryActivity imageGalleryActivity) {
        imageGalleryActivityInjector.injectMembers(imageGalleryActivity);
    }

    private MembersInjector<MyAccountFragment> myAccountFragmentInjector;

    @Override
    public void inject(MyAccountFragment myAccountFragment) {
        myAccountFragmentInjector.injectMembers(myAccountFragment);
    }

    private MembersInjector<CreditsAndBillingActivity> creditsAndBillingActivityInjector;

    @Override
    public void inject(CreditsAndBillingActivity creditsAndBillingActivity) {
        creditsAndBillingActivityInjector.injectMembers(creditsAndBillingActivity);
    }

    private MembersInjector<HelpActivity> helpActivityInjector;

    @Override
    public void inject(HelpActivity helpActivity) {
        helpActivityInjector.injectMembers(helpActivity);
    }

    private MembersInjector<MyAdsPublishedAdView> myAdsPublishedAdViewInjector;

    @Override
    public void inject(MyAdsPublishedAdView myAdsPublishedAdView) {
        myAdsPublishedAdViewInjector.injectMembers(myAdsPublishedAdView);
    }

    @Override
    public void inject(ProfileActivity profileActivity) {
        profileActivityInjector.injectMembers(profileActivity);
    }

    @Override
    public InterventionHelper getInterventionHelper() {
        // Builds a new InterventionHelper and a new XmppCommunicationService on every call,
        // without using the interventionHelper or xmppCommunicationService providers. Both receive
        // the same TrackingUtil because trackingUtil is DoubleCheck-scoped. Every provider read
        // here must be initialized before the first call.
        return new InterventionHelper(
                new XmppCommunicationService(
                        this.threadExecutor.get(),
                        this.conversationRepository.get(),
                        this.messageRepository.get(),
                        this.eventRepository.get(),
                        this.extrasRepository.get(),
                        this.interventionRepository.get(),
                        this.trackingService.get(),
                        this.trackingUtil.get()
                ),
                this.trackingUtil.get(),
                this.trackingService.get());
    }

    @Override
    public MessageRepository getMessageRepository() {
        return messageRepository.get();
    }

    @Override
    public XmppCommunicationService getXmppCommunicationService() {
        // Returns a new service on every call, so callers do not share service state through this
        // method. Only the objects it receives from its providers may be shared.
        return new XmppCommunicationService(
                this.threadExecutor.get(),
                this.conversationRepository.get(),
                this.messageRepository.get(),
                this.eventRepository.get(),
                this.extrasRepository.get(),
                this.interventionRepository.get(),
                this.trackingService.get(),
                this.trackingUtil.get()
        );
    }

    private Provider<ConversationRepository> conversationRepository;
    private Provider<ExtrasRepository> extrasRepository;

    /**
     * Inner class, so it can read the outer component's providers. It adds the screen-level
     * bindings listed below.
     */
    private final class ScreenComponent implements CategoryComponent {
        private Provider<ViewComponent.Builder> bundleLoader;
        private Provider<FilterFieldFactory> dataProvider;
        private Provider<FilterRepository> filterRepository;
        private Provider<Country> country;
        private Provider<SliderMetadataMapper> sliderMetadataMapper;
        private Provider<ValuesMetadataMapper> valuesMetadataMapper;
        private Provider<ValueGroupMetadataMapper> valueGroupMetadataMapper;
        private MembersInjector<CustomButtonCategory> customButtonCategoryMembersInjector;
        private Provider<CategoryMetadataDiskProvider> categoryMetadataDiskProvider;
        private Provider<CategoryMetadataMemCache> categoryMetadataMemCache;
        private Provider<CategoryMetadataRepository> categoryMetadataRepository;
        private Provider<SortingDiskObject> sortingDiskObject;
        private Provider<SortingRepository> sortingRepository;
        private Provider<Apollo> analyticsTracker;
        private Provider<ApolloSettings> adPresenterFactoryProvider;
        private Provider<DataSaverPromptListener> dialogProvider;
        private Provider<PreloadNativeAdUseCase> preloadNativeAdUseCase;
        private Provider<AdvertisingServiceImpl> backgroundService;
        private Provider<AdvertisingService> advertisingService;
        private Provider<DateResourcesRepository> dateResourcesRepository;
        private Provider<PhotoUploadService> mediaService;
        private Provider<UploadService> uploadService;
        private Provider<ImageLoaderImpl> mediaLoader;
        private Provider<ImageLoader> featureService;
        private Provider<DateFormatter> formatterProvider;

        private ScreenComponent(DaggerDeloreanSubcomponentBuilder builder) {
            // This check runs only when assertions are enabled (-ea). With assertions off, a null
            // builder is not rejected and reaches initialize.
            assert builder != null;
            initialize(builder);
        }
    }
}
