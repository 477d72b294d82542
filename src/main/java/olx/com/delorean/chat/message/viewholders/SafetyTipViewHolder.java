/*
 * Shows one safety tip as a row: the tip's icon resource and text go into the two views found once
 * in the constructor, and bind can be called again whenever the row is recycled.
 */
package olx.com.delorean.chat.message.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.letgo.ar.R;

import olx.com.delorean.domain.entity.SafetyTip;

/**
 * Row of the safety tips list: the tip's icon beside its text.
 */
public class SafetyTipViewHolder extends RecyclerView.ViewHolder {

    private final ImageView tipIcon;
    private final TextView tipText;

    public SafetyTipViewHolder(View itemView) {
        super(itemView);
        tipIcon = (ImageView) itemView.findViewById(R.id.safety_tip_icon);
        tipText = (TextView) itemView.findViewById(R.id.safety_tip_text);
    }

    public void bind(SafetyTip safetyTip) {
        // getIcon is used as a drawable resource id.
        tipIcon.setImageResource(safetyTip.getIcon());
        tipText.setText(safetyTip.getText());
    }
}
