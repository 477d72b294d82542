/*
 * Shows one ad attribute as a list row, using the attribute's key name as the title and its
 * formatted value as the value, each with its first letter upper-cased.
 */
package olx.com.delorean.adapters.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import olx.com.delorean.domain.entity.ad.AdAttribute;

public class AdAttributeHolder extends RecyclerView.ViewHolder {

    @BindView(com.letgo.ar.R.id.attribute_title)
    TextView attributeTitle;

    @BindView(com.letgo.ar.R.id.attribute_value)
    TextView attributeValue;

    public AdAttributeHolder(View itemView) {
        super(itemView);
        // This fills the two @BindView fields from itemView. bind() must not run before this line,
        // because the TextViews would still be null.
        ButterKnife.bind(this, itemView);
    }

    public void bind(AdAttribute adAttribute) {
        // StringUtils.capitalize upper-cases only the first character and passes null and empty
        // strings through. For example, the key "year" is shown as "Year".
        attributeTitle.setText(org.apache.commons.lang3.StringUtils.capitalize(adAttribute.getKeyName()));
        attributeValue.setText(org.apache.commons.lang3.StringUtils.capitalize(adAttribute.getFormattedValue()));
    }
}
