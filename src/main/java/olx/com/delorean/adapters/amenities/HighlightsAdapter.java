/*
 * Shows each string of a highlights entity as its own row in a RecyclerView. setHighlights stores
 * the entity, pulls its value list into values and refreshes the view. bindHolder then gives the
 * string at each position to the holder's setHighlights. Before setHighlights is first called,
 * values is null and getItemCount returns zero.
 */
package olx.com.delorean.adapters.amenities;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.letgo.ar.R;

import java.util.List;

import olx.com.delorean.adapters.holder.realEstateProjects.RealEstateProjectDetailHighlightsRecyclerViewHolder;
import olx.com.delorean.domain.realEstateProjects.entity.HighlightsEntity;

public class HighlightsAdapter extends RecyclerView.Adapter<RealEstateProjectDetailHighlightsRecyclerViewHolder> {

    private HighlightsEntity highlights;
    List<String> values;

    @Override
    public RealEstateProjectDetailHighlightsRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RealEstateProjectDetailHighlightsRecyclerViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    public RealEstateProjectDetailHighlightsRecyclerViewHolder createHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.view_real_estate_project_detail_highlights_entity, parent, false);
        return new RealEstateProjectDetailHighlightsRecyclerViewHolder(view);
    }

    public void bindHolder(RealEstateProjectDetailHighlightsRecyclerViewHolder holder, int position) {
        holder.setHighlights(values.get(position));
    }

    public void setHighlights(HighlightsEntity highlights) {
        this.highlights = highlights;
        // getValues is called on the argument directly, so the entity must not be null; if it
        // returns a null list, getItemCount reports zero rows.
        values = this.highlights.getValues();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return values == null ? 0 : values.size();
    }

}
