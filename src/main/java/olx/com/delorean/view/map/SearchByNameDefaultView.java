/*
 * A card-shaped search field for choosing a place. Subclasses supply the layout, and init inflates
 * it, binds views and registers this view as click listener on the card and on the input. A tap on
 * the input or the location container asks the listener to open a search. A tap on the location
 * icon resets the text to the placeholder and asks for auto-location. setPlace shows a chosen
 * place's name in the primary text colour.
 */
package olx.com.delorean.view.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.letgo.ar.R;

import olx.com.delorean.domain.entity.listing.Place;

public abstract class SearchByNameDefaultView extends CardView implements View.OnClickListener {

    @BindView(R.id.search_map_input)
    TextView searchInput;
    protected SearchListener listener;

    public SearchByNameDefaultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    protected void init() {
        // In the layout editor nothing is inflated or bound, so searchInput stays null there.
        if (isInEditMode()) return;
        // init runs from the constructor, so subclass field initialisers have not run yet when
        // getDefaultView or an overriding init is called.
        inflate(getContext(), getDefaultView(), this);
        ButterKnife.bind(this);
        searchInput.setOnClickListener(this);
        setOnClickListener(this);
        showDefaultText();
    }


    protected abstract int getDefaultView();

    /**
     * Placeholder state: the search prompt in the disabled text colour, set apart from a real
     * place name set by setPlace.
     */
    public void showDefaultText() {
        searchInput.setText(R.string.app_location_search);
        searchInput.setTextColor(ContextCompat.getColor(getContext(), R.color
                .textColorDisabled));
    }

    @Override
    public void onClick(View v) {
        // With no listener every tap is ignored, and ids not listed below do nothing either.
        if (listener != null) {
            switch (v.getId()) {
                case R.id.search_map_input:
                case R.id.search_map_location_container:
                    listener.onSearch();
                    break;
                // The icon case resets any place shown to the placeholder before the listener
                // auto-locates.
                case R.id.search_map_location_icon:
                    showDefaultText();
                    listener.autoLocate();
                    break;
            }
        }
    }

    /**
     * place must be non-null; its name replaces the placeholder, shown in textColorPrimaryDark.
     */
    public void setPlace(Place place) {
        searchInput.setText(place.getName());
        searchInput.setTextColor(ContextCompat.getColor(getContext(), R.color
                .textColorPrimaryDark));
    }

    public void setSearchByNameListener(SearchListener listener) {
        this.listener = listener;
    }

    public interface SearchListener {
        void onSearch();

        void autoLocate();
    }

}
