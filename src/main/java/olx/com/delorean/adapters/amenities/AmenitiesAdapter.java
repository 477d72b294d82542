/*
 * Displays a list of entities in a RecyclerView, choosing one of two row layouts for each entity
 * from its getViewType value. onCreateViewHolder and onBindViewHolder pass straight to
 * createHolder and bindHolder, which inflate the row and hand the entity at that position to the
 * holder's bind. Only holders built for view type 3 get this adapter as their click listener.
 * Clicks on those rows reach onItemClick, which marks the view selected and forwards the position
 * to the OnAmenitySelectedListener given at construction.
 */
package olx.com.delorean.adapters.amenities;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.letgo.ar.R;

import java.util.List;

import olx.com.delorean.adapters.holder.realEstateProjects.EntityViewHolder;
import olx.com.delorean.adapters.holder.realEstateProjects.RealEstateProjectDetailAmenitiesViewHolder;
import olx.com.delorean.adapters.holder.realEstateProjects.RealEstateProjectDetailMoreAmenitiesViewHolder;
import olx.com.delorean.domain.realEstateProjects.entity.BaseEntity;

public class AmenitiesAdapter extends RecyclerView.Adapter<EntityViewHolder> implements EntityViewHolder.ItemClickListener {

    private List<BaseEntity> items;
    private OnAmenitySelectedListener listener;

    @Override
    public EntityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(EntityViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    /**
     * The list is stored as given. getItemCount treats null as empty, but getItemViewType and
     * bindHolder index into it directly.
     */
    public AmenitiesAdapter(List<BaseEntity> items, OnAmenitySelectedListener listener) {
        this.items = items;
        this.listener = listener;
    }

    public EntityViewHolder createHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;
        switch (viewType) {
            case 1:
                view = inflater.inflate(R.layout.view_real_estate_project_detail_image_description_entity, parent, false);
                return new RealEstateProjectDetailAmenitiesViewHolder(view);
            case 3:
                view = inflater.inflate(R.layout.view_real_estate_project_detail_more_icon_description, parent, false);
                RealEstateProjectDetailMoreAmenitiesViewHolder holder = new RealEstateProjectDetailMoreAmenitiesViewHolder(view);
                // Registering this adapter routes the row's clicks to onItemClick; view type 1
                // rows get no listener here, so they never report selection.
                holder.setListener(this);
                return holder;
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
        // The entity decides its own row type, and the value must match a case in createHolder for
        // a holder to be built.
        return items.get(position).getViewType();
    }

    @Override
    public void onItemClick(View view, int position) {
        // With no listener, a click is dropped and the view is not marked selected.
        if (listener != null) {
            view.setSelected(true);
            listener.onItemSelected(position);
        }
    }

    public interface OnAmenitySelectedListener {
        void onItemSelected(int pos);
    }

}
