/*
 * Shows the success screen after an ad has used a paid listing package or after a payment has
 * completed, and sends the matching tracking events. The caller must run loadData first. It stores
 * the package, the payment context and two flags in fields, and every tracking helper reads its
 * package id, product type, reason and order id from those fields. When the user asks to increase
 * views on a limit flow, it fetches boost consumption packages and caches them in
 * mConsumptionPackages. It then either offers a consumption or fetches listing packages to show a
 * boost proposition. stop disposes both use cases.
 */
package olx.com.delorean.domain.monetization.listings.presenter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import olx.com.delorean.domain.entity.ad.AdItem;
import olx.com.delorean.domain.interactor.UseCaseObserver;
import olx.com.delorean.domain.interactor.monetizaton.GetListingPackageUseCase;
import olx.com.delorean.domain.interactor.monetizaton.ListingPackagesUseCase;
import olx.com.delorean.domain.monetization.entity.PaymentContext;
import olx.com.delorean.domain.monetization.listings.contract.ConsumptionSuccessContract;
import olx.com.delorean.domain.monetization.listings.entity.BaseMonetizationListingResponse;
import olx.com.delorean.domain.monetization.listings.entity.ConsumptionPackage;
import olx.com.delorean.domain.monetization.listings.entity.ConsumptionPackageBenefit;
import olx.com.delorean.domain.monetization.listings.entity.ConsumptionPackages;
import olx.com.delorean.domain.monetization.listings.entity.ConsumptionPackagesRequest;
import olx.com.delorean.domain.monetization.listings.entity.GetListingPackageRequest;
import olx.com.delorean.domain.monetization.listings.entity.LimitsDetails;
import olx.com.delorean.domain.monetization.listings.entity.UserPackages;
import olx.com.delorean.domain.monetization.listings.utils.FeatureOrigin;
import olx.com.delorean.domain.monetization.listings.utils.MonetizationError;
import olx.com.delorean.domain.monetization.listings.utils.MonetizationFeatureCodes;
import olx.com.delorean.domain.monetization.listings.utils.MonetizationResponseStatus;
import olx.com.delorean.domain.monetization.vas.entity.VASPackage;
import olx.com.delorean.domain.presenter.BasePresenter;
import olx.com.delorean.domain.repository.CategorizationRepository;
import olx.com.delorean.domain.repository.TrackingContextRepository;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.repository.UserSessionRepository;

import org.apache.commons.lang3.StringUtils;

