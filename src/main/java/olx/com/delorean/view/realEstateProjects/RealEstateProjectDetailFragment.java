/*
 * Project detail screen. newInstance packs the project id, an optional preloaded project and a
 * category id into the arguments. initializeViews seeds the presenter with that project, starts it
 * and asks it to load the id. Results arrive through setProjectDetailDataInView,
 * loadGalleryWithImages and handleErrorResponse. Each tap is routed by the binding class to a
 * handler here, and page taps reach the host RealEstateProjectDetailActivity through navigateTo.
 * The fragment keeps no copy of the project; its handlers read it back from the presenter.
 */
package olx.com.delorean.view.realEstateProjects;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.letgo.ar.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import olx.com.delorean.IntentFactory2;
import olx.com.delorean.domain.dynamicForm.entity.DynamicFormGetUpdateEntity;
import olx.com.delorean.domain.dynamicForm.entity.DynamicFormLoginUpdateEntity;
import olx.com.delorean.domain.dynamicForm.entity.DynamicFormPostUpdateEntity;
import olx.com.delorean.domain.entity.PagerImage;
import olx.com.delorean.domain.realEstateProjects.contract.RealEstateProjectDetailContract;
import olx.com.delorean.domain.realEstateProjects.entity.ImageGalleryViewUpdateEntity;
import olx.com.delorean.domain.realEstateProjects.entity.RealEstateProjectDetailNavigationPageTypeEnum;
import olx.com.delorean.domain.realEstateProjects.entity.RealEstateProjectItemDataEntity;
import olx.com.delorean.domain.realEstateProjects.entity.UnitTypesEntity;
import olx.com.delorean.domain.realEstateProjects.presenter.RealEstateProjectDetailPresenter;
import olx.com.delorean.image.loader.ImageLoaderImpl;
import olx.com.delorean.view.base.BaseFragment;

/**
 * Project detail page: gallery, name, price, description and the entries to the sub-pages, with
 * share and enquiry (a lead form) actions.
 */
public class RealEstateProjectDetailFragment extends BaseFragment implements RealEstateProjectDetailContract.View {

    private static final String PROJECT_ID = "project_id";
    private static final String PROJECT_DATA = "projectData";
    private static final String CATEGORY_ID = "categoryId";
    /**
     * Serves both as the tracking label of the enquiry tap and as the key the presenter maps to a
     * dynamic form name.
     */
    private static final String ENQUIRE_ACTION = "enquire_now";

    /**
     * This field is not annotated; RealEstateProjectDetailFragmentInjector writes it directly,
     * which needs the field to stay package-visible.
     */
    RealEstateProjectDetailPresenter presenter;

    @BindView(R.id.project_image)
    ImageView projectImage;
    @BindView(R.id.project_name)
    TextView projectName;
    @BindView(R.id.project_price)
    TextView projectPrice;
    @BindView(R.id.project_location)
    TextView projectLocation;
    @BindView(R.id.project_description)
    TextView projectDescription;
    @BindView(R.id.amenities_button)
    View amenitiesButton;
    @BindView(R.id.floor_plans_button)
    View floorPlansButton;
    @BindView(R.id.content_container)
    View contentContainer;
    @BindView(R.id.error_view)
    View errorView;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    private Integer projectId;
    private String categoryId;

    public static RealEstateProjectDetailFragment newInstance(Integer projectId, RealEstateProjectItemDataEntity projectData,
                                                              String categoryId) {
        RealEstateProjectDetailFragment fragment = new RealEstateProjectDetailFragment();
        Bundle args = new Bundle();
        // A null id becomes 0, which initializeViews then passes to loadData like any other id.
        args.putInt(PROJECT_ID, projectId != null ? projectId : 0);
        args.putSerializable(PROJECT_DATA, projectData);
        args.putString(CATEGORY_ID, categoryId);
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
        return R.layout.fragment_real_estate_project_detail;
    }

    @Override
    protected void initializeViews() {
        presenter.setView(this);
        // Without arguments an empty Bundle is used, which gives project id 0, a null category and
        // no preloaded project.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        projectId = args.getInt(PROJECT_ID);
        categoryId = args.getString(CATEGORY_ID);
        RealEstateProjectItemDataEntity projectData = (RealEstateProjectItemDataEntity) args.getSerializable(PROJECT_DATA);
        // The argument project only seeds a presenter that holds none, so data the presenter
        // already has is not replaced by this older snapshot.
        if (projectData != null && presenter.getRealEstateProjectData() == null) {
            presenter.setRealEstateProjectData(projectData);
        }
        presenter.dynamicFormUpdateListener();
        presenter.start();
        refreshData();
    }

    /**
     * The retry button also calls this; it hides any earlier error before asking the presenter to
     * load again.
     */
    public void refreshData() {
        errorView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        presenter.loadData(projectId);
    }

