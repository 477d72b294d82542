/*
 * Declares the top level of a chain of dependency-providing interfaces. Inject overloads take a
 * concrete activity, fragment, view, tracker or the application object whose dependencies are to
 * be filled in. Getters hand single shared collaborators to code that has no overload of its own.
 * builder() opens the next level, from which CategoryComponent and then ViewComponent are built in
 * turn.
 */
package olx.com.delorean.injection;

import olx.com.delorean.activities.ImageGalleryActivity;
import olx.com.delorean.activities.LoginActivity;
import olx.com.delorean.activities.OnBoardingActivity;
import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.domain.chat.repository.MessageRepository;
import olx.com.delorean.domain.chat.utils.InterventionHelper;
import olx.com.delorean.domain.chat.utils.XmppCommunicationService;
import olx.com.delorean.domain.repository.CountryRepository;
import olx.com.delorean.domain.repository.TrackingContextRepository;
import olx.com.delorean.domain.repository.UserSessionRepository;
import olx.com.delorean.domain.searchexp.repository.SearchExperienceContextRepository;
import olx.com.delorean.domain.service.ABTestService;
import olx.com.delorean.tracking.ListingViewTracker;
import olx.com.delorean.view.ad.MyAdsPublishedAdView;
import olx.com.delorean.view.base.BaseActivity;
import olx.com.delorean.view.base.BaseFragment;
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

public interface ApplicationComponent {

    /**
     * Java picks among these overloads by the argument's compile-time type. So inject(this) from a
     * subclass of BaseActivity or BaseFragment that has no overload of its own resolves to the
     * base-class overload below. A type with no applicable overload at all fails to compile.
     */
    void inject(ImageGalleryActivity imageGalleryActivity);

    void inject(LoginActivity loginActivity);

    void inject(OnBoardingActivity onBoardingActivity);

    void inject(DeloreanApplication deloreanApplication);

    void inject(ListingViewTracker listingViewTracker);

    void inject(MyAdsPublishedAdView myAdsPublishedAdView);

    /**
     * These two base-class overloads catch any activity or fragment whose static type is
     * BaseActivity, BaseFragment or a subtype lacking a more specific overload.
     */
    void inject(BaseActivity baseActivity);

    void inject(BaseFragment baseFragment);

    void inject(MyAccountFragment myAccountFragment);

    void inject(HelpActivity helpActivity);

    void inject(CreditsAndBillingActivity creditsAndBillingActivity);

    void inject(NotificationCenterActivity notificationCenterActivity);

    void inject(ReSkinningOnBoardingActivity reSkinningOnBoardingActivity);

    void inject(PreferenceAndroidFragment preferenceAndroidFragment);

    void inject(PreferenceDebugFragment preferenceDebugFragment);

    void inject(PreferenceEnvironmentFragment preferenceEnvironmentFragment);

    void inject(PreferenceLogFragment preferenceLogFragment);

    void inject(PreferenceFragment preferenceFragment);

    void inject(ProfileActivity profileActivity);

    void inject(SendReplyActivity sendReplyActivity);

    void inject(SplashActivity splashActivity);

    void inject(CountrySelectionFragment countrySelectionFragment);

    /**
     * The getters from here down serve callers that cannot take an inject call. Deeper components
     * are reached through builder() rather than through these.
     */
    UserSessionRepository getUserSessionRepository();

    ABTestService getAbTestService();

    CountryRepository getCountryRepository();

    TrackingContextRepository getTrackingContextRepository();

    SearchExperienceContextRepository getSearchExperienceContextRepository();

    /**
     * isOptionOne and isOptionTwo return primitives, so unlike the other getters here they can
     * never yield null.
     */
    boolean isOptionOne();

    boolean isOptionTwo();

    InterventionHelper getInterventionHelper();

    MessageRepository getMessageRepository();

    XmppCommunicationService getXmppCommunicationService();

    /**
     * Entry to the next level: the returned builder takes a DomainModule through module(...)
     * before build() yields the CategoryComponent that leads on to ViewComponent.
     */
    CategoryComponent.Builder builder();
}
