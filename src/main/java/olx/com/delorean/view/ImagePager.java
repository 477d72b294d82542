/*
 * Shows a list of images in a ViewPager. Its adapter creates one ImageView per image, loads it by
 * URL and hides the progress bar when any load completes or fails. setImages replaces the list and
 * rebuilds the dot row. The page-change listener and setSelectedPhoto both call showPosition,
 * which lights the current dot and shows that image's label. Pinch zoom and panning are attached
 * to every page but act only while enabled. The adapter reports every page as changed, so each
 * notifyDataSetChanged recreates all pages.
 */
package olx.com.delorean.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.letgo.ar.R;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import olx.com.delorean.domain.entity.PagerImage;
import olx.com.delorean.image.loader.ImageLoaderImpl;
import olx.com.delorean.util.ImageUtils2;

/**
 * Swipeable row of images with a progress while the first one loads, a placeholder when there is
 * none, the label of the image shown and one dot per image.
 */
public class ImagePager extends FrameLayout {

    ViewPager pager;
    ProgressBar progress;
    ImageView imagePlaceHolder;
    TextView imageLabel;
    LinearLayout indicator;

    /**
     * The pager's only data source. The adapter reads it directly, so every change has to be
     * followed by notifyDataSetChanged.
     */
    private final List<PagerImage> images = new ArrayList<>();
    private OnImageChangeListener onImageChangeListener;
    private View.OnClickListener onItemClickListener;
    private boolean pinchPanZoomEnabled;
    private boolean isGallery;
    private boolean dotIndicatorOverImage;

    public ImagePager(Context context) {
        super(context);
        init();
    }

