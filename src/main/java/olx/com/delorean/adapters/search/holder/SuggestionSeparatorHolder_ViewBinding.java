/*
 * ButterKnife view binding for SuggestionSeparatorHolder: the constructor finds the separator
 * title TextView and assigns it, and unbind clears it.
 */
package olx.com.delorean.adapters.search.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.letgo.ar.R;

public class SuggestionSeparatorHolder_ViewBinding implements Unbinder {
    private SuggestionSeparatorHolder target;

    public SuggestionSeparatorHolder_ViewBinding(SuggestionSeparatorHolder target, View source) {
        this.target = target;

        // Fails if the layout has no TextView with separator_title.
        target.title = Utils.findRequiredViewAsType(source, R.id.separator_title, "field 'title'", TextView.class);
    }

    @Override
    public void unbind() {
        SuggestionSeparatorHolder target = this.target;
        // unbind can run only once per binding; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
    }
}
