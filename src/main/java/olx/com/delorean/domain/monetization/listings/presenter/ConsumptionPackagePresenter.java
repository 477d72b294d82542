/*
 * Drives the screen where a user spends a consumable package (limit, boost or btt units) on an ad.
 * loadData stores the ad, an optional package list, the feature code and the origin. It then
 * either fetches packages through ListingPackagesUseCase or reuses the list it was given, and both
 * paths reach performNextStep. With LIMIT and exactly one package, performNextStep consumes that
 * package at once; otherwise it shows the list for the user to pick from, and a tap runs
 * ListingConfirmationUseCase. Both observers record the latest failure in mMonetizationError,
 * which the retry and error tracking read back.
 */
package olx.com.delorean.domain.monetization.listings.presenter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import olx.com.delorean.domain.entity.ad.AdItem;
import olx.com.delorean.domain.interactor.UseCaseObserver;
import olx.com.delorean.domain.interactor.monetizaton.ListingConfirmationUseCase;
import olx.com.delorean.domain.interactor.monetizaton.ListingPackagesUseCase;
import olx.com.delorean.domain.monetization.listings.contract.ConsumptionPackageContract;
import olx.com.delorean.domain.monetization.listings.entity.BaseMonetizationListingResponse;
import olx.com.delorean.domain.monetization.listings.entity.ConsumablePackageBenefit;
import olx.com.delorean.domain.monetization.listings.entity.ConsumptionPackage;
import olx.com.delorean.domain.monetization.listings.entity.ConsumptionPackages;
import olx.com.delorean.domain.monetization.listings.entity.ConsumptionPackagesRequest;
import olx.com.delorean.domain.monetization.listings.entity.PackageConsumptionRequest;
import olx.com.delorean.domain.monetization.listings.entity.PackageConsumptionResponse;
import olx.com.delorean.domain.monetization.listings.utils.FeatureOrigin;
import olx.com.delorean.domain.monetization.listings.utils.MonetizationError;
import olx.com.delorean.domain.monetization.listings.utils.MonetizationFeatureCodes;
import olx.com.delorean.domain.monetization.listings.utils.MonetizationResponseStatus;
import olx.com.delorean.domain.presenter.BasePresenter;
import olx.com.delorean.domain.repository.TrackingContextRepository;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.repository.UserSessionRepository;

public class ConsumptionPackagePresenter extends BasePresenter<ConsumptionPackageContract.View> implements ConsumptionPackageContract.Actions {

    protected final TrackingService mTrackingService;
    private final ListingConfirmationUseCase mListingConfirmationUseCase;
    private final ListingPackagesUseCase mListingPackagesUseCase;
    private final TrackingContextRepository mTrackingContextRepository;

    private final UserSessionRepository mUserSessionRepository;
    /**
     * Kind of the latest failure, set by both observers. It is null until a failure happens, and
     * onTryAgainButtonClick and sendTrackingError map it to a tracking string.
     */
    private MonetizationError mMonetizationError;
    private MonetizationFeatureCodes mMonetizationFeatureCodes;
    private AdItem mAdItem;
    /**
     * Package list that onApplyListingClick indexes by position. It is set by loadData and by a
     * successful fetch, and it may stay null when the fetch fails.
     */
    private ConsumptionPackages mConsumptionPackages;
    private FeatureOrigin mFeatureOrigin;

    public ConsumptionPackagePresenter(TrackingService trackingService,
                                       ListingConfirmationUseCase listingConfirmationUseCase,
                                       UserSessionRepository userSessionRepository,
                                       ListingPackagesUseCase listingPackagesUseCase,
                                       TrackingContextRepository trackingContextRepository) {
        mTrackingService = trackingService;
        mListingConfirmationUseCase = listingConfirmationUseCase;
        mUserSessionRepository = userSessionRepository;
        mListingPackagesUseCase = listingPackagesUseCase;
        mTrackingContextRepository = trackingContextRepository;
    }

    @Override
    public void start() {
        // No-op.
    }

    /**
     * Both use cases are disposed before the base class stop runs.
     */
    @Override
    public void stop() {
        mListingConfirmationUseCase.dispose();
        mListingPackagesUseCase.dispose();
        super.stop();
    }

