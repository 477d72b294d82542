/*
 * Shows a separator row in the search suggestion list by copying the suggestion's title into one
 * text view. The listener passed in is not kept and the row does not register any click handling.
 */
package olx.com.delorean.adapters.search.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.letgo.ar.R;

import olx.com.delorean.domain.entity.search.Suggestion;
import olx.com.delorean.listeners.SuggestionListener;

public class SuggestionSeparatorHolder extends BaseSuggestionHolder {

    @BindView(R.id.separator_title) TextView title;

    public SuggestionSeparatorHolder(View itemView,
            SuggestionListener listener) {
        super(itemView);
    }

    /**
     * Only the title is read; position is ignored.
     */
    @Override public void bind(final Suggestion suggestion, int position) {
        title.setText(suggestion.getTitle());
    }
}
