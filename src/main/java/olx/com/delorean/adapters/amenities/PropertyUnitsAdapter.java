/*
 * Shows a project's property units as a RecyclerView list of mixed rows. Each entity's getViewType
 * selects a unit heading (0), a unit entry (1), a separator (2) or an empty spacer (3). Every
 * entity is bound through the holder's bind, whatever its type. Only unit-entry rows register this
 * adapter as their click listener. onItemClick marks the clicked view selected and forwards it,
 * with the position, to the OnPropertyClickListener passed to the constructor.
 */
package olx.com.delorean.adapters.amenities;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.letgo.ar.R;

import java.util.ArrayList;
import java.util.List;

import olx.com.delorean.adapters.holder.RealEstateProjectHolder;
import olx.com.delorean.adapters.holder.realEstateProjects.ButterKnifeViewHolder;
import olx.com.delorean.adapters.holder.realEstateProjects.EntityViewHolder;
import olx.com.delorean.adapters.holder.realEstateProjects.RealEstatePropertyTypeHeadingViewHolder;
import olx.com.delorean.adapters.holder.realEstateProjects.RealEstatePropertyUnitEntityViewHolder;
import olx.com.delorean.domain.realEstateProjects.entity.BaseEntity;
import olx.com.delorean.domain.realEstateProjects.entity.ProjectImagesEntity;

public class PropertyUnitsAdapter extends RecyclerView.Adapter<EntityViewHolder> implements EntityViewHolder.ItemClickListener{

    private ArrayList<ProjectImagesEntity> images;
    private List<BaseEntity> items;
    private OnPropertyClickListener listener;

    @Override
    public EntityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(EntityViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    public interface OnPropertyClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * The lists are kept by reference; getItemCount treats a null items list as empty, but
     * getItemViewType does not.
     */
    public PropertyUnitsAdapter(ArrayList<ProjectImagesEntity> images, List<BaseEntity> items, OnPropertyClickListener listener) {
        this.images = images;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public EntityViewHolder createHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;
        EntityViewHolder holder = null;
        switch (viewType) {
            case 0:
                holder = new RealEstatePropertyTypeHeadingViewHolder(inflater.inflate(R.layout.view_real_estate_unit_heading, parent, false));
                return holder;
            case 1:
                view = inflater.inflate(R.layout.view_real_estate_unit_enity, parent, false);
                holder = new RealEstatePropertyUnitEntityViewHolder(view);
                // Only this row type receives clicks; headings, separators and spacers have no
                // listener set.
                holder.setListener(this);
                return holder;
            case 2:
                holder = new ButterKnifeViewHolder(inflater.inflate(R.layout.view_real_estate_property_type_seperator, parent, false));
                return holder;
            case 3:
                holder = new RealEstateProjectHolder(inflater.inflate(R.layout.view_empty_space, parent, false));
                return holder;
            default:
                return null;
        }
    }

    public void bindHolder(EntityViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        // The value must be between 0 and 3 for createHolder to produce a holder.
        return items.get(position).getViewType();
    }

    @Override
    public void onItemClick(View view, int position) {
        // With no listener, the click is dropped and the row's selection state is left unchanged.
        if (listener != null) {
            view.setSelected(true);
            listener.onItemClick(view, position);
        }
    }
}
