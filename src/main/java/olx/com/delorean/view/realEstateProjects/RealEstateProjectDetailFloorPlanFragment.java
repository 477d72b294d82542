/*
 * Shows one project's floor plans in a ViewPager, with one tab per unit type, and opens on the
 * unit type passed to newInstance. newInstance packs that unit type and the project id into the
 * arguments. After Dagger injects the presenter in onCreate, initializeViews attaches this view
 * and starts the presenter, which later supplies the unit list to setFloorPlanDataInView. That
 * method reads the arguments back to pick the starting tab and to give the project id to the pager
 * adapter. Stop and destroy reach the presenter before the base class runs.
 */
package olx.com.delorean.view.realEstateProjects;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.letgo.ar.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import olx.com.delorean.adapters.amenities.FloorPlansPagerAdapter;
import olx.com.delorean.domain.realEstateProjects.contract.RealEstateProjectDetailFloorPlanContract;
import olx.com.delorean.domain.realEstateProjects.entity.UnitTypesEntity;
import olx.com.delorean.domain.realEstateProjects.presenter.RealEstateProjectDetailFloorPlanPresenter;
import olx.com.delorean.view.base.BaseFragment;

/**
 * Floor plans of the project, one tab per unit type; opens on the unit type that was tapped.
 */
public class RealEstateProjectDetailFloorPlanFragment extends BaseFragment
        implements RealEstateProjectDetailFloorPlanContract.View {

    private static final String UNIT_TYPE = "unit_type";
    private static final String PROJECT_ID = "project_id";

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Inject
    RealEstateProjectDetailFloorPlanPresenter presenter;

    public static RealEstateProjectDetailFloorPlanFragment newInstance(UnitTypesEntity unitType, Integer projectId) {
        RealEstateProjectDetailFloorPlanFragment fragment = new RealEstateProjectDetailFloorPlanFragment();
        Bundle args = new Bundle();
        args.putSerializable(UNIT_TYPE, unitType);
        // A null project id is stored as 0, since a Bundle int cannot hold null.
        args.putInt(PROJECT_ID, projectId != null ? projectId : 0);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getNetComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_real_estate_project_floor_plan;
    }

    @Override
    protected void initializeViews() {
        // setView comes before start, so the presenter already holds this view when it starts.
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

    private void setupToolbar() {
        androidx.appcompat.app.AppCompatActivity activity = (androidx.appcompat.app.AppCompatActivity) getActivity();
        if (activity != null) {
            // The host's own action bar is hidden and this layout's toolbar takes over; its
            // navigation icon runs the activity's back handling.
            activity.getSupportActionBar().hide();
            toolbar.setNavigationOnClickListener(view -> getActivity().onBackPressed());
        }
    }

    @Override
    public RealEstateProjectDetailFloorPlanPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void setFloorPlanDataInView(List<UnitTypesEntity> unitTypes) {
        ArrayList<String> titles = new ArrayList<>();
        UnitTypesEntity selected = (UnitTypesEntity) getArguments().getSerializable(UNIT_TYPE);
        int selectedPosition = 0;
        for (int i = 0; i < unitTypes.size(); i++) {
            titles.add(unitTypes.get(i).getLabel());
            // Matching is by label, not by identity, and the loop does not stop at the first hit.
            // For labels 1 BHK, 2 BHK, 2 BHK and a selected 2 BHK, the pager opens on position 2.
            // With no match, or with a null selection or label, it stays on 0.
            if (selected != null && selected.getLabel() != null && selected.getLabel().equals(unitTypes.get(i).getLabel())) {
                selectedPosition = i;
            }
        }
        viewPager.setAdapter(new FloorPlansPagerAdapter(getChildFragmentManager(), titles, unitTypes,
                getArguments().getInt(PROJECT_ID)));
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(selectedPosition);
    }
}
