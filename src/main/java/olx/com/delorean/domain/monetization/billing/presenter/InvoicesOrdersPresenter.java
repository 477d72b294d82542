/*
 * Drives a paged list of monetizer orders. start() either redraws orders already held in memory or
 * begins loading from offset 0. loadOrders() runs GetMonetizerOrdersUseCase with the current
 * offset, and the observer appends each page to the cached list, moves the offset forward and
 * hands the page to the view. The offset also picks the progress indicator (full screen at 0,
 * footer after that). It also decides whether an empty result or a failure brings up the empty
 * view. stop() disposes the use case before the base stop runs.
 */
package olx.com.delorean.domain.monetization.billing.presenter;

import java.util.ArrayList;
import java.util.List;

import olx.com.delorean.domain.interactor.UseCaseObserver;
import olx.com.delorean.domain.interactor.monetizaton.GetMonetizerOrdersUseCase;
import olx.com.delorean.domain.monetization.billing.contract.InvoicesOrdersContract;
import olx.com.delorean.domain.monetization.billing.entity.MonetizerOrder;
import olx.com.delorean.domain.presenter.BasePresenter;
import olx.com.delorean.domain.repository.TrackingService;

public class InvoicesOrdersPresenter extends BasePresenter<InvoicesOrdersContract.View> implements InvoicesOrdersContract.Actions {

    private final GetMonetizerOrdersUseCase getMonetizerOrdersUseCase;
    private final TrackingService trackingService;
    /**
     * Holds every page received so far, in arrival order; it stays null until the first onNext.
     */
    private List<MonetizerOrder> orders;
    /**
     * Offset of the next page to request; it grows only after a non-empty page arrives.
     */
    private int offset;

    public InvoicesOrdersPresenter(GetMonetizerOrdersUseCase getMonetizerOrdersUseCase, TrackingService trackingService) {
        this.getMonetizerOrdersUseCase = getMonetizerOrdersUseCase;
        this.trackingService = trackingService;
    }

    @Override
    public void start() {
        // When the presenter is restarted with cached orders, the whole accumulated list is
        // redrawn without another request.
        if (orders == null || orders.isEmpty()) {
            offset = 0;
            loadOrders();
        } else {
            view.displayOrders(orders);
        }
    }

    @Override
    public void stop() {
        getMonetizerOrdersUseCase.dispose();
        super.stop();
    }

    protected List<MonetizerOrder> getOrders() {
        return orders;
    }

    protected void setOrders(List<MonetizerOrder> orders) {
        this.orders = orders;
    }

    protected int getOffset() {
        return offset;
    }

    protected void setOffset(int offset){
        this.offset = offset;
    }

    @Override
    public void loadOrders() {
        // Offset 0 means the first page, which gets the full-screen progress; later pages show a
        // footer spinner under the rows already listed.
        if (offset == 0) {
            view.showProgress();
        } else {
            view.showProgressFooter();
        }
        getMonetizerOrdersUseCase.execute(getOrdersObserver(), GetMonetizerOrdersUseCase.Params.with(offset));
    }

    @Override
    public void trackOnOrderSelected(){
        trackingService.onBillingInformationOrderTap();
    }

    protected UseCaseObserver<List<MonetizerOrder>> getOrdersObserver() {
        return new UseCaseObserver<List<MonetizerOrder>>() {
            @Override
            public void onNext(List<MonetizerOrder> monetizerOrders) {
                view.hideProgress();
                view.hideProgressFooter();
                persistOrders(monetizerOrders);
                if (monetizerOrders != null && monetizerOrders.size() > 0) {
                    // Moves forward 10 per non-empty page: the first page takes the offset 0 → 10,
                    // so the next loadOrders asks for offset 10, then 20.
                    offset = offset + 10;
                    view.displayOrders(monetizerOrders);
                } else if (offset == 0) {
                    view.showEmptyView();
                }
            }

            @Override
            public void onError(Throwable e) {
                // On failure the offset is not changed, so a retry asks for the same page; the
                // toast is shown for every failure, and the empty view only for a failed first
                // page.
                view.hideProgressFooter();
                if (offset == 0) {
                    view.showEmptyView();
                }
                view.showListLoadErrorToast();
            }
        };
    }

    /**
     * Creates the list lazily and appends, so the cache keeps every page in the order it was
     * shown.
     */
    private void persistOrders(List<MonetizerOrder> orders) {
        if (this.orders == null) {
            this.orders = new ArrayList<>();
        }
        this.orders.addAll(orders);
    }
}
