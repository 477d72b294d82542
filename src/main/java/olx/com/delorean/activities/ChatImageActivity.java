/*
 * Full-screen viewer for a single chat image whose URL comes from the "image_url" intent extra.
 * The image is loaded through ImageLoaderImpl with a fade-in, disk and memory caching, and a
 * fallback drawable on failure. The loading listener shows the progress bar while the image loads
 * and hides it on success, failure or cancel. Zoom is turned on only after a successful load.
 */
package olx.com.delorean.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import com.letgo.ar.R;

import olx.com.delorean.domain.Constants;
import olx.com.delorean.image.loader.ImageLoaderImpl;
import olx.com.delorean.view.base.BaseActivity;

import uk.co.senab.photoview.PhotoView;

public class ChatImageActivity extends BaseActivity {

    private PhotoView photoView;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Android requires window features to be requested before content is set, so this and the
        // fullscreen flag run before setContentView.
        super.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_chat_image);
        findViewById(R.id.back_button).setOnClickListener(v -> onBackClicked(v));

        photoView = (PhotoView) findViewById(R.id.chat_image);
        progressBar = (ProgressBar) findViewById(R.id.progress_image_load);

        // Zoom stays off until onLoadingComplete turns it on, so the fallback image shown after a
        // failure or cancel cannot be zoomed.
        photoView.setZoomable(false);

        com.nostra13.universalimageloader.core.DisplayImageOptions options = createDisplayImageOptions();

        // imageLoadListener is a field initializer, so it is already assigned when onCreate runs
        // even though it is declared below.
        ImageLoaderImpl.getInstance().displayImageWithOptionsAndListener(getImageUrl(), photoView, options, imageLoadListener);

    }

    private void onBackClicked(View v) {
        finish();
    }

    private String getImageUrl() {
        return getIntent().getStringExtra("image_url");
    }

    private com.nostra13.universalimageloader.core.DisplayImageOptions createDisplayImageOptions() {
        // resetViewBeforeLoading clears the view before loading, and showImageOnFail puts
        // default_product in place when the load fails.
        return new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
                .displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(Constants.IMAGE_FADE_IN_ANIMATION_TIME))
                .cacheOnDisk(true)
                .cacheInMemory(true)
                .resetViewBeforeLoading(true)
                .showImageOnFail(R.drawable.default_product)
                .build();
    }

    @Override
    public void onBackPressed() {
        // The system back path reports RESULT_OK with an empty intent. The on-screen back button
        // only calls finish, which leaves Android's default RESULT_CANCELED.
        setResult(RESULT_OK, new Intent());
        super.onBackPressed();
    }

    /**
     * The callbacks touch only the progress bar and the zoom flag; the loaded bitmap itself is
     * displayed by the image loader.
     */
    private com.nostra13.universalimageloader.core.listener.ImageLoadingListener imageLoadListener = new com.nostra13.universalimageloader.core.listener.ImageLoadingListener() {
        @Override
        public void onLoadingStarted(String imageUri, View view) {
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            progressBar.setVisibility(View.GONE);
            photoView.setZoomable(true);
        }

        @Override
        public void onLoadingCancelled(String imageUri, View view) {
            progressBar.setVisibility(View.GONE);
        }
    };
}
