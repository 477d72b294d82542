/*
 * Renders one property unit row from a ProjectUnitDataEntity. bind passes the unit, image URL and
 * area unit to bindUnit, which loads or clears the image and builds a bedroom/bathroom/balcony
 * summary by chaining format strings. It shows the area and price views only when their values are
 * set. A tap on the unit layout, wired by the generated binding, reports the holder's layout
 * position to the listener given through setListener.
 */
package olx.com.delorean.adapters.holder.realEstateProjects;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.letgo.ar.R;

import olx.com.delorean.domain.Constants;
import olx.com.delorean.domain.realEstateProjects.entity.ProjectUnitDataEntity;
import olx.com.delorean.domain.realEstateProjects.entity.UnitEntity;
import olx.com.delorean.image.loader.ImageLoaderImpl;

public class RealEstatePropertyUnitEntityViewHolder extends EntityViewHolder<ProjectUnitDataEntity> {

    @BindView(R.id.imageView)
    ImageView imageView;

    @BindView(R.id.unitParams)
    TextView unitParams;

    @BindView(R.id.superBuildupArea)
    TextView superBuildupArea;

    @BindView(R.id.carpetArea)
    TextView carpetArea;

    @BindView(R.id.price)
    TextView price;

    @BindView(R.id.unitLayout)
    ConstraintLayout unitLayout;

    private UnitEntity unitEntity;
    private String imageUrl;

    public RealEstatePropertyUnitEntityViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(ProjectUnitDataEntity entity) {
        super.bind(entity);
        bindUnit(entity.getUnitEntity(), entity.getImageUrl(), entity.getAreaUnit());
    }

    /**
     * The generated binding attaches this to the unitLayout view. listener is dereferenced
     * directly, so setListener must be called before the first tap; a -1 position is passed on as
     * is.
     */
    @OnClick
    public void onItemClickListener(View view) {
        int position = getLayoutPosition();
        listener.onItemClick(view, position);
    }

    public void bindUnit(UnitEntity unit, final String imageUrl, String areaUnit) {
        this.unitEntity = unit;
        this.imageUrl = imageUrl;

        // A null or empty URL clears the drawable and the tag instead of loading, so a recycled
        // row does not keep the previous unit's picture.
        if (!TextUtils.isEmpty(imageUrl)) {
            loadImage(imageUrl);
        } else {
            imageView.setImageDrawable(null);
            imageView.setTag(null);
        }

        // unit must be non-null. Each non-zero count is appended by formatting its resource with
        // the text built so far as the first argument. For example, 2 bedrooms, 0 bathrooms and 1
        // balcony format the bedroom string with "" and "2", skip the bathroom step, then format
        // the balcony string with that result and "1". If all three counts are 0, params stays
        // empty and the view is hidden.
        String params = "";
        if (unit.getBedroomCount() != 0) {
            params = itemView.getResources().getString(R.string.re_unit_configuration_bedroom_count, "", String.valueOf(unit.getBedroomCount()));
        }
        if (unit.getBathroomCount() != 0) {
            params = itemView.getResources().getString(R.string.re_unit_configuration_bathroom_count, params, String.valueOf(unit.getBathroomCount()));
        }
        if (unit.getBalconyCount() != 0) {
            params = itemView.getResources().getString(R.string.re_unit_configuration_balcony_count, params, String.valueOf(unit.getBalconyCount()));
        }
        if (!TextUtils.isEmpty(params)) {
            unitParams.setText(params);
            unitParams.setVisibility(View.VISIBLE);
        } else {
            unitParams.setVisibility(View.GONE);
        }
        // Each area shows only when non-zero, with the value and areaUnit as the two format
        // arguments; a zero area hides its view.
        if (unit.getSuperBuiltupArea() != 0) {
            superBuildupArea.setText(itemView.getResources().getString(R.string.re_unit_configuration_super_build_area,
                    String.valueOf(unit.getSuperBuiltupArea()), areaUnit));
            superBuildupArea.setVisibility(View.VISIBLE);
        } else {
            superBuildupArea.setVisibility(View.GONE);
        }
        if (unit.getCarpetArea() != 0) {
            carpetArea.setText(itemView.getResources().getString(R.string.re_unit_configuration_carpet_area,
                    String.valueOf(unit.getCarpetArea()), areaUnit));
            carpetArea.setVisibility(View.VISIBLE);
        } else {
            carpetArea.setVisibility(View.GONE);
        }
        // The price string is shown as given; null or empty hides it.
        if (!TextUtils.isEmpty(unit.getDisplayPrice())) {
            price.setText(unit.getDisplayPrice());
            price.setVisibility(View.VISIBLE);
        } else {
            price.setVisibility(View.GONE);
        }
    }

    /**
     * Unlike the listing holder, these options set no placeholders and no memory cache, only the
     * fade-in and disk caching.
     */
    private void loadImage(String imageUrl) {
        // Display options for the image loader
        DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
                .displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(Constants.IMAGE_FADE_IN_ANIMATION_TIME))
                .cacheOnDisk(true)
                .build();

        ImageLoaderImpl.getInstance().displayImageWithOptions(imageUrl, imageView, displayOptions);
        // The tag records the requested URL; bindUnit resets it to null when there is no image.
        imageView.setTag(imageUrl);
    }
}
