/*
 * Shows a heading entity's text in a single text view after the base class has recorded the
 * element.
 */
package olx.com.delorean.adapters.holder.realEstateProjects;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import olx.com.delorean.domain.realEstateProjects.entity.AmenitiesHeadingTextEntity;

public class RealEstateHeadingViewHolder extends EntityViewHolder<AmenitiesHeadingTextEntity> {
    @BindView(com.letgo.ar.R.id.heading)
    TextView heading;

    public RealEstateHeadingViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void setHeading(String heading) {
        this.heading.setText(heading);
    }

    /**
     * super.bind runs first, and then the heading text is taken from the element.
     */
    @Override
    public void bind(AmenitiesHeadingTextEntity element) {
        super.bind(element);
        setHeading(element.getHeading());
    }
}
