/*
 * Row holder for search suggestions. It passes the place's name-and-parent text and the user's
 * input to StringUtils2.highlightBold for the title. It has two tap targets, both reporting the
 * row's adapter position: the row body calls onSuggestionClick and the autocomplete view calls
 * onAutocompleteClick.
 */
package olx.com.delorean.view.location.holders;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.letgo.ar.R;

import olx.com.delorean.domain.entity.location.PlaceDescription;
import olx.com.delorean.domain.entity.location.SuggestionItem;
import olx.com.delorean.util.StringUtils2;

public class LocationSuggestionHolder extends LocationBaseHolder {
    @BindView(R.id.title)
    TextView title;

    public LocationSuggestionHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void accept(SuggestionItem suggestionItem) {
        PlaceDescription placeDescription = suggestionItem.getPlaceDescription();
        title.setText(StringUtils2.highlightBold(placeDescription.getNameAndParent(), suggestionItem.getUserInput()));
    }

    @OnClick(R.id.place_search_layout)
    public void onClick(View view) {
        listener.onSuggestionClick(getAdapterPosition());
    }

    /**
     * Package-private access is enough here, because the binding class that calls this method is
     * in the same package.
     */
    @OnClick(R.id.autocomplete)
    void onAutocompleteClick(View view) {
        listener.onAutocompleteClick(getAdapterPosition());
    }
}
