/*
 * Fragment for one floor-plan tab. onCreate injects the presenter. initializeViews gives the list
 * a vertical layout, attaches itself as the presenter's view, passes the project id and tab
 * position from its arguments, and starts the presenter. The presenter later pushes the images and
 * unit items back through setFloorPlanListInView. Stopping and destroying the fragment are
 * forwarded to the presenter in the matching lifecycle callbacks.
 */
package olx.com.delorean.view.realEstateProjects;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.letgo.ar.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import olx.com.delorean.adapters.amenities.PropertyUnitsAdapter;
import olx.com.delorean.domain.realEstateProjects.contract.RealEstateProjectFloorPlanListContract;
import olx.com.delorean.domain.realEstateProjects.entity.BaseEntity;
import olx.com.delorean.domain.realEstateProjects.entity.ProjectImagesEntity;
import olx.com.delorean.domain.realEstateProjects.presenter.RealEstateProjectFloorPlanListPresenter;
import olx.com.delorean.view.base.BaseFragment;

/**
 * One tab of the floor plans: the units of one unit type with their plan images. The pager passes
 * "tab_position", "tab_title" and "project_id".
 */
public class RealEstateProjectFloorPlansListFragment extends BaseFragment
        implements RealEstateProjectFloorPlanListContract.View {

    @BindView(R.id.floorPlansList)
    RecyclerView floorPlansList;

    @Inject
    RealEstateProjectFloorPlanListPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the presenter field; until this runs, getPresenter returns null.
        getNetComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_real_estate_project_floor_plans_list;
    }

    @Override
    protected void initializeViews() {
        floorPlansList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The view is attached before start() so the presenter has somewhere to deliver data.
        getPresenter().setView(this);
        // Without arguments the presenter is given no id or position. Bundle.getInt returns 0 for
        // a missing key, so an absent "project_id" also arrives as 0.
        if (getArguments() != null) {
            getPresenter().setProjectId(getArguments().getInt("project_id"));
            getPresenter().setTabPosition(getArguments().getInt("tab_position"));
        }
        getPresenter().start();
    }

    @Override
    public void onStop() {
        // The presenter is stopped before the base class handles onStop.
        getPresenter().stop();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        getPresenter().onDestroy();
        super.onDestroy();
    }

    @Override
    public RealEstateProjectFloorPlanListPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void setFloorPlanListInView(ArrayList<ProjectImagesEntity> images, List<BaseEntity> items) {
        // Each call builds a fresh adapter, so a second delivery replaces the shown list rather
        // than adding to it.
        floorPlansList.setAdapter(new PropertyUnitsAdapter(images, items, null));
    }
}
