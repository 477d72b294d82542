/*
 * Shows one project parameter as a title and a value, after handing the element to the base class.
 */
package olx.com.delorean.adapters.holder.realEstateProjects;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import olx.com.delorean.domain.realEstateProjects.entity.ProjectParamsDataWidgetEntity;

public class RealEstateProjectParamViewHolder extends EntityViewHolder<ProjectParamsDataWidgetEntity> {

    @BindView(com.letgo.ar.R.id.title)
    TextView title;

    @BindView(com.letgo.ar.R.id.value)
    TextView value;

    public RealEstateProjectParamViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * The label becomes the title and the preformatted value becomes the value text; no extra
     * formatting happens here.
     */
    @Override
    public void bind(ProjectParamsDataWidgetEntity element) {
        super.bind(element);
        setTitleAndValue(element.getLabel(), element.getFormattedValue());
    }

    /**
     * Both text views are always overwritten, so a recycled row never keeps an old title or value.
     */
    public void setTitleAndValue(String title, String value) {
        this.title.setText(title);
        this.value.setText(value);
    }
}
