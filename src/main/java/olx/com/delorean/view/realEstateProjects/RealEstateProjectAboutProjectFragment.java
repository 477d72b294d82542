/*
 * Full-screen page that shows a real-estate project's highlights and description, each under its
 * own heading. Its lifecycle matches the other project sub-pages: it injects itself in onCreate,
 * attaches to and starts the presenter in initializeViews, and stops and destroys the presenter
 * along with the fragment. When the presenter passes in a RealEstateProjectItemDataEntity, each
 * section is shown only if it has content; otherwise the section and its heading are both hidden.
 */
package olx.com.delorean.view.realEstateProjects;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.letgo.ar.R;

import javax.inject.Inject;

import olx.com.delorean.domain.realEstateProjects.contract.RealEstateProjectInfoContract;
import olx.com.delorean.domain.realEstateProjects.entity.HighlightsEntity;
import olx.com.delorean.domain.realEstateProjects.entity.RealEstateProjectItemDataEntity;
import olx.com.delorean.domain.realEstateProjects.presenter.RealEstateProjectInfoPresenter;
import olx.com.delorean.util.TextFormatter;
import olx.com.delorean.view.base.BaseFragment;
import olx.com.delorean.view.realEstateProjects.views.RealEstateProjectDetailHighlightsView;

public class RealEstateProjectAboutProjectFragment extends BaseFragment implements RealEstateProjectInfoContract.View {

    @BindView(R.id.projectHighlightsHeading)
    TextView projectHighlightsHeading;
    @BindView(R.id.projectHighlights)
    RealEstateProjectDetailHighlightsView projectHighlights;
    @BindView(R.id.projectDescriptionHeading)
    TextView projectDescriptionHeading;
    @BindView(R.id.projectDescription)
    TextView projectDescription;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Inject
    RealEstateProjectInfoPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Inject presenter field before any presenter call in this class.
        getNetComponent().inject(this);
    }

    private void setupToolbar() {
        // Hides the activity's action bar in favour of the layout's toolbar; with no activity, the
        // back-navigation listener is not set either.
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
        return R.layout.fragment_real_estate_about_project;
    }

    @Override
    protected void initializeViews() {
        // The view is attached before start, so data delivered on start has somewhere to go.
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

    public static RealEstateProjectAboutProjectFragment newInstance() {
        return new RealEstateProjectAboutProjectFragment();
    }

    @Override
    public RealEstateProjectInfoPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void setProjectInformationInView(RealEstateProjectItemDataEntity projectInformation) {
        // Each section sets its own visibility, so one can appear without the other.
        this.showHighlights(projectInformation.getHighlights());
        this.showDescription(projectInformation.getDescription());
    }

    private void showHighlights(HighlightsEntity highlights) {
        // Highlights are shown only when the entity is non-null and its value list is non-null and
        // non-empty. A null entity, a null list or an empty list hides both the heading and the
        // view, and setData is not called.
        if (highlights != null && highlights.getValues() != null && highlights.getValues().size() > 0) {
            projectHighlightsHeading.setVisibility(View.VISIBLE);
            projectHighlights.setVisibility(View.VISIBLE);
            projectHighlights.setData(highlights);
        } else {
            projectHighlightsHeading.setVisibility(View.GONE);
            projectHighlights.setVisibility(View.GONE);
        }
    }

    private void showDescription(String description) {
        // TextFormatter.isEmpty decides whether there is a description; when it reports empty,
        // heading and text are hidden and the text view keeps whatever it held.
        if (!TextFormatter.isEmpty(description)) {
            projectDescriptionHeading.setVisibility(View.VISIBLE);
            projectDescription.setVisibility(View.VISIBLE);
            projectDescription.setText(description);
        } else {
            projectDescriptionHeading.setVisibility(View.GONE);
            projectDescription.setVisibility(View.GONE);
        }
    }
}
