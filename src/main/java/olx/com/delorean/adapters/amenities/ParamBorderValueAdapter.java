/*
 * Renders a list of strings in a RecyclerView, using one bordered-value row layout for every
 * position. setValues swaps in the list and redraws everything. Each row is bound with both its
 * position and its string. Until setValues is called, the list is null and no rows appear.
 */
package olx.com.delorean.adapters.amenities;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.letgo.ar.R;

import java.util.List;

import olx.com.delorean.adapters.holder.realEstateProjects.RealEstateProjectParamsBorderValueRecyclerViewHolder;

public class ParamBorderValueAdapter extends RecyclerView.Adapter<RealEstateProjectParamsBorderValueRecyclerViewHolder> {

    private List<String> values;

    @Override
    public RealEstateProjectParamsBorderValueRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RealEstateProjectParamsBorderValueRecyclerViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    public RealEstateProjectParamsBorderValueRecyclerViewHolder createHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.view_real_estate_project_params_border_value, parent, false);
        return new RealEstateProjectParamsBorderValueRecyclerViewHolder(view);
    }

    public void bindHolder(RealEstateProjectParamsBorderValueRecyclerViewHolder holder, int position) {
        // The holder receives the row index as well as the text, so reordering values changes both
        // what a row shows and the index it is given.
        holder.setParamValue(position, values.get(position));
    }

    /**
     * The list is kept by reference; changes made to it later show only after another notify call.
     */
    public void setValues(List<String> values) {
        this.values = values;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return values == null ? 0 : values.size();
    }

}
