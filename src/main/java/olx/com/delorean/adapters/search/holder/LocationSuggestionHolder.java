/*
 * Shows one location suggestion with its name and parent. The part matching the user's search term
 * is bold, and the icon shows whether the entry is the near-me choice. bind stores the suggestion
 * and builds the title, then sets the icon. A tap hands the stored suggestion to the listener.
 */
package olx.com.delorean.adapters.search.holder;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.letgo.ar.R;

import olx.com.delorean.domain.entity.location.LocationSuggestion;
import olx.com.delorean.listeners.LocationSuggestionListener;
import olx.com.delorean.util.DrawableUtils;

public class LocationSuggestionHolder extends BaseLocationHolder implements View.OnClickListener {

    @BindView(R.id.location_title) TextView title;
    @BindView(R.id.location_image) ImageView locationIcon;

    private final LocationSuggestionListener listener;
    /**
     * The last bound suggestion, read by onClick; it is null until bind runs.
     */
    private LocationSuggestion suggestion;

    public LocationSuggestionHolder(View itemView, LocationSuggestionListener listener) {
        super(itemView);
        itemView.setOnClickListener(this);
        this.listener = listener;
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(final LocationSuggestion locationSuggestion) {
        showSuggestion(locationSuggestion);
        updateIcon(locationSuggestion.getLocationHolderType());
    }

    protected void showSuggestion(final LocationSuggestion suggestion) {
        this.suggestion = suggestion;
        SpannableString title = buildTitle(suggestion, itemView.getContext());
        this.title.setText(title, TextView.BufferType.SPANNABLE);
    }

    private SpannableString buildTitle(LocationSuggestion value, Context context) {
    	SpannableString spannableTitle = new SpannableString(value.getNameAndParent());
        // A normal-style span first covers the whole title, and highlightMatch then lays a bold
        // span over the match.
        StyleSpan regularBoldSpan = new StyleSpan(Typeface.NORMAL);

        spannableTitle.setSpan(regularBoldSpan, 0, spannableTitle.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        String userQuery = value.getSearchTerm();
        // An empty or null search term leaves the title plain.
        if (!TextUtils.isEmpty(userQuery)) {
            highlightMatch(context, spannableTitle, userQuery);
        }
        return spannableTitle;
    }

    private void highlightMatch(Context context, SpannableString spannable, String target) {
        String text = spannable.toString();
		// The whole term is matched as one string, without case, and only its first occurrence is
		// bold. For "Buenos Aires, Capital" and the term "aires", the match starts at 7 and
		// indices 7 to 12 become bold.
		int match = text.toLowerCase().indexOf(target.toLowerCase());
        if (match != -1) {
            StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
            spannable.setSpan(boldSpan, match, match + target.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    private void updateIcon(LocationSuggestion.LocationHolderType locationType) {
        // NEAR_ME gets the auto-location icon and every other type gets the plain location icon,
        // both tinted with the same color.
        if (locationType.equals(LocationSuggestion.LocationHolderType.NEAR_ME)) {
            DrawableUtils.setTintedDrawable(locationIcon, R.drawable.ic_autolocation, R.color.textColorPrimaryDark);
        } else {
            DrawableUtils.setTintedDrawable(locationIcon, R.drawable.ic_location, R.color.textColorPrimaryDark);
        }
    }

    /**
     * Registered on the whole row in the constructor, so a tap anywhere reports the suggestion.
     */
    @Override public void onClick(View view) {
        if (listener != null) {
            listener.onClick(suggestion);
        }
    }
}
