/*
 * Hosts the real-estate project detail flow: it opens on a detail fragment and, each time
 * navigateTo is called, shows a sub-page such as the floor plan, location, builder, amenities or
 * disclaimer. onCreate lays the window out under the system bars and hides the activity toolbar.
 * It then reads the category, the project data and the project id from saved state or the intent,
 * and shows the detail page. It passes the stored id and data into the fragments that need them,
 * and keeps detailFragment so that a dynamic-form back result can refresh it.
 */
package olx.com.delorean.view.realEstateProjects;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import olx.com.delorean.domain.Constants;
import olx.com.delorean.domain.realEstateProjects.entity.RealEstateProjectData;
import olx.com.delorean.domain.realEstateProjects.entity.RealEstateProjectDetailNavigationPageTypeEnum;
import olx.com.delorean.domain.realEstateProjects.entity.RealEstateProjectItemDataEntity;
import olx.com.delorean.domain.realEstateProjects.entity.UnitTypesEntity;
import olx.com.delorean.view.base.BaseFragment;
import olx.com.delorean.view.base.BaseFragmentActivity;

public class RealEstateProjectDetailActivity extends BaseFragmentActivity {

    private String categoryId;
    /**
     * Taken from saved state in preference to the intent, and written back in onSaveInstanceState
     * so it survives recreation.
     */
    private RealEstateProjectItemDataEntity projectData;
    /**
     * Always ends up holding the intent's project_id extra, or 0 when that extra is absent,
     * whatever projectData held.
     */
    private Integer projectId;

    /**
     * Set only when the DETAIL page is created; onActivityResult relies on it.
     */
    private RealEstateProjectDetailFragment detailFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getApplicationComponent().inject(this);
        removeContainerMargin();
        configureLayout();
        setToolbarVisible(false);
        showCloseIcon();
        // Extras must be read before showDetailPage, which passes projectId, projectData and
        // categoryId into the detail fragment.
        readIntentExtras(savedInstanceState);
        showDetailPage();
    }

    private void configureLayout() {
        // The detail page draws its own toolbar over the gallery, under the status bar.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    private void readIntentExtras(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Without this extra, categoryId stays null and the detail fragment receives null.
        if (intent.hasExtra("categoryId")) {
            categoryId = getIntent().getStringExtra("categoryId");
        }
        // Saved state takes precedence over the intent, so after recreation the saved projectData
        // is used even if the intent still carries one.
        if (savedInstanceState != null && savedInstanceState.containsKey("projectData")) {
            projectData = (RealEstateProjectItemDataEntity) savedInstanceState.getSerializable("projectData");
            projectId = projectData.getId();
        } else if (intent.hasExtra("projectData")) {
            projectData = (RealEstateProjectItemDataEntity) getIntent().getSerializableExtra("projectData");
            projectId = projectData.getId();
        }
        // This assignment runs in every case, so any id taken from projectData above is replaced
        // by the project_id extra; with no such extra, projectId becomes 0.
        projectId = getIntent().getIntExtra("project_id", 0);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only non-null project data is saved; if none is saved, readIntentExtras falls back to
        // the intent on recreation.
        if (projectData != null) {
            outState.putSerializable("projectData", projectData);
        }
        super.onSaveInstanceState(outState);
    }

    private void showDetailPage() {
        closeable = false;
        popLastFragment();
        navigateTo(RealEstateProjectDetailNavigationPageTypeEnum.DETAIL, null);
    }

    /**
     * Public entry point for switching pages. pageData is used only for FLOOR_PLAN, where it is
     * cast to UnitTypesEntity, so a non-null value of another type throws ClassCastException
     * there.
     */
    public void navigateTo(RealEstateProjectDetailNavigationPageTypeEnum destinationPage, RealEstateProjectData pageData) {
        showPage(destinationPage, pageData);
    }

    private void showPage(RealEstateProjectDetailNavigationPageTypeEnum destinationPage, RealEstateProjectData pageData) {
        // DETAIL is shown through showFragmentWithFlags with no slide animation; every other
        // listed page slides in through openFragmentWithAnimation.
        if (destinationPage.equals(RealEstateProjectDetailNavigationPageTypeEnum.DETAIL)) {
            BaseFragment fragment = createPageFragment(destinationPage, pageData);
            showFragmentWithFlags(fragment, false, true);
        } else {
            // Enum values not listed below show nothing.
            switch (destinationPage) {
                case FLOOR_PLAN:
                case LOCATION:
                case ABOUT_BUILDER:
                case IMPORTANT_INFO: {
                    BaseFragment fragment = createPageFragment(destinationPage, pageData);
                    // Floor plan, location, builder and important-info pages enter from the right,
                    // with the last flag false.
                    openFragmentWithAnimation(fragment, true, Constants.Directions.RIGHT, false);
                }
                break;
                case AMENITIES:
                case DISCLAIMER:
                case ABOUT_PROJECT: {
                    BaseFragment fragment = createPageFragment(destinationPage, pageData);
                    // Amenities, disclaimer and about-project pages enter from the bottom, with
                    // the last flag true.
                    openFragmentWithAnimation(fragment, true, Constants.Directions.BOTTOM, true);
                }
                break;
            }
        }

    }

    private BaseFragment createPageFragment(RealEstateProjectDetailNavigationPageTypeEnum destinationPage, RealEstateProjectData pageData) {
        switch (destinationPage) {
            case FLOOR_PLAN:
                // Floor plan and location pages receive projectId, which is the intent's
                // project_id, or 0 when that extra is absent.
                return RealEstateProjectDetailFloorPlanFragment.newInstance((UnitTypesEntity) pageData, projectId);
            case LOCATION:
                return RealEstateProjectLocationFragment.newInstance(projectId);
            case ABOUT_BUILDER:
                return RealEstateProjectAboutBuilderFragment.newInstance();
            case IMPORTANT_INFO:
                return RealEstateProjectImportantInformationFragment.newInstance();
            case DISCLAIMER:
                return RealEstateProjectDisclaimerFragment.newInstance();
            case AMENITIES:
                return RealEstateProjectAmenitiesFragment.newInstance();
            case ABOUT_PROJECT:
                return RealEstateProjectAboutProjectFragment.newInstance();
            case DETAIL:
                // Kept so that onActivityResult can ask this fragment to refresh.
                detailFragment = RealEstateProjectDetailFragment.newInstance(projectId, projectData, categoryId);
                return detailFragment;
        }

        // Values with no case here return null.
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the dynamic-form back result triggers a refresh; detailFragment was set when
        // onCreate showed the detail page.
        if (resultCode == Constants.ActivityResultCode.DYNAMIC_FORM_ACTIVITY_BACK) {
            detailFragment.refreshData();
        }
    }
}
