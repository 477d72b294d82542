/*
 * Shows ICategorization entries as SelectViewDialogHolder rows and reports a tapped entry to an
 * OnCategorizationSelectedListener. The constructor reads the current country once and builds the
 * image base URL and site code that every holder receives. setItems refills the adapter's own list
 * and redraws every row. The showSelected flag is read at bind time, so it only affects rows bound
 * after it is set. The adapter is the click listener for every holder and maps the clicked
 * position back to its entry.
 */
package olx.com.delorean.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.letgo.ar.R;

import java.util.ArrayList;
import java.util.List;

import olx.com.delorean.adapters.holder.BaseHolder;
import olx.com.delorean.adapters.holder.SelectViewDialogHolder;
import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.domain.entity.Country;
import olx.com.delorean.domain.entity.category.ICategorization;

public class CategorizationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements BaseHolder.ItemClickListener {

    private OnCategorizationSelectedListener listener;
    private final List<ICategorization> categorizations;
    private final String imageBaseUrl;
    private final String siteCode;
    private boolean showSelected;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createDialogHolder(parent, viewType);
    }

    public CategorizationAdapter(OnCategorizationSelectedListener listener) {
        this.listener = listener;
        categorizations = new ArrayList<>();
        final Country country = DeloreanApplication.getInstance().getAppComponent().getCountryRepository().getCountry();
        // The protocol and statics domain are joined with "://" and nothing else, so there is no
        // trailing slash.
        imageBaseUrl = country.getProtocol() + "://" + country.getStaticsDomain();
        siteCode = country.getSiteCode();
    }

    /**
     * Clears and refills the adapter's own list rather than keeping the caller's, so later changes
     * to the argument are not seen here.
     */
    public void setItems(List<? extends ICategorization> categorizations) {
        if (this.categorizations != null) {
            this.categorizations.clear();
        }
        this.categorizations.addAll(categorizations);
        notifyDataSetChanged();
    }

    public SelectViewDialogHolder createDialogHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_posting_dialog_adapter, parent, false);
        return new SelectViewDialogHolder(view, imageBaseUrl, siteCode);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ICategorization categorization = categorizations.get(position);
        ((SelectViewDialogHolder) holder).bind(categorization, showSelected);
        ((SelectViewDialogHolder) holder).setClickListener(this);
    }

    @Override
    public int getItemCount() {
        // The list is created in the constructor, so in practice this is just its size.
        return categorizations == null ? 0 : categorizations.size();
    }

    @Override
    public void onItemClick(View view, int position) {
        // A position past the end is ignored instead of throwing, for example a click that arrives
        // after setItems has shrunk the list.
        if (position < categorizations.size()) {
            final ICategorization categorization = categorizations.get(position);
            if (listener != null) {
                listener.onCategorizationSelected(categorization);
            }
        }
    }

    public boolean hasSameItems(List<ICategorization> categorizations) {
        // Uses List.equals, so both order and element equality must match, and a null argument
        // gives false.
        return this.categorizations.equals(categorizations);
    }

    public void setShowSelected(boolean showSelected) {
        // No redraw is triggered here, so it takes effect only when rows are next bound.
        this.showSelected = showSelected;
    }

    public interface OnCategorizationSelectedListener {
        public void onCategorizationSelected(ICategorization categorization);
    }
}
