/*
 * Lists unit types in a RecyclerView, showing each row with an image URL looked up from a separate
 * list of project images. setData stores both lists and triggers a full redraw. bindHolder then
 * passes the unit type at each position, with its resolved URL, to the holder. Every created
 * holder reports clicks back to this adapter, which marks the view selected and forwards the unit
 * type and position to the OnUnitTypeClickListener set through setListener.
 */
package olx.com.delorean.adapters.amenities;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.letgo.ar.R;

import java.util.ArrayList;

import olx.com.delorean.adapters.holder.BaseHolder;
import olx.com.delorean.adapters.holder.realEstateProjects.ProjectDetailFloorPlanRecyclerViewHolder;
import olx.com.delorean.domain.realEstateProjects.entity.ProjectImagesEntity;
import olx.com.delorean.domain.realEstateProjects.entity.UnitTypesEntity;

public class FloorPlanAdapter extends RecyclerView.Adapter<ProjectDetailFloorPlanRecyclerViewHolder> implements BaseHolder.ItemClickListener {

    private OnUnitTypeClickListener listener;
    /**
     * Holds only the most recently created holder, because each createHolder call overwrites it.
     */
    private ProjectDetailFloorPlanRecyclerViewHolder floorPlanHolder;

    ArrayList<UnitTypesEntity> unitTypes;
    /**
     * Set together with unitTypes in setData. findImageUrl calls isEmpty on it, so it must be
     * non-null whenever rows are bound.
     */
    private ArrayList<ProjectImagesEntity> images;

    @Override
    public ProjectDetailFloorPlanRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ProjectDetailFloorPlanRecyclerViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    public ProjectDetailFloorPlanRecyclerViewHolder createHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.view_real_estate_project_detail_floor_plan_entity, parent, false);
        floorPlanHolder = new ProjectDetailFloorPlanRecyclerViewHolder(view);
        floorPlanHolder.setClickListener(this);
        return floorPlanHolder;
    }

    public void setData(ArrayList<UnitTypesEntity> unitTypes, ArrayList<ProjectImagesEntity> images) {
        this.unitTypes = unitTypes;
        this.images = images;
        notifyDataSetChanged();
    }

    public void bindHolder(ProjectDetailFloorPlanRecyclerViewHolder holder, int position) {
        holder.bindUnitType(getUnitType(position), findImageUrl(getUnitType(position), images));
    }

    @Override
    public int getItemCount() {
        return unitTypes == null ? 0 : unitTypes.size();
    }

    private UnitTypesEntity getUnitType(int position) {
        return unitTypes.get(position);
    }

    // Looks up the URL of the first image of the first unit of this unit type
    private String findImageUrl(UnitTypesEntity unit, ArrayList<ProjectImagesEntity> images) {
        String url = null;

        // A null unit or an empty image list gives null, and so does a unit with no units or a
        // first unit with no image ids. For example, if the first unit's first image id is 7 and
        // the images hold ids 5 and 7, the URL of the id-7 image is returned.
        if (unit == null || images.isEmpty())
            return null;

        if (!unit.getUnits().isEmpty() && !unit.getUnits().get(0).getImageIds().isEmpty()) {
            int id = unit.getUnits().get(0).getImageIds().get(0);
            for (ProjectImagesEntity image : images) {
                // The first image with a matching id wins, and later duplicates are ignored; if
                // none matches, url stays null.
                if (image.getId().equals(id)) {
                    url = image.getUrl();
                    break;
                }
            }
        }
        return url;
    }

    public void setListener(OnUnitTypeClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The unit type is read before the listener check, so the position must be valid even when
        // no listener is set.
        UnitTypesEntity unitType = getUnitType(position);
        if (listener != null) {
            view.setSelected(true);
            listener.onUnitTypeClick(unitType, position);
        }
    }

    public interface OnUnitTypeClickListener {
        void onUnitTypeClick(UnitTypesEntity unitType, int position);
    }

}
