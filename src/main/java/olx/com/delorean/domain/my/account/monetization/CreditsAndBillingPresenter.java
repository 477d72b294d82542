/*
 * Handles the credits and billing screen: start fills the list and then sets the title, and each
 * of the three button handlers sends a tracking event before telling the view to navigate. The
 * tracking context repository is read only to supply the origin for the my-orders event.
 */
package olx.com.delorean.domain.my.account.monetization;

import olx.com.delorean.domain.presenter.BasePresenter;
import olx.com.delorean.domain.repository.TrackingContextRepository;
import olx.com.delorean.domain.repository.TrackingService;

public class CreditsAndBillingPresenter extends BasePresenter<CreditsAndBillingContract.View> implements CreditsAndBillingContract.Actions{
    private final TrackingService trackingService;
    private final TrackingContextRepository trackingContextRepository;

    public CreditsAndBillingPresenter(TrackingService trackingService,
                                      TrackingContextRepository trackingContextRepository) {
        this.trackingService = trackingService;
        this.trackingContextRepository = trackingContextRepository;
    }

    @Override
    public void start() {
        view.setListItems();
        view.setActionBarTitle();
    }

    @Override
    public void invoicesButtonClicked() {
        trackingService.myAccountMonetizationTapInvoices();
        view.openInvoices();
    }

    @Override
    public void billingInformationButtonClicked() {
        trackingService.myAccountMonetizationTapBillingInfo();
        view.openBillingInformation();
    }

    @Override
    public void myOrdersButtonClicked() {
        // The origin is read when the button is clicked, not at construction, so it reflects the
        // tracking context's value at that moment.
        trackingService.myOrderSelection(trackingContextRepository.getMyOrderOrigin());
        view.openMyOrders();
    }
}