    /**
     * Overwrites all four stored values on each call, including retries. A null package list
     * starts a network fetch whose observer goes on to performNextStep; a non-null list goes there
     * directly with no request.
     */
    @Override
    public void loadData(AdItem adItem,
                         ConsumptionPackages consumptionPackages,
                         MonetizationFeatureCodes monetiziationFeatureCode,
                         FeatureOrigin featureOrigin) {
        mAdItem = adItem;
        mConsumptionPackages = consumptionPackages;
        mMonetizationFeatureCodes = monetiziationFeatureCode;
        mFeatureOrigin = featureOrigin;

        // The error view, button and app bar start hidden, and populatePackages shows them again
        // only when there are packages to list. Button text and information depend only on the
        // feature code.
        getView().hideErrorView();
        getView().hideButton();
        getView().hideAppBarLayout();
        getView().showProgress();
        getView().showButtonText(mMonetizationFeatureCodes);
        getView().setInformation(mMonetizationFeatureCodes);

        if (mConsumptionPackages == null) {
            mListingPackagesUseCase.execute(
                    getAdConsumptionPackageInformationObserver(),
                    ListingPackagesUseCase.Params.with(buildGetConsumptionPackageRequest(mAdItem)));
        } else {
            performNextStep(mConsumptionPackages);
        }
    }


    /*
    * TRACK FUNCTIONS
    * */

    protected void trackPageLoad() {
        // Records the start of the flow with the fixed 'enough_units' marker and the product type
        // from getProductType. It runs when a non-empty list is shown or when an automatic
        // consumption starts.
        mTrackingService.trackMonetStart(
                mTrackingContextRepository.getOriginLimitFlow(),
                null,
                getProductType(),
                "enough_units",
                getAdItem());
    }

    protected String getProductType() {
        // Only LIMIT gives 'limits'. Every other code, including null, gives 'upgrade_ad', because
        // equals on the enum constant returns false for null.
        if (MonetizationFeatureCodes.LIMIT.equals(mMonetizationFeatureCodes)) {
            return "limits";
        }
        return "upgrade_ad";
    }

    protected String getSelectedType(ConsumptionPackage consumptionPackage) {
        // Uses the code of the package's first feature. A null package, or one without features,
        // gives an empty string; for example, a first feature code 'boost' gives 'featured_ad'.
        return consumptionPackage != null && consumptionPackage.hasFeatures() ?
                getTrackingProductType(consumptionPackage.getFirstFeature().getCode()) : "";
    }

    protected String getTrackingProductType(String code) {
        // A null code is switched on as an empty string, which falls to default. Switching on a
        // null String would throw NullPointerException.
        switch (code == null ? "" : code) {
            case "limit":
                return "limits";
            case "btt":
                return "btt";
            case "boost":
                return "featured_ad";
            default:
                return "";
        }
    }

    /*
    * USER ACTIONS
    * */
    @Override
    public void onApplyListingClick(int position) {
        // Every check must pass before the package lookup and the ad id parse below; position -1
        // is rejected outright. Any failed check shows an UNKNOWN snackbar and calls no use case.
        if (position != -1
                && mConsumptionPackages != null
                && mConsumptionPackages.getPackages() != null
                && mConsumptionPackages.getPackages().get(position) != null
                && mAdItem != null
                && mAdItem.getId() != null) {
            // Long.parseLong on the ad id throws NumberFormatException for non-numeric or null
            // ids. The catch then hides the progress shown just before, and the selection event is
            // not tracked.
            try {
                getView().showProgress();
                // fromAutoConsumption is false, so failures on this user-tap path show as
                // snackbars, not full-screen errors.
                mListingConfirmationUseCase.execute(
                        getAdConsumptionPackageObserver(
                                mConsumptionPackages.getPackages().get(position),
                                mAdItem,
                                mMonetizationFeatureCodes,
                                mFeatureOrigin,
                                false),
                        ListingConfirmationUseCase.Params.with(buildConsumptionPackageRequest(
                                mConsumptionPackages.getPackages().get(position),
                                Long.parseLong(mAdItem.getId()))));
                trackConsumePackageEvent(position, mConsumptionPackages);
            } catch (NumberFormatException e) {
                getView().hideProgress();
                getView().showErrorSnackBar(MonetizationError.UNKNOWN, null);
            }
        } else {
            getView().showErrorSnackBar(MonetizationError.UNKNOWN, null);
        }
    }

    @Override
    public void onGoToMyAdsClick() {
        getView().showMyAds(mAdItem);
    }

