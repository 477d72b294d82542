/*
 * Shows a location-list separator row by putting the suggestion's title into one text view.
 */
package olx.com.delorean.adapters.search.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.letgo.ar.R;

import olx.com.delorean.domain.entity.location.LocationSuggestion;

public class LocationSepartatorHolder extends BaseLocationHolder {
    @BindView(R.id.separator_title) TextView title;


    public LocationSepartatorHolder(View itemView) {
        super(itemView);
    }

    /**
     * Only the title is read; the separator ignores clicks and every other field of the
     * suggestion.
     */
    @Override public void bind(LocationSuggestion suggestion) {
        title.setText(suggestion.getTitle());
    }
}
