/*
 * Full-screen photo gallery for an ad that turns the PhotoSetParcelable in the
 * "OpenGalleryAdExtra" extra into pager pages and opens at the "selectedPhotoIndex" extra. When
 * the user presses back, the index currently shown is returned under the same key so the caller
 * can keep its position. Image changes are tracked only when the "origin_source" extra is
 * "itempage".
 */
package olx.com.delorean.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.letgo.ar.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import olx.com.delorean.data.parcelables.PhotoSetParcelable;
import olx.com.delorean.domain.entity.PagerImage;
import olx.com.delorean.domain.entity.ad.PhotoSet;
import olx.com.delorean.domain.service.ABTestService;
import olx.com.delorean.util.ImageUrlResizer;
import olx.com.delorean.view.ImagePager;

public class ImageGalleryActivity extends olx.com.delorean.view.base.BaseActivity implements ImagePager.OnImageChangeListener {

    @BindView(R.id.image_pager)
    ImagePager pager;
    @BindView(R.id.back_button)
    ImageButton backButton;

    @Inject
    ABTestService abTestService;

    private String adId;
    private String originSource;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        // Injection runs before the layout is set. ButterKnife.bind must follow setContentView,
        // because it looks the views up in that content, and it must precede the first use of
        // backButton.
        getActivityComponent().inject(this);
        setContentView(R.layout.activity_image_gallery);
        ButterKnife.bind(this);
        // The back button calls finish directly, which leaves the default RESULT_CANCELED and
        // returns no index, unlike onBackPressed.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Intent intent = getIntent();
        PhotoSetParcelable photoSet = intent.getParcelableExtra("OpenGalleryAdExtra");
        adId = intent.getStringExtra("ad_id");
        originSource = intent.getStringExtra("origin_source");
        pager.setPinchPanZoomEnabled(false);
        pager.setOnImageChangeListener(this);
        pager.setIsGallery(true);
        pager.setDotIndicatorOverImage(true);
        // The selected photo is set after the pages exist, so the index refers to the built list;
        // the extra defaults to 0, the first photo.
        pager.setImages(buildImagePages(photoSet));
        pager.setSelectedPhoto(getIntent().getIntExtra("selectedPhotoIndex", 0));
    }

    /**
     * Builds one page per photo in the same order as the set, so pager positions match photo
     * indexes. Each page gets a GALLERY-sized URL and an ITEM_PAGE-sized URL made from the same
     * source URL.
     */
    private List<PagerImage> buildImagePages(PhotoSetParcelable photoSet) {
        List<PagerImage> images = new ArrayList<>();
        PhotoSet[] photos = photoSet.getPhotos();
        for (PhotoSet photo : photos) {
            String imageUrl = photo.getImageURL();
            String galleryImageUrl = ImageUrlResizer.buildResizedUrl(imageUrl, ImageUrlResizer.ImageSize.GALLERY, this);
            String bigImageUrl = ImageUrlResizer.buildResizedUrl(imageUrl, ImageUrlResizer.ImageSize.ITEM_PAGE, this);
            images.add(new PagerImage(galleryImageUrl, bigImageUrl));
        }
        return images;
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // pager.getCurrentItem is the position the user ended on; for example, opening at 0 and
        // swiping twice returns 2.
        intent.putExtra("selectedPhotoIndex", pager.getCurrentItem());
        setResult(Activity.RESULT_OK, intent);
        super.onBackPressed();
    }

    @Override
    public void onImageChanged(int position) {
        // Putting the literal first makes a missing origin_source extra, which is null, simply
        // skip tracking.
        if ("itempage".equals(originSource)) {
            getTrackingUtils().itemScrollImage(adId, position, "full_image_view");
        }
    }

}
