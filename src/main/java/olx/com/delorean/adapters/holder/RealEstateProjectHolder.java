/*
 * Project row holder that adds nothing to EntityViewHolder except binding this holder's annotated
 * views from the item view.
 */
package olx.com.delorean.adapters.holder;

import android.view.View;

import butterknife.ButterKnife;

import olx.com.delorean.adapters.holder.realEstateProjects.EntityViewHolder;

public class RealEstateProjectHolder extends EntityViewHolder {

    public RealEstateProjectHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

}
