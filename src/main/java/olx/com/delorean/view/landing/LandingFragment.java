/*
 * Shows the landing screen: a category banner sized to the window, a list of filter fields, and
 * search and view-all buttons, all driven by LandingPresenter. The filter values and user location
 * it edits live in the host activity, reached through the LocationSearchView cast in onAttach, so
 * the host must implement that interface. The presenter starts in initializeViews and stops in
 * onPause. Picker results arrive in onActivityResult and update the activity, the displayed filter
 * or the presenter. saveAndFinish hands off to the activity to persist and close.
 */
package olx.com.delorean.view.landing;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.letgo.ar.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.List;

import olx.com.delorean.domain.Constants;
import olx.com.delorean.domain.entity.Country;
import olx.com.delorean.domain.entity.category.ICategorization;
import olx.com.delorean.domain.entity.filter.search_fields.FilterField;
import olx.com.delorean.domain.entity.filter.search_fields.LocationFilterField;
import olx.com.delorean.domain.entity.location.UserLocation;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.searchexp.entity.SearchExperienceFilters;
import olx.com.delorean.util.ImageUtils2;
import olx.com.delorean.image.loader.ImageLoaderImpl;
import olx.com.delorean.view.LocationSearchView;
import olx.com.delorean.view.filter.base.BaseFilterFragment;
import olx.com.delorean.view.filter.base.BaseFilterPresenter;
import olx.com.delorean.view.filter.list.FilterAdapter;
import olx.com.delorean.view.filter.list.LandingFilterAdapter;

@Instrumented
public class LandingFragment extends BaseFilterFragment implements LandingContract.View2 {

    /**
     * The presenter is supplied by injection, and onPause stops it, so it must be set before the
     * fragment pauses.
     */
    protected LandingPresenter presenter;
    /**
     * Host activity seen through its LocationSearchView interface; assigned in onAttach and used
     * for the location and the final save.
     */
    private LocationSearchView locationSearchView;

    // region views
    @BindView(R.id.search_button)
    View btnSearch;
    @BindView(R.id.view_all_button)
    TextView btnViewAll;
    @BindView(R.id.image_landing)
    ImageView mImage;
    @BindView(R.id.dummy_item)
    View dummyItem;

    // endregion