    @Override
    public void onStop() {
        presenter.stop();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean onBackPressed() {
        return presenter.onBackPressed();
    }

    @Override
    public void setProjectDetailDataInView(RealEstateProjectItemDataEntity projectData) {
        // A null project is ignored, and the progress bar keeps showing.
        if (projectData == null) {
            return;
        }
        progressBar.setVisibility(View.GONE);
        contentContainer.setVisibility(View.VISIBLE);
        projectName.setText(projectData.getName());
        projectPrice.setText(projectData.getPriceRange());
        projectDescription.setText(projectData.getDescription());
        if (projectData.getLocations() != null) {
            projectLocation.setText(projectData.getLocations().getLocationLabel());
        }
        // The floor plan entry appears only for a non-empty unit list, which onFloorPlansClicked
        // relies on when it takes the first unit.
        floorPlansButton.setVisibility(projectData.getUnitsList() != null && !projectData.getUnitsList().isEmpty()
                ? View.VISIBLE : View.GONE);
        presenter.getProjectImages();
    }

    public void setProjectAmenities() {
        // This only ever shows the entry; nothing in this class hides it again.
        amenitiesButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void handleErrorResponse(Throwable throwable) {
        progressBar.setVisibility(View.GONE);
        // An error replaces the content only when no project is held. If one was preloaded from
        // the arguments, it stays on screen and only the spinner goes away.
        if (presenter.getRealEstateProjectData() == null) {
            contentContainer.setVisibility(View.GONE);
            errorView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showShareDialog() {
        RealEstateProjectItemDataEntity projectData = presenter.getRealEstateProjectData();
        // Reads the presenter's project without a null check, so a project must already be loaded.
        startActivity(IntentFactory2.getShareTextIntent(projectData.getProjectUrl(), projectData.getName()));
    }

    @Override
    public void loadGalleryWithImages(List<PagerImage> images) {
        // Only the first image is shown; a null or empty list leaves the current image as it is.
        if (images != null && !images.isEmpty()) {
            ImageLoaderImpl.getInstance().displayImage(images.get(0).getImageUrl(), projectImage);
        }
    }

    /**
     * This screen ignores the dynamic form and gallery updates that the contract requires it to
     * accept.
     */
    @Override
    public void handleDynamicFormGetUpdate(DynamicFormGetUpdateEntity updateEntity) {
    }

    @Override
    public void handleDynamicFormPostUpdate(DynamicFormPostUpdateEntity updateEntity) {
    }

    @Override
    public void handleDynamicFormLoginUpdate(DynamicFormLoginUpdateEntity updateEntity) {
    }

    @Override
    public void handleImageGalleryViewUpdate(ImageGalleryViewUpdateEntity updateEntity) {
    }

    @OnClick(R.id.retry_button)
    void onRetryClicked() {
        refreshData();
    }

    @OnClick(R.id.share_button)
    void onShareClicked() {
        presenter.onSharePressed();
    }

    @OnClick(R.id.project_image)
    void onImageClicked() {
        // Only tracks the tap, with a fixed label and index 0; no gallery is opened here.
        presenter.trackProjectDetailGalleryImageView("gallery", 0);
    }

    @OnClick(R.id.enquire_button)
    void onEnquireClicked() {
        // Without a loaded project there is nothing to enquire about, so the tap is dropped before
        // any tracking.
        if (presenter.getRealEstateProjectData() == null) {
            return;
        }
        presenter.trackEnquireNowButtonClick(ENQUIRE_ACTION);
        String formName = presenter.getDynamicFormPageAction(ENQUIRE_ACTION);
        Map<String, Object> postParams = new HashMap<>();
        postParams.put("project_id", presenter.getRealEstateProjectData().getId());
        Integer category = null;
        // The category is passed only when it is all digits. For example, "1723" gives 1723, while
        // null, empty or "abc" give null.
        if (!TextUtils.isEmpty(categoryId) && TextUtils.isDigitsOnly(categoryId)) {
            category = Integer.valueOf(categoryId);
        }
        startActivity(IntentFactory2.getDynamicFormIntent(formName, category, postParams, null, null));
    }

    @OnClick(R.id.about_project_button)
    void onAboutProjectClicked() {
        openPage(RealEstateProjectDetailNavigationPageTypeEnum.ABOUT_PROJECT);
    }

    @OnClick(R.id.amenities_button)
    void onAmenitiesClicked() {
        openPage(RealEstateProjectDetailNavigationPageTypeEnum.AMENITIES);
    }

    @OnClick(R.id.floor_plans_button)
    void onFloorPlansClicked() {
        // Takes the project without a null check and then its first unit, so this depends on the
        // button being shown only for a non-empty unit list.
        List<UnitTypesEntity> units = presenter.getRealEstateProjectData().getUnitsList();
        presenter.trackProjectDetailFloorPlanCardClick("floor_plan", 0);
        getDetailActivity().navigateTo(RealEstateProjectDetailNavigationPageTypeEnum.FLOOR_PLAN, units.get(0));
    }

    @OnClick(R.id.location_button)
    void onLocationClicked() {
        openPage(RealEstateProjectDetailNavigationPageTypeEnum.LOCATION);
    }

    @OnClick(R.id.about_builder_button)
    void onAboutBuilderClicked() {
        openPage(RealEstateProjectDetailNavigationPageTypeEnum.ABOUT_BUILDER);
    }

    @OnClick(R.id.important_info_button)
    void onImportantInfoClicked() {
        openPage(RealEstateProjectDetailNavigationPageTypeEnum.IMPORTANT_INFO);
    }

    @OnClick(R.id.disclaimer_button)
    void onDisclaimerClicked() {
        openPage(RealEstateProjectDetailNavigationPageTypeEnum.DISCLAIMER);
    }

    private void openPage(RealEstateProjectDetailNavigationPageTypeEnum page) {
        if (presenter.getRealEstateProjectData() == null) {
            return;
        }
        // The tracking key is the constant's name in lower case, so ABOUT_PROJECT becomes
        // about_project. Locale.ROOT keeps this fixed under a Turkish locale, where IMPORTANT_INFO
        // would otherwise lower-case with a dotless ı.
        presenter.trackProjectDetailPageClicks(page.name().toLowerCase(java.util.Locale.ROOT));
        // Every page except floor plans is opened with no unit type.
        getDetailActivity().navigateTo(page, null);
    }

    private RealEstateProjectDetailActivity getDetailActivity() {
        // The host must be a RealEstateProjectDetailActivity, or this cast throws
        // ClassCastException.
        return (RealEstateProjectDetailActivity) getActivity();
    }
}
