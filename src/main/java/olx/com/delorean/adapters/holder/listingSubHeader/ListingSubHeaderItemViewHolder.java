/*
 * Fills one sub-header tile with a label, an optional count line and an image that loads
 * asynchronously. Clicks go to the inherited click listener together with the holder's layout
 * position. When an image finishes loading, the holder tells the ImageLoadListener. Call
 * setImageLoadListener before binding any tile that has an image URL, because the completion
 * callback calls that listener directly.
 */
package olx.com.delorean.adapters.holder.listingSubHeader;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.letgo.ar.R;

import olx.com.delorean.adapters.holder.BaseHolder;
import olx.com.delorean.domain.Constants;
import olx.com.delorean.domain.listingSubHeader.entity.ListingSubHeaderTilesInformationEntity;
import olx.com.delorean.image.loader.ImageLoaderImpl;

public class ListingSubHeaderItemViewHolder extends BaseHolder {

    @BindView(R.id.imageText)
    TextView imageText;

    @BindView(R.id.imageView)
    ImageView imageView;

    @BindView(R.id.projectCount)
    TextView projectCount;

    /**
     * Receives a callback for each image load that completes. It stays null until
     * setImageLoadListener is called.
     */
    ImageLoadListener imageLoadListener;

    public ListingSubHeaderItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Label and image come straight from the entity. The count line is written only for a positive
     * count; otherwise the count line is cleared.
     */
    public void bindTilesInformation(ListingSubHeaderTilesInformationEntity listingSubHeaderTilesInformationEntity) {
        imageText.setText(listingSubHeaderTilesInformationEntity.getLabel());
        if (listingSubHeaderTilesInformationEntity.getCount() > 0) {
            // The count goes into the subtitle string as text, so a count of 12 is passed as the
            // argument "12".
            projectCount.setText(itemView.getResources().getString(R.string.re_project_carousel_subtitle, String.valueOf(listingSubHeaderTilesInformationEntity.getCount())));
        } else {
            // Holders are recycled, so the text is cleared explicitly; otherwise a tile with no
            // count would keep the previous tile's count.
            projectCount.setText("");
        }
        loadImage(listingSubHeaderTilesInformationEntity.getImageUrl());
    }

    public void setImageLoadListener(ImageLoadListener imageLoadListener) {
        this.imageLoadListener = imageLoadListener;
    }

    /**
     * Requests the image with fade-in, memory and disk caching, and a reset of the view before
     * loading. It then tags the view with the URL.
     */
    private void loadImage(String imageUrl) {

        // A null or empty URL returns at once, leaving the image view and its tag exactly as the
        // previous bind left them.
        if (TextUtils.isEmpty(imageUrl))
            return;

        // With resetViewBeforeLoading, the view is cleared while the new image loads, so a
        // recycled view does not briefly show the old tile's bitmap.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(Constants.IMAGE_FADE_IN_ANIMATION_TIME))
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .resetViewBeforeLoading(true)
                .build();

        ImageLoaderImpl.getInstance()
                .displayImageWithOptionsAndListener(imageUrl, imageView, options, new com.nostra13.universalimageloader.core.listener.ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, View view) {

                    }

                    // Only a completed load notifies the listener; the started, failed and
                    // cancelled callbacks do nothing.
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        imageLoadListener.onImageLoaded();
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {

                    }

                    @Override
                    public void onLoadingCancelled(String imageUri, View view) {

                    }
                });
        // The tag is set right after the request is issued, and it records the URL last requested
        // for this view.
        imageView.setTag(imageUrl);
    }

    @Override
    public void onClick(View view) {
        // The layout position can be NO_POSITION while a layout pass is pending; such clicks are
        // dropped, as are clicks when no listener is set.
        int position = getLayoutPosition();
        if (position != RecyclerView.NO_POSITION && clickListener != null) {
            clickListener.onItemClick(view, position);
        }
    }

    /**
     * Lets the owner react when a tile image has finished loading.
     */
    public interface ImageLoadListener {
        void onImageLoaded();
    }
}
