/*
 * Runs a screen that offers paid listing packages, with every start, selection and help event
 * tracked under the reason "not_enough_units". loadData stores the ad, feature code, packages,
 * origin and two flags, sends a start event and fills the information header. It then either
 * renders the packages it was given or fetches them through the listing package use case, whose
 * observer stores the result or records the error. The click handlers read these stored fields to
 * build tracking events and view navigation, so loadData must run before them. stop disposes any
 * pending fetch.
 */
package olx.com.delorean.domain.monetization.listings.presenter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import olx.com.delorean.domain.entity.ad.AdItem;
import olx.com.delorean.domain.interactor.UseCaseObserver;
import olx.com.delorean.domain.interactor.monetizaton.GetListingPackageUseCase;
import olx.com.delorean.domain.monetization.entity.PaymentContext;
import olx.com.delorean.domain.monetization.listings.contract.PackagePropositionContract;
import olx.com.delorean.domain.monetization.listings.entity.GetListingPackageRequest;
import olx.com.delorean.domain.monetization.listings.entity.LimitsDetails;
import olx.com.delorean.domain.monetization.listings.entity.UserPackages;
import olx.com.delorean.domain.monetization.listings.utils.FeatureOrigin;
import olx.com.delorean.domain.monetization.listings.utils.MonetizationError;
import olx.com.delorean.domain.monetization.listings.utils.MonetizationFeatureCodes;
import olx.com.delorean.domain.monetization.vas.entity.VASPackage;
import olx.com.delorean.domain.monetization.vas.entity.VASPurchaseOrigin;
import olx.com.delorean.domain.presenter.BasePresenter;
import olx.com.delorean.domain.repository.CategorizationRepository;
import olx.com.delorean.domain.repository.CountryRepository;
import olx.com.delorean.domain.repository.TrackingContextRepository;
import olx.com.delorean.domain.repository.TrackingService;

import org.apache.commons.lang3.StringUtils;

