/*
 * Base view holder whose constructor binds the subclass's annotated view fields to the item view
 * through ButterKnife.
 */
package olx.com.delorean.adapters.holder.realEstateProjects;

import android.view.View;

import butterknife.ButterKnife;

public class ButterKnifeViewHolder extends EntityViewHolder {

    public ButterKnifeViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
