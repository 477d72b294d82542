/*
 * Renders one search suggestion row: a title in which the typed query stays regular and the rest
 * is bold, an icon, an optional delete button and a subtitle. Clicks on the whole row, on the
 * delete button and on the autocomplete button all reach one onClick. That method tells them apart
 * by view id and reports them to a SearchActionListener. Long clicks still go through the base
 * holder's long-click listener.
 */
package olx.com.delorean.adapters.holder;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.letgo.ar.R;

import olx.com.delorean.domain.entity.search.Search;
import olx.com.delorean.util.DrawableUtils;

public class SearchHolder extends BaseHolder{

    /**
     * Kept apart from the inherited clickListener; this class's onClick reads only this field.
     */
    private SearchActionListener listener;

    @BindView(R.id.item_search_title)
    TextView title;
    @BindView(R.id.item_search_subtitle)
    TextView subtitle;
    @BindView(R.id.item_search_image)
    ImageView icon;
    @BindView(R.id.item_search_delete)
    ImageView delete;
    @BindView(R.id.item_search_autocomplete)
    ImageView autocomplete;

    public SearchHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        delete.setOnClickListener(this);
        autocomplete.setOnClickListener(this);
    }

    public void bind(Search search, String queryText) {
        bindTitle(search, queryText);
        // History entries always get the history icon; other entries use the search's own default
        // icon.
        int iconRes = search.isFromHistory() ? R.drawable.ic_history : search.getDefaultIcon();
        DrawableUtils.setTintedDrawable(icon, iconRes, R.color.textColorSecondary);
        // INVISIBLE keeps the icon's space in the layout, while the delete button below uses GONE
        // and gives its space up.
        icon.setVisibility(search.showIcon() ? View.VISIBLE : View.INVISIBLE);
        delete.setVisibility(search.isFromHistory() ? View.VISIBLE : View.GONE);

        String subtitleValue = search.getSubtitle();
        if (subtitleValue == null) {
            // A null subtitle falls back to the all-categories string.
            subtitleValue = itemView.getContext().getString(R.string.in_all_categories);
        }
        subtitle.setText(subtitleValue);
    }

    // Everything outside the matched query is shown in bold.
    protected void bindTitle(Search search, String queryText) {
        SpannableString titleText = new SpannableString(search.getTitle());
        // A normal span over the whole title comes first, so any text no bold span covers stays
        // regular.
        titleText.setSpan(new StyleSpan(Typeface.NORMAL), 0, titleText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (!TextUtils.isEmpty(queryText)) {
            // The match ignores case, and only the first occurrence counts. Example: title "Red
            // bike" with query "BI" gives start 4, so "Red " and "ke" are bold and "bi" stays
            // regular.
            int start = titleText.toString().toLowerCase().indexOf(queryText.toLowerCase());
            // With no match, nothing in the title is bold.
            if (start != -1) {
                // A match at index 0 has no prefix to make bold.
                if (start > 0) {
                    titleText.setSpan(new StyleSpan(Typeface.BOLD), 0, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                titleText.setSpan(new StyleSpan(Typeface.BOLD),
                        start + queryText.length(),
                        titleText.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        title.setText(titleText, TextView.BufferType.SPANNABLE);
    }

    /**
     * This overload takes a SearchActionListener. Java picks it over the inherited
     * setClickListener when the argument's static type is SearchActionListener. Only the listener
     * stored here is read by the switch in onClick.
     */
    public void setClickListener(SearchActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // The click is dropped when getLayoutPosition() gives -1 or no listener is set.
        int pos = getLayoutPosition();
        if (pos != -1 && listener != null) {
            switch (v.getId()) {
                case R.id.item_search_delete:
                    listener.onDeleteClick2(v, pos);
                    break;
                case R.id.item_search_autocomplete:
                    listener.onAutocompleteClick2(v, pos);
                    break;
                default:
                    listener.onItemClick(v, pos);
                    break;
            }
        }
    }

    /**
     * Extends ItemClickListener so that a row click and the two buttons share one listener object.
     */
    public interface SearchActionListener extends ItemClickListener {

        void onDeleteClick2(View v, int pos);

        void onAutocompleteClick2(View v, int pos);
    }

}
