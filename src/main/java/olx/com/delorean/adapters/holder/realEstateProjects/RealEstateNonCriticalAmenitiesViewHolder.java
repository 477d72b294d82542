/*
 * Shows a non-critical amenity as plain label text, after the base class has recorded the element.
 */
package olx.com.delorean.adapters.holder.realEstateProjects;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import olx.com.delorean.domain.realEstateProjects.entity.AmenitiesNonCriticalEntity;

public class RealEstateNonCriticalAmenitiesViewHolder extends EntityViewHolder<AmenitiesNonCriticalEntity> {

    @BindView(com.letgo.ar.R.id.nonCriticalAmenity)
    TextView nonCriticalAmenity;

    public RealEstateNonCriticalAmenitiesViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void setAmenityLabel(String label) {
        nonCriticalAmenity.setText(label);
    }

    /**
     * Passes the element to the base class, then writes its label into the text view.
     */
    @Override
    public void bind(AmenitiesNonCriticalEntity element) {
        super.bind(element);
        setAmenityLabel(element.getLabel());
    }
}
