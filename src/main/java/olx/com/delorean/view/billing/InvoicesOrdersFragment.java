/*
 * Lists the user's billing orders one page at a time and opens an order's documents screen when an
 * order is tapped. initializeViews sets the title, builds the list with its scroll listener, then
 * attaches and starts the presenter. Scrolling to the end calls presenter.loadOrders. The
 * loadingMore flag then blocks further calls until the presenter answers through displayOrders or
 * showListLoadErrorToast. The presenter also switches a blocking progress dialog, a footer spinner
 * and an empty view, and onPause stops it.
 */
package olx.com.delorean.view.billing;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.letgo.ar.R;

import java.util.List;

import olx.com.delorean.adapters.invoice.InvoiceOrderAdapter;
import olx.com.delorean.domain.monetization.billing.contract.InvoicesOrdersContract;
import olx.com.delorean.domain.monetization.billing.entity.MonetizerOrder;
import olx.com.delorean.domain.monetization.billing.presenter.InvoicesOrdersPresenter;
import olx.com.delorean.helpers.DialogHelper;
import olx.com.delorean.view.adapter.LineDividerItemDecoration;
import olx.com.delorean.view.base.BaseFragment;

public class InvoicesOrdersFragment extends BaseFragment implements InvoicesOrdersContract.View {

    @BindView(R.id.orders_list)       RecyclerView ordersList;
    @BindView(R.id.empty_view)        LinearLayout emptyView;
    @BindView(R.id.progress_footer)   RelativeLayout progressFooter;

    /**
     * Package-visible so InvoicesOrdersFragmentMembersInjector can assign it; onCreate fills it
     * before initializeViews uses it.
     */
    InvoicesOrdersPresenter presenter;

    private InvoiceOrderAdapter adapter;
    /**
     * Set when a page load starts and blocks further loads from scrolling until cleared; in this
     * class a displayed page or a list load error clears it.
     */
    private boolean loadingMore;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getNetComponent().inject(this);
    }

    @Override public void onResume() {
        super.onResume();
    }

    @Override protected void initializeViews() {
        getNavigationActivity().getToolbar().setTitle(R.string.billing_invoices_section_title);

        // The list and its scroll listener are ready before the presenter starts, so the first
        // displayOrders already has an adapter to fill.
        setupOrdersList();

        presenter.setView(this);
        presenter.start();
    }

    @Override protected int getLayout() {
        return R.layout.fragment_invoices_orders;
    }

    @Override public void onPause() {
        presenter.stop();
        super.onPause();
    }

    private void setupOrdersList() {
        adapter = new InvoiceOrderAdapter();
        adapter.setListener(this::openOrderDocuments);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        ordersList.setLayoutManager(layoutManager);
        ordersList.addItemDecoration(new LineDividerItemDecoration(getContext()));
        ordersList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Scrolling upward never loads a page, and neither does any scroll while a page is
                // still pending.
                if(dy<0 || loadingMore) return;

                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();
                // Fires when the last item is on screen. Example: 10 items, first visible position
                // 4 and 6 children shown gives 6 + 4 = 10 >= 10, so a load starts. A first
                // position of -1, meaning no item is laid out, is excluded.
                if (visibleItemCount + pastVisibleItems >= totalItemCount && pastVisibleItems >= 0) {
                    // Set before the call so that scroll events arriving in the meantime do not
                    // request the same page again.
                    loadingMore = true;
                    presenter.loadOrders();
                }
            }
        });
        ordersList.setAdapter(adapter);
    }

    private void openOrderDocuments(MonetizerOrder monetizerOrder) {
        // Records the selection first, then pushes the order's documents fragment. The cast
        // requires the host to be a BillingActivity and throws ClassCastException otherwise.
        presenter.trackOnOrderSelected();
        ((BillingActivity) getActivity()).addFragment(InvoicesDocumentsFragment.newInstance(monetizerOrder));
    }

    @Override public void displayOrders(List<MonetizerOrder> orders) {
        ordersList.setVisibility(View.VISIBLE);
        adapter.addOrders(orders);
        // Cleared only after the adapter has the new orders, which lets scrolling trigger the next
        // page.
        loadingMore = false;
    }

    @Override public void showProgress() {
        DialogHelper.showProgressDialog(getActivity(), null, getResources().getString(R.string.connecting));
    }

    @Override public void hideProgress() {
        DialogHelper.dismissProgressDialog(getActivity());
    }

    @Override public void showProgressFooter() {
        progressFooter.setVisibility(View.VISIBLE);
    }

    @Override public void hideProgressFooter() {
        progressFooter.setVisibility(View.GONE);
    }

    @Override public void showListLoadErrorToast() {
        // Also cleared on error, so the next scroll to the bottom tries the load again.
        loadingMore = false;
        Toast.makeText(getNavigationActivity(), getString(R.string.billing_invoices_list_error), Toast.LENGTH_SHORT).show();
    }

    @Override public void showEmptyView() {
        ordersList.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }
}
