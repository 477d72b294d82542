/*
 * Decides where the app goes after the splash screen. start first tracks the app open and then
 * makes sure a country is stored: it fetches the default country, or the country list when
 * showCountryList is set, and lets the user pick when needed. Once a country is known,
 * onCountryLoaded tracks a first install, stores the country and its map location, and loads the
 * general configuration, whose answer calls routeToNextScreen. Routing fetches a missing user
 * location first, then chooses migration, on-boarding or home, and the home path also starts
 * background syncs. All navigation goes through the view, and stop disposes the pending requests.
 */
package olx.com.delorean.view.splash;

import android.content.Intent;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.List;

import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.devicetoken.DefaultDeviceTokenStore;
import olx.com.delorean.devicetoken.DeviceTokenStore;
import olx.com.delorean.domain.entity.Country;
import olx.com.delorean.domain.entity.general_configuration.GeneralConfiguration;
import olx.com.delorean.domain.entity.location.UserLocation;
import olx.com.delorean.domain.entity.location.WholeCountryItem;
import olx.com.delorean.domain.entity.user.Token;
import olx.com.delorean.domain.interactor.GetCountriesUseCase;
import olx.com.delorean.domain.interactor.GetCountryUseCase;
import olx.com.delorean.domain.interactor.GetGeneralConfigurationUseCase;
import olx.com.delorean.domain.interactor.GetUserLocationUseCase;
import olx.com.delorean.domain.interactor.UseCaseObserver;
import olx.com.delorean.domain.presenter.BasePresenter;
import olx.com.delorean.domain.repository.ApplicationLifecycleRepository;
import olx.com.delorean.domain.repository.CountryRepository;
import olx.com.delorean.domain.repository.LogService;
import olx.com.delorean.domain.repository.OnBoardingRepository;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.repository.UserSessionRepository;
import olx.com.delorean.domain.searchexp.repository.SearchExperienceContextRepository;
import olx.com.delorean.helpers.AppPreferences;
import olx.com.delorean.injection.ViewComponent;
import olx.com.delorean.services.profile.ValidateAdsLocationService;

@Instrumented
public class SplashPresenter extends BasePresenter<SplashContract.View> {

    /**
     * Recomputed in every start from whether a country is stored, and cleared once trackAppInstall
     * has been called.
     */
    private boolean isFirstInstall;
    /**
     * Keeps the launch and open events from being sent twice; the Activity presets it to true when
     * it is recreated from saved state.
     */
    private boolean appOpenTracked;
    /**
     * When false, a missing country is fetched as the fixed default; when true, the country list
     * is loaded and the user may choose.
     */
    private boolean showCountryList;
    /**
     * True from onCountryLoaded until the configuration request answers or stop() disposes it.
     * While it is true, start() does not route, so a start during loading does not navigate twice.
     */
    private boolean configLoading;
    /**
     * Kept in a field so that stop can dispose a pending configuration request; it is null until
     * the first configuration load.
     */
    private GetGeneralConfigurationUseCase generalConfigurationUseCase;

    private final UserSessionRepository userSessionRepository;
    private final OnBoardingRepository onBoardingRepository;
    private final CountryRepository countryRepository;
    private final GetCountriesUseCase getCountriesUseCase;
    private final GetCountryUseCase getCountryUseCase;
    private final TrackingService trackingService;
    private final DeloreanApplication application;
    private final ApplicationLifecycleRepository applicationLifecycleRepository;
    private final SearchExperienceContextRepository searchExperienceContextRepository;
    private final LogService logService;
    private final Gson gson;

    public SplashPresenter(UserSessionRepository userSessionRepository,
                           OnBoardingRepository onBoardingRepository,
                           CountryRepository countryRepository,
                           GetCountriesUseCase getCountriesUseCase,
                           GetCountryUseCase getCountryUseCase,
                           TrackingService trackingService,
                           DeloreanApplication application,
                           ApplicationLifecycleRepository applicationLifecycleRepository,
                           SearchExperienceContextRepository searchExperienceContextRepository,
                           LogService logService,
                           Gson gson,
                           boolean showCountryList) {
        isFirstInstall = false;
        appOpenTracked = false;
        configLoading = false;
        this.userSessionRepository = userSessionRepository;
        this.onBoardingRepository = onBoardingRepository;
        this.countryRepository = countryRepository;
        this.getCountriesUseCase = getCountriesUseCase;
        this.getCountryUseCase = getCountryUseCase;
        this.trackingService = trackingService;
        this.application = application;
        this.applicationLifecycleRepository = applicationLifecycleRepository;
        this.searchExperienceContextRepository = searchExperienceContextRepository;
        this.logService = logService;
        this.gson = gson;
        this.showCountryList = showCountryList;
    }

