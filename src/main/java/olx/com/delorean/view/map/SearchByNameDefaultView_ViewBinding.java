/*
 * Binds searchInput on the search card and clears it on unbind. It fails at once if the view is
 * missing or is not a TextView, and throws if unbind runs twice. Subclass bindings extend it and
 * call its unbind last.
 */
package olx.com.delorean.view.map;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.letgo.ar.R;

public class SearchByNameDefaultView_ViewBinding implements Unbinder {
  private SearchByNameDefaultView target;

  public SearchByNameDefaultView_ViewBinding(SearchByNameDefaultView target, View source) {
    this.target = target;

    target.searchInput = Utils.findRequiredViewAsType(source, R.id.search_map_input, "field 'searchInput'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchByNameDefaultView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchInput = null;
  }
}