    TrackingService trackingService;
    Gson gson;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getNetComponent().inject(this);
        setHasOptionsMenu(true);
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        locationSearchView = (LocationSearchView) context;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Gives focus to the placeholder view on each resume, drawing it away from the other
        // views.
        dummyItem.requestFocus();
    }

    @Override
    public void onPause() {
        // Pairs with presenter.start in initializeViews.
        presenter.stop();
        super.onPause();
    }

    @Override
    protected void initializeViews() {
        // A second injection runs here through the application component, in addition to the
        // net-component injection in onCreate, before the presenter is set up.
        getApplicationComponent().inject(this);
        presenter.setView(this);
        presenter.start();

        Country country = presenter.getCountry();
        // The URL joins the country's protocol and statics domain with "://", then adds the site
        // code and the current category id, so the filters must already have a non-null category.
        String bannerUrl = ImageUtils2.buildCategoryBannerUrl(country.getProtocol()
                + "://" + country.getStaticsDomain(),
                country.getSiteCode(), presenter.getFilterView().getFilters().getCategory().getId());

        // Size the banner image to a share of the window height once the layout is known
        getView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first so the sizing runs only on the first layout
                // pass.
                getView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // For example, a decor view 2000 px tall gives a banner height of 700 px.
                int height = (int) (getActivity().getWindow().getDecorView().getHeight() * 0.35f);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
                // Sets 16 dp above and 8 dp below, converted to pixels for the current display.
                params.setMargins(0, ImageUtils2.dpToPx(getView().getContext(), 16),
                        0, ImageUtils2.dpToPx(getView().getContext(), 8));
                mImage.setLayoutParams(params);

                // The image loads only after its size is set, with a placeholder shown meanwhile.
                ImageLoaderImpl.getInstance().displayImageWithOptions(bannerUrl,
                        mImage, ImageUtils2.getImageOptionsWithPlaceholder(getContext()));
            }
        });
    }

    @Override
    public void showFilterFields(List<FilterField> filterFields) {
        // Replaces the adapter's items and redraws the whole list.
        adapter.setItems(filterFields);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Toolbar styling needs the host's toolbar, so it waits until the activity is created.
        setupToolbar();
    }

    private void setupToolbar() {
        if (getActivity() == null) {
            return;
        }
        // This cast assumes the host is LandingActivity specifically, not just any
        // LocationSearchView.
        LandingActivity activity = (LandingActivity) getActivity();
        activity.getToolbar().setBackgroundColor(getResources().getColor(android.R.color.transparent));
        // The standard back arrow is tinted with the dark primary text color and set as the up
        // indicator.
        Drawable drawable = VectorDrawableCompat.create(getResources(), R.drawable.abc_ic_ab_back_material, activity.getTheme());
        drawable.setColorFilter(ContextCompat.getColor(activity, R.color.textColorPrimaryDark), PorterDuff.Mode.SRC_ATOP);
        activity.getSupportActionBar().setHomeAsUpIndicator(drawable);
    }

    @OnClick
    void onPerformSearch() {
        // Any pending adapter action runs before the search starts, and slider states are cleared
        // afterwards.
        adapter.runPendingAction();
        // The same "landing_page" id is returned by getSearchRootId.
        presenter.performSearch("landing_page");
        getTrackingUtils().clearSlidersStates();
    }

    @OnClick
    void onViewAll() {
        presenter.resetFilters();
    }

    @Override
    protected BaseFilterPresenter getPresenter() {
        return presenter;
    }

    /**
     * This screen has no view-type switching, so the call does nothing.
     */
    @Override
    public void showViewType(String type) {
    }

    @Override
    public SearchExperienceFilters getFilters() {
        // The filters come from the host activity rather than being held in this fragment.
        LocationSearchView navigationActivity = (LocationSearchView) getNavigationActivity();
        return navigationActivity.getSearchFilters();
    }

    @Override
    protected String getSearchRootId() {
        return "landing_page";
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_landing;
    }

    @Override
    public UserLocation getUserLocation() {
        return locationSearchView.getUserLocation();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results and results without data are ignored for every request code.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }

        Bundle extras = data.getExtras();

        switch (requestCode) {
            // Request LOCATION returns a location as JSON under "location", which updates both the
            // activity and the shown filter.
            case Constants.RequestCode.LOCATION:
                String locationStr = data.getStringExtra("location");
                UserLocation location = gson.fromJson(locationStr, UserLocation.class);
                locationSearchView.setLocation(location);
                showUserLocation(location);
                break;

            // Request code 1 carries an optional field id and categorization; either may be null,
            // and both go to applyCategory.
            case 1:
                String fieldId = getFieldId(extras);
                ICategorization categorization = getCategorization(extras);
                presenter.applyCategory(fieldId, categorization);
                break;

            default:
                break;
        }
    }

    private String getFieldId(Bundle extras) {
        // Stays null when the "field_id" key is absent.
        String fieldId = null;
        if (extras.containsKey("field_id")) {
            fieldId = extras.getString("field_id");
        }
        return fieldId;
    }

    private ICategorization getCategorization(Bundle extras) {
        ICategorization categorization = null;
        if (extras.containsKey("categorization")) {
            // The cast assumes the stored Serializable implements ICategorization.
            categorization = (ICategorization) extras.getSerializable("categorization");
        }
        return categorization;
    }

    @Override
    public void saveAndFinish() {
        locationSearchView.saveAndFinish();
    }

    @Override
    public void showUserLocation(UserLocation location) {
        // Near-me locations show the localized current-location label instead of a place name.
        if (location.isNearMe()) {
            updateFilter("location", getString(R.string.current_location));
        } else {
            updateFilter("location", location.getLocationName());
        }
    }

    /**
     * Does nothing on this screen.
     */
    @Override
    public void refreshResults() {
    }

    @Override
    protected FilterAdapter createAdapter() {
        // Uses the landing-specific adapter in place of the base one.
        return new LandingFilterAdapter();
    }

    @Override
    public void onSelected(LocationFilterField field) {
        // Tracks the location-picker start with the field's data and the current place id, which
        // must be non-null, before the base class handles the selection.
        getTrackingUtils().onLocationStart(getSearchRootId(), field.getData(), getUserLocation().getPlaceDescription().getId());
        super.onSelected(field);
    }
}
