/*
 * Shows a horizontal row of quick filters and reports the chosen one to a parent listener. The
 * filter list comes from the presenter, and the selected filter arrives as a JSON argument. That
 * filter's position in the list drives both the selected flags on the filter objects and the
 * adapter's highlighted index. On a tap, onQuickFilterSelected updates the flags and the stored
 * choice, then forwards the filter to the listener, which the parent sets with setListener.
 */
package olx.com.delorean.chat.inbox.fragments;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.letgo.ar.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.List;

import olx.com.delorean.chat.inbox.adapters.QuickFilterAdapter;
import olx.com.delorean.domain.Constants;
import olx.com.delorean.domain.chat.b2cinbox.contract.QuickFilterContract;
import olx.com.delorean.domain.chat.b2cinbox.presenter.QuickFilterPresenter;
import olx.com.delorean.util.GsonFactory;
import olx.com.delorean.view.base.BaseFragment;

@Instrumented
public class QuickFilterFragment extends BaseFragment implements QuickFilterAdapter.QuickFilterListener, QuickFilterContract.View {

    @BindView(R.id.rv_quick_filter)
    RecyclerView rvQuickFilter;
    QuickFilterPresenter presenter;
    private QuickFilterAdapter quickFilterAdapter;
    /**
     * Most recent list from the presenter, with the selection flags applied.
     */
    private List<Constants.Chat.Inbox.QuickFilter> quickFilters;
    private QuickFilterFragment.OnQuickFilterSelectedListener listener;
    /**
     * Filter to highlight; it is decoded from the arguments and replaced on each tap.
     */
    private Constants.Chat.Inbox.QuickFilter selectedQuickFilter;

    public static QuickFilterFragment newInstance(Constants.Chat.Inbox.QuickFilter quickFilter) {
        QuickFilterFragment fragment = new QuickFilterFragment();
        Bundle args = new Bundle();
        Gson gson = GsonFactory.getPlainGson();
        args.putString("selectedQuickFilterExtra", gson.toJson(quickFilter));
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Must be called before any tap, because onQuickFilterSelected calls the listener without a
     * null check.
     */
    public void setListener(QuickFilterFragment.OnQuickFilterSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter must be injected here, before onStart and initializeViews call it.
        getNetComponent().inject(this);
        if (getArguments() != null) {
            Gson gson = GsonFactory.getPlainGson();
            selectedQuickFilter = gson.fromJson(getArguments().getString("selectedQuickFilterExtra"), Constants.Chat.Inbox.QuickFilter.class);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.start();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_quick_filter;
    }

    @Override
    protected void initializeViews() {
        presenter.setView(this);
        showQuickFilters();
    }

    @Override
    public void showQuickFilters() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        // The index is found by equals on the presenter's list; for [ALL, UNREAD] with UNREAD
        // selected it is 1. A filter that is missing or null gives -1, so no flag is set and -1 is
        // passed to the adapter.
        int selectedFilterIndex = presenter.getQuickFilter().indexOf(selectedQuickFilter);
        quickFilters = presenter.getQuickFilter();
        markSelected(selectedFilterIndex, quickFilters);
        quickFilterAdapter = new QuickFilterAdapter(quickFilters, selectedFilterIndex, this);
        rvQuickFilter.setLayoutManager(linearLayoutManager);
        rvQuickFilter.setAdapter(quickFilterAdapter);
    }

    /**
     * Sets selected to true only at selectedIndex and to false everywhere else, changing the
     * filter objects in place and returning the same list. An index of -1 or past the end clears
     * every flag.
     */
    private List<Constants.Chat.Inbox.QuickFilter> markSelected(int selectedIndex, List<Constants.Chat.Inbox.QuickFilter> quickFilters) {

        int size = quickFilters.size();
        for (int i = 0; i < size; i++) {
            if (selectedIndex != i) {
                quickFilters.get(i).setSelected(false);
            } else {
                quickFilters.get(i).setSelected(true);
            }
        }

        return quickFilters;
    }

    @Override
    public void onQuickFilterSelected(Constants.Chat.Inbox.QuickFilter quickFilter) {
        // The flags are reset on the presenter's current list; the adapter is neither recreated
        // nor notified here.
        int selectedFilterIndex = presenter.getQuickFilter().indexOf(quickFilter);
        selectedQuickFilter = quickFilter;
        quickFilters = markSelected(selectedFilterIndex, presenter.getQuickFilter());
        listener.onQuickFilterSelected(quickFilter);
    }

    /**
     * Implemented by the parent to receive each filter the user taps.
     */
    public interface OnQuickFilterSelectedListener {
        void onQuickFilterSelected(Constants.Chat.Inbox.QuickFilter quickFilter);
    }
}
