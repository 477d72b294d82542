package olx.com.delorean.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import com.letgo.ar.R;

import olx.com.delorean.i.loader.ImageLoaderImpl;
import olx.com.delorean.view.base.BaseActivity;

import uk.co.senab.photoview.PhotoView;

public class ChatImageActivity extends BaseActivity {

    private PhotoView photoView;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Window features must be requested before super.onCreate and setContentView add content
        // to the window.
        super.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_chat_image);
        findViewById(R.id.back_button).setOnClickListener(v -> onBackClicked(v));

        photoView = (PhotoView) findViewById(R.id.chat_image);
        progressBar = (ProgressBar) findViewById(R.id.progress_image_load);

        // Zoom stays off until the bitmap arrives; the listener that receives it turns zoom on.
        photoView.setZoomable(false);

        com.h.a.b.c_2 options = onOfferCancel();

        // The image URL comes from the "image_url" intent extra.
        ImageLoaderImpl.getInstance().displayImageWithOptionsAndListener(createForceUpdateObserver(), photoView, options, imageLoadListener);

    }

    private void onBackClicked(View v) {
        finish();
    }

    private String createForceUpdateObserver() {
        return getIntent().getStringExtra("image_url");
    }

    private com.h.a.b.c_2 onOfferCancel() {
        return new com.h.a.b.c_2.a_2()
                .a(new com.h.a.b.c.b_2((800)))
                .c(true)
                .b(true)
                .a(true)
                .c(R.drawable.default_product)
                .a();
    }

    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed finishes the activity, since a result set
        // after finishing is not delivered.
        setResult(RESULT_OK, new Intent());
        super.onBackPressed();
    }

    /**
     * The first callback shows the progress bar, and every other callback hides it. Only the
     * callback that receives the bitmap enables zoom.
     */
    private com.h.a.b.f.a_2 imageLoadListener = new com.h.a.b.f.a_2() {
        @Override
        public void a(String imageUri, View view) {
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void a(String imageUri, View view, com.h.a.b.a.b_2 failReason) {
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public void a(String imageUri, View view, Bitmap loadedImage) {
            progressBar.setVisibility(View.GONE);
            photoView.setZoomable(true);
        }

        @Override
        public void b(String imageUri, View view) {
            progressBar.setVisibility(View.GONE);
        }
    };
}
