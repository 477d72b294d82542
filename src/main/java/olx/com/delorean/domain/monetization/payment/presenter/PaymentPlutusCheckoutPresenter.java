package olx.com.delorean.domain.monetization.payment.presenter;

import java.net.URI;
import java.net.URISyntaxException;

import olx.com.delorean.domain.interactor.UseCaseObserver;
import olx.com.delorean.domain.interactor.monetizaton.CreatePurchaseOrderUseCase;
import olx.com.delorean.domain.monetization.entity.PaymentContext;
import olx.com.delorean.domain.monetization.payment.contract.PaymentPlutusCheckoutContract;
import olx.com.delorean.domain.monetization.payment.entity.PurchaseOrder;
import olx.com.delorean.domain.monetization.presenter.BaseMonetizationPresenter;
import olx.com.delorean.domain.monetization.vas.entity.VASPackage;
import olx.com.delorean.domain.repository.DevUserRepository;
import olx.com.delorean.domain.repository.FeatureToggleService;
import olx.com.delorean.domain.repository.TrackingContextRepository;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.service.ABTestService;
import olx.com.delorean.domain.utils.TextUtils;

public class PaymentPlutusCheckoutPresenter extends BaseMonetizationPresenter<PaymentPlutusCheckoutContract.View>
        implements PaymentPlutusCheckoutContract.Actions {

    /**
     * Starts with an ampersand so it joins a query string the checkout URL already has.
     */
    private static final String PLUTUS_MOCK_QUERY_PARAM = "&previewHeaders=mock";
    private final TrackingContextRepository trackingContextRepository;
    private final DevUserRepository devUserRepository;
    private final boolean isDebug;
    /**
     * Set by useChromeCustomTabs, cleared by start and passed to both payment page tracking calls.
     */
    private boolean shouldUseChromeCustomTabs;

    public PaymentPlutusCheckoutPresenter(CreatePurchaseOrderUseCase createPurchaseOrderUseCase,
                                          TrackingService trackingService,
                                          FeatureToggleService featureToggleService,
                                          ABTestService abTestService,
                                          TrackingContextRepository trackingContextRepository,
                                          boolean isDebug,
                                          DevUserRepository devUserRepository) {
        super(createPurchaseOrderUseCase, trackingService, featureToggleService, abTestService);
        this.trackingContextRepository = trackingContextRepository;
        this.devUserRepository = devUserRepository;
        this.isDebug = isDebug;
    }

    @Override
    public void start() {
        this.setPurchaseOrderObserver(getPurchaseOrderObserver());
        shouldUseChromeCustomTabs = false;
    }

    @Override
    public void loadData(VASPackage vasp) {
        // The previous order is cleared before the new package and request replace it.
        paymentContext.clearOrder();
        paymentContext.setSelectedVASPackage(vasp);
        view.showLoading();
        createPurchaseOrder();
    }

    @Override
    public void useChromeCustomTabs() {
        shouldUseChromeCustomTabs = true;
    }

    @Override
    public void trackOnMonetizationPaymentIframeView() {
        // The status is set to canceled as soon as the page shows, so leaving without a result URL
        // already reads as canceled; a later result URL overwrites it.
        paymentContext.setPaymentStatus(PaymentContext.PaymentStatus.CANCELED);
        trackingService.onMonetizationPaymentIframeView(paymentContext, shouldUseChromeCustomTabs);
    }

    @Override
    public void trackOnMonetizationPaymentIframeError() {
        trackingService.onMonetizationPaymentIframeError(paymentContext, shouldUseChromeCustomTabs);
    }

    @Override
    public void processPaymentResult() {
        switch (paymentContext.getPaymentStatus()) {
            case PROCESSED:
                // The status stays PROCESSED, so the observer's reply to this second request calls
                // finishFlow instead of loading another URL.
                paymentContext.resetQuantity();
                view.showProgress();
                createPurchaseOrder();
                break;
            case PENDING:
                view.goToMyAds();
                // Reports success with the reason not_enough_units; getPackageId needs a selected
                // package with a non-null id.
                trackingService.trackMonetSuccess(trackingContextRepository.getOriginLimitFlow(), getPackageId(), getProductType(), "not_enough_units",
                        paymentContext.getAd(), paymentContext.getOrderId());
                break;
            case CANCELED:
                trackingService.onMonetizationPaymentCancel(paymentContext);
                view.cancelFlow();
                break;
            case ERROR:
                trackingService.onMonetizationPaymentError(paymentContext);
                view.showErrorFragment();
                break;
            // Any status other than these four is ignored.
            default:
                //do nothing...
        }
    }

    @Override
    public boolean handleUrlLoadingOverride(String url) {
        if (!url.startsWith("intent://")) return false;

        try {
            switch (stripUrlScheme(url)) {
                case "payment/success":
                    paymentContext.setPaymentStatus(PaymentContext.PaymentStatus.PROCESSED);
                    break;
                case "payment/completeOffline":
                    paymentContext.setPaymentStatus(PaymentContext.PaymentStatus.PENDING);
                    break;
                case "payment/error":
                case "payment/failure":
                    paymentContext.setPaymentStatus(PaymentContext.PaymentStatus.ERROR);
                    break;
                case "payment/cancel":
                    paymentContext.setPaymentStatus(PaymentContext.PaymentStatus.CANCELED);
                    break;
            }
            processPaymentResult();
        } catch (Throwable t) {
            // A malformed URI or any throw while processing the result clears the web view and
            // reports the URL as unhandled.
            view.cleanWebView();
            return false;
        }
        return true;
    }

    private String stripUrlScheme(String url) throws URISyntaxException {
        return new URI(url).getSchemeSpecificPart().replace("//", "");
    }

    /**
     * Each reply hides progress, stores any non-empty order and payment ids, then either ends the
     * flow or loads the checkout URL.
     */
    UseCaseObserver<PurchaseOrder> getPurchaseOrderObserver() {
        return new UseCaseObserver<PurchaseOrder>() {
            @Override
            public void onNext(PurchaseOrder data) {
                view.hideProgress();
                // Empty ids are skipped, so a reply without them keeps the ids already in the
                // context.
                if (!TextUtils.isEmpty(data.getOrderId())) {
                    paymentContext.setOrderId(data.getOrderId());
                }
                if (!TextUtils.isEmpty(data.getPaymentId())) {
                    paymentContext.setPaymentId(data.getPaymentId());
                }
                // PROCESSED here means this reply answers the follow-up request from
                // processPaymentResult.
                if (PaymentContext.PaymentStatus.PROCESSED.equals(paymentContext.getPaymentStatus())) {
                    view.finishFlow();
                } else if (!TextUtils.isEmpty(data.getPlutusCheckoutUrl())) {
                    paymentContext.setPurchaseUrl(data.getPlutusCheckoutUrl());
                    buildPurchaseUrl();
                    view.initialize();
                }
            }

            @Override
            public void onError(Throwable t) {
                // The payment status is left unchanged, so the view only shows a toast.
                view.hideProgress();
                view.showErrorToast();
            }
        };
    }

    private void buildPurchaseUrl() {
        String purchaseUrl = paymentContext.getPurchaseUrl();

        // isDebug is checked first, so outside debug builds the dev repository is never asked;
        // with both true, a URL ending in ?id=7 becomes ?id=7&previewHeaders=mock.
        if (isDebug && devUserRepository.isPlutusMockPaymentEnabled()) {
            purchaseUrl = purchaseUrl.concat(PLUTUS_MOCK_QUERY_PARAM);
        }

        view.setPurchaseUrl(purchaseUrl);
    }

    private String getPackageId() {
        // Needs a selected package with a non-null id; this is used only in the PENDING branch.
        return paymentContext.getSelectedVASPackage().getId().toString();
    }

    private String getProductType() {
        VASPackage selectedVASPackage = paymentContext.getSelectedVASPackage();
        // Returns the empty string when no package is selected or it has no products, otherwise
        // the tracking name of the first product's type.
        if (selectedVASPackage != null && selectedVASPackage.hasProducts()) {
            return trackingService.getProductType(selectedVASPackage.getFirstProduct().getType());
        }
        return "";
    }

    public boolean isUsingChromeCustomTabs() {
        return shouldUseChromeCustomTabs;
    }

}
