/*
 * Shows consumption packages as single-choice rows in a RecyclerView. Each row is inflated from
 * item_ad_consumption and bound through AdConsumptionPackageHolder. The adapter registers itself
 * as each row's click listener, so a tap stores the tapped index in selectedPosition and rebinds
 * all rows so that only that row shows checked. Until a row is tapped, binding row 0 makes it the
 * default choice.
 */
package olx.com.delorean.adapters.monetization;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.letgo.ar.R;

import java.util.ArrayList;

import olx.com.delorean.adapters.holder.BaseHolder;
import olx.com.delorean.adapters.monetization.holder.AdConsumptionPackageHolder;
import olx.com.delorean.domain.monetization.listings.entity.ConsumptionPackage;
import olx.com.delorean.domain.monetization.listings.utils.MonetizationFeatureCodes;

public class AdConsumptionPackageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements BaseHolder.ItemClickListener {

    private Context context;
    /**
     * Held by reference: setPackages clears and refills this same list instance, so the change
     * also shows through the caller's reference.
     */
    private ArrayList<ConsumptionPackage> packages;
    private MonetizationFeatureCodes featureCodes;
    /**
     * Index of the checked row. The value -1 means nothing is chosen yet, which lets
     * onBindViewHolder pick row 0. The field is public, so callers read the choice directly.
     */
    public int selectedPosition = -1;

    public AdConsumptionPackageAdapter(Context context, ArrayList<ConsumptionPackage> packages, MonetizationFeatureCodes featureCodes) {
        this.context = context;
        this.packages = packages;
        this.featureCodes = featureCodes;
    }

    public void setPackages(ArrayList<ConsumptionPackage> consumptionPackages) {
        // Because the list is cleared first, consumptionPackages must not be the adapter's own
        // list, or it would end up empty.
        this.packages.clear();
        this.packages.addAll(consumptionPackages);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AdConsumptionPackageHolder(
                LayoutInflater.from(context).inflate(R.layout.item_ad_consumption, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AdConsumptionPackageHolder adConsumptionPackageHolder = (AdConsumptionPackageHolder) holder;

        if (packages != null && packages.get(position) != null) {
            adConsumptionPackageHolder.clear();
            adConsumptionPackageHolder.bindPackage(packages.get(position), featureCodes);

            // Default choice: the first time row 0 is bound with nothing chosen, it is checked and
            // recorded. For example, a fresh list of three packages starts with selectedPosition
            // 0.
            if (position == 0 && selectedPosition == -1) {
                adConsumptionPackageHolder.setRadioChecked(true);
                selectedPosition = 0;
            } else if (selectedPosition == position) {
                adConsumptionPackageHolder.setRadioChecked(true);
            } else {
                adConsumptionPackageHolder.setRadioChecked(false);
            }
            // Set on every bind so recycled holders keep reporting their clicks to this adapter.
            adConsumptionPackageHolder.setClickListener(this);
        }
    }

    @Override
    public int getItemCount() {
        return packages == null ? 0 : packages.size();
    }

    @Override
    public void onItemClick(View v, int position) {
        // A full rebind is needed so the previously checked radio is cleared. Updating only the
        // tapped row would leave the old row checked.
        selectedPosition = position;
        notifyDataSetChanged();
    }
}