    @Override
    public void start() {
        trackAppLaunch();

        if (userSessionRepository.isUserLogged()) {
            logService.log("User is logged in");
        } else {
            logService.log("User isn't logged in");
        }

        // Computed before any loading starts, so onCountryLoaded knows whether this run began
        // without a country.
        isFirstInstall = !countryRepository.hasCountry();

        if (!countryRepository.hasCountry()) {
            if (showCountryList) {
                loadCountries();
            } else {
                loadDefaultCountry();
            }
        } else {
            if (!configLoading) {
                routeToNextScreen();
            }
        }
    }

    private void routeToNextScreen() {
        // A new token store is created on every routing pass. If it says the token still has to be
        // sent, the token is applied and the migration screen is shown ahead of on-boarding and
        // home.
        DeviceTokenStore deviceTokenStore = new DefaultDeviceTokenStore();
        // Location comes first: loadUserLocation stores the result and calls this method again.
        // Without a session component it does nothing, and the splash stays where it is.
        if (isLocationMissing()) {
            loadUserLocation();
        } else {
            if (deviceTokenStore.shouldSendToken()) {
                deviceTokenStore.applyDeviceToken();
                view.openMigration();
            } else if (!onBoardingRepository.wasOnBoardingShow()) {
                view.openOnBoarding();
            } else {
                // These three calls start work without waiting for it, and navigateToHome runs
                // right after them.
                refreshCountryConfig();
                validateAdsLocation();
                syncHubToken();
                navigateToHome();
            }
        }
    }

    private void loadUserLocation() {
        ViewComponent viewComponent = application.getSessionComponent();
        if (viewComponent != null) {
            viewComponent.getUserLocationUseCase()
                    .execute(new UseCaseObserver<UserLocation>() {
                        @Override
                        public void onNext(UserLocation userLocation) {
                            handleUserLocation(userLocation);
                        }

                        public void handleUserLocation(UserLocation userLocation) {
                            searchExperienceContextRepository.setUserLocation(userLocation);
                            routeToNextScreen();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A location failure shows the error fragment instead of routing.
                            getView().showErrorFragment();
                        }
                    }, new GetUserLocationUseCase.Params( false, false, null));
        }
    }

    private boolean isLocationMissing() {
        UserLocation userLocation = searchExperienceContextRepository.getUserLocation();
        // Any one of these counts as missing: no stored location, a location without a place
        // description, or the static WholeCountryItem.WAS_PLACE_ID_UPDATED flag still false.
        return userLocation == null
                || userLocation.getPlaceDescription() == null
                || !WholeCountryItem.WAS_PLACE_ID_UPDATED;
    }

    @Override
    public void stop() {
        getCountriesUseCase.dispose();
        getCountryUseCase.dispose();
        if (generalConfigurationUseCase != null) {
            generalConfigurationUseCase.dispose();
        }
        // Clearing the flag lets the next start route again, because the disposed request will
        // never clear it itself.
        configLoading = false;
        super.stop();
    }

    private void navigateToHome() {
        // Notification extras take precedence over URI data, and in both cases the view handles
        // the Intent instead of opening home.
        if (view.hasNotificationExtra()) {
            view.handleNotificationIntent();
        } else if (view.hasUriData()) {
            view.handleDeeplinkData();
        } else if("appbrand".equalsIgnoreCase("mainbrand") && !onBoardingRepository.wasReSkinningOnBoardingShow()) {
            view.openReSkinningOnBoarding();
        } else {
            view.openHomeScreen();
        }
    }

    private void loadDefaultCountry() {
        getCountryUseCase.execute(new UseCaseObserver<Country>() {
            @Override
            public void onNext(Country country) {
                handleCountry(country);
            }

            public void handleCountry(Country country) {
                // The emitted Country is ignored; the stored country is read back instead.
                onCountryLoaded(countryRepository.getCountry());
            }

            @Override
            public void onError(Throwable e) {
                // If the default country cannot be loaded, the country list is tried next.
                loadCountries();
            }
        }, GetCountryUseCase.Params.with("com.letgo.ar"));
    }