public class ConsumptionSuccessPresenter extends BasePresenter<ConsumptionSuccessContract.View> implements
        ConsumptionSuccessContract.Actions {
    private final ListingPackagesUseCase mListingPackagesUseCase;
    private final UserSessionRepository mUserSessionRepository;
    protected final TrackingService mTrackingService;
    private final GetListingPackageUseCase mGetListingPackageUseCase;
    private final CategorizationRepository mCategorizationRepository;
    private AdItem mAdItem;
    private FeatureOrigin mFeatureOrigin;
    /**
     * Cache of the last successful consumption-package response; while it is non-null,
     * onIncreaseViewsButtonClick skips the network call and reuses it.
     */
    public ConsumptionPackages mConsumptionPackages;

    private ConsumptionPackage mConsumptionpackage;
    /**
     * True when an existing paid package was consumed; getOrderId and getProductType check this
     * before mIsPaymentDone, while getPackageID and getReason check mIsPaymentDone first.
     */
    private Boolean isPaidConsumed = false;
    private final TrackingContextRepository mTrackingContextRepository;
    private MonetizationFeatureCodes mMonetizationFeatureCodes;

    private Boolean mIsPaymentDone = false;
    /**
     * Taken from mPaymentContext in loadData; it stays as before when the payment context is null.
     */
    private VASPackage mVasPackage;
    private PaymentContext mPaymentContext;

    public ConsumptionSuccessPresenter(TrackingService trackingService,
                                       ListingPackagesUseCase listingPackagesUseCase,
                                       UserSessionRepository userSessionRepository,
                                       GetListingPackageUseCase getListingPackageUseCase,
                                       CategorizationRepository categorizationRepository,
                                       TrackingContextRepository trackingContextRepository
    ) {

        mTrackingService = trackingService;
        mListingPackagesUseCase = listingPackagesUseCase;
        mUserSessionRepository = userSessionRepository;
        mGetListingPackageUseCase = getListingPackageUseCase;
        mCategorizationRepository = categorizationRepository;
        mTrackingContextRepository = trackingContextRepository;
    }

    @Override
    public void start() {


    }

    /**
     * Chooses one success message from the feature code and flags. For LIMIT: a consumed paid
     * package, else a bought package after payment, else the ad's own free-limit details. For
     * other codes: a consumed package, else a bought package. Remaining counts subtract one for
     * the unit just used, so a package of 5 shows 4, and unlimited shows -1. Expiry days also
     * subtract one, so 30 becomes 29. If no branch matches, nothing is shown, but tracking and
     * hideProgress still run.
     */
    @Override
    public void loadData(AdItem adItem, ConsumptionPackage consumptionpackage, MonetizationFeatureCodes
            monetizationFeatureCodes, Boolean isPaidConsumed, FeatureOrigin featureOrigin,
                         Boolean mIsPaymentDone, PaymentContext paymentContext) {

        this.mFeatureOrigin = featureOrigin;
        this.mMonetizationFeatureCodes = monetizationFeatureCodes;
        this.isPaidConsumed = isPaidConsumed;
        this.mIsPaymentDone = mIsPaymentDone;
        this.mConsumptionpackage = consumptionpackage;
        this.mPaymentContext = paymentContext;
        if (mPaymentContext != null) {
            this.mVasPackage = mPaymentContext.getSelectedVASPackage();
        }
        this.mAdItem = adItem;
        if (MonetizationFeatureCodes.LIMIT.equals(mMonetizationFeatureCodes)) {
            if (isPaidConsumed) {
                if (consumptionpackage!= null){
                    getView().showConsumedAdInfoTextLimit(consumptionpackage.getName(), getRemainingCount(consumptionpackage
                                    .getFeatures())
                            , consumptionpackage.getExpiryDate());
                }
            } else {
                if (mIsPaymentDone && mVasPackage != null){
                    int remainingQuantity = getRemainingQuantity(mVasPackage);
                    getView().showLimitPropositionSuccess(mVasPackage.getName(),
                            remainingQuantity, mVasPackage.getDaysToExpire() - 1);
                } else
                if (adItem != null && adItem.getAdMonetizable() != null && adItem.getAdMonetizable().getLimits() != null) {
                    final LimitsDetails limitsDetails = adItem.getAdMonetizable().getLimits();
                    getView().showFreeAdInfoText(getCategoryLabel(limitsDetails.getCategoryId()), limitsDetails
                            .getFreeLimitDuration(), limitsDetails.getFreeLimitCountRemaining(), limitsDetails.getTotalFreeCount());
                }

            }
        } else {
            if (consumptionpackage != null) {
                // The feature code passed to the view comes from the first feature of the consumed
                // package.
                getView().showConsumedAdInfoTextBoost(getRemainingCount(consumptionpackage.getFeatures()), consumptionpackage.getName(),
                        consumptionpackage.getExpiryDate(), consumptionpackage.getFeatures().get(0).getCode());
            } else {
                if (mIsPaymentDone && mVasPackage != null){
                    int remainingQuantity = getRemainingQuantity(mVasPackage);
                    getView().showBoostPropositionSuccess(remainingQuantity,mVasPackage.getName()
                            ,mVasPackage.getDaysToExpire() - 1, mVasPackage.getFirstProduct().getType());
                }
            }
        }

        trackSuccess();
        getView().hideProgress();
    }

    /**
     * Works like getRemainingCount but for a bought package: 0 when it has no products, -1 when
     * the first product is unlimited, otherwise that product's quantity minus the unit just used.
     */
    private int getRemainingQuantity(VASPackage vasp) {
        int remainingQuantity = 0;
        if (vasp.hasProducts()) {
            remainingQuantity = vasp.getFirstProduct().getUnlimited() ? -1
                    : vasp.getFirstProduct().getQuantity() - 1;
        }
        return remainingQuantity;
    }

    /**
     * The monet success event depends on the paid flags, but the posting success event is sent for
     * every LIMIT flow, free ones included.
     */
    private void trackSuccess() {
        trackMonetSuccess();
        if (MonetizationFeatureCodes.LIMIT.equals(mMonetizationFeatureCodes)) {
            mTrackingService.trackMonetPostingSuccess(mTrackingContextRepository
                            .getOriginLimitFlow(), getPackageID(), getProductType(),
                    getReason(), mAdItem);
        }

    }

    private void trackMonetSuccess() {
        if ((isPaidConsumed || mIsPaymentDone)) {
            mTrackingService.trackMonetSuccess(mTrackingContextRepository
                            .getOriginLimitFlow(), getPackageID(), getProductType(),
                    getReason(), mAdItem, getOrderId());
        }
    }

    /**
     * Returns null for free flows; otherwise it returns the order id of whichever source matches
     * the flag that wins.
     */
    private String getOrderId() {
        if (isPaidConsumed) {
            return mConsumptionpackage != null ? mConsumptionpackage.getOrderId() : null;
        } else if (mIsPaymentDone) {
            return mPaymentContext != null ? mPaymentContext.getOrderId() : null;
        }
        return null;
    }

    /**
     * Empty string when there is no package or it has no products; otherwise the tracking service
     * maps the first product's type.
     */
    protected String getTrackingProductType(VASPackage vasp) {
        String productType = "";
        if (vasp != null && vasp.hasProducts()) {
            productType = mTrackingService.getProductType(vasp.getFirstProduct().getType());
        }
        return productType;
    }

    /**
     * Same mapping as the VASPackage overload, but keyed on the first feature's code.
     */
    protected String getTrackingProductType(ConsumptionPackage cp) {
        String productType = "";
        if (cp != null && cp.hasFeatures()) {
            productType = mTrackingService.getProductType(cp.getFirstFeature().getCode());
        }
        return productType;
    }

    /**
     * After a payment the button leads to the billing selection (GST) page; otherwise it previews
     * the user's ad.
     */
    @Override
    public void onDontBoostButtonClick(AdItem adItem) {
        if (mIsPaymentDone) {
            onGSTButtonClick();
        } else {
            showMyAds(adItem);
        }
    }

    private void showMyAds(AdItem adItem) {
        trackPreviewAd();
        getView().showMyAd(adItem);
    }

    private void trackPreviewAd() {
        mTrackingService.trackPreviewAd(mTrackingContextRepository
                        .getOriginLimitFlow(), getPackageID(), getProductType(),
                getReason(), mAdItem);
    }

    private String getProductType() {
        if (isPaidConsumed) {
            return getTrackingProductType(mConsumptionpackage);
        } else if (mIsPaymentDone) {
            return getTrackingProductType(mVasPackage);
        }
        return "";
    }

    /**
     * Payment takes precedence here: if both flags are set, the bought package id is used instead
     * of the consumed one.
     */
    private String getPackageID() {
        if (mIsPaymentDone) {
            return mVasPackage != null ? String.valueOf(mVasPackage.getId()) : "";
        } else if (isPaidConsumed) {
            return mConsumptionpackage != null ? String.valueOf(mConsumptionpackage.getId()) : "";
        }
        return "";
    }

    /**
     * Maps the flags to a tracking reason. A completed payment means the user lacked units, a
     * consumed package means they had enough, and neither means the ad was free.
     */
    private String getReason() {
        if (mIsPaymentDone) {
            return "not_enough_units";
        } else if (isPaidConsumed) {
            return "enough_units";
        } else {
            return "free";
        }
    }



    /**
     * Only an unpaid LIMIT flow leads on to a boost offer; every other case just previews the ad.
     * The request always asks for FEATURED packages, whatever code was passed in.
     */
    @Override
    public void onIncreaseViewsButtonClick(final AdItem adItem, MonetizationFeatureCodes monetizationFeatureCodes) {
        if (!mIsPaymentDone && MonetizationFeatureCodes.LIMIT.equals(monetizationFeatureCodes)) {
            if (mConsumptionPackages == null) {
                getView().showProgress();
                mListingPackagesUseCase.execute(getAdConsumptionPackageInformationObserver(adItem,
                        mFeatureOrigin),
                        ListingPackagesUseCase.Params.with(buildGetConsumptionPackageRequest(adItem,
                                MonetizationFeatureCodes.FEATURED)));
            } else {
                getView().hideProgress();
                decideNextStep(mConsumptionPackages, adItem, mFeatureOrigin);
            }
        } else {
            showMyAds(adItem);
        }

    }

    @Override
    public void onGSTButtonClick() {
        mTrackingService.trackMonetBillingSelection(mTrackingContextRepository
                        .getOriginLimitFlow(), getPackageID(), getProductType(),
                getReason(), mAdItem);
        getView().showGSTPage();
    }

    /**
     * Reads only the first benefit: 0 for a null or empty list, -1 if unlimited, otherwise its
     * remaining quantity minus one.
     */
    private int getRemainingCount(ArrayList<ConsumptionPackageBenefit> benefits) {
        int remainingCount = 0;
        if (benefits != null && benefits.size() > 0) {
            remainingCount =  benefits.get(0).getUnlimitedQuantity() ? -1
                    : benefits.get(0).getRemainingQuantity() - 1;
        }
        return remainingCount;
    }

    /**
     * Returns null when the logged user id is not numeric, or when the item, its category, its
     * first location or its city is missing or not numeric. For example, category "84" and city
     * "4058" with FEATURED give category 84, city 4058 and feature "boost".
     */
    private ConsumptionPackagesRequest buildGetConsumptionPackageRequest(AdItem item,
                                                                         MonetizationFeatureCodes monetizationFeatureCodes) {

        long userId;
        int categoryId;
        long cityId;
        try {
            userId = Long.parseLong(mUserSessionRepository.getUserIdLogged());

            if (item != null && item.getCategoryId() != null && item.getFirstLocation() != null && item.getFirstLocation().getCityId() != null) {
                categoryId = Integer.parseInt(item.getCategoryId());
                cityId = Long.parseLong(item.getFirstLocation().getCityId());
            } else {
                return null;
            }
        } catch (NumberFormatException e) {
            return null;
        }
        ConsumptionPackagesRequest request = new ConsumptionPackagesRequest();
        request.setCategoryId(categoryId);
        request.setCityId(cityId);
        request.setFeature(getCommaSeparatedString(getFeatures(monetizationFeatureCodes)));
        request.setUser(userId);
        return request;
    }

    /**
     * Shows progress is over on every outcome. Only a status equal to SUCCESS's value caches the
     * data and moves on to decideNextStep; any other status shows the API failure message from the
     * response. Each callback checks getView() for null first, so a result that arrives after the
     * view is gone changes nothing.
     */
    public UseCaseObserver<BaseMonetizationListingResponse<ConsumptionPackages>> getAdConsumptionPackageInformationObserver(final AdItem
                                                                                                                                     adItem, final
                                                                                                                             FeatureOrigin
                                                                                                                             featureOrigin) {
        return new UseCaseObserver<BaseMonetizationListingResponse<ConsumptionPackages>>() {
            @Override
            public void onNext(BaseMonetizationListingResponse<ConsumptionPackages> value) {
                if (getView() != null) {
                    getView().hideProgress();
                    if (MonetizationResponseStatus.SUCCESS.getValue() == value.getStatus()) {
                        mConsumptionPackages = value.getData();
                        decideNextStep(value.getData(), adItem, featureOrigin);
                    } else {
                        getView().showErrorSnackBar(MonetizationError.API_FAILURE, value
                                .getMessage());
                    }
                }
            }

            @Override
            public void onNetworkException(IOException e) {
                super.onNetworkException(e);
                if (getView() != null) {
                    getView().hideProgress();
                    getView().showErrorSnackBar(MonetizationError.NETWORK, null);
                }
            }

            @Override
            public void onUnknownException(Throwable t) {
                super.onUnknownException(t);
                if (getView() != null) {
                    getView().hideProgress();
                    getView().showErrorSnackBar(MonetizationError.UNKNOWN, null);
                }
            }
        };
    }

    @Override
    public void stop() {
        // Both use cases are disposed so that pending requests cannot call back into this
        // presenter after it stops.
        mListingPackagesUseCase.dispose();
        mGetListingPackageUseCase.dispose();
        super.stop();
    }



    /**
     * A null response or package list counts as an unknown error. A non-empty list is offered for
     * direct consumption. An empty list means the user owns nothing to consume, so boost packages
     * are fetched to be sold instead, ordered by descending price and tagged single.
     */
    private void decideNextStep(ConsumptionPackages consumptionPackages, AdItem
            adItem, FeatureOrigin featureOrigin) {
        if (consumptionPackages == null || consumptionPackages.getPackages() == null) {
            getView().showErrorSnackBar(MonetizationError.UNKNOWN, null);
            return;
        }

        if (consumptionPackages.getPackages().size() > 0) {
            getView().showBoostConsumption(adItem, consumptionPackages,
                    MonetizationFeatureCodes.FEATURED, featureOrigin);
        } else {
            getView().showProgress();
            mGetListingPackageUseCase.execute(getListingPackageUseCaseObserver(adItem, MonetizationFeatureCodes.FEATURED,
                    featureOrigin),
                    GetListingPackageUseCase
                            .Params.with(buildGetPackageRequest(adItem, MonetizationFeatureCodes
                            .FEATURED, true, false)));
        }
    }

    /**
     * Passes the fetched packages unchanged to the boost proposition, together with the code and
     * origin it was created with; failures map to network or unknown error messages.
     */
    public UseCaseObserver<UserPackages> getListingPackageUseCaseObserver(
            final AdItem adItem, final MonetizationFeatureCodes monetizationFeatureCodes,
            final FeatureOrigin
                    featureOrigin) {
        return new UseCaseObserver<UserPackages>() {
            @Override
            public void onNext(UserPackages userPackages) {
                if (getView() != null) {
                    getView().hideProgress();
                    getView().showBoostProposition(adItem, userPackages, monetizationFeatureCodes,
                            featureOrigin);
                }
            }

            @Override
            public void onNetworkException(IOException e) {
                super.onNetworkException(e);
                if (getView() != null) {
                    getView().hideProgress();
                    getView().showErrorSnackBar(MonetizationError.NETWORK, null);
                }
            }

            @Override
            public void onUnknownException(Throwable t) {
                super.onUnknownException(t);
                if (getView() != null) {
                    getView().hideProgress();
                    getView().showErrorSnackBar(MonetizationError.UNKNOWN, null);
                }
            }
        };
    }

    /**
     * Parsing failures are only printed. The request is still returned, with just the fields set
     * before the failing parse. For example, a non-numeric region id leaves category and city set,
     * but tags, price order and package group unset.
     */
    private GetListingPackageRequest buildGetPackageRequest(
            AdItem item, MonetizationFeatureCodes monetizationFeatureCodes, Boolean priceOrderDesc,
            Boolean isMultiple) {
        GetListingPackageRequest request = new GetListingPackageRequest();
        try {
            request.setCategoryId(Integer.parseInt(item.getCategoryId()));
            request.setCityId(Long.parseLong(item.getFirstLocation().getCityId()));
            request.setStateId(Long.parseLong(item.getFirstLocation().getRegionId()));
            request.setTags(getTags(isMultiple));
            request.setPriceOrderDesc(priceOrderDesc);
            request.setPackageGroup(MonetizationFeatureCodes.LIMIT.equals
                    (monetizationFeatureCodes) ? "LIMITS" : "AD_UPGRADE");
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        return request;
    }

    /**
     * Returns an empty label when the repository is absent or the lookup throws for any reason.
     */
    public String getCategoryLabel(int categoryId) {
        String categoryName = "";
        if (mCategorizationRepository != null) {
            try {
                categoryName = mCategorizationRepository.getCategoryForPost(String.valueOf
                        (categoryId)).getName();
            } catch (Exception e) {
                categoryName = "";
            }
        }
        return categoryName;
    }

    /**
     * o formato de retorno sempre sera: tag1,tag2,tag3
     **/
    private String getTags(Boolean isMultiple) {
        // For example, getTags(false) gives "single,visible,online".
        List<String> tags = new ArrayList<>();
        tags.add(isMultiple ? "multiple" : "single");
        tags.add("visible");
        tags.add("online");
        return StringUtils.join(tags, ",");
    }


    /**
     * The feature names sent in the consumption request. A code not listed falls to a single empty
     * string, so the joined value is "".
     */
    private ArrayList<String> getFeatures(MonetizationFeatureCodes monetizationFeatureCodes) {

        switch (monetizationFeatureCodes) {
            case LIMIT:
                return new ArrayList<>(Collections.singletonList("limit"));
            case UPGRADE:
                return new ArrayList<>(Arrays.asList("boost", "btt"));
            case FEATURED:
                return new ArrayList<>(Collections.singletonList("boost"));
            default:
                return new ArrayList<>(Collections.singletonList(""));
        }
    }

    /**
     * Adds a comma between items but not after the last one, so ["boost", "btt"] becomes
     * "boost,btt" and an empty list becomes "".
     */
    private String getCommaSeparatedString(ArrayList<String> list) {
        StringBuilder builder = new StringBuilder();
        int length = list.size();
        for (int i = 0; i < length; i++) {
            builder.append(list.get(i));
            if (i != (list.size() - 1)) {
                builder.append(",");
            }
        }
        return builder.toString();
    }
}
