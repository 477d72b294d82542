/*
 * Lists real-estate projects together with a location header and a footer, building on
 * HeaderFooterAdapter, which receives the items and supplies hasHeader, hasFooter and getItem.
 * onBindViewHolder branches on the holder's view type: type 0 binds the location header once a
 * model has been set, type 1 binds the project from getItem, and any other type gets no data.
 * Clicks on project rows come back through onItemClick and go to the listener set with
 * setItemListener. The header model and its click listener are set together through
 * setLocationHeader.
 */
package olx.com.delorean.adapters.amenities;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.letgo.ar.R;

import java.util.List;

import olx.com.delorean.adapters.holder.BaseHolder;
import olx.com.delorean.adapters.holder.DefaultHolder;
import olx.com.delorean.adapters.holder.realEstateProjects.RealEstateProjectsListingViewHolder;
import olx.com.delorean.domain.entity.location.LocationHeaderModel;
import olx.com.delorean.domain.realEstateProjects.entity.RealEstateProjectItemDataEntity;
import olx.com.delorean.view.LocationHeaderHolder;
import olx.com.delorean.view.adapter.HeaderFooterAdapter;

public class ProjectsListAdapter extends HeaderFooterAdapter<RealEstateProjectItemDataEntity> implements BaseHolder.ItemClickListener {

    private LocationHeaderModel locationHeader;
    private OnLocationClickListener locationListener;
    private OnItemClickListener itemListener;
    /**
     * Refers only to the latest project row holder, because each createItemViewHolder call
     * replaces it.
     */
    RealEstateProjectsListingViewHolder projectHolder;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnLocationClickListener {
        void onLocationClick();
    }

    public ProjectsListAdapter(List<RealEstateProjectItemDataEntity> items) {
        super(items);
    }

    @Override
    protected RecyclerView.ViewHolder createHeaderViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new LocationHeaderHolder(inflater.inflate(R.layout.view_location_header, parent, false));
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(LayoutInflater inflater, ViewGroup parent, int type) {
        View view = inflater.inflate(R.layout.view_real_estate_project_list_item_entity, parent, false);
        projectHolder = new RealEstateProjectsListingViewHolder(view);
        projectHolder.setClickListener(this);
        return projectHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case 0:
                // Without a header model, the header row stays unbound and shows only its inflated
                // layout.
                if (locationHeader != null)
                    ((LocationHeaderHolder) holder).bind(locationHeader, locationListener, "realEstate");
                break;
            case 1:
                ((RealEstateProjectsListingViewHolder) holder).bindProjectData(getItem(position));
                break;
            default:
                break;
        }
    }

    @Override
    protected RecyclerView.ViewHolder createFooterViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new DefaultHolder(inflater.inflate(R.layout.view_footer, parent, false));
    }


    @Override
    public int getItemCount() {

        // For example, 5 items with both a header and a footer give 7 rows. With 0 items the count
        // stays 0 even if hasHeader is true, so an empty list shows neither the header nor the
        // footer.
        int count = items.size();

        // Header and footer rows are only counted when there are items
        if (count > 0) {

            if (hasHeader()) {
                count += 1;
            }

            if (hasFooter()) {
                count += 1;
            }

        }

        return count;
    }

    public void setItemListener(OnItemClickListener listener) {
        this.itemListener = listener;
    }

    /**
     * No notify call is made here, so the header row picks up the new model only when it is next
     * bound.
     */
    public void setLocationHeader(LocationHeaderModel locationHeader, OnLocationClickListener listener) {
        this.locationHeader = locationHeader;
        this.locationListener = listener;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Without an item listener, the click is ignored and the view is not marked selected.
        if (itemListener != null) {
            view.setSelected(true);
            itemListener.onItemClick(view, position);
        }
    }
}
