/*
 * Shows a single-choice list of "my ads" filters and returns the picked one to its host activity.
 * On setup it attaches itself to the injected presenter and starts it. It then passes the
 * preselected filter key and the serialized filter set with its unfiltered count from the
 * arguments. The presenter answers through loadFiltersList, which fills the RecyclerView. A tap is
 * tracked before it is handed back.
 */
package olx.com.delorean.fragments.myads;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.letgo.ar.R;

import java.util.List;

import olx.com.delorean.activities.MyAdsFilterActivity;
import olx.com.delorean.domain.entity.myads.MyAdsFilter;
import olx.com.delorean.domain.myads.contract.MyAdsFilterContract;
import olx.com.delorean.domain.myads.presenter.MyAdsFilterPresenter;
import olx.com.delorean.domain.viewmodel.OptionModel;
import olx.com.delorean.util.TextFormatter;
import olx.com.delorean.view.base.BaseFragment;
import olx.com.delorean.view.filter.sorting.SingleOptionAdapter;

public class MyAdsFilterFragment extends BaseFragment implements MyAdsFilterContract.View, SingleOptionAdapter.OptionClickListener {

    @BindView(R.id.filters_list)
    RecyclerView filtersList;

    /**
     * Set during onCreate by the injector, so it is non-null by the time initializeViews runs.
     */
    MyAdsFilterPresenter presenter;

    public static MyAdsFilterFragment newInstance(Bundle bundle) {
        MyAdsFilterFragment fragment = new MyAdsFilterFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getNetComponent().inject(this);
    }

    @Override
    protected void initializeViews() {
        // The view is attached before start so the presenter can call back into this fragment.
        presenter.setView(this);
        presenter.start();

        if (getArguments() != null) {
            String selectedFilter = getArguments().getString("my_ads_selected_filter_key");
            // An empty or missing key leaves the presenter's saved selection untouched.
            if (!TextFormatter.isEmpty(selectedFilter)) {
                presenter.saveSelectedFilter(selectedFilter);
            }
            MyAdsFilter filters = (MyAdsFilter) getArguments().getSerializable("my_ads_possible_filters");
            // Bundle.getInt yields 0 when the key is absent, so a missing count is treated as
            // zero.
            int unfilteredQty = getArguments().getInt("my_ads_unfiltered_qty");
            // Without a filter set no list is built and the RecyclerView stays empty.
            if (filters != null) {
                presenter.buildFiltersList(filters, unfilteredQty);
            }
        }
    }

    @Override protected int getLayout() {
        return R.layout.fragment_my_ads_filter;
    }

    @Override
    public void onItemClick(OptionModel optionModel) {
        // The host must be a MyAdsFilterActivity, or the cast throws ClassCastException.
        presenter.trackSelectedFilter(optionModel.key);
        ((MyAdsFilterActivity) getActivity()).returnSelectedFilter(optionModel.key, optionModel.name);
    }

    @Override
    public String getStringForAllFilters() {
        return getString(R.string.my_ads_filters_view_all);
    }

    @Override
    public void loadFiltersList(List<OptionModel> listOptions) {
        // A new adapter and layout manager are created on every call, replacing any earlier list.
        SingleOptionAdapter adapter = new SingleOptionAdapter(listOptions, this);
        filtersList.setLayoutManager(new LinearLayoutManager(getContext()));
        filtersList.setAdapter(adapter);
    }
}
