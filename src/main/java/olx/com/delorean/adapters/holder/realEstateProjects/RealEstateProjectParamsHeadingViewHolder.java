/*
 * Holder for a heading row: the constructor binds the heading TextView, and bind copies the
 * heading string of a ProjectParamsHeadingWidgetEntity into it.
 */
package olx.com.delorean.adapters.holder.realEstateProjects;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import olx.com.delorean.domain.realEstateProjects.entity.ProjectParamsHeadingWidgetEntity;

public class RealEstateProjectParamsHeadingViewHolder extends EntityViewHolder<ProjectParamsHeadingWidgetEntity> {
    @BindView(com.letgo.ar.R.id.heading)
    TextView heading;

    public RealEstateProjectParamsHeadingViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void setHeading(String heading) {
        // The text is set as given; the view's visibility is never changed here.
        this.heading.setText(heading);
    }

    @Override
    public void bind(ProjectParamsHeadingWidgetEntity entity) {
        // The base bind does nothing; the call only keeps the override chain intact before the
        // text is set.
        super.bind(entity);
        setHeading(entity.getHeading());
    }
}
