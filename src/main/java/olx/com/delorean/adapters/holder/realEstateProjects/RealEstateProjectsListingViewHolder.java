/*
 * Fills one project listing card from a RealEstateProjectItemDataEntity. bindProjectData stores
 * the entity and then handles each text field the same way: it shows the field with its value, or
 * hides it with GONE when the value is empty. The params strip and the separator are shown or
 * hidden together. The approval tag appears when the rera id list has entries, and the first image
 * is loaded with a placeholder. Clicks are forwarded to the inherited clickListener with the
 * holder's layout position.
 */
package olx.com.delorean.adapters.holder.realEstateProjects;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.letgo.ar.R;

import olx.com.delorean.adapters.holder.BaseHolder;
import olx.com.delorean.domain.Constants;
import olx.com.delorean.domain.realEstateProjects.entity.RealEstateProjectItemDataEntity;
import olx.com.delorean.image.loader.ImageLoaderImpl;
import olx.com.delorean.view.realEstateProjects.views.RealEstateProjectParamsBorderValueView;

public class RealEstateProjectsListingViewHolder extends BaseHolder {

    @BindView(R.id.projectImage)
    ImageView projectImage;
    @BindView(R.id.approvedBy)
    TextView approvedBy;
    @BindView(R.id.projectName)
    TextView projectName;
    @BindView(R.id.projectLocation)
    TextView projectLocation;
    @BindView(R.id.availableUnits)
    TextView availableUnits;
    @BindView(R.id.projectPriceRange)
    TextView projectPriceRange;
    @BindView(R.id.projectDisplayParams)
    RealEstateProjectParamsBorderValueView projectDisplayParams;
    @BindView(R.id.viewSeperator)
    View viewSeperator;

    private RealEstateProjectItemDataEntity itemData;

    public RealEstateProjectsListingViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindProjectData(RealEstateProjectItemDataEntity itemData) {
        this.itemData = itemData;
        // Visibility is set in both branches, because a recycled holder may still carry the state
        // of an earlier item; GONE lets the card collapse the empty slot.
        if (!TextUtils.isEmpty(itemData.getName())) {
            projectName.setText(itemData.getName());
            projectName.setVisibility(View.VISIBLE);
        } else {
            projectName.setVisibility(View.GONE);
        }

        // getLocations() is dereferenced without a check, so the entity must carry a non-null
        // locations object.
        if (!TextUtils.isEmpty(itemData.getLocations().getLocationLabel())) {
            projectLocation.setText(itemData.getLocations().getLocationLabel());
            projectLocation.setVisibility(View.VISIBLE);
        } else {
            projectLocation.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(itemData.getAvailableUnitsDisplayValue())) {
            availableUnits.setText(itemData.getAvailableUnitsDisplayValue());
            availableUnits.setVisibility(View.VISIBLE);
        } else {
            availableUnits.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(itemData.getPriceRange())) {
            projectPriceRange.setText(itemData.getPriceRange());
            projectPriceRange.setVisibility(View.VISIBLE);
        } else {
            projectPriceRange.setVisibility(View.GONE);
        }

        // getProjectDisplayInfo() must be non-null. The builder name falls back to an empty string
        // when builder information or its display name is missing; for example, null builder
        // information passes "".
        if (!itemData.getProjectDisplayInfo().isEmpty()) {
            projectDisplayParams.setProjectParams(itemData.getProjectDisplayInfo(),
                    itemData.getBuilderInformation() != null && !TextUtils.isEmpty(itemData.getBuilderInformation().getDisplayName()) ?
                            itemData.getBuilderInformation().getDisplayName() : "");
            projectDisplayParams.setVisibility(View.VISIBLE);
            // The separator follows the params strip, so the two always appear or disappear
            // together.
            viewSeperator.setVisibility(View.VISIBLE);
        } else {
            projectDisplayParams.setVisibility(View.GONE);
            viewSeperator.setVisibility(View.GONE);
        }

        // The tag shows only when the rera id list is non-null and has at least one entry; both
        // null and empty hide it.
        if (!(itemData.getReraIdList() == null || itemData.getReraIdList().isEmpty())) {
            approvedBy.setText(itemView.getResources().getString(R.string.re_rera_approved_tag));
            approvedBy.setVisibility(View.VISIBLE);
        } else {
            approvedBy.setVisibility(View.GONE);
        }

        // Only the first image's URL is used. With no images, an empty string is passed so the
        // loader shows its empty-URI placeholder instead of a stale image.
        if (!(itemData.getImagesList() == null || itemData.getImagesList().isEmpty())) {
            loadImage(itemData.getImagesList().get(0).getUrl());
        } else {
            loadImage("");
        }
    }

    private void loadImage(String imageUrl) {
        // Display options for the image loader, with the default product drawable as placeholder
        DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
                .displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(Constants.IMAGE_FADE_IN_ANIMATION_TIME))
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .showImageOnFail(R.drawable.default_product)
                .showImageForEmptyUri(R.drawable.default_product)
                .showImageOnLoading(R.drawable.default_product).build();

        // Fade-in, memory and disk caching, and the default product drawable for the loading,
        // failed and empty cases all come from the options built above.
        ImageLoaderImpl.getInstance().displayImageWithOptions(imageUrl, projectImage, displayOptions);
        // The tag holds the most recently requested URL, even when that URL is the empty string.
        projectImage.setTag(imageUrl);
    }

    @Override
    public void onClick(View v) {
        // getLayoutPosition returns -1 (RecyclerView.NO_POSITION) when the holder has no layout
        // position; such clicks are dropped, as are clicks made while no listener is set.
        int position = getLayoutPosition();
        if (position != -1) {
            if (clickListener != null) {
                clickListener.onItemClick(v, position);
            }
        }
    }
}
