/*
 * Splash screen Activity that acts as the view for a SplashPresenter: it gets the presenter and a
 * LogService injected in onCreate, starts the presenter on every resume and stops it on every
 * pause, and carries out the navigation the presenter asks for. Most open methods start the target
 * Activity and then finish this one, so back does not return to the splash. Country selection
 * instead waits for a result, which is passed back to the presenter. The presenter also reads the
 * launch Intent through this view for its action, a notification extra or URI data. The public
 * handle and open methods load an ad or a user profile through session-component use cases and
 * pass the result to DeepLinkHandler.launchScreen, falling back to DeepLinkHandler.openHome on bad
 * input or errors.
 */
package olx.com.delorean.view.splash;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.letgo.ar.R;

import olx.com.delorean.IntentFactory2;
import olx.com.delorean.activities.OnBoardingActivity;
import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.data.utils.ActionUtils;
import olx.com.delorean.domain.entity.ad.AdItem;
import olx.com.delorean.domain.entity.notification.NotificationMessage;
import olx.com.delorean.domain.entity.user.User;
import olx.com.delorean.domain.interactor.GetAdUseCase;
import olx.com.delorean.domain.interactor.GetProfileUseCase;
import olx.com.delorean.domain.interactor.UseCaseObserver;
import olx.com.delorean.domain.repository.LogService;
import olx.com.delorean.fragments.ErrorFragment;
import olx.com.delorean.helpers.AppPreferences;
import olx.com.delorean.helpers.notification.NotificationRouter;
import olx.com.delorean.injection.ApplicationComponent;
import olx.com.delorean.injection.ViewComponent;
import olx.com.delorean.network.requests.GetAdRequest;
import olx.com.delorean.util.DeepLinkHandler;
import olx.com.delorean.view.migration.MigrationActivity;
import olx.com.delorean.view.onboarding.ReSkinningOnBoardingActivity;

public class SplashActivity extends AppCompatActivity implements SplashContract.View {

    protected SplashPresenter presenter;