    public ImagePager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.view_image_pager, this);
        // Binding has to come before the steps below, which all use the child views.
        ButterKnife.bind(this);
        pager.setAdapter(new ImagesAdapter());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // A swipe updates the dots and label before the listener hears the new position.
                showPosition(position);
                if (onImageChangeListener != null) {
                    onImageChangeListener.onImageChanged(position);
                }
            }
        });
        // Sets the empty-list state (placeholder shown, no dots) at construction.
        showImages();
    }

    public void setImages(List<PagerImage> images) {
        // The caller's list is copied, so its later changes do not reach the pager; null clears
        // the pager and shows the placeholder.
        this.images.clear();
        if (images != null) {
            this.images.addAll(images);
        }
        pager.getAdapter().notifyDataSetChanged();
        showImages();
    }

    public void setSelectedPhoto(int position) {
        // Out-of-range positions are ignored. showPosition is also called here because
        // onPageSelected does not fire when the page is already current.
        if (position >= 0 && position < images.size()) {
            pager.setCurrentItem(position, false);
            showPosition(position);
        }
    }

    public int getCurrentItem() {
        return pager.getCurrentItem();
    }

    public void setOnImageChangeListener(OnImageChangeListener onImageChangeListener) {
        this.onImageChangeListener = onImageChangeListener;
    }

    public void setOnItemClickListener(View.OnClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setPinchPanZoomEnabled(boolean pinchPanZoomEnabled) {
        this.pinchPanZoomEnabled = pinchPanZoomEnabled;
    }

    /**
     * A gallery shows each image whole, on black; otherwise images fill the pager.
     */
    public void setIsGallery(boolean isGallery) {
        this.isGallery = isGallery;
        pager.setBackgroundColor(isGallery ? Color.BLACK : Color.TRANSPARENT);
        pager.getAdapter().notifyDataSetChanged();
    }

    /**
     * Shows the dots over the image when true, hides them otherwise.
     */
    public void setDotIndicatorOverImage(boolean dotIndicatorOverImage) {
        this.dotIndicatorOverImage = dotIndicatorOverImage;
        showIndicator();
    }

    private void showImages() {
        boolean empty = images.isEmpty();
        imagePlaceHolder.setVisibility(empty ? View.VISIBLE : View.GONE);
        // Whenever the list is non-empty, the progress bar shows until some page's load finishes
        // or fails.
        progress.setVisibility(empty ? View.GONE : View.VISIBLE);
        indicator.removeAllViews();
        // Each dot is module_small square, with half that size as margin on both sides. Example:
        // size 8 gives margins of 4 each, so neighbouring dots sit 8 apart.
        int size = getResources().getDimensionPixelSize(R.dimen.module_small);
        for (int i = 0; i < images.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            indicator.addView(dot, params);
        }
        showIndicator();
        // With an empty list, position 0 only clears and hides the label.
        showPosition(empty ? 0 : pager.getCurrentItem());
    }

    private void showIndicator() {
        // Dots need the option enabled and at least two images, so a single image never gets them.
        indicator.setVisibility(dotIndicatorOverImage && images.size() > 1 ? View.VISIBLE : View.GONE);
    }

    private void showPosition(int position) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            // Each call makes a new oval for every dot: white for the current position,
            // half-transparent white for the rest.
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? Color.WHITE : 0x80FFFFFF);
            indicator.getChildAt(i).setBackground(dot);
        }
        // The bound check keeps an empty list from being indexed. A missing or empty label hides
        // the view.
        String label = position < images.size() ? images.get(position).getImageLabel() : null;
        imageLabel.setText(label);
        imageLabel.setVisibility(TextUtils.isEmpty(label) ? View.GONE : View.VISIBLE);
    }

    /**
     * Pinch scales the image between 1x and 3x; a scaled image is panned by dragging.
     */
    private void attachZoom(final ImageView imageView) {
        final ScaleGestureDetector scaleDetector = new ScaleGestureDetector(getContext(),
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        // Example: scale 2.5 times a factor of 1.5 gives 3.75, which is kept at 3.
                        float scale = Math.max(1f, Math.min(3f, imageView.getScaleX() * detector.getScaleFactor()));
                        imageView.setScaleX(scale);
                        imageView.setScaleY(scale);
                        // Back at 1x the image is recentred, so no offset is left over from the
                        // zoom.
                        if (scale == 1f) {
                            imageView.setTranslationX(0);
                            imageView.setTranslationY(0);
                        }
                        return true;
                    }
                });
        final GestureDetector panDetector = new GestureDetector(getContext(),
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                        float scale = imageView.getScaleX();
                        // An unzoomed image does not pan, which leaves the swipe to the pager.
                        if (scale <= 1f) {
                            return false;
                        }
                        // The allowed shift on each side is half the extra size. Example: width
                        // 400 at 2x allows 200 either way. Subtracting distanceX makes the image
                        // follow the finger.
                        float maxX = imageView.getWidth() * (scale - 1) / 2;
                        float maxY = imageView.getHeight() * (scale - 1) / 2;
                        imageView.setTranslationX(Math.max(-maxX, Math.min(maxX, imageView.getTranslationX() - distanceX)));
                        imageView.setTranslationY(Math.max(-maxY, Math.min(maxY, imageView.getTranslationY() - distanceY)));
                        return true;
                    }
                });
        imageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // With zoom disabled the event is not consumed, so it goes on to click handling
                // and the pager.
                if (!pinchPanZoomEnabled) {
                    return false;
                }
                // The scale detector sees every event, so a pinch that starts at 1x is still
                // tracked.
                scaleDetector.onTouchEvent(event);
                boolean panned = panDetector.onTouchEvent(event);
                boolean zoomed = imageView.getScaleX() > 1f;
                // While the image is zoomed, or two or more fingers are down, the parent pager is
                // stopped from taking the gesture as a swipe.
                v.getParent().requestDisallowInterceptTouchEvent(zoomed || event.getPointerCount() > 1);
                return zoomed || panned || event.getPointerCount() > 1;
            }
        });
    }

    private class ImagesAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            // The scale type is fixed here when the page is created, so a mode change reaches only
            // pages built afterwards.
            imageView.setScaleType(isGallery ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(onItemClickListener);
            // setOnClickListener makes the view clickable, so clickability is reset to match
            // whether a listener exists.
            imageView.setClickable(onItemClickListener != null);
            attachZoom(imageView);
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            PagerImage image = images.get(position);
            // Uses the shared default options. Completion or failure on any page hides the single
            // shared progress bar.
            ImageLoaderImpl.getInstance().displayImageWithOptionsAndListener(image.getImageUrl(), imageView,
                    ImageUtils2.getDefaultImageOptions(), new SimpleImageLoadingListener() {
                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                            progress.setVisibility(View.GONE);
                        }

                        @Override
                        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                            progress.setVisibility(View.GONE);
                        }
                    });
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes the pager drop and rebuild every page on each
            // notifyDataSetChanged, so list and gallery-mode changes reach pages that already
            // exist.
            return POSITION_NONE;
        }
    }

    public interface OnImageChangeListener {
        void onImageChanged(int position);
    }
}
