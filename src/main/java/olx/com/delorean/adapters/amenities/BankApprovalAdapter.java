/*
 * Shows a list of bank entities in a RecyclerView, using one bordered image-and-description row
 * layout for every position. setBanks replaces the list and calls notifyDataSetChanged so the view
 * redraws. Until setBanks is called, the list is null and getItemCount reports zero, so no row is
 * bound. bindHolder hands the bank at each position to the holder's bindBank.
 */
package olx.com.delorean.adapters.amenities;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.letgo.ar.R;

import java.util.ArrayList;

import olx.com.delorean.adapters.holder.realEstateProjects.ProjectDetailBankApprovalRecyclerViewHolder;
import olx.com.delorean.domain.realEstateProjects.entity.BanksEntity;

public class BankApprovalAdapter extends RecyclerView.Adapter<ProjectDetailBankApprovalRecyclerViewHolder> {

    /**
     * Package-visible and null until setBanks. It is held by reference, so later edits to the same
     * list show only after a notify call.
     */
    ArrayList<BanksEntity> banks;

    @Override
    public ProjectDetailBankApprovalRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ProjectDetailBankApprovalRecyclerViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    public ProjectDetailBankApprovalRecyclerViewHolder createHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.view_real_estate_project_detail_image_border_description_entity, parent, false);
        return new ProjectDetailBankApprovalRecyclerViewHolder(view);
    }

    public void setBanks(ArrayList<BanksEntity> banks) {
        this.banks = banks;
        notifyDataSetChanged();
    }

    public void bindHolder(ProjectDetailBankApprovalRecyclerViewHolder holder, int position) {
        holder.bindBank(banks.get(position));
    }

    @Override
    public int getItemCount() {
        return banks == null ? 0 : banks.size();
    }
}
