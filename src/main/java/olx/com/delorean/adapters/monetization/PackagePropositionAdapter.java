/*
 * Shows purchasable VAS packages as single-choice rows. For the LIMIT feature, when the ad still
 * has free posts, it puts a free-skip entry at the top. The constructor reads the free count from
 * the ad's limits and builds the displayed list; binding then picks a default row. Each default
 * pick or click refreshes the action button text through PackagePropositionListener: a preview
 * label for the free-skip row, otherwise pay_text with the package's price. Callers read the
 * choice through getAdjustedPosition, which maps back to the original package list, and
 * getFreeSkipSelected.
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
import olx.com.delorean.adapters.monetization.holder.PackagePropositionHolder;
import olx.com.delorean.domain.entity.ad.AdItem;
import olx.com.delorean.domain.monetization.listings.utils.MonetizationFeatureCodes;
import olx.com.delorean.domain.monetization.vas.entity.VASPackage;
import olx.com.delorean.domain.utils.CurrencyUtils;

public class PackagePropositionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements BaseHolder.ItemClickListener {

    private Context context;
    /**
     * Total free count from the ad's limits, or 0 when any link in that chain is null. It decides
     * whether the free-skip entry is added.
     */
    private int freeCount;
    private ArrayList<VASPackage> packages;
    private MonetizationFeatureCodes featureCodes;
    private AdItem adItem;
    private int selectedPosition = -1;
    private PackagePropositionListener listener;
    /**
     * Set only inside refreshButtonText's listener branch, so it stays false when no listener was
     * set.
     */
    private Boolean freeSkipSelected = false;

    public PackagePropositionAdapter(Context context, ArrayList<VASPackage> packages, MonetizationFeatureCodes featureCodes, AdItem adItem) {
        this.context = context;
        this.adItem = adItem;
        // Must run before buildPackageList, which reads freeCount.
        freeCount = getTotalFreeCount(adItem);
        this.packages = buildPackageList(packages, featureCodes);
        this.featureCodes = featureCodes;
    }

    /**
     * Must be set before the first bind. The default choice's button text is sent only once,
     * during that bind.
     */
    public void setListener(PackagePropositionListener listener) {
        this.listener = listener;
    }

    private int getTotalFreeCount(AdItem adItem) {
        if (adItem != null && adItem.getAdMonetizable() != null && adItem.getAdMonetizable().getLimits() != null) {
            return adItem.getAdMonetizable().getLimits().getTotalFreeCount();
        }
        return 0;
    }

    private int getNextFreeAdDays(AdItem adItem) {
        if (adItem != null && adItem.getAdMonetizable() != null && adItem.getAdMonetizable().getLimits() != null) {
            return adItem.getAdMonetizable().getLimits().getNextFreeAdDays();
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PackagePropositionHolder(
                LayoutInflater.from(context).inflate(R.layout.item_single_package, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PackagePropositionHolder packagePropositionHolder = (PackagePropositionHolder) holder;

        if (packages != null && packages.get(position) != null) {
            packagePropositionHolder.clearViews();
            // Every row gets the same next-free-ad days from the ad's limits, or 0 when they are
            // missing.
            packagePropositionHolder.bindProposition(packages.get(position), featureCodes, getNextFreeAdDays(adItem));
            updateSelection(position, packagePropositionHolder);
            packagePropositionHolder.setClickListener(this);
        }
    }

    private void updateSelection(int position, PackagePropositionHolder packagePropositionHolder) {
        // LIMIT defaults to row 1, so the free-skip row at 0 is not preselected. For example, with
        // free posts left and two paid packages, the list is [free, A, B] and A starts checked.
        if (MonetizationFeatureCodes.LIMIT.equals(featureCodes) && position == 1 && selectedPosition == -1) {
            selectedPosition = 1;
            packagePropositionHolder.setPropositionChecked(true);
            refreshButtonText();
        } else if ((MonetizationFeatureCodes.FEATURED.equals(featureCodes) || MonetizationFeatureCodes.UPGRADE.equals(featureCodes)) && position == 0 && selectedPosition == -1) {
            selectedPosition = 0;
            packagePropositionHolder.setPropositionChecked(true);
            refreshButtonText();
        } else if (selectedPosition == position) {
            packagePropositionHolder.setPropositionChecked(true);
        } else {
            packagePropositionHolder.setPropositionChecked(false);
        }
    }

    @Override
    public int getItemCount() {
        return packages == null ? 0 : packages.size();
    }

    @Override
    public void onItemClick(View v, int position) {
        // refreshButtonText runs before the rebind so the label matches the new choice, and the
        // full rebind clears the old radio.
        selectedPosition = position;
        refreshButtonText();
        notifyDataSetChanged();
    }

    private void refreshButtonText() {
        if (listener != null) {
            // selectedPosition must be a valid index here; both callers set it just before
            // calling.
            if (packages.get(selectedPosition).getFreeSkip()) {
                listener.updateButtonText(context.getResources().getString(R.string.preview_ad_text));
                freeSkipSelected = true;
            } else {
                freeSkipSelected = false;
                listener.updateButtonText(context.getResources().getString(R.string.pay_text, formatPrice(packages.get(selectedPosition), false)));
            }
        }
    }

    /**
     * Selected position without the free skip entry that is prepended for limits
     */
    public int getAdjustedPosition() {
        // When the free-skip entry is present, subtract one. For example, selectedPosition 2 in
        // [free, A, B] gives 1, which is B in the original list, while choosing the free row gives
        // -1.
        if (MonetizationFeatureCodes.LIMIT.equals(featureCodes) && freeCount > 0 && selectedPosition != -1) {
            return selectedPosition - 1;
        }
        // Otherwise the displayed list matches the input list, so the index is returned as is,
        // including -1 when nothing is chosen.
        return selectedPosition;
    }

    private ArrayList<VASPackage> buildPackageList(ArrayList<VASPackage> packages, MonetizationFeatureCodes featureCodes) {
        ArrayList<VASPackage> list = new ArrayList<>();
        if (MonetizationFeatureCodes.LIMIT.equals(featureCodes) && freeCount > 0) {
            // A placeholder package with only the freeSkip flag set. refreshButtonText checks
            // getFreeSkip first and never formats this entry's price.
            VASPackage freeSkipVasPackage = new VASPackage();
            freeSkipVasPackage.setFreeSkip(true);
            list.add(freeSkipVasPackage);
        }
        // The caller's packages are copied into a new list, so later changes to the caller's list
        // do not show here.
        list.addAll(packages);
        return list;
    }

    private String formatPrice(VASPackage vaspackage, boolean discounted) {
        return discounted ? CurrencyUtils.getFormattedValueWithCurrency(String.valueOf(vaspackage.getPricing().getPreviousAmount())) : CurrencyUtils.getFormattedValueWithCurrency(String.valueOf(vaspackage.getPricing().getPrice()));
    }

    public Boolean getFreeSkipSelected() {
        return freeSkipSelected;
    }

    /**
     * Receives the action button label for the current choice.
     */
    public interface PackagePropositionListener {
        void updateButtonText(String text);
    }
}
