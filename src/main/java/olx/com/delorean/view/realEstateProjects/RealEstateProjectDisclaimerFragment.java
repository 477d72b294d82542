/*
 * Shows a project's disclaimer under its own toolbar. After Dagger fills in the presenter in
 * onCreate, initializeViews attaches this view, swaps the host's action bar for the layout's
 * toolbar and starts the presenter. Stop and destroy reach the presenter before the base class
 * runs.
 */
package olx.com.delorean.view.realEstateProjects;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.letgo.ar.R;

import javax.inject.Inject;

import olx.com.delorean.domain.realEstateProjects.contract.RealEstateProjectDisclaimerContract;
import olx.com.delorean.domain.realEstateProjects.presenter.RealEstateProjectDisclaimerPresenter;
import olx.com.delorean.util.TextFormatter;
import olx.com.delorean.view.base.BaseFragment;

/**
 * Shows the project's disclaimer text. The presenter pushes it through setDisclaimerInView.
 */
public class RealEstateProjectDisclaimerFragment extends BaseFragment implements RealEstateProjectDisclaimerContract.View {

    @BindView(R.id.disclaimerText)
    TextView disclaimerText;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Inject
    RealEstateProjectDisclaimerPresenter presenter;

    public static RealEstateProjectDisclaimerFragment newInstance() {
        // Takes no arguments; which project's disclaimer is shown is left to the presenter.
        return new RealEstateProjectDisclaimerFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getNetComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_real_estate_project_disclaimer;
    }

    @Override
    protected void initializeViews() {
        // The view is attached before start, so the presenter holds it when it begins.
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
            // The cast expects an AppCompatActivity host; the navigation icon routes to the
            // activity's back handling.
            activity.getSupportActionBar().hide();
            toolbar.setNavigationOnClickListener(view -> getActivity().onBackPressed());
        }
    }

    @Override
    public RealEstateProjectDisclaimerPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void setDisclaimerInView(String disclaimer) {
        // A null disclaimer is ignored and leaves any earlier text in place; any other text goes
        // through TextFormatter.fromHtml before it is shown.
        if (disclaimer != null) {
            disclaimerText.setText(TextFormatter.fromHtml(disclaimer));
        }
    }
}
