/*
 * Full-screen page that lists a project's amenities in a four-column grid. When setAdapterData is
 * called, it gets the display entries from the presenter, wraps them in a ProjectDetailAdapter and
 * gives the RecyclerView a GridLayoutManager whose span for each entry follows that entry's view
 * type. Its lifecycle matches the other project sub-pages: inject in onCreate, attach and start in
 * initializeViews, then stop and destroy.
 */
package olx.com.delorean.view.realEstateProjects;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.letgo.ar.R;

import java.util.List;

import javax.inject.Inject;

import olx.com.delorean.adapters.amenities.ProjectDetailAdapter;
import olx.com.delorean.domain.realEstateProjects.contract.RealEstateProjectAmenitiesContract;
import olx.com.delorean.domain.realEstateProjects.entity.BaseEntity;
import olx.com.delorean.domain.realEstateProjects.presenter.RealEstateProjectAmenitiesPresenter;
import olx.com.delorean.view.base.BaseFragment;

public class RealEstateProjectAmenitiesFragment extends BaseFragment implements RealEstateProjectAmenitiesContract.View {

    /**
     * Replaced by a new adapter on every setAdapterData call.
     */
    private ProjectDetailAdapter adapter;

    @BindView(R.id.amenitiesDetailListView)
    RecyclerView amenitiesDetailListView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Inject
    RealEstateProjectAmenitiesPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Inject presenter field that setAdapterData and the lifecycle methods use.
        getNetComponent().inject(this);
    }

    private void setupToolbar() {
        // Hides the activity's action bar in favour of the layout's toolbar; with no activity, the
        // back listener is not set.
        androidx.appcompat.app.AppCompatActivity activity = (androidx.appcompat.app.AppCompatActivity) getActivity();
        if (activity != null) {
            activity.getSupportActionBar().hide();
            toolbar.setNavigationOnClickListener(this::onToolbarNavigationClick);
        }
    }

    private void onToolbarNavigationClick(View view) {
        getActivity().onBackPressed();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_real_estate_amenities_detail;
    }

    @Override
    protected void initializeViews() {
        // The view is attached before start, so a setAdapterData call triggered on start finds
        // this fragment.
        getPresenter().setView(this);
        setupToolbar();
        getPresenter().start();
    }

    @Override
    public void onStop() {
        getPresenter().stop();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        getPresenter().onDestroy();
        super.onDestroy();
    }

    public static RealEstateProjectAmenitiesFragment newInstance() {
        return new RealEstateProjectAmenitiesFragment();
    }

    @Override
    public RealEstateProjectAmenitiesPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void setAdapterData() {
        // The non-critical amenities heading is resolved from resources here and passed to the
        // presenter as an argument.
        List<BaseEntity> displayList = getPresenter().getAmenitiesDisplayList(
                getResources().getString(R.string.re_non_critical_amenities_heading)
        );
        adapter = new ProjectDetailAdapter(displayList);
        amenitiesDetailListView.setAdapter(adapter);
        // The span lookup reads the same displayList the adapter shows, so both agree on what sits
        // at each position.
        GridLayoutManager lm = createLayoutManager(displayList);
        amenitiesDetailListView.setLayoutManager(lm);
    }

    private GridLayoutManager createLayoutManager(final List<BaseEntity> displayList) {
        GridLayoutManager lm = new GridLayoutManager(getContext(), 4);
        // Items of view type 0 take the whole row, type 1 a quarter and type 2 half of it.
        lm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Example: entries of types 1, 1 and 2 fill one row with 1 + 1 + 2 = 4 spans,
                // while a type 0 entry takes all 4 spans alone.
                if (displayList.get(position).getViewType() == 0)
                    return 4;
                if (displayList.get(position).getViewType() == 1)
                    return 1;
                if (displayList.get(position).getViewType() == 2)
                    return 2;

                // Any other view type also takes the full row, so an unknown type never leaves a
                // partly filled span.
                return 4;
            }
        });
        return lm;
    }
}
