/*
 * ButterKnife binding for the project detail fragment. The constructor writes ten view fields into
 * the fragment and wires eleven click targets to its package-visible handlers, each through a
 * DebouncingOnClickListener. unbind reverses both: it nulls the fields and removes every listener.
 * The click views are kept in private fields only so that unbind can reach them again.
 * project_image, amenities_button and floor_plans_button are both view fields and click targets,
 * so each one is looked up twice.
 */
package olx.com.delorean.view.realEstateProjects;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.letgo.ar.R;

/**
 * Assigns the view fields from the inflated layout, routes the taps to their methods, and clears them in
 * unbind().
 */
public class RealEstateProjectDetailFragment_ViewBinding implements Unbinder {
    /**
     * The first unbind sets this to null, which is how a second unbind is detected.
     */
    private RealEstateProjectDetailFragment target;
    /**
     * Kept so unbind can detach the listener. The listener captures target, so leaving it attached
     * would let the view hold on to the fragment.
     */
    private View view_retry_button;
    private View view_share_button;
    private View view_project_image;
    private View view_enquire_button;
    private View view_about_project_button;
    private View view_amenities_button;
    private View view_floor_plans_button;
    private View view_location_button;
    private View view_about_builder_button;
    private View view_important_info_button;
    private View view_disclaimer_button;

    /**
     * target is final so that the anonymous listeners can capture it.
     */
    public RealEstateProjectDetailFragment_ViewBinding(final RealEstateProjectDetailFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is absent from the inflated layout or the view is
        // of another class, and quotes the field description. The fields typed as plain View
        // accept any widget.
        target.projectImage = Utils.findRequiredViewAsType(source, R.id.project_image, "field 'projectImage'", ImageView.class);
        target.projectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'projectName'", TextView.class);
        target.projectPrice = Utils.findRequiredViewAsType(source, R.id.project_price, "field 'projectPrice'", TextView.class);
        target.projectLocation = Utils.findRequiredViewAsType(source, R.id.project_location, "field 'projectLocation'", TextView.class);
        target.projectDescription = Utils.findRequiredViewAsType(source, R.id.project_description, "field 'projectDescription'", TextView.class);
        target.amenitiesButton = Utils.findRequiredViewAsType(source, R.id.amenities_button, "field 'amenitiesButton'", View.class);
        target.floorPlansButton = Utils.findRequiredViewAsType(source, R.id.floor_plans_button, "field 'floorPlansButton'", View.class);
        target.contentContainer = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'contentContainer'", View.class);
        target.errorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'errorView'", View.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        // findRequiredView only checks that the view is present; the description names the handler
        // the view is bound to.
        view_retry_button = Utils.findRequiredView(source, R.id.retry_button, "method 'onRetryClicked'");
        // ButterKnife's DebouncingOnClickListener shares one switch across all its instances.
        // After a tap, it ignores further taps on any debounced view until the main thread runs a
        // posted task that re-enables them. As a result, a quick double tap on enquire starts only
        // one activity.
        view_retry_button.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRetryClicked();
            }
        });
        view_share_button = Utils.findRequiredView(source, R.id.share_button, "method 'onShareClicked'");
        view_share_button.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onShareClicked();
            }
        });
        // The image view both displays the gallery picture and, through this listener, reports
        // taps to onImageClicked.
        view_project_image = Utils.findRequiredView(source, R.id.project_image, "method 'onImageClicked'");
        view_project_image.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onImageClicked();
            }
        });
        view_enquire_button = Utils.findRequiredView(source, R.id.enquire_button, "method 'onEnquireClicked'");
        view_enquire_button.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEnquireClicked();
            }
        });
        // Six page entries, all except floor plans, go through openPage, which returns early while
        // the presenter holds no project.
        view_about_project_button = Utils.findRequiredView(source, R.id.about_project_button, "method 'onAboutProjectClicked'");
        view_about_project_button.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAboutProjectClicked();
            }
        });
        // The amenities and floor plan buttons are also fields; the visibility the fragment gives
        // them decides whether these listeners can fire at all.
        view_amenities_button = Utils.findRequiredView(source, R.id.amenities_button, "method 'onAmenitiesClicked'");
        view_amenities_button.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAmenitiesClicked();
            }
        });
        // onFloorPlansClicked reads the first unit, which exists as long as
        // setProjectDetailDataInView keeps this button hidden for an empty unit list.
        view_floor_plans_button = Utils.findRequiredView(source, R.id.floor_plans_button, "method 'onFloorPlansClicked'");
        view_floor_plans_button.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFloorPlansClicked();
            }
        });
        view_location_button = Utils.findRequiredView(source, R.id.location_button, "method 'onLocationClicked'");
        view_location_button.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLocationClicked();
            }
        });
        view_about_builder_button = Utils.findRequiredView(source, R.id.about_builder_button, "method 'onAboutBuilderClicked'");
        view_about_builder_button.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAboutBuilderClicked();
            }
        });
        view_important_info_button = Utils.findRequiredView(source, R.id.important_info_button, "method 'onImportantInfoClicked'");
        view_important_info_button.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onImportantInfoClicked();
            }
        });
        view_disclaimer_button = Utils.findRequiredView(source, R.id.disclaimer_button, "method 'onDisclaimerClicked'");
        view_disclaimer_button.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDisclaimerClicked();
            }
        });
    }

    @Override
    public void unbind() {
        RealEstateProjectDetailFragment target = this.target;
        // A second call throws IllegalStateException before anything is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Because target is cleared first, the binding stays marked as unbound even if a later
        // step fails.
        this.target = null;

        // View fields are cleared first, then each listener is removed and its view reference
        // dropped, so neither the fragment nor the binding keeps the old layout.
        target.projectImage = null;
        target.projectName = null;
        target.projectPrice = null;
        target.projectLocation = null;
        target.projectDescription = null;
        target.amenitiesButton = null;
        target.floorPlansButton = null;
        target.contentContainer = null;
        target.errorView = null;
        target.progressBar = null;
        view_retry_button.setOnClickListener(null);
        view_retry_button = null;
        view_share_button.setOnClickListener(null);
        view_share_button = null;
        view_project_image.setOnClickListener(null);
        view_project_image = null;
        view_enquire_button.setOnClickListener(null);
        view_enquire_button = null;
        view_about_project_button.setOnClickListener(null);
        view_about_project_button = null;
        view_amenities_button.setOnClickListener(null);
        view_amenities_button = null;
        view_floor_plans_button.setOnClickListener(null);
        view_floor_plans_button = null;
        view_location_button.setOnClickListener(null);
        view_location_button = null;
        view_about_builder_button.setOnClickListener(null);
        view_about_builder_button = null;
        view_important_info_button.setOnClickListener(null);
        view_important_info_button = null;
        view_disclaimer_button.setOnClickListener(null);
        view_disclaimer_button = null;
    }
}
