/*
 * Shows a screen with rows for invoices, billing information and orders, with this activity as a
 * passive view and a presenter deciding what to show and where to go. onCreate injects
 * dependencies, inflates and binds the layout, hands itself to the presenter and starts it, after
 * which the presenter can call back setListItems and setActionBarTitle to fill the screen. Each
 * row click is forwarded to the presenter, which answers through the open methods that start the
 * target screens. Injection has to come before setView, because presenter is null until the
 * injector fills it.
 */
package olx.com.delorean.view.my.account.monetization;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.letgo.ar.R;

import olx.com.delorean.IntentFactory2;
import olx.com.delorean.activities.MyOrderActivity;
import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.domain.monetization.listings.utils.FeatureOrigin;
import olx.com.delorean.domain.monetization.listings.utils.OrderStatusType;
import olx.com.delorean.domain.my.account.monetization.CreditsAndBillingContract;
import olx.com.delorean.domain.my.account.monetization.CreditsAndBillingPresenter;
import olx.com.delorean.domain.repository.FeatureToggleService;
import olx.com.delorean.injection.ApplicationComponent;
import olx.com.delorean.view.my.account.ListItem;

public class CreditsAndBillingActivity extends AppCompatActivity implements CreditsAndBillingContract.View {

    /**
     * Assigned by the members injector during getAppComponent().inject(this). It is
     * package-private so that injector, in the same package, can write it.
     */
    CreditsAndBillingPresenter presenter;
    FeatureToggleService featureToggleService;

    @BindView(R.id.toolbar) Toolbar toolbar;

    @BindView(R.id.invoices) ListItem invoicesItem;
    /**
     * The orders row. setListItems sets it to GONE, and a GONE view receives no taps, so
     * clickMyOrders is only reachable if something makes the row visible again.
     */
    @BindView(R.id.my_orders) ListItem mListItem;
    @BindView(R.id.billing_information) ListItem billingInformationItem;

    @OnClick(R.id.invoices)
    public void clickInvoices() {
        presenter.invoicesButtonClicked();
    }

    @OnClick(R.id.billing_information)
    public void clickBillingInformation() {
        presenter.billingInformationButtonClicked();
    }

    @OnClick(R.id.my_orders)
    public void clickMyOrders() {
        presenter.myOrdersButtonClicked();
    }

    /**
     * Uses the application instance as the context, so a caller needs no activity of its own to
     * build the intent.
     */
    public static Intent getStartIntent() {
        return new Intent(DeloreanApplication.getInstance(), CreditsAndBillingActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before presenter.setView and presenter.start below, which would otherwise
        // dereference a null presenter.
        getAppComponent().inject(this);
        setContentView(R.layout.activity_credits_billing);
        // Binding must follow setContentView, because the required ids only exist once the layout
        // is inflated; otherwise the lookups throw.
        ButterKnife.bind(this);
        presenter.setView(this);
        // start is called after setView so that any callbacks the presenter makes land on this
        // view.
        presenter.start();
    }

    @Override
    public void setListItems() {
        // The orders row keeps its binding and click handler but is removed from the layout; only
        // the invoices and billing rows get titles and subtitles.
        mListItem.setVisibility(View.GONE);
        invoicesItem.setData(true, getString(R.string.my_account_invoices), getString(R.string.my_account_invoices_sub));
        billingInformationItem.setData(true, getString(R.string.my_account_billing_info),
                getString(R.string.my_account_billing_info_sub));
    }

    @Override
    public void setActionBarTitle() {
        // The toolbar is installed first so that getSupportActionBar returns it rather than null.
        setSupportActionBar(toolbar);
        final ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setTitle(R.string.my_account_invoices_billing);
            // Tints the up arrow enabled above with the toolbar text colour. SRC_ATOP keeps the
            // icon's shape and replaces its colour.
            toolbar.getNavigationIcon().setColorFilter(ContextCompat.getColor(this, R.color.toolbar_text), PorterDuff.Mode.SRC_ATOP);
        }
    }

    @Override
    public void openInvoices() {
        startActivity(IntentFactory2.getInvoicesIntent());
    }

    @Override
    public void openBillingInformation() {
        startActivity(IntentFactory2.getBillingInfoIntent());
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation behaves exactly like back and closes this screen. Returning true marks the
        // event as handled.
        onBackPressed();
        return true;
    }

    public ApplicationComponent getAppComponent() {
        return DeloreanApplication.getInstance().getAppComponent();
    }

    @Override
    public void openMyOrders() {
        // Opens the order list filtered to active orders and tagged with the MYORDERS origin.
        startActivity(MyOrderActivity.createIntent(FeatureOrigin.MYORDERS, OrderStatusType.ACTIVE));
    }
}
