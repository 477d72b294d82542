/*
 * Lists VAS packages as single-choice rows and keeps a pay button label in step with the chosen
 * package. Rows use item_single_package and BusinessPackagePropositionHolder, with this adapter as
 * each row's click listener. The default pick of row 0 on its first bind, and each click, send a
 * pay_text string built from the chosen package's price to BusinessPackageListener. A click then
 * rebinds all rows so only the chosen radio is checked. Callers read the choice through
 * getSelectedPosition.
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
import olx.com.delorean.adapters.monetization.holder.BusinessPackagePropositionHolder;
import olx.com.delorean.domain.monetization.listings.utils.MonetizationFeatureCodes;
import olx.com.delorean.domain.monetization.vas.entity.VASPackage;
import olx.com.delorean.domain.utils.CurrencyUtils;

public class BusinessPackageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements BaseHolder.ItemClickListener {

    private Context context;
    private ArrayList<VASPackage> packages;
    private MonetizationFeatureCodes featureCodes;
    /**
     * Stays at -1 until row 0 is first bound or a row is clicked.
     */
    private int selectedPosition = -1;
    /**
     * May be null; the button text updates are then skipped.
     */
    private BusinessPackageListener listener;

    public BusinessPackageAdapter(Context context, ArrayList<VASPackage> packages, MonetizationFeatureCodes featureCodes, BusinessPackageListener listener) {
        this.context = context;
        this.packages = packages;
        this.featureCodes = featureCodes;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BusinessPackagePropositionHolder(
                LayoutInflater.from(context).inflate(R.layout.item_single_package, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BusinessPackagePropositionHolder businessPackagePropositionHolder = (BusinessPackagePropositionHolder) holder;

        if (packages != null && packages.get(position) != null) {
            businessPackagePropositionHolder.clear();
            businessPackagePropositionHolder.bindPackage(packages.get(position), featureCodes);

            // Only the first bind of row 0 with no choice yet sets the default and reports its
            // price. This sets the button text once without needing a click.
            if (position == 0 && selectedPosition == -1) {
                businessPackagePropositionHolder.setRadioChecked(true);
                selectedPosition = 0;
                if (listener != null) {
                    // Fills pay_text with the undiscounted price of the package at
                    // selectedPosition, which is 0 on this path.
                    listener.updateButtonText(context.getResources().getString(R.string.pay_text, formatPrice(packages.get(selectedPosition), false)));
                }
            } else if (selectedPosition == position) {
                businessPackagePropositionHolder.setRadioChecked(true);
            } else {
                businessPackagePropositionHolder.setRadioChecked(false);
            }
            businessPackagePropositionHolder.setClickListener(this);
        }
    }

    @Override
    public int getItemCount() {
        return packages == null ? 0 : packages.size();
    }

    @Override
    public void onItemClick(View v, int position) {
        selectedPosition = position;
        if (listener != null) {
            // Reads the price of the package that was just clicked, since selectedPosition was set
            // on the line above.
            listener.updateButtonText(context.getResources().getString(R.string.pay_text, formatPrice(packages.get(getSelectedPosition()), false)));
        }
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * When discounted is true, uses the pricing's previous amount instead of the current price;
     * both call sites pass false. The number is turned into a string and formatted with its
     * currency by CurrencyUtils.
     */
    private String formatPrice(VASPackage vaspackage, boolean discounted) {
        return discounted ? CurrencyUtils.getFormattedValueWithCurrency(String.valueOf(vaspackage.getPricing().getPreviousAmount())) : CurrencyUtils.getFormattedValueWithCurrency(String.valueOf(vaspackage.getPricing().getPrice()));
    }

    /**
     * Receives the button label built from the selected package's price.
     */
    public interface BusinessPackageListener {
        void updateButtonText(String text);
    }
}
