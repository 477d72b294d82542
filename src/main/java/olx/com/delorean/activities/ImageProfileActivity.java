/*
 * Shows a user's photos full-screen in a pager: it converts the PhotoSet list from the
 * "userPhotos" extra into PagerImage entries, opens on the requested index and finishes when the
 * back button is tapped. The whole setup runs once, inside onCreate, after the views are bound.
 */
package olx.com.delorean.activities;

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

import olx.com.delorean.domain.entity.PagerImage;
import olx.com.delorean.domain.entity.ad.PhotoSet;
import olx.com.delorean.view.ImagePager;
import olx.com.delorean.view.base.BaseActivity;

public class ImageProfileActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.image_pager)
    ImagePager pager;
    @BindView(R.id.back_button)
    ImageButton imageButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before content is added, so this has to stay ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager
                .LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_image_gallery);
        ButterKnife.bind(this);
        // Besides wiring the back button, this loads the images, so the pager is filled right
        // after binding.
        setupListeners();
    }

    private void setupListeners() {
        imageButton.setOnClickListener(this);
        loadImages();
    }

    private void loadImages() {
        List<PhotoSet> photoSetList = (List<PhotoSet>) getIntent().getSerializableExtra("userPhotos");
        pager.setPinchPanZoomEnabled(false);
        pager.setIsGallery(true);
        pager.setDotIndicatorOverImage(true);
        pager.setImages(toPagerImages(photoSetList));
        // Opens on the first photo unless the caller passes another index.
        pager.setSelectedPhoto(getIntent().getIntExtra("selectedPhotoIndex", 0));
    }

    /**
     * Maps each PhotoSet, in order, to one PagerImage built from its background photo URL and its
     * medium photo URL.
     */
    private List<PagerImage> toPagerImages(List<PhotoSet> photoSetList) {
        List<PagerImage> pagerImages = new ArrayList<>();
        for (PhotoSet photoSet : photoSetList) {
            pagerImages.add(new PagerImage(photoSet.getBackgroundPhoto().getUrl(), photoSet.getMediumPhoto().getUrl()));
        }
        return pagerImages;
    }

    @Override
    public void onClick(View view) {
        finish();
    }
}
