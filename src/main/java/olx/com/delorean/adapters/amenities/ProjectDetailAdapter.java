/*
 * Lays out a project's detail entities in a RecyclerView. Each entity's getViewType chooses
 * between a heading (0), an amenity image-and-description row (1) and a non-critical amenities row
 * (2). Creation and binding go through createHolder and bindHolder, and every holder receives its
 * entity through bind. The list is fixed at construction, with no setter or click listener, so
 * changes to it appear only after the caller triggers a notify method.
 */
package olx.com.delorean.adapters.amenities;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.letgo.ar.R;

import java.util.List;

import olx.com.delorean.adapters.holder.realEstateProjects.EntityViewHolder;
import olx.com.delorean.adapters.holder.realEstateProjects.RealEstateHeadingViewHolder;
import olx.com.delorean.adapters.holder.realEstateProjects.RealEstateNonCriticalAmenitiesViewHolder;
import olx.com.delorean.adapters.holder.realEstateProjects.RealEstateProjectDetailAmenitiesViewHolder;
import olx.com.delorean.domain.realEstateProjects.entity.BaseEntity;

public class ProjectDetailAdapter extends RecyclerView.Adapter<EntityViewHolder> {

    List<BaseEntity> items;

    @Override
    public EntityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(EntityViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    public ProjectDetailAdapter(List<BaseEntity> items) {
        this.items = items;
    }

    public EntityViewHolder createHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 0:
                return new RealEstateHeadingViewHolder(inflater.inflate(R.layout.view_real_estate_heading, parent, false));
            case 1:
                // Uses the same holder class and layout as view type 1 in AmenitiesAdapter, but no
                // click listener is attached here.
                return new RealEstateProjectDetailAmenitiesViewHolder(inflater.inflate(R.layout.view_real_estate_project_detail_image_description_entity, parent, false));
            case 2:
                return new RealEstateNonCriticalAmenitiesViewHolder(inflater.inflate(R.layout.view_real_estate_non_critical_amenities, parent, false));
            default:
                return null;
        }
    }

    public void bindHolder(EntityViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The returned value must be 0, 1 or 2 to match a case in createHolder.
        return items.get(position).getViewType();
    }

}
