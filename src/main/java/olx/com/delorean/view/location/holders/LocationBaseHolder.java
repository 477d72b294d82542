/*
 * Base row holder for the location picker list. It acts as a visitor, with an accept overload for
 * each location item type. All overloads are empty here, so a subclass overrides only the item
 * kinds it draws. The constructor binds the subclass's annotated views against the row view. Taps
 * reach the screen through an ItemClickListener set with setListener, which subclasses call
 * without a null check.
 */
package olx.com.delorean.view.location.holders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import olx.com.delorean.domain.entity.location.HistoryItem;
import olx.com.delorean.domain.entity.location.LocationVisitor;
import olx.com.delorean.domain.entity.location.NearMeItem;
import olx.com.delorean.domain.entity.location.ParentItem;
import olx.com.delorean.domain.entity.location.PlaceHeaderItem;
import olx.com.delorean.domain.entity.location.PlaceItem;
import olx.com.delorean.domain.entity.location.SeparatorItem;
import olx.com.delorean.domain.entity.location.SuggestionItem;
import olx.com.delorean.domain.entity.location.WholeCountryItem;

public abstract class LocationBaseHolder extends RecyclerView.ViewHolder implements LocationVisitor {

    /**
     * Receives row taps, keyed by adapter position; it is null until setListener is called, so it
     * must be set before the row can be tapped.
     */
    protected LocationBaseHolder.ItemClickListener listener;

    public LocationBaseHolder(View itemView) {
        super(itemView);
        // ButterKnife picks the binding class by the runtime type of this, so one call here also
        // binds a subclass's fields.
        ButterKnife.bind(this, itemView);
    }

    public void setListener(ItemClickListener itemClickListener) {
        this.listener = itemClickListener;
    }

    @Override
    public void accept(SuggestionItem visitable) {
    }

    @Override
    public void accept(ParentItem parentItem) {
    }

    @Override
    public void accept(PlaceHeaderItem headerItem) {
    }

    @Override
    public void accept(SeparatorItem separatorItem) {
    }

    @Override
    public void accept(PlaceItem placeItem) {
    }

    @Override
    public void accept(WholeCountryItem wholeCountryItem) {
    }

    @Override
    public void accept(HistoryItem historyItem) {
    }

    @Override
    public void accept(NearMeItem nearMeItem) {
    }

    /**
     * Three kinds of tap, each passing the row's adapter position: a plain row, a suggestion row,
     * and the autocomplete control inside a suggestion row.
     */
    public interface ItemClickListener {
        void onItemClick(int position);

        void onSuggestionClick(int position);

        void onAutocompleteClick(int position);
    }

}
