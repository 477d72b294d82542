/*
 * Binds the suggestion row's title and wires two debounced tap targets: the search layout to
 * onClick and the autocomplete view to onAutocompleteClick. Unbind clears the title and detaches
 * both listeners. A missing or wrongly typed view makes construction fail at once.
 */
package olx.com.delorean.view.location.holders;

import android.view.View;
import android.widget.TextView;

import com.letgo.ar.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LocationSuggestionHolder_ViewBinding implements Unbinder {
  private LocationSuggestionHolder target;

  private View searchLayoutView;

  private View autocompleteView;

  public LocationSuggestionHolder_ViewBinding(final LocationSuggestionHolder target,
      View source) {
    this.target = target;

    // The local variable is reused for both tap targets, and each view is stored in its own field
    // first so that unbind can reach it.
    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.place_search_layout, "method 'onClick'");
    searchLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.autocomplete, "method 'onAutocompleteClick'");
    autocompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAutocompleteClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LocationSuggestionHolder target = this.target;
    // Throws on a second unbind, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;

    searchLayoutView.setOnClickListener(null);
    searchLayoutView = null;
    autocompleteView.setOnClickListener(null);
    autocompleteView = null;
  }
}
