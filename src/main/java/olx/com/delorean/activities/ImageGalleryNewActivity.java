/*
 * Shows a list of PagerImage items full-screen in a pager and returns the index being viewed to
 * the caller when the user goes back. onCreate reads the intent extras, which also hand the list
 * to the presenter, then lets a saved index override the one from the intent, then configures the
 * pager. Each page change goes through onImageChanged, which tracks the view according to the
 * origin source, posts an update on the event bus and refreshes the "n / total" counter. The index
 * uses the same "selectedPhotoIndex" key in the incoming intent, the saved state and the result
 * intent.
 */
package olx.com.delorean.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.letgo.ar.R;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import olx.com.delorean.domain.contract.ImagesGalleryContract;
import olx.com.delorean.domain.entity.PagerImage;
import olx.com.delorean.domain.presenter.ImageGalleryPresenter;
import olx.com.delorean.domain.realEstateProjects.entity.ImageGalleryViewUpdateEntity;
import olx.com.delorean.domain.realEstateProjects.entity.RealEstateProjectDetailPageSourcesEnum;
import olx.com.delorean.domain.utils.EventBus;
import olx.com.delorean.view.ImagePager;
import olx.com.delorean.view.base.BaseActivity;

public class ImageGalleryNewActivity extends BaseActivity implements ImagesGalleryContract.View,
        ImagePager.OnImageChangeListener {

    @Inject
    ImageGalleryPresenter presenter;

    @BindView(R.id.image_pager)
    ImagePager pager;
    @BindView(R.id.back_button)
    ImageButton backButton;
    @BindView(R.id.photo_count)
    TextView photoCount;
    protected EventBus eventBus;

    /**
     * Zero-based index of the image to open on; 0 unless the intent or saved state supplies one.
     */
    private int selectedPhoto;
    private String originSource = "";
    private List<PagerImage> images;
    private boolean showDotIndicator;
    private boolean showPhotoCount;
    private String adId;
    /**
     * Stays -1 unless the intent carries "project_id"; it is passed as-is to project gallery
     * tracking.
     */
    private int projectId = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is added, so this has to precede
        // setContentView below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager
                .LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        // Injection must run before presenter.setView and readExtras, which both use the
        // presenter.
        getApplicationComponent().inject(this);
        setContentView(R.layout.activity_image_gallery);
        // Binding fills pager, backButton and photoCount, which the listener setup and showImages
        // dereference.
        ButterKnife.bind(this);
        presenter.setView(this);

        backButton.setOnClickListener(this::onBackButtonClicked);

        readExtras();
        // Read after readExtras so that, on recreation, the saved position wins over the one the
        // gallery was first opened with.
        if (savedInstanceState != null) {
            selectedPhoto = savedInstanceState.getInt("selectedPhotoIndex", selectedPhoto);
        }
        showImages(images);
    }


    private void onBackButtonClicked(View view) {
        onBackPressed();
    }

    private void readExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle.containsKey("origin_source")) {
            originSource = bundle.getString("origin_source");
        }
        if (bundle.containsKey("selectedPhotoIndex")) {
            selectedPhoto = bundle.getInt("selectedPhotoIndex", 0);
        }
        if (bundle.containsKey("ad_id")) {
            adId = bundle.getString("ad_id");
        }
        if (bundle.containsKey("project_id")) {
            projectId = bundle.getInt("project_id", -1);
        }
        // Unless the caller says otherwise, dots are shown and the count flag is off.
        showDotIndicator = bundle.getBoolean("gallery_images_dot_indicator_visibility", true);
        showPhotoCount = bundle.getBoolean("gallery_images_count_visibility", false);
        if (bundle.containsKey("gallery_images_info")) {
            // Without this extra, images stays null and showImages cancels the screen.
            images = (List<PagerImage>) bundle.getSerializable("gallery_images_info");
            presenter.setImageList(images);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        presenter.start();
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // Reports the page actually on screen, not the starting index, so the caller can sync its
        // own pager.
        intent.putExtra("selectedPhotoIndex", pager.getCurrentItem());
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    @Override
    public void onImageChanged(int i) {
        // Tracking and the event bus post happen only when an origin source was given; an unknown
        // non-empty source skips tracking but still posts the event.
        if (!TextUtils.isEmpty(originSource)) {
            switch (originSource) {
                case "itempage":
                    presenter.trackItemScrollImage(adId, i, "full_image_view");
                    break;
                case "re_project_detail_page":
                case "floorPlanUnit":
                    presenter.trackProjectDetailGalleryImageView(RealEstateProjectDetailPageSourcesEnum.ENLARGE_VIEW.name(), i, projectId);
                    break;
            }
            eventBus.postEvent(new ImageGalleryViewUpdateEntity(i));
        }
        // The pager index is zero-based, so the third of five images shows " 3 / 5 ".
        updatePhotoCount(i + 1, images.size());
    }

    private void showImages(List<PagerImage> images) {
        // A gallery opened without images returns RESULT_CANCELED and closes before any pager
        // setup.
        if (images == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        pager.setPinchPanZoomEnabled(false);
        pager.setIsGallery(true);
        pager.setOnImageChangeListener(this);
        pager.setDotIndicatorOverImage(showDotIndicator);
        pager.setImages(images);
        pager.setSelectedPhoto(selectedPhoto);
        photoCount.setVisibility(showPhotoCount ? View.VISIBLE : View.GONE);
        updatePhotoCount(selectedPhoto + 1, images.size());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves the current page so onCreate can reopen on it after recreation.
        outState.putInt("selectedPhotoIndex", pager.getCurrentItem());
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // This callback runs after onCreate has already positioned the pager, so the value read in
        // onCreate is the one that sets the starting page.
        selectedPhoto = savedInstanceState.getInt("selectedPhotoIndex", 0);
    }

    /**
     * Visibility depends only on the total: the counter is shown when there is more than one image
     * and hidden otherwise, replacing whatever visibility was set earlier.
     */
    private void updatePhotoCount(int position, int total) {
        if (photoCount != null) {
            if (total > 1) {
                photoCount.setVisibility(View.VISIBLE);
                // A fixed English locale keeps the digits ASCII whatever the device language;
                // position 2 of 7 gives " 2 / 7 ".
                photoCount.setText(String.format(Locale.ENGLISH, " %1$d / %2$d ", position,
                        total));
            } else {
                photoCount.setVisibility(View.GONE);
            }
        }

    }
}
