/*
 * ButterKnife view binding for SuggestionSearchHolder. The constructor finds the title, subtitle
 * and icon views. It also finds the delete and autocomplete buttons and wires each to its click
 * method on the holder. It keeps the two button views so unbind can detach their listeners as well
 * as clear the holder's fields.
 */
package olx.com.delorean.adapters.search.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.letgo.ar.R;

public class SuggestionSearchHolder_ViewBinding implements Unbinder {
    private SuggestionSearchHolder target;

    /**
     * Kept only so unbind can remove the click listeners set on these views.
     */
    private View deleteView;
    private View autocompleteView;

    public SuggestionSearchHolder_ViewBinding(final SuggestionSearchHolder target,
            View source) {
        this.target = target;

        // Every lookup here fails if the id is missing from the layout or the view has the wrong
        // type.
        target.title = Utils.findRequiredViewAsType(source, R.id.item_search_title, "field 'title'", TextView.class);
        target.subtitle = Utils.findRequiredViewAsType(source, R.id.item_search_subtitle, "field 'subtitle'",
                TextView.class);

        target.icon = Utils.findRequiredViewAsType(source, R.id.item_search_image, "field 'icon'", ImageView.class);
        View view;

        // One lookup serves both the field and the click method; castView then checks that the
        // view is an ImageView.
        view = Utils.findRequiredView(source, R.id.item_search_delete, "field 'delete' and method 'onDeleteClick'");

        target.delete = Utils.castView(view, R.id.item_search_delete, "field 'delete'", ImageView.class);

        deleteView = view;
        // DebouncingOnClickListener debounces repeated clicks before calling the holder's
        // onDeleteClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDeleteClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.item_search_autocomplete,
                "field 'autocomplete' and method 'onAutocompleteClick'");

        target.autocomplete = Utils.castView(view, R.id.item_search_autocomplete,
                "field 'autocomplete'", ImageView.class);

        autocompleteView = view;
        // Wired the same way as delete, calling onAutocompleteClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAutocompleteClick();
            }
        });
    }

    @Override
    public void unbind() {
        SuggestionSearchHolder target = this.target;
        // unbind can run only once per binding; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.subtitle = null;
        target.icon = null;
        target.delete = null;
        target.autocomplete = null;

        // Listeners are removed before the references are dropped so the views no longer call into
        // the holder.
        deleteView.setOnClickListener(null);
        deleteView = null;
        autocompleteView.setOnClickListener(null);
        autocompleteView = null;
    }
}
