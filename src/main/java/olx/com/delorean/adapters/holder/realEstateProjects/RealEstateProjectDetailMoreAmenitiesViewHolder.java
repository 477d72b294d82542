/*
 * Shows a "more amenities" tile whose text is the entity's description. Clicks on its container go
 * to the inherited listener with the layout position; ButterKnife wires that click.
 */
package olx.com.delorean.adapters.holder.realEstateProjects;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import olx.com.delorean.domain.realEstateProjects.entity.AmenitiesMoreIconEntity;

public class RealEstateProjectDetailMoreAmenitiesViewHolder extends EntityViewHolder<AmenitiesMoreIconEntity> {

    @BindView(com.letgo.ar.R.id.amenitiesCount)
    TextView amenitiesCount;

    @BindView(com.letgo.ar.R.id.more_container)
    ConstraintLayout moreContainer;

    public RealEstateProjectDetailMoreAmenitiesViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Passes the element to the base class first, then shows the element's description as the
     * count text.
     */
    @Override
    public void bind(AmenitiesMoreIconEntity element) {
        super.bind(element);
        setAmenitiesCount(element.getDescription());
    }

    @OnClick
    public void onItemClickListener(View view) {
        // The current layout position is passed to the listener exactly as returned, without being
        // compared to NO_POSITION.
        int position = getLayoutPosition();
        listener.onItemClick(view, position);
    }

    /**
     * The count arrives already formatted as a String and is shown unchanged.
     */
    public void setAmenitiesCount(String count) {
        amenitiesCount.setText(count);
    }
}
