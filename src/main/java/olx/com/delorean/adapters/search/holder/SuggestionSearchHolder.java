/*
 * Shows a search suggestion row with a title, a subtitle, a history-or-search icon, a delete
 * button and an autocomplete button. bind runs four steps. showTitle stores the suggestion and
 * renders the title with query words bold, then the icon, delete button and subtitle follow the
 * suggestion's history flag and type. The row and both buttons send the stored suggestion to the
 * listener through three separate callbacks. Subclasses override showTitle and must keep storing
 * the suggestion there.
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

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.letgo.ar.R;

import java.util.Locale;

import olx.com.delorean.domain.entity.search.Suggestion;
import olx.com.delorean.domain.entity.search.SuggestionType;
import olx.com.delorean.listeners.SuggestionListener;

public class SuggestionSearchHolder extends BaseSuggestionHolder {

    @BindView(R.id.item_search_title) protected TextView title;
    @BindView(R.id.item_search_subtitle) protected TextView subtitle;
    @BindView(R.id.item_search_image) protected ImageView icon;
    @BindView(R.id.item_search_delete) protected ImageView delete;
    @BindView(R.id.item_search_autocomplete) protected ImageView autocomplete;
    /**
     * Shared with subclasses and read by all three click handlers; it stays null until the first
     * bind.
     */
    protected Suggestion suggestion;
    protected SuggestionListener listener;

    public SuggestionSearchHolder(View itemView, SuggestionListener listener) {
        super(itemView);
        itemView.setOnClickListener(this);
        this.listener = listener;
        ButterKnife.bind(this, itemView);
    }

    @Override public void bind(final Suggestion suggestion, int position) {
        // showTitle runs first because it stores the suggestion the click handlers later read.
        showTitle(suggestion, position);
        updateIcon(suggestion);
        updateDeleteVisibility(suggestion);
        updateSubtitle(suggestion);
    }

    protected void showTitle(final Suggestion suggestion, int position) {
        this.suggestion = suggestion;
        SpannableString title = buildTitle(suggestion, itemView.getContext());
        this.title.setText(title, TextView.BufferType.SPANNABLE);
    }

    private SpannableString buildTitle(Suggestion value, Context context) {
        SpannableString spannableTitle = new SpannableString(value.getTitle());
        // A normal-style span covers the whole title, and highlightMatches adds bold spans over
        // it.
        StyleSpan regularBoldSpan = new StyleSpan(Typeface.NORMAL);

        spannableTitle.setSpan(regularBoldSpan, 0, spannableTitle.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        String userQuery = value.getUserQuery();
        // Highlighting is skipped when either the title or the query is empty or null.
        if (!TextUtils.isEmpty(spannableTitle) && !TextUtils.isEmpty(userQuery)) {
            highlightMatches(context, spannableTitle, userQuery);
        }
        return spannableTitle;
    }

    private void highlightMatches(Context context, Spannable spannable, String target) {
        // The query is split on runs of whitespace, and each word is lowercased with Locale.US so
        // the result does not depend on the device locale. The title is lowercased the same way
        // for matching. For the query "red bike" and the title "red mountain bike", indices 0 to 3
        // and 13 to 17 become bold.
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

    private void updateDeleteVisibility(Suggestion suggestion) {
        // The delete button shows only for entries from history and is removed from layout
        // otherwise.
        delete.setVisibility(suggestion.isFromHistory() ? View.VISIBLE : View.GONE);
    }

    private void updateSubtitle(Suggestion suggestion) {
        // TOP_CATEGORY and SEPARATOR rows hide the subtitle. The first check is written as
        // TOP_CATEGORY.equals so it does not call a method on the suggestion's type.
        if (SuggestionType.TOP_CATEGORY.equals(suggestion.getSuggestionType())
                || suggestion.getSuggestionType().equals(SuggestionType.SEPARATOR)) {
            subtitle.setVisibility(View.GONE);
        } else {
            subtitle.setVisibility(View.VISIBLE);

            String formatSubtitle = suggestion.getSubtitle();
            // A null subtitle shows the "in all categories" text, while an empty one is shown as
            // is.
            formatSubtitle = (formatSubtitle == null) ? itemView.getContext()
                    .getString(R.string.in_all_categories) : formatSubtitle;

            subtitle.setText(formatSubtitle);
        }
    }

    private void updateIcon(Suggestion suggestion) {
        // History entries get the history icon and the rest get the search icon.
        // VectorDrawableCompat loads the vector resource with the current theme.
        int iconRes = suggestion.isFromHistory() ? R.drawable.ic_history : R.drawable.ic_search;
        Context context = itemView.getContext();
        VectorDrawableCompat icon = VectorDrawableCompat.create(context.getResources(), iconRes, context.getTheme());
        this.icon.setImageDrawable(icon);
    }

    /**
     * The autocomplete button reports the suggestion through onSuggestionRemoved.
     */
    @OnClick(R.id.item_search_autocomplete) protected void onAutocompleteClick() {
        if (listener != null) {
            listener.onSuggestionRemoved(suggestion);
        }
    }

    /**
     * The delete button reports the suggestion through onSuggestionSelected.
     */
    @OnClick(R.id.item_search_delete) protected void onDeleteClick() {
        if (listener != null) {
            listener.onSuggestionSelected(suggestion);
        }
    }

    /**
     * A tap on the row itself, registered in the constructor, reports the suggestion through
     * onSuggestionShown.
     */
    @Override public void onClick(View view) {
        if (listener != null) {
            listener.onSuggestionShown(suggestion);
        }
    }
}