    private void loadCountries() {
        getCountriesUseCase.execute(new UseCaseObserver<List<Country>>() {
            @Override
            public void onNext(List<Country> countries) {
                handleCountries(countries);
            }

            public void handleCountries(List<Country> countries) {
                // The picker is skipped only when a country is already stored and either the list
                // is off or it has at most one entry. For example, with showCountryList true and 3
                // countries the picker opens even though a country is stored; with 1 country and a
                // stored one, loading goes on.
                if (countryRepository.hasCountry() && (!showCountryList || countries.size() <= 1)) {
                    onCountryLoaded(countryRepository.getCountry());
                } else {
                    view.openCountrySelection();
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed list load still lets the user choose on the selection screen.
                view.openCountrySelection();
            }
        }, GetCountriesUseCase.Params.with("com.letgo.ar", false));
    }

    private void onCountryLoaded(Country country) {
        if (isFirstInstall) {
            isFirstInstall = false;
            trackingService.trackAppInstall();
        }
        application.setCountry(country);
        updateMapLocation(country);
        // The flag is set before the request starts so a resume during the request sees it. With
        // no session component the request never starts, and the flag stays true until stop clears
        // it.
        configLoading = true;
        loadGeneralConfiguration();
    }

    private void updateMapLocation(Country country) {
        // Stores the country's map centre as the last known location; country.getMap() is
        // dereferenced, so it has to be non-null.
        AppPreferences.setLastLocation(new LatLng(country.getMap().getLatitude(), country.getMap().getLongitude()));
    }

    private void validateAdsLocation() {
        ViewComponent viewComponent = application.getSessionComponent();
        // Runs only for a logged-in user with a session. The validation service starts only if the
        // app is still in the foreground when the profile update reports back, whatever the
        // Boolean says.
        if (userSessionRepository.isUserLogged() && viewComponent != null) {
            viewComponent.getUpdateLocalProfileUseCase().execute(new UseCaseObserver<Boolean>() {
                @Override
                public void onNext(Boolean valid) {
                    handleValidation(valid);
                }

                public void handleValidation(Boolean valid) {
                    if (applicationLifecycleRepository.isInForeground()) {
                        ValidateAdsLocationService.start(application);
                    }
                }
            }, null);
        }
    }

    private void syncHubToken() {
        ViewComponent viewComponent = application.getSessionComponent();
        Token token = userSessionRepository.getApiToken();
        // Requests a hub token only when a logged-in user has an access token but no hub token
        // yet; the empty observer ignores the outcome.
        if (userSessionRepository.isUserLogged() && token != null && token.getAccessToken() != null
                && token.getHubToken() == null && viewComponent != null) {
            viewComponent.getHubTokenUseCase().execute(new UseCaseObserver<>(), null);
        }
    }

    private void refreshCountryConfig() {
        ViewComponent viewComponent = application.getSessionComponent();

        if (viewComponent != null) {
            viewComponent.getUpdateCountryConfigurationService().updateCountryConfiguration();
        }
    }

    private void loadGeneralConfiguration() {
        ViewComponent viewComponent = application.getSessionComponent();
        if (viewComponent != null) {
            generalConfigurationUseCase = viewComponent.getGeneralConfigurationUseCase();
            generalConfigurationUseCase.execute(new UseCaseObserver<GeneralConfiguration>() {
                @Override
                public void onNext(GeneralConfiguration generalConfiguration) {
                    handleGeneralConfiguration(generalConfiguration);
                }

                public void handleGeneralConfiguration(GeneralConfiguration generalConfiguration) {
                    configLoading = false;
                    routeToNextScreen();
                }

                @Override
                public void onError(Throwable e) {
                    configLoading = false;
                    getView().showErrorFragment();
                }
            }, new GetGeneralConfigurationUseCase.Params());
        }
    }

    synchronized private void trackAppLaunch() {
        String action = view.getAction();
        // synchronized guards the read and then the set of appOpenTracked. Only a launch whose
        // Intent action is ACTION_MAIN counts, so launches without that action are not tracked as
        // app opens here.
        if (action != null && action.equals(Intent.ACTION_MAIN) && !appOpenTracked) {
            trackingService.appLaunch();
            trackingService.trackAppOpen();
            appOpenTracked = true;
        }
    }

    public void saveCountryFromJson(String countryJson) {
        Country country = gson.fromJson(countryJson, Country.class);
        // The country is saved before onCountryLoaded so that later starts see hasCountry as true
        // and route straight on.
        countryRepository.saveCountry(country);
        onCountryLoaded(country);
    }

    public void setAppOpenTracked(boolean appOpenTracked) {
        this.appOpenTracked = appOpenTracked;
    }
}
