/*
 * Lists countries by name in a RecyclerView, toggles a row's selected state on click and reports
 * the clicked country to an optional listener. The adapter owns its list and copies entries into
 * it in setCountries.
 */
package olx.com.delorean.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.letgo.ar.R;

import java.util.ArrayList;
import java.util.List;

import olx.com.delorean.domain.entity.Country;

public class CountryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Country> countries = new ArrayList<>();
    private CountrySelectListener listener;

    public void setListener(CountrySelectListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_country, parent, false);
        return new CountryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final Country country = countries.get(position);
        final CountryViewHolder countryHolder = (CountryViewHolder) holder;
        countryHolder.titleView.setText(country.getName());
        // Selection lives only on the view, so each bind clears it. A recycled view would
        // otherwise keep the selected look of the row it showed before.
        countryHolder.itemView.setSelected(false);

    }

    public void setCountries(List<Country> countries) {
        // Copies into the adapter's own list, so later changes to the caller's list do not show
        // here. A null argument makes addAll throw after clear() has already emptied the list.
        this.countries.clear();
        this.countries.addAll(countries);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return countries == null ? 0 : countries.size();
    }

    public interface CountrySelectListener {

        void onCountrySelected(Country country);
    }

    public class CountryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView titleView;

        public CountryViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            titleView = (TextView) itemView.findViewById(R.id.country_title);
        }

        @Override
        public void onClick(View view) {
            // The toggle happens even when no listener is set, and a second click on the same row
            // deselects it.
            view.setSelected(!view.isSelected());
            if (listener != null) {
                // The index comes from getLayoutPosition() on this holder and must lie inside countries.
                listener.onCountrySelected(countries.get(getLayoutPosition()));
            }
        }
    }
}
