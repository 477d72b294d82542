/*
 * Shows one unit type as a card: a floor-plan image, a label, an area line, a starting price, and
 * the entity itself stored as the card's tag. The image URL comes in as a separate argument rather
 * than from the entity. The area line switches between a range format and a single-value format.
 * Clicks go to the inherited click listener with the layout position, unless that position is
 * NO_POSITION.
 */
package olx.com.delorean.adapters.holder.realEstateProjects;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.letgo.ar.R;

import olx.com.delorean.adapters.holder.BaseHolder;
import olx.com.delorean.domain.Constants;
import olx.com.delorean.domain.realEstateProjects.entity.UnitTypesEntity;
import olx.com.delorean.image.loader.ImageLoaderImpl;

public class ProjectDetailFloorPlanRecyclerViewHolder extends BaseHolder {

    @BindView(R.id.imageFloorPlan)
    ImageView imageFloorPlan;

    @BindView(R.id.unitType)
    TextView unitType;

    @BindView(R.id.unitArea)
    TextView unitArea;

    @BindView(R.id.startingPrice)
    TextView startingPrice;

    @BindView(R.id.floorPlanCardView)
    FrameLayout floorPlanCardView;

    /**
     * Holds the entity from the latest bindUnitType call and is replaced on every bind.
     */
    UnitTypesEntity unitTypeEntity;

    public ProjectDetailFloorPlanRecyclerViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Tag is the floor-plan image URL and goes straight to loadFloorPlan. The image request
     * therefore starts before any text is set.
     */
    public void bindUnitType(UnitTypesEntity unitTypeEntity, String Tag) {
        loadFloorPlan(Tag);

        this.unitTypeEntity = unitTypeEntity;

        unitType.setText(unitTypeEntity.getLabel());

        // When the minimum and maximum areas differ, a range is shown; for example, 500 and 800
        // with unit "sqft" fill re_unit_area with "500", "800" and "sqft". When they are equal,
        // for example 650 and 650, re_unit_total_area gets "650" and "sqft".
        if (unitTypeEntity.getMinArea() != unitTypeEntity.getMaxArea())
            unitArea.setText(itemView.getResources().getString(R.string.re_unit_area, String.valueOf(unitTypeEntity.getMinArea()), String.valueOf(unitTypeEntity.getMaxArea()), unitTypeEntity.getAreaUnit()));
        else
            unitArea.setText(itemView.getResources().getString(R.string.re_unit_total_area, String.valueOf(unitTypeEntity.getMaxArea()), unitTypeEntity.getAreaUnit()));

        // An empty display price clears the price text.
        if (!TextUtils.isEmpty(unitTypeEntity.getDisplayPrice()))
            startingPrice.setText(unitTypeEntity.getDisplayPrice());
        else
            startingPrice.setText("");

        // The card view carries the bound entity as its tag, replaced on each bind, so code
        // holding only the view can reach the entity.
        floorPlanCardView.setTag(unitTypeEntity);
    }


    /**
     * Unlike the other image loaders here, this method does not check for an empty URL. It caches
     * on disk only, fades in, and tags the view with the URL.
     */
    private void loadFloorPlan(String imageURL) {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(Constants.IMAGE_FADE_IN_ANIMATION_TIME))
                .cacheOnDisk(true)
                .build();

        ImageLoaderImpl.getInstance()
                .displayImageWithOptions(imageURL, imageFloorPlan, options);
        this.imageFloorPlan.setTag(imageURL);
    }

    @Override
    public void onClick(View view) {
        // A position of NO_POSITION, or a missing listener, means the click is ignored.
        int position = getLayoutPosition();
        if (position != RecyclerView.NO_POSITION && clickListener != null) {
            clickListener.onItemClick(view, position);
        }
    }
}
