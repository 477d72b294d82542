/*
 * Shows a "did you mean" suggestion row. It reuses every part of SuggestionSearchHolder except the
 * title. The title is built from a format string with the suggested term inserted. When the
 * formatted text has a colon, everything up to the colon is colored and the whole text is bold.
 */
package olx.com.delorean.adapters.search.holder;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.letgo.ar.R;

import olx.com.delorean.domain.entity.search.Suggestion;
import olx.com.delorean.listeners.SuggestionListener;

public class DidYouMeanSuggestionHolder extends SuggestionSearchHolder {

    public DidYouMeanSuggestionHolder(View itemView, SuggestionListener listener) {
        super(itemView, listener);
    }

    @Override protected void showTitle(final Suggestion suggestion, int position) {
        // Click handlers in the base class read this field, so an override of showTitle has to
        // store it.
        this.suggestion = suggestion;
        SpannableString title = buildTitle(suggestion, itemView.getContext());
        this.title.setText(title, TextView.BufferType.SPANNABLE);
    }

    private SpannableString buildTitle(final Suggestion suggestion, final Context context) {
        String text = context.getString(R.string.did_you_mean, suggestion.getTitle());
        SpannableString spannableTitle = new SpannableString(text);
        // Only the first colon counts. If the colon is at index 12, indices 0 to 12 get the
        // secondary color and the colon itself does not. With no colon, no spans are added.
        int prefixEnd = text.indexOf(":");
        if (prefixEnd != -1) {
            spannableTitle.setSpan(new ForegroundColorSpan(
                            itemView.getResources().getColor(R.color.textColorSecondaryDark)), 0,
                    prefixEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The bold span covers the whole text, prefix included, but it is only applied when a
            // colon was found.
            spannableTitle.setSpan(new StyleSpan(Typeface.BOLD), 0,
                    spannableTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableTitle;
    }
}