    protected LogService logService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turns analytics off on the application singleton before any other setup runs; nothing in
        // this class turns it back on.
        DeloreanApplication.getInstance().setAnalyticsEnabled(false);
        setContentView(R.layout.activity_splash);
        // Injection has to run before the next two lines, because presenter and logService stay
        // null until it does.
        getSplashComponent().inject(this);
        logService.log(Log.INFO, "ACT_NAV", SplashActivity.class.getSimpleName());
        presenter.setView(this);
        // A non-null saved state means the Activity is being recreated, so the app open counts as
        // already tracked and the presenter's trackAppLaunch will not report it again.
        presenter.setAppOpenTracked(savedInstanceState != null);
    }

    @Override
    protected void onPause() {
        // Stopping before super.onPause disposes the presenter's pending country and configuration
        // requests while the screen is leaving the foreground.
        presenter.stop();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, including the return from country selection; the presenter's
        // configLoading flag keeps a resume during configuration loading from routing a second
        // time.
        presenter.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 4520: country selection request
        if (requestCode == 4520) {
            if (resultCode == RESULT_OK) {
                // On success the chosen country arrives as JSON in the "country" extra; the
                // presenter parses it, saves it and goes on to load the configuration.
                presenter.saveCountryFromJson(data.getStringExtra("country"));
            } else if (resultCode == 1000) {
                showErrorFragment();
            }
        }
    }

    @Override
    public void showErrorFragment() {
        // The error fragment is added on top of the container rather than replacing it, and it
        // goes on the back stack, so goBackAndRestart can pop it.
        showFragment(new ErrorFragment(), R.id.container);
    }

    @Override
    public void openHomeScreen() {
        // The home Intent clears the task, and finish drops the splash as well.
        startActivity(IntentFactory2.getHomeClearTaskIntent());
        finish();
    }

    @Override
    public void openOnBoarding() {
        startActivity(OnBoardingActivity.createIntent());
        finish();
    }

    @Override
    public void openCountrySelection() {
        // Unlike the other open methods this one does not finish, because the result has to come
        // back to onActivityResult.
        startActivityForResult(IntentFactory2.getCountrySelectionIntent(), 4520);
    }

    @Override
    public void openMigration() {
        startActivity(MigrationActivity.createIntent());
        finish();
    }

    @Override
    public String getAction() {
        return getIntent().getAction();
    }

    @Override
    public boolean hasNotificationExtra() {
      // The presenter checks this before hasUriData, so a notification takes precedence over a
      // deep link.
      return NotificationRouter.getIntentExtra(getIntent()) != null;
    }

    @Override
    public boolean hasUriData() {
        return getIntent().getData() != null;
    }

    @Override
    public void handleNotificationIntent() {
      // Routing reads the extra from this same Intent, so it has to happen before the "intent"
      // extra is removed.
      NotificationRouter.handleIntent(this, NotificationRouter.getIntentExtra(getIntent()));
      getIntent().removeExtra("intent");
      finish();
    }

    @Override
    public void handleDeeplinkData() {
        Uri data = getIntent().getData();
        // The presenter calls this only after hasUriData returned true, so data is non-null on
        // that path; unlike the other routing methods, this one does not finish the Activity
        // itself.
        logService.log("Deeplink: " + data.toString());
        DeepLinkHandler.handleDeepLink(this, data);
    }

    @Override
    public void openReSkinningOnBoarding() {
        startActivity(ReSkinningOnBoardingActivity.createIntent());
        finish();
    }

    /**
     * Loads the ad named by the URI and opens the action's screen only if the ad belongs to the
     * logged-in user. Only numeric ids are fetched. A non-numeric id is logged as an unsupported
     * hash link, and a URI that GetAdRequest rejects with WrongUriException sends the user home
     * without logging.
     */
    public void handleAdDeeplink(Uri uri, String action) {
        try {
            GetAdRequest getAdRequest = new GetAdRequest(uri);
            if (getAdRequest.isDigits()) {
                DeloreanApplication.getInstance().getSessionComponent().getAdUseCase()
                        .execute(createAdDeeplinkObserver(action), GetAdUseCase.Params.forFullAd(getAdRequest.getId()));
            } else {
                logService.logException(new Exception("Hash deeplink not supported"));
                DeepLinkHandler.openHome(this);
            }
        } catch (GetAdRequest.WrongUriException e) {
            DeepLinkHandler.openHome(this);
        }
    }

    /**
     * On success it checks the ad's owner against the logged-in user id before launching the
     * screen with the ad wrapped in a NotificationMessage. Another user's ad or a failed load is
     * logged and leads home.
     */
    public UseCaseObserver<AdItem> createAdDeeplinkObserver(final String action) {
       return new UseCaseObserver<AdItem>() {
            @Override
            public void onNext(AdItem adItem) {
                handleAd(adItem);
            }

            public void handleAd(AdItem adItem) {
                if (adItem.isMyAd(AppPreferences.getUserIdLogged())) {
                    NotificationMessage notificationMessage = new NotificationMessage();
                    notificationMessage.setAd(adItem);
                    DeepLinkHandler.launchScreen(SplashActivity.this, action, notificationMessage);
                } else {
                    logService.logException(new Exception("Tried to access another user Ad."));
                    DeepLinkHandler.openHome(SplashActivity.this);
                }
            }

            @Override
            public void onError(Throwable e) {
                logService.logException(new Exception("Error while getting deeplink ad", e));
                DeepLinkHandler.openHome(SplashActivity.this);
            }
        };
    }

    /**
     * Same flow as handleAdDeeplink, but with the fixed action "ad" and the item observer, which
     * has no ownership check.
     */
    public void handleAdUri(Uri uri) {
        try {
            GetAdRequest getAdRequest = new GetAdRequest(uri);
            if (getAdRequest.isDigits()) {
                DeloreanApplication.getInstance().getSessionComponent().getAdUseCase()
                        .execute(createItemDeeplinkObserver("ad"), GetAdUseCase.Params.forFullAd(getAdRequest.getId()));
            } else {
                logService.logException(new Exception("Hash deeplink not supported"));
                DeepLinkHandler.openHome(this);
            }
        } catch (GetAdRequest.WrongUriException e) {
            DeepLinkHandler.openHome(this);
        }
    }

    public void handleItemDeeplink(Uri uri, String action) {
        try {
            // The id comes from the action's itemId parameter, with an empty string as the
            // default, rather than from the uri argument. For example, an empty itemId fails the
            // isEmpty test and goes home, and any exception thrown along the way is caught below
            // and also goes home.
            String itemId = ActionUtils.getParameter(action, "itemId", "");
            GetAdRequest getAdRequest = new GetAdRequest(itemId);
            if (!TextUtils.isEmpty(itemId) && getAdRequest.isDigits()) {
                DeloreanApplication.getInstance().getSessionComponent().getAdUseCase()
                        .execute(createItemDeeplinkObserver(action), GetAdUseCase.Params.forFullAd(getAdRequest.getId()));
            } else {
                logService.logException(new Exception("Hash deeplink not supported"));
                DeepLinkHandler.openHome(this);
            }
        }catch (Exception e){
            DeepLinkHandler.openHome(this);
        }
    }

    /**
     * Launches the action's screen with the loaded ad whoever owns it; a load error is logged and
     * sends the user home.
     */
    public UseCaseObserver<AdItem> createItemDeeplinkObserver(final String action) {
        return new UseCaseObserver<AdItem>() {
            @Override
            public void onNext(AdItem adItem) {
                handleAd(adItem);
            }

            public void handleAd(AdItem adItem) {
                    NotificationMessage notificationMessage = new NotificationMessage();
                    notificationMessage.setAd(adItem);
                    DeepLinkHandler.launchScreen(SplashActivity.this, action, notificationMessage);
            }

            @Override
            public void onError(Throwable e) {
                logService.logException(new Exception("Error while getting deeplink ad", e));
                DeepLinkHandler.openHome(SplashActivity.this);
            }
        };
    }

    public void handleProfileDeeplink(Uri uri, final String action) {
        // The profile's user id is the URI's last path segment. Without a session component
        // nothing is requested and the Activity stays open, and a profile load error goes home
        // without logging.
        String userIdFromDeeplink = uri.getLastPathSegment();
        ViewComponent viewComponent = getAppComponent();

        if (getAppComponent() != null) {
            viewComponent.getProfileUseCase().execute(new UseCaseObserver<User>() {
                @Override
                public void onNext(User user) {
                    handleUser(user);
                }

                public void handleUser(User user) {
                    NotificationMessage notificationMessage = new NotificationMessage();
                    notificationMessage.setProfile(user);
                    DeepLinkHandler.launchScreen(SplashActivity.this, action, notificationMessage);
                }

                @Override
                public void onError(Throwable e) {
                    DeepLinkHandler.openHome(SplashActivity.this);
                }
            },new GetProfileUseCase.Params(userIdFromDeeplink));
        }
    }

    /**
     * Logged-in users get the action's screen with an empty message; everyone else is sent home.
     */
    public void handleDefaultLink(String action){
        if (AppPreferences.isUserLoggedIn()) {
            DeepLinkHandler.launchScreen(this, action, new NotificationMessage());
        } else {
            DeepLinkHandler.openHome(this);
        }
    }

    /**
     * Both project openers wrap their one value in a NotificationMessage and let DeepLinkHandler
     * choose the screen from the action.
     */
    public void openProjectListing(String action, String projectListingUrl) {
        NotificationMessage notificationMessage = new NotificationMessage();
        notificationMessage.setProjectListingUrl(projectListingUrl);
        DeepLinkHandler.launchScreen(this, action, notificationMessage);
    }

    public void openProject(String action, Integer projectId) {
        NotificationMessage notificationMessage = new NotificationMessage();
        notificationMessage.setProjectId(projectId);
        DeepLinkHandler.launchScreen(this, action, notificationMessage);
    }

    private void showFragment(Fragment fragment, int idLayout) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(idLayout, fragment);
        transaction.setCustomAnimations(R.anim.animation_fade_in, 0, 0, R.anim.animation_fade_out);
        transaction.addToBackStack(fragment.getClass().getName());
        // commitAllowingStateLoss lets the fragment be added even after the Activity state has
        // been saved, for example when an error callback arrives late; the trade-off is that the
        // fragment can be lost if the Activity is recreated.
        transaction.commitAllowingStateLoss();
    }

    private ApplicationComponent getSplashComponent() {
        return DeloreanApplication.getInstance().getAppComponent();
    }

    /**
     * Returns the session-scoped component, which can be null; callers check for null before using
     * it.
     */
    private ViewComponent getAppComponent() {
        return DeloreanApplication.getInstance().getSessionComponent();
    }

  public void goBackAndRestart() {
    // onBackPressed pops the top back-stack entry, such as the error fragment, and then start
    // repeats the whole routing check.
    onBackPressed();
    presenter.start();
  }
}
