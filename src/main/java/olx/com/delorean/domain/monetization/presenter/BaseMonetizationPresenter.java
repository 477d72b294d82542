/*
 * Builds and submits a purchase order for the selected value-added package, and leaves view
 * handling to subclasses. A caller first sets the payment context and a subclass sets the
 * purchase-order observer. createPurchaseOrder then turns that context into a
 * CreatePurchaseOrderRequest and runs the use case, which reports back to that observer. The
 * tracking, feature-toggle and A/B services are kept for subclasses. stop disposes the use case
 * before the base presenter stops.
 */
package olx.com.delorean.domain.monetization.presenter;

import java.util.List;

import olx.com.delorean.domain.interactor.UseCaseObserver;
import olx.com.delorean.domain.interactor.monetizaton.CreatePurchaseOrderUseCase;
import olx.com.delorean.domain.monetization.contract.BaseMonetizationContract;
import olx.com.delorean.domain.monetization.entity.PaymentContext;
import olx.com.delorean.domain.monetization.payment.entity.CreatePurchaseOrderRequest;
import olx.com.delorean.domain.monetization.payment.entity.PurchaseOrder;
import olx.com.delorean.domain.monetization.vas.entity.VASPackage;
import olx.com.delorean.domain.monetization.vas.entity.ValidRegions;
import olx.com.delorean.domain.presenter.BasePresenter;
import olx.com.delorean.domain.repository.FeatureToggleService;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.service.ABTestService;
import olx.com.delorean.domain.utils.TextUtils;

public abstract class BaseMonetizationPresenter<T extends BaseMonetizationContract.View>
        extends BasePresenter<T> implements BaseMonetizationContract.Actions {

    /**
     * Sent as the payment provider code on every request that buildPurchaseOrderRequest builds.
     */
    private final static String PAYMENT_PROVIDER_CODE = "PLUTUS";//FIXME: Hardcode

    private final CreatePurchaseOrderUseCase createPurchaseOrderUseCase;

    protected PaymentContext paymentContext;
    /**
     * Subclasses set this through setPurchaseOrderObserver. createPurchaseOrder passes it to the
     * use case, so it must be set before that call.
     */
    protected UseCaseObserver<PurchaseOrder> purchaseOrderObserver;
    protected UseCaseObserver<List<VASPackage>> monetizationPackagesObserver;
    protected TrackingService trackingService;
    protected FeatureToggleService featureToggleService;
    protected ABTestService abTestService;
    public BaseMonetizationPresenter(CreatePurchaseOrderUseCase createPurchaseOrderUseCase,
                                     TrackingService trackingService,
                                     FeatureToggleService featureToggleService,
                                     ABTestService abTestService) {
        this.createPurchaseOrderUseCase = createPurchaseOrderUseCase;
        this.trackingService = trackingService;
        this.featureToggleService = featureToggleService;
        this.abTestService = abTestService;
    }

    protected void setPurchaseOrderObserver(UseCaseObserver<PurchaseOrder> purchaseOrderObserver) {
        this.purchaseOrderObserver = purchaseOrderObserver;
    }

    protected void setMonetizationPackagesObserver(
            UseCaseObserver<List<VASPackage>> monetizationPackagesObserver) {
        this.monetizationPackagesObserver = monetizationPackagesObserver;
    }

    @Override
    public void stop() {
        // Disposes the running order use case before the base presenter stops, so a result that
        // arrives late no longer reaches the observer through this use case.
        createPurchaseOrderUseCase.dispose();
        super.stop();
    }

    @Override
    public void setPaymentContext(PaymentContext paymentContext) {
        this.paymentContext = paymentContext;
    }

    @Override
    public void createPurchaseOrder() {
        // Needs setPaymentContext to have been called first, because buildPurchaseOrderRequest
        // dereferences paymentContext and its selected package without null checks.
        createPurchaseOrderUseCase.execute(purchaseOrderObserver,
                CreatePurchaseOrderUseCase.Params.with(buildPurchaseOrderRequest()));
    }

    CreatePurchaseOrderRequest buildPurchaseOrderRequest() {
        CreatePurchaseOrderRequest orderRequest = new CreatePurchaseOrderRequest();
        orderRequest.setPaymentProviderCode(PAYMENT_PROVIDER_CODE);
        // An ad is optional here. Without one, the request's ad id stays at whatever
        // CreatePurchaseOrderRequest starts with.
        if (paymentContext.getAd() != null) {
            orderRequest.setAdId(paymentContext.getAd().getId());
        }
        // The pricing id is a Long narrowed to int by intValue, so it must fit in an int. A null
        // pricing or id throws here.
        orderRequest.setPackagePricingId((paymentContext.getSelectedVASPackage().getPricing().getId())
                .intValue());

        // A null or empty order id becomes 0. Otherwise it is parsed with Long.valueOf, so "123"
        // gives 123L and a non-numeric string throws NumberFormatException.
        if (TextUtils.isEmpty(paymentContext.getOrderId())) {
            orderRequest.setRelatedOrderId(0L);
        } else {
            orderRequest.setRelatedOrderId(Long.valueOf(paymentContext.getOrderId()));
        }

        if(paymentContext.getSelectedVASPackage().getUserAction()!=null) {
            orderRequest.setUserAction(paymentContext.getSelectedVASPackage().getUserAction());
        }

        ValidRegions validRegions = paymentContext.getSelectedVASPackage().getValidRegions();
        // A city id is set only when the package is flagged rest-of-country and has at least one
        // region. The first region is used, so values [5, 9] give city id 5.
        if(validRegions!=null && validRegions.getValues()!=null && validRegions.getValues().size()>0 && validRegions.isRestOfCountry()){
            List<Long> regionIds = paymentContext.getSelectedVASPackage().getValidRegions().getValues();
            orderRequest.setCityId(regionIds.get(0));
        }

        orderRequest.setQuantity(paymentContext.getQuantity());
        orderRequest.setPlatform("android");
        // The context's origin is passed through the tracking service, and the value it returns is
        // sent as the request origin.
        orderRequest.setOrigin(trackingService.getOrigin(paymentContext.getOrigin()));
        return orderRequest;
    }
}
