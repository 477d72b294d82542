/*
 * Holder for a property-type heading row: bind takes the heading of a ProjectUnitHeadingEntity and
 * formats it through the re_property_type_heading_plural string resource before showing it.
 */
package olx.com.delorean.adapters.holder.realEstateProjects;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.letgo.ar.R;

import olx.com.delorean.domain.realEstateProjects.entity.ProjectUnitHeadingEntity;

public class RealEstatePropertyTypeHeadingViewHolder extends EntityViewHolder<ProjectUnitHeadingEntity> {

    @BindView(R.id.propertyType)
    TextView propertyType;

    public RealEstatePropertyTypeHeadingViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(ProjectUnitHeadingEntity entity) {
        super.bind(entity);
        setPropertyType(entity.getHeading());
    }

    public void setPropertyType(String type) {
        // The heading is the single format argument, so the shown wording depends on that
        // resource's pattern; a null heading is passed to the formatter unchanged.
        propertyType.setText(itemView.getResources().getString(R.string.re_property_type_heading_plural, type));
    }
}
