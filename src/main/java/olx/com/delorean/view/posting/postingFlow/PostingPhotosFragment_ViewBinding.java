/*
 * ButterKnife binding for the photos fragment. It fills the two view fields and attaches debounced
 * click listeners that call the fragment's next, gallery and camera handlers. unbind reverses both
 * the fields and the listeners.
 */
package olx.com.delorean.view.posting.postingFlow;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.letgo.ar.R;

/**
 * Binds photosContainer and nextButton; routes clicks to onGalleryClicked, onCameraClicked and onNextClicked.
 */
public class PostingPhotosFragment_ViewBinding implements Unbinder {

    private PostingPhotosFragment target;
    /**
     * The clicked views are kept so that unbind can detach their listeners. Otherwise the views
     * would keep the listeners, which reference the fragment.
     */
    private View nextButtonView;
    private View galleryButtonView;
    private View cameraButtonView;

    public PostingPhotosFragment_ViewBinding(PostingPhotosFragment target, View source) {
        this.target = target;

        target.photosContainer = Utils.findRequiredViewAsType(source, R.id.photos_container, "field 'photosContainer'", LinearLayout.class);
        // The next button is both a field and a click target, so it is looked up once as a plain
        // View and then cast for the field.
        View view = Utils.findRequiredView(source, R.id.next_button, "field 'nextButton' and method 'onNextClicked'");
        target.nextButton = Utils.castView(view, R.id.next_button, "field 'nextButton'", Button.class);
        nextButtonView = view;
        // DebouncingOnClickListener ignores a second tap that arrives before its re-enable has
        // run. A quick double tap therefore calls onNextClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNextClicked();
            }
        });
        // The gallery and camera buttons have no field in the fragment; only their clicks are
        // bound.
        view = Utils.findRequiredView(source, R.id.gallery_button, "method 'onGalleryClicked'");
        galleryButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onGalleryClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.camera_button, "method 'onCameraClicked'");
        cameraButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCameraClicked();
            }
        });
    }

    @Override
    public void unbind() {
        PostingPhotosFragment target = this.target;
        // A second unbind call throws because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.photosContainer = null;
        target.nextButton = null;

        // Listeners are removed before the references are dropped, so the views stop calling into
        // an unbound fragment.
        nextButtonView.setOnClickListener(null);
        nextButtonView = null;
        galleryButtonView.setOnClickListener(null);
        galleryButtonView = null;
        cameraButtonView.setOnClickListener(null);
        cameraButtonView = null;
    }
}
