/*
 * Connects SearchHolder's five view fields to the views with matching ids in a source view, and
 * clears them again on unbind. Each lookup is required, so a layout that lacks any of the ids
 * fails when the binding is built, and the message names the field. unbind works once; a second
 * call throws IllegalStateException because the target is already null.
 */
package olx.com.delorean.adapters.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.letgo.ar.R;

public class SearchHolder_ViewBinding implements Unbinder {
  private SearchHolder target;

  public SearchHolder_ViewBinding(SearchHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.item_search_title, "field 'title'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.item_search_subtitle, "field 'subtitle'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.item_search_image, "field 'icon'", ImageView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.item_search_delete, "field 'delete'", ImageView.class);
    target.autocomplete = Utils.findRequiredViewAsType(source, R.id.item_search_autocomplete, "field 'autocomplete'", ImageView.class);
  }

  @Override
  public void unbind() {
    SearchHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.subtitle = null;
    target.icon = null;
    target.delete = null;
    target.autocomplete = null;
  }
}