public class PackagePropositionPresenter extends BasePresenter<PackagePropositionContract.View>
        implements PackagePropositionContract.Actions {

    protected final TrackingService mTrackingService;
    private final GetListingPackageUseCase mGetListingPackageUseCase;
    private final CategorizationRepository categorizationRepository;
    private final CountryRepository countryRepository;
    private final TrackingContextRepository mTrackingContextRepository;

    /**
     * Screen state written by loadData and read by every later handler; the use case observer also
     * replaces mUserPackages, and its error callbacks set mMonetizationError.
     */
    private AdItem mAdItem;
    private MonetizationError mMonetizationError;
    private MonetizationFeatureCodes mMonetizationFeatureCodes;
    private UserPackages mUserPackages;
    private FeatureOrigin mFeatureOrigin;
    /**
     * Boxed flags that are unboxed in trackPageLoad, getSelectFrom and populatePackages, so
     * loadData must receive non-null values.
     */
    private Boolean isBusinessPackage;
    private Boolean isFromConsumption;

    public PackagePropositionPresenter(TrackingService trackingService,
                                       GetListingPackageUseCase getListingPackageUseCase,
                                       CategorizationRepository categorizationRepository,
                                       TrackingContextRepository trackingContextRepository,
                                       CountryRepository countryRepository) {
        super();
        this.mTrackingService = trackingService;
        this.mGetListingPackageUseCase = getListingPackageUseCase;
        this.categorizationRepository = categorizationRepository;
        this.countryRepository = countryRepository;
        this.mTrackingContextRepository = trackingContextRepository;

    }

    @Override
    public void start() {
    }

    @Override
    public void loadData(AdItem adItem,
                         MonetizationFeatureCodes monetizationFeatureCode,
                         UserPackages packages,
                         FeatureOrigin featureOrigin,
                         Boolean isBusinessPackage,
                         Boolean isFromConsumption) {
        this.mAdItem = adItem;
        this.mUserPackages = packages;
        this.mMonetizationFeatureCodes = monetizationFeatureCode;
        this.mFeatureOrigin = featureOrigin;
        this.isBusinessPackage = isBusinessPackage;
        this.isFromConsumption = isFromConsumption;

        // Runs after all fields are assigned, because the event and its select-from value read
        // isBusinessPackage and isFromConsumption.
        trackPageLoad();

        // Puts the screen into a loading state; populatePackages shows the button and app bar
        // again only when there is at least one package to list.
        getView().hidePrimaryButton();
        getView().hideAppBarLayout();
        getView().hideErrorView();
        getView().showProgress();

        // The header depends only on the ad and the feature code, so it is filled before the
        // packages are known.
        setInformation();

        // With no packages supplied, they are fetched asynchronously and rendered in the
        // observer's onNext; otherwise they are rendered at once.
        if (mUserPackages == null) {
            // Passes isBusinessPackage as the multiple flag, so a business fetch is tagged
            // "multiple", and always asks for descending price order.
            mGetListingPackageUseCase.execute(getListingPackageUseCaseObserver(),
                    GetListingPackageUseCase.Params.with(buildGetConsumptionPackageRequest(mAdItem,
                                                                                           mMonetizationFeatureCodes,
                                                                                           this.isBusinessPackage,
                                                                                           true)));
        } else {
            getView().hideProgress();
            populatePackages();
        }
    }

    private void trackPageLoad() {
        // Chooses the business or the regular start event; both carry the same origin flow,
        // select-from, product type and reason.
        if (isBusinessPackage) {
            mTrackingService.trackMonetBusinessStart(mTrackingContextRepository.getOriginLimitFlow(),
                                                getSelectFrom(),
                                                getProductType(),
                                                "not_enough_units", mAdItem);

        } else {
            mTrackingService.trackMonetStart(mTrackingContextRepository.getOriginLimitFlow(),
                                             getSelectFrom(),
                                             getProductType(),
                                             "not_enough_units", mAdItem);
        }
    }

    private void setInformation() {

        // These stay 0 when the ad, its monetizable data or its limits are missing, and category
        // id 0 is still passed to getCategoryLabel.
        int totalFreeLimit = 0;
        int freePeriod = 0;
        int categoryId = 0;

        if (mAdItem != null && mAdItem.getAdMonetizable() != null && mAdItem.getAdMonetizable().getLimits() != null) {
            LimitsDetails limits = mAdItem.getAdMonetizable().getLimits();
            totalFreeLimit = limits.getTotalFreeCount();
            freePeriod = limits.getFreeLimitDuration();
            categoryId = limits.getCategoryId();
        }

        String category = getCategoryLabel(categoryId);

        getView().setInformationView(totalFreeLimit, freePeriod, category, mMonetizationFeatureCodes, isBusinessPackage);
    }

    /**
     * onNext stores the packages before rendering so that later purchase clicks index into the
     * same list; each error callback records its kind so that a retry can report it.
     */
    public UseCaseObserver<UserPackages> getListingPackageUseCaseObserver() {
        return new UseCaseObserver<UserPackages>() {

            @Override
            public void onNext(UserPackages userPackages) {
                mUserPackages = userPackages;
                getView().hideProgress();
                populatePackages();
            }

            @Override
            public void onNetworkException(IOException e) {
                // The base observer handles the exception first, then the screen switches from
                // progress to the network error view.
                super.onNetworkException(e);
                mMonetizationError = MonetizationError.NETWORK;
                getView().hideProgress();
                getView().showNetworkError();
                // Sent after mMonetizationError is set, because the tracked error string is
                // derived from it.
                sendTrackingError();
            }

            @Override
            public void onUnknownException(Throwable e) {
                super.onUnknownException(e);
                mMonetizationError = MonetizationError.UNKNOWN;
                getView().hideProgress();
                getView().showServerError();
                sendTrackingError();
            }
        };
    }

    @Override
    public void stop() {
        // Cancels any request still in flight before the base presenter stops.
        mGetListingPackageUseCase.dispose();
        super.stop();
    }

    @Override
    public void onTryAgainButtonClick() {
        mTrackingService.tapTryAgain(mTrackingContextRepository.getOriginLimitFlow(), getSelectFrom(),
                                     getErrorStringForTracking(mMonetizationError));
        // Reruns the whole load, including a new start event; after a failed fetch mUserPackages
        // is still null, so the packages are requested again.
        loadData(mAdItem, mMonetizationFeatureCodes, mUserPackages, mFeatureOrigin, isBusinessPackage, isFromConsumption);
    }

    @Override
    public void setButtonText(String text) {
        getView().changeButtonText(text);
    }

    @Override
    public void onBusinessButtonClick() {
        getView().showBusinessProposition(mAdItem, mMonetizationFeatureCodes, mFeatureOrigin);
    }

    @Override
    public void onPurchaseButtonClick(int position) {
        // A position of -1, or a missing or empty package list, shows an unknown-error snackbar
        // and ends the purchase.
        if (position == -1 || mUserPackages == null || mUserPackages.getPackages() == null
                || mUserPackages.getPackages().size() <= 0 || mUserPackages.getPackages().get(position) == null) {
            getView().showErrorSnackBar(MonetizationError.UNKNOWN, null);
            return;
        }
        // The first product's type drives both the tracked type and the user action; for example
        // "AD_UPGRADE" is tracked as "featured_ad" with the action "boost".
        String productType = mUserPackages.getPackages().get(position)
                                          .getFirstProduct().getType();
        // Stored in the tracking context before the selection event is sent.
        mTrackingContextRepository.setPaymentProductType(getTrackingProductType(productType));
        mTrackingService.trackMonetSelection(mTrackingContextRepository.getOriginLimitFlow(),
                                             getSelectFrom(),
                                             String.valueOf(mUserPackages.getPackages().get(position).getId()),
                                             getTrackingProductType(productType),
                                             "not_enough_units", mAdItem);

        // The action is written onto the selected package object itself, which is then handed to
        // the payments view.
        mUserPackages.getPackages().get(position).setUserAction(getUserAction(productType));
        getView().showPayments(mUserPackages.getPackages().get(position), mAdItem,
                               getVasPackageOrigin());
    }

    @Override
    public void onGoBack() {
        getView().showPrevious();
    }

    @Override
    public void onGoToMyAdsClick() {
        // Unlike the other events, this one sends an empty select-from value and the reason
        // "wait".
        mTrackingService.trackPreviewAd(mTrackingContextRepository.getOriginLimitFlow(), "",
                getProductType(), "wait", mAdItem);
        getView().showMyAds(mAdItem);
    }

    @Override
    public void onPaymentSuccess(PaymentContext paymentContext) {
        // This is the one handler that checks for a missing view before it uses it.
        if (getView() != null) {
            getView().showSuccess(mMonetizationFeatureCodes,mFeatureOrigin,mAdItem,paymentContext);
        }
    }

    @Override
    public void onHelpButtonClick() {
        mTrackingService.trackMonetHelp(mTrackingContextRepository.getOriginLimitFlow(), getSelectFrom(),
                                        getProductType(), "not_enough_units", mAdItem);
        getView().showHelp();
    }

    private void populatePackages() {
        // A missing ad or package list is shown as a server error; an empty list gets its own
        // empty screen.
        if (mAdItem == null || mUserPackages == null || mUserPackages.getPackages() == null) {
            getView().showServerError();
        } else if (mUserPackages.getPackages().size() <= 0) {
            getView().showEmptyScreen();
        } else {
            getView().populatePackages(mUserPackages.getPackages());
            getView().showPrimaryButton();
            getView().showAppBarLayout();
            getView().showBusinessLayout(isBusinessPackage);
            // The applicability area is shown for any feature other than LIMIT, or for LIMIT on a
            // business package, and is read from the first package only.
            if (!MonetizationFeatureCodes.LIMIT.equals(mMonetizationFeatureCodes) || isBusinessPackage)
                getPackageApplicabilityCities(mUserPackages.getPackages().get(0));
            else
                getView().hidePackageApplicabilityView();
        }
    }

    /**
     * A "country" level, matched without regard to case, shows the country name with the flag
     * true. Otherwise the region labels are joined, so ["A", "B"] gives "A,B" with the flag false.
     * With neither, the view is left unchanged.
     */
    private void getPackageApplicabilityCities(VASPackage vc) {

        if (vc == null || vc.getValidRegions() == null)
            return;

        if ("country".equalsIgnoreCase(vc.getValidRegions().getLevel())) {
            getView().showPackageApplicabilityView(countryRepository.getCountry().getName(), true);
        } else if (vc.getValidRegions().getLabels() != null && vc.getValidRegions().getLabels().size() > 0) {
            getView().showPackageApplicabilityView(
                    getCommaSeparatedString(new ArrayList<String>(vc.getValidRegions().getLabels())), false);
        }
    }

    /**
     * Returns "" when the repository is absent or when the lookup throws any exception, including
     * a null category.
     */
    public String getCategoryLabel(int categoryId) {
        String label = "";
        if (categorizationRepository != null) {
            try {
                return categorizationRepository.getCategoryForPost(String.valueOf(categoryId)).getName();
            } catch (Exception e) {
                return label;
            }
        }
        return label;
    }

    /**
     * All three ids are parsed in one try block, so a non-numeric category id also leaves the city
     * and state unset; the rest of the request is still built.
     */
    private GetListingPackageRequest buildGetConsumptionPackageRequest(AdItem adItem,
                                                                       MonetizationFeatureCodes monetizationFeatureCode,
                                                                       Boolean isMultiple,
                                                                       Boolean priceOrderDesc) {
        GetListingPackageRequest request = new GetListingPackageRequest();
        try {
            request.setCategoryId(Integer.parseInt(adItem.getCategoryId()));
            request.setCityId(Long.parseLong(adItem.getFirstLocation().getCityId()));
            request.setStateId(Long.parseLong(adItem.getFirstLocation().getRegionId()));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        request.setTags(getTags(isMultiple));
        request.setPriceOrderDesc(priceOrderDesc);
        // For example, UPGRADE becomes "AD_UPGRADE,BTT" and LIMIT becomes "LIMITS".
        request.setPackageGroup(getCommaSeparatedString(getPackageGroup(monetizationFeatureCode)));
        return request;
    }

    /**
     * For example, true gives "multiple,visible,online".
     */
    private String getTags(Boolean isMultiple) {
        ArrayList<String> tags = new ArrayList<>();
        tags.add(isMultiple ? "multiple" : "single");
        tags.add("visible");
        tags.add("online");
        return StringUtils.join(tags, ",");
    }

    private void sendTrackingError() {
        mTrackingService.trackError(mTrackingContextRepository.getOriginLimitFlow(), getSelectFrom(),
                                    getErrorStringForTracking(mMonetizationError));
    }

    /**
     * Only LIMIT maps to "limits"; every other code, null included, maps to "upgrade_ad".
     */
    private String getProductType() {
        return MonetizationFeatureCodes.LIMIT.equals(mMonetizationFeatureCodes)
                ? "limits"
                : "upgrade_ad";
    }

    /**
     * A business package tracks "package_consumption" or "business_package_application" depending
     * on isFromConsumption; any other package tracks "package_application".
     */
    private String getSelectFrom() {
        if (isBusinessPackage) {
            return isFromConsumption ? "package_consumption" : "business_package_application";
        } else {
            return "package_application";
        }
    }

    /**
     * Only NETWORK maps to "network_error"; UNKNOWN and null both map to "server_error".
     */
    private String getErrorStringForTracking(MonetizationError mMonetizationErrorCode) {
        return MonetizationError.NETWORK.equals(mMonetizationErrorCode)
                ? "network_error"
                : "server_error";
    }

    private VASPurchaseOrigin getVasPackageOrigin() {
        VASPurchaseOrigin vasPurchaseOrigin = null;
        // mFeatureOrigin must be non-null here, since a switch on a null enum throws
        // NullPointerException; origins not listed give null.
        switch (mFeatureOrigin) {
            case POSTING:
                vasPurchaseOrigin = VASPurchaseOrigin.AFTER_POSTING;
                break;
            case MY_ADS:
                vasPurchaseOrigin = VASPurchaseOrigin.MY_ADS;
                break;
            case ITEM_DETAILS:
                vasPurchaseOrigin = VASPurchaseOrigin.ITEM_DETAILS;
                break;
        }
        return vasPurchaseOrigin;
    }

    private String getUserAction(String productType) {
        // A null type is replaced by "" because a switch on a null String throws; unmatched types
        // return null.
        if (productType == null) {
            productType = "";
        }
        switch (productType) {
            case "LIMITS":
                return "limit";
            case "AD_UPGRADE":
                return "boost";
            case "BTT":
                return "btt";
            default:
                return null;
        }
    }

    private String getTrackingProductType(String productType){
        // A null type becomes "", as in getUserAction, but unmatched types return "" instead of
        // null.
        if (productType == null) {
            productType = "";
        }

        switch (productType) {
            case "LIMITS":
                return "limits";
            case "AD_UPGRADE":
                return "featured_ad";
            case "BTT":
                return "btt";
            default:
                return "";
        }
    }

    private ArrayList<String> getPackageGroup(MonetizationFeatureCodes monetizationFeatureCode) {
        ArrayList<String> packageGroup;
        // Any other code gets a list holding one empty string, which joins to an empty package
        // group.
        switch (monetizationFeatureCode) {
            case LIMIT:
                packageGroup = new ArrayList<>(Collections.singletonList("LIMITS"));
                break;
            case UPGRADE:
                packageGroup = new ArrayList<>(Arrays.asList("AD_UPGRADE",
                                                             "BTT"));
                break;
            case FEATURED:
                packageGroup = new ArrayList<>(Collections.singletonList("AD_UPGRADE"));
                break;
            default:
                packageGroup = new ArrayList<>(Collections.singletonList(""));
        }
        return packageGroup;
    }

    /**
     * Joins with commas and no spaces, so an empty list gives "" and a single item gives itself.
     */
    private String getCommaSeparatedString(ArrayList<String> list) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0, size = list.size(); i < size; i++) {
            builder.append(list.get(i));
            if (i != list.size() - 1)
                builder.append(",");
        }
        return builder.toString();
    }

}