    @Override
    public void onTryAgainButtonClick() {
        // Tracks the retry with the kind of the latest failure, then reruns loadData with the
        // stored values. If a package list is cached, no fetch is made and performNextStep runs on
        // that list again.
        mTrackingService.tapTryAgain(mTrackingContextRepository.getOriginLimitFlow(),
                "package_consumption",
                getErrorStringForTracking(mMonetizationError));
        loadData(
                getAdItem(),
                getConsumptionPackages(),
                getMonetizationFeatureCodes(),
                mFeatureOrigin
        );
    }

    @Override
    public void onSeeMoreButtonClick() {
        // LIMIT opens the limit proposition; any other code, including null, opens the upgrade
        // proposition.
        if (MonetizationFeatureCodes.LIMIT.equals(mMonetizationFeatureCodes)) {
            getView().showBusinessLimitProposition(mAdItem, mFeatureOrigin);
        } else {
            getView().showBusinessUpgradeProposition(mAdItem, mFeatureOrigin);
        }
    }

    /*
    * INTERNAL
    * */

    protected PackageConsumptionRequest buildConsumptionPackageRequest(
            ConsumptionPackage pack, long adId) {
        long userId;
        try {
            // Returns null when the logged user id is not numeric, and also when it is null, since
            // Long.parseLong(null) throws NumberFormatException.
            userId = Long.parseLong(mUserSessionRepository.getUserIdLogged());
        } catch (NumberFormatException e) {
            return null;
        }
        PackageConsumptionRequest params = new PackageConsumptionRequest();
        params.setAdId(adId);
        params.setUserId(userId);
        params.setFeatures(getFeatureList(pack));
        return params;
    }

    /**
     * Always returns exactly one benefit. It carries the package id and first feature code only
     * when the package has features; otherwise its fields keep their defaults.
     */
    private ArrayList<ConsumablePackageBenefit> getFeatureList(ConsumptionPackage pack) {
        ArrayList<ConsumablePackageBenefit> featureList = new ArrayList<>();
        ConsumablePackageBenefit consumablePackageBenefit = new ConsumablePackageBenefit();
        if (pack != null && pack.hasFeatures()) {
            consumablePackageBenefit.setId(pack.getId());
            consumablePackageBenefit.setFeatureCode(pack.getFirstFeature().getCode());
        }
        featureList.add(consumablePackageBenefit);
        return featureList;
    }

    /**
     * Every outcome hides progress. fromAutoConsumption picks where a failure appears: the
     * automatic path shows full-screen network or server errors, and the tap path shows a
     * snackbar. Each failure also stores its error kind.
     */
    protected UseCaseObserver<PackageConsumptionResponse> getAdConsumptionPackageObserver(
            final ConsumptionPackage pack,
            final AdItem adItem,
            final MonetizationFeatureCodes monetizationFeatureCodes,
            final FeatureOrigin featureOrigin,
            final boolean fromAutoConsumption) {
        return new UseCaseObserver<PackageConsumptionResponse>() {
            @Override
            public void onNext(PackageConsumptionResponse packageConsumptionResponse) {
                getView().hideProgress();
                // A status equal to the SUCCESS value shows the success screen for the consumed
                // package. Any other status counts as API_FAILURE, and on the tap path the
                // server's message goes into the snackbar.
                if (packageConsumptionResponse.getStatus() == MonetizationResponseStatus.SUCCESS.getValue()) {
                    getView().showConsumptionSuccess(pack, adItem, monetizationFeatureCodes, featureOrigin);
                } else {
                    mMonetizationError = MonetizationError.API_FAILURE;
                    if (fromAutoConsumption) {
                        getView().showServerError();
                    } else {
                        getView().showErrorSnackBar(MonetizationError.API_FAILURE, packageConsumptionResponse.getMessage());
                    }
                }
            }

            @Override
            public void onNetworkException(IOException exception) {
                super.onNetworkException(exception);
                mMonetizationError = MonetizationError.NETWORK;
                getView().hideProgress();
                if (fromAutoConsumption) {
                    getView().showNetworkError();
                } else {
                    getView().showErrorSnackBar(MonetizationError.NETWORK, null);
                }
            }

            @Override
            public void onUnknownException(Throwable throwable) {
                super.onUnknownException(throwable);
                mMonetizationError = MonetizationError.UNKNOWN;
                getView().hideProgress();
                if (fromAutoConsumption) {
                    getView().showServerError();
                } else {
                    getView().showErrorSnackBar(MonetizationError.UNKNOWN, null);
                }
            }
        };
    }

