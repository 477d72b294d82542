/*
 * RecyclerView adapter for safety tips. Each row is inflated from view_item_safety_tip and filled
 * by SafetyTipViewHolder.bind, and setSafetyTips replaces the list and redraws every row.
 */
package olx.com.delorean.chat.message.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.letgo.ar.R;

import java.util.List;

import olx.com.delorean.chat.message.viewholders.SafetyTipViewHolder;
import olx.com.delorean.domain.entity.SafetyTip;

public class SafetyTipAdapter extends RecyclerView.Adapter<SafetyTipViewHolder> {

    List<SafetyTip> safetyTips;

    @Override
    public SafetyTipViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_safety_tip, parent, false);
        return new SafetyTipViewHolder(v);
    }

    /**
     * The caller's list itself is kept, so later changes to it appear only after another notify
     * call.
     */
    public void setSafetyTips(List<SafetyTip> safetyTips) {
        this.safetyTips = safetyTips;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(SafetyTipViewHolder holder, int position) {
        holder.bind(safetyTips.get(position));
    }

    @Override
    public int getItemCount() {
        // A list that was never set counts as zero rows, so the adapter can be attached before
        // data arrives.
        return safetyTips == null ? 0 : safetyTips.size();
    }
}
