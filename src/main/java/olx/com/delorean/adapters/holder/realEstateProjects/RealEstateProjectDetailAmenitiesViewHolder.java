/*
 * Shows a critical amenity as an icon plus a label. The label is dimmed when the amenity is not
 * available. bind hands the element to the base class and then fills the views. bindAmenity is
 * public, so it can also fill the views without involving the base class.
 */
package olx.com.delorean.adapters.holder.realEstateProjects;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import olx.com.delorean.domain.Constants;
import olx.com.delorean.domain.realEstateProjects.entity.AmenitiesCriticalEntity;
import olx.com.delorean.image.loader.ImageLoaderImpl;

public class RealEstateProjectDetailAmenitiesViewHolder extends EntityViewHolder<AmenitiesCriticalEntity> {

    @BindView(com.letgo.ar.R.id.imageView)
    ImageView imageView;

    @BindView(com.letgo.ar.R.id.description)
    TextView description;

    public RealEstateProjectDetailAmenitiesViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * super.bind is called before the views are filled, so the base class holds the element first.
     */
    @Override
    public void bind(AmenitiesCriticalEntity element) {
        super.bind(element);
        bindAmenity(element);
    }

    /**
     * Sets the label and the icon first. Both alpha values are then set explicitly, so a recycled
     * holder never keeps another row's dimming.
     */
    public void bindAmenity(AmenitiesCriticalEntity element) {
        description.setText(element.getLabel());
        loadIcon(element.getIconUrl());
        // An unavailable amenity gets its label drawn at 30% opacity; an available one is drawn
        // fully opaque.
        if (!element.isAvailable())
            description.setAlpha(0.3f);
        else
            description.setAlpha(1f);
    }

    /**
     * With a non-empty URL, requests the icon with fade-in and disk caching, then tags the view
     * with that URL.
     */
    private void loadIcon(String iconUrl) {
        // No icon URL clears the icon and means no load request and no tag update.
        if (TextUtils.isEmpty(iconUrl)) {
            imageView.setImageDrawable(null);
            return;
        }

        // The options use disk caching only, with no memory cache and no reset before loading.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(Constants.IMAGE_FADE_IN_ANIMATION_TIME))
                .cacheOnDisk(true)
                .build();

        ImageLoaderImpl.getInstance()
                .displayImageWithOptions(iconUrl, imageView, options);
        // The tag is set only on this path, so after an empty URL it still holds the last URL that
        // was requested.
        imageView.setTag(iconUrl);
    }

}