    /**
     * On success it hands the data on and caches it. Every failure stores its kind, hides
     * progress, shows a full-screen error and reports it through sendTrackingError; network errors
     * get the network screen and all others the server screen.
     */
    public UseCaseObserver<BaseMonetizationListingResponse<ConsumptionPackages>> getAdConsumptionPackageInformationObserver() {
        return new UseCaseObserver<BaseMonetizationListingResponse<ConsumptionPackages>>() {
            @Override
            public void onNext(BaseMonetizationListingResponse<ConsumptionPackages> response) {
                if (response.getStatus() == MonetizationResponseStatus.SUCCESS.getValue()) {
                    // The cache is written only after performNextStep returns, so code running
                    // inside performNextStep still sees the earlier mConsumptionPackages.
                    performNextStep(response.getData());
                    mConsumptionPackages = response.getData();
                } else {
                    mMonetizationError = MonetizationError.API_FAILURE;
                    getView().hideProgress();
                    getView().showServerError();
                    sendTrackingError();
                }
            }

            @Override
            public void onNetworkException(IOException exception) {
                super.onNetworkException(exception);
                mMonetizationError = MonetizationError.NETWORK;
                getView().hideProgress();
                getView().showNetworkError();
                sendTrackingError();
            }

            @Override
            public void onUnknownException(Throwable throwable) {
                super.onUnknownException(throwable);
                mMonetizationError = MonetizationError.UNKNOWN;
                getView().hideProgress();
                getView().showServerError();
                sendTrackingError();
            }
        };
    }

    /**
     * Returns null if the user id, the category id or the first location's city id is missing or
     * not numeric. Otherwise it fills the request with a feature filter from the current code: for
     * example, UPGRADE gives 'boost,btt' and LIMIT gives 'limit'.
     */
    protected ConsumptionPackagesRequest buildGetConsumptionPackageRequest(AdItem adItem) {
        long userId;
        int categoryId;
        long stateId;
        try {
            userId = Long.parseLong(mUserSessionRepository.getUserIdLogged());
            // These null checks come before the parses below, which would otherwise throw on
            // missing values.
            if (adItem == null ||
                    adItem.getCategoryId() == null ||
                    adItem.getFirstLocation() == null ||
                    adItem.getFirstLocation().getCityId() == null) {
                return null;
            }
            categoryId = Integer.parseInt(adItem.getCategoryId());
            stateId = Long.parseLong(adItem.getFirstLocation().getCityId());
        } catch (NumberFormatException e) {
            return null;
        }

        ConsumptionPackagesRequest params = new ConsumptionPackagesRequest();
        params.setCategoryId(categoryId);
        params.setCityId(stateId);
        params.setFeature(getCommaSeparatedString(getFeatures(mMonetizationFeatureCodes)));
        params.setUser(userId);
        return params;
    }

    /**
     * A null list or null packages show a server error. An empty list sends the user to the
     * proposition screen. A non-empty list shows the button, the app bar, the packages and the
     * see-more button, and tracks the page load.
     */
    protected void populatePackages(ConsumptionPackages consumptionPackages) {
        if (consumptionPackages != null && consumptionPackages.getPackages() != null) {
            if (consumptionPackages.getPackages().size() == 0) {
                getView().showProposition(mAdItem, mMonetizationFeatureCodes, mFeatureOrigin);
            } else {
                getView().showButton();
                getView().showAppBarLayout();
                getView().populatePackages(consumptionPackages.getPackages());
                getView().showSeeMoreButton(mMonetizationFeatureCodes);
                trackPageLoad();
            }
        } else {
            getView().showServerError();
        }
    }

    /**
     * Uses the my-order origin from the tracking context, whereas the other events in this class
     * use the origin-limit flow.
     */
    protected void sendTrackingError() {
        mTrackingService.trackError(
                mTrackingContextRepository.getMyOrderOrigin(),
                "package_consumption",
                getErrorStringForTracking(mMonetizationError));
    }

    private String getErrorStringForTracking(MonetizationError monetizationError) {
        // Only NETWORK maps to 'network_error'; API_FAILURE, UNKNOWN and null all map to
        // 'server_error'.
        return MonetizationError.NETWORK.equals(monetizationError) ?
                "network_error" :
                "server_error";
    }

