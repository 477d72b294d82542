/*
 * Fragment for the project location screen. It passes the project id from its arguments to the
 * presenter, replaces the action bar with its own toolbar and starts the presenter. The presenter
 * calls setProjectLocationDetailsInView once it has location info, and the fragment then reads
 * that info back from the presenter. A tap on the map container reads the same location, records
 * the tap and opens a geo: URI built from the coordinates and label.
 */
package olx.com.delorean.view.realEstateProjects;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.letgo.ar.R;

import java.util.Locale;

import javax.inject.Inject;

import olx.com.delorean.IntentFactory2;
import olx.com.delorean.domain.realEstateProjects.contract.RealEstateProjectLocationInfoContract;
import olx.com.delorean.domain.realEstateProjects.entity.LocationEntity;
import olx.com.delorean.domain.realEstateProjects.presenter.RealEstateProjectLocationInfoPresenter;
import olx.com.delorean.view.base.BaseFragment;

/**
 * Shows where the project is; tapping the map opens the location in a maps app.
 */
public class RealEstateProjectLocationFragment extends BaseFragment implements RealEstateProjectLocationInfoContract.View {

    /**
     * Argument key shared by newInstance, which writes it, and initializeViews, which reads it.
     */
    private static final String PROJECT_ID = "project_id";

    @BindView(R.id.locationLabel)
    TextView locationLabel;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Inject
    RealEstateProjectLocationInfoPresenter presenter;

    public static RealEstateProjectLocationFragment newInstance(Integer projectId) {
        RealEstateProjectLocationFragment fragment = new RealEstateProjectLocationFragment();
        Bundle args = new Bundle();
        // A null id is stored as 0. getInt also returns 0 for a missing key, so the presenter sees
        // the same value in both cases.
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
        return R.layout.fragment_real_estate_project_location;
    }

    @Override
    protected void initializeViews() {
        getPresenter().setView(this);
        if (getArguments() != null) {
            // Skipped when there are no arguments; newInstance always sets them.
            getPresenter().setProjectId(getArguments().getInt(PROJECT_ID));
        }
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
        // The cast requires an AppCompatActivity host. When the fragment is detached,
        // getActivity() is null and the toolbar is not set up.
        androidx.appcompat.app.AppCompatActivity activity = (androidx.appcompat.app.AppCompatActivity) getActivity();
        if (activity != null) {
            activity.getSupportActionBar().hide();
            toolbar.setNavigationOnClickListener(view -> getActivity().onBackPressed());
        }
    }

    public RealEstateProjectLocationInfoPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void setProjectLocationDetailsInView() {
        // The location comes from the presenter, not from a parameter. A null location leaves the
        // label's previous text in place.
        LocationEntity location = getPresenter().getLocationInfo();
        if (location != null) {
            locationLabel.setText(location.getLocationLabel());
        }
    }

    @OnClick(R.id.map_container)
    void onMapClicked(View view) {
        LocationEntity location = getPresenter().getLocationInfo();
        // Unless there is a location with both coordinates, the tap does nothing and no click is
        // tracked.
        if (location == null || location.getLatitude() == null || location.getLongitude() == null) {
            return;
        }
        getPresenter().trackMapClick(getPresenter().getProjectId());
        // Locale.US keeps '.' as the decimal mark so the URI parses in any device locale. %f
        // prints six decimals: latitude 12.5 and longitude 77.25 give
        // "geo:12.500000,77.250000?q=12.500000,77.250000(label)". The label is URI-encoded, so
        // "Main St" becomes "Main%20St", and a null label yields empty parentheses.
        Uri uri = Uri.parse(String.format(Locale.US, "geo:%f,%f?q=%f,%f(%s)", location.getLatitude(),
                location.getLongitude(), location.getLatitude(), location.getLongitude(),
                Uri.encode(location.getLocationLabel() != null ? location.getLocationLabel() : "")));
        // The tap is tracked before the map intent starts.
        startActivity(IntentFactory2.getUriViewIntent(uri));
    }
}
