/*
 * Fragment for a paged list of projects. initializeViews builds the adapter over a list the
 * fragment owns. It adds a scroll listener that asks the presenter for the next page once the last
 * row is visible while scrolling down. It then hands the presenter the page URL, filter and source
 * from its arguments and starts it. The presenter appends pages through addProjectsInView and
 * toggles the progress bar; an error hides the progress bar and shows the empty view only when
 * nothing has loaded. A tap on a row reports the click and opens that project's detail screen with
 * the stored category id.
 */
package olx.com.delorean.view.realEstateProjects;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.letgo.ar.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import olx.com.delorean.IntentFactory2;
import olx.com.delorean.adapters.amenities.ProjectsListAdapter;
import olx.com.delorean.domain.realEstateProjects.contract.RealEstateProjectListingContract;
import olx.com.delorean.domain.realEstateProjects.entity.RealEstateProjectItemDataEntity;
import olx.com.delorean.domain.realEstateProjects.entity.RealEstateProjectListingFilterEntity;
import olx.com.delorean.domain.realEstateProjects.presenter.RealEstateProjectListingPresenter;
import olx.com.delorean.view.base.BaseFragment;

/**
 * Pages through the real-estate projects of a listing; a tapped project opens its detail page.
 */
public class RealEstateProjectListingFragment extends BaseFragment
        implements RealEstateProjectListingContract.View, ProjectsListAdapter.OnItemClickListener {

    @BindView(R.id.projectsList)
    RecyclerView projectsList;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.empty_view)
    View emptyView;

    @Inject
    RealEstateProjectListingPresenter presenter;

    /**
     * Pages are appended to this list. The adapter is built from it and notified after each
     * append, and the scroll check reads its size.
     */
    private final List<RealEstateProjectItemDataEntity> projects = new ArrayList<>();
    private ProjectsListAdapter adapter;
    /**
     * Read from the arguments only so it can be passed on to the detail screen.
     */
    private String categoryId;

    /**
     * The activity's intent extras become the arguments unchanged. A null bundle is allowed;
     * initializeViews then treats it as empty.
     */
    public static RealEstateProjectListingFragment newInstance(Bundle extras) {
        RealEstateProjectListingFragment fragment = new RealEstateProjectListingFragment();
        fragment.setArguments(extras);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getNetComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_real_estate_project_listing;
    }

    @Override
    protected void initializeViews() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        projectsList.setLayoutManager(layoutManager);
        adapter = new ProjectsListAdapter(projects);
        adapter.setItemListener(this);
        projectsList.setAdapter(adapter);
        projectsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Fires on a downward scroll once the last visible position reaches the final row.
                // For example, with 20 projects (positions 0 to 19) it fires when position 19 is
                // visible. It can fire on several scroll events while that row stays in view.
                if (dy > 0 && layoutManager.findLastVisibleItemPosition() >= projects.size() - 1) {
                    getPresenter().loadNextPage();
                }
            }
        });

        getPresenter().setView(this);
        // A missing arguments bundle is replaced by an empty one, so every lookup below yields
        // null instead of throwing.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        categoryId = args.getString("categoryId");
        // The cast throws ClassCastException if "filter_params" holds some other serializable
        // type; a missing key casts to null without error.
        getPresenter().init(args.getString("pageUrl"),
                (RealEstateProjectListingFilterEntity) args.getSerializable("filter_params"),
                args.getString("source"));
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

    @Override
    public RealEstateProjectListingPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void addProjectsInView(List<RealEstateProjectItemDataEntity> newProjects) {
        // The new page goes after the earlier ones. The empty view shows only if the total is
        // still zero after the append, for example when the first page comes back empty.
        projects.addAll(newProjects);
        adapter.notifyDataSetChanged();
        emptyView.setVisibility(projects.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void handleErrorResponse(Throwable throwable) {
        hideProgress();
        // Earlier pages stay visible after a failed load; the empty view appears only when no
        // project has loaded yet.
        if (projects.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // If the adapter returns no item for this position, the tap is ignored and nothing is
        // tracked.
        RealEstateProjectItemDataEntity project = adapter.getItem(position);
        if (project == null) {
            return;
        }
        // The click is tracked before navigating, with the row's position.
        getPresenter().trackProjectClick(project, position);
        // categoryId is null when the arguments lacked "categoryId".
        startActivity(IntentFactory2.getRealEstateProjectDetailIntent(project.getId(), project, categoryId));
    }
}