    /**
     * Automatic consumption needs exactly one offered package: zero or two or more packages return
     * false.
     */
    private boolean canAutoConsume(ArrayList<ConsumptionPackage> packages) {
        return packages != null && packages.size() == 1;
    }

    /**
     * Reports the id and tracking type of the package at the given position, so the position must
     * be a valid index into the package list.
     */
    protected void trackConsumePackageEvent(int position,
                                            ConsumptionPackages consumptionPackages) {
        mTrackingService.trackMonetSelection(
                mTrackingContextRepository.getOriginLimitFlow(),
                null,
                String.valueOf(consumptionPackages.getPackages().get(position).getId()),
                getSelectedType(consumptionPackages.getPackages().get(position)),
                "enough_units",
                getAdItem());
    }

    /**
     * With LIMIT, a non-null list, a stored ad and exactly one package, package 0 is consumed at
     * once with fromAutoConsumption true, and both the page-load and selection events are tracked.
     * Progress then stays visible until the consumption observer hides it. In every other case,
     * progress is hidden here and populatePackages decides what the screen shows.
     */
    protected void performNextStep(ConsumptionPackages consumptionPackages) {
        if (MonetizationFeatureCodes.LIMIT.equals(mMonetizationFeatureCodes)
                && consumptionPackages != null
                && mAdItem != null
                && canAutoConsume(consumptionPackages.getPackages())) {
            mListingConfirmationUseCase.execute(
                    getAdConsumptionPackageObserver(
                            consumptionPackages.getPackages().get(0),
                            mAdItem,
                            mMonetizationFeatureCodes,
                            mFeatureOrigin,
                            true),
                    ListingConfirmationUseCase.Params.with(
                            buildConsumptionPackageRequest(
                                    consumptionPackages.getPackages().get(0),
                                    Long.parseLong(mAdItem.getId()))));
            trackPageLoad();
            trackConsumePackageEvent(0, consumptionPackages);
        } else {
            getView().hideProgress();
            populatePackages(consumptionPackages);
        }
    }

    /**
     * Joins the items with commas and adds no trailing comma: ['boost','btt'] gives 'boost,btt',
     * one item gives itself, and an empty list gives ''.
     */
    private String getCommaSeparatedString(ArrayList<String> list) {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            result.append(list.get(i));
            if (i != list.size() - 1) {
                result.append(",");
            }
        }
        return result.toString();
    }

    /**
     * Maps the feature code to the feature names sent in the fetch request. Each call returns a
     * new mutable list; UPGRADE asks for two features, and every other code asks for one.
     */
    private ArrayList<String> getFeatures(MonetizationFeatureCodes feature) {
        switch (feature) {
            case LIMIT:
                return new ArrayList<>(Collections.singletonList("limit"));
            case FEATURED:
                return new ArrayList<>(Collections.singletonList("boost"));
            case UPGRADE:
                return new ArrayList<>(Arrays.asList("boost", "btt"));
            default:
                return new ArrayList<>(Collections.singletonList(""));
        }
    }

    public AdItem getAdItem() {
        return mAdItem;
    }

    public void setAdItem(AdItem adItem) {
        mAdItem = adItem;
    }

    /**
     * onTryAgainButtonClick reads this value, so a non-null list here makes a retry skip the
     * network fetch.
     */
    public ConsumptionPackages getConsumptionPackages() {
        return mConsumptionPackages;
    }

    public void setConsumptionPackages(ConsumptionPackages consumptionPackages) {
        mConsumptionPackages = consumptionPackages;
    }

    public MonetizationFeatureCodes getMonetizationFeatureCodes() {
        return mMonetizationFeatureCodes;
    }

    public void setMonetizationFeatureCodes(MonetizationFeatureCodes monetizationFeatureCodes) {
        mMonetizationFeatureCodes = monetizationFeatureCodes;
    }

    public MonetizationError getMonetizationError() {
        return mMonetizationError;
    }

    public void setMonetizationError(MonetizationError monetizationError) {
        mMonetizationError = monetizationError;
    }

    public FeatureOrigin getFeatureOrigin() {
        return mFeatureOrigin;
    }

    public void setFeatureOrigin(FeatureOrigin featureOrigin) {
        mFeatureOrigin = featureOrigin;
    }
}
