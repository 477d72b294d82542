/*
 * Shows one parameter value wrapped in the re_display_param_bullet_info format string.
 */
package olx.com.delorean.adapters.holder.realEstateProjects;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.letgo.ar.R;

public class RealEstateProjectParamsBorderValueRecyclerViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.paramValue)
    TextView paramValue;

    public RealEstateProjectParamsBorderValueRecyclerViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Only value is read: it becomes the format argument, so "Gym" is inserted into the bullet
     * string and the position argument has no effect on the text.
     */
    public void setParamValue(int position, String value) {
        paramValue.setText(itemView.getResources().getString(R.string.re_display_param_bullet_info, value));
    }
}
