/*
 * Shows a search suggestion tied to a location. It reuses SuggestionSearchHolder for the icon,
 * delete button, subtitle and clicks, and builds its own title. The title is the location title
 * with the query words in bold. After it comes a space and the location suggestion text, in the
 * highlight color.
 */
package olx.com.delorean.adapters.search.holder;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.letgo.ar.R;

import java.util.Locale;

import olx.com.delorean.domain.entity.search.Suggestion;
import olx.com.delorean.listeners.SuggestionListener;

public class SuggestionLocationHolder extends SuggestionSearchHolder
        implements View.OnClickListener {

    public SuggestionLocationHolder(View itemView, SuggestionListener listener) {
        super(itemView, listener);
    }

    @Override protected void showTitle(final Suggestion suggestion, int position) {
        // Stored for the base class's click handlers, which read this field.
        this.suggestion = suggestion;
        SpannableString title = buildTitle(suggestion, itemView.getContext());
        this.title.setText(title, TextView.BufferType.SPANNABLE);
    }

    private SpannableString buildTitle(Suggestion value, Context context) {
        SpannableStringBuilder builder = new SpannableStringBuilder(value.getLocationTitle());

        String userQuery = value.getUserQuery();
        // Highlighting runs before the second part is appended, so query words are only searched
        // for in the location title. For the title "bike" and the query "bi", indices 0 to 2
        // become bold.
        if (!TextUtils.isEmpty(builder) && !TextUtils.isEmpty(userQuery)) {
            highlightMatches(context, builder, userQuery);
        }
        if(!TextUtils.isEmpty(value.getLocationSuggestion())) {
            // The leading space separates the two parts, and the color span covers that space too.
            SpannableString secondPart = new SpannableString(" " + value.getLocationSuggestion());
            secondPart.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.highlight)), 0, secondPart.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(secondPart);
        }

        // Spans set on the builder before the append stay at their indices in the copied result.
        return new SpannableString(builder);
    }

    private void highlightMatches(Context context, Spannable spannable, String target) {
        // Splits on runs of whitespace and lowercases with Locale.US, so matching doesn't depend
        // on the device locale. Each word bolds only its first occurrence, and two words may bold
        // overlapping ranges.
        String[] userQueryWords = target.toLowerCase(Locale.US).split("\\s+");

        String text = spannable.toString().toLowerCase(Locale.US);
        for (String word : userQueryWords) {
            int match = text.indexOf(word);
            if (match != -1) {
                StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                spannable.setSpan(boldSpan, match, match + word.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

}
