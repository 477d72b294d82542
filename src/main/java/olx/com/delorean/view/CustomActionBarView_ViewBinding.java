/*
 * Fills CustomActionBarView's three bound fields from a source view and clears them again on
 * unbind. The constructor must run after the layout holding those ids has been inflated, because
 * each lookup is required and fails for a missing view or one of the wrong type.
 */
package olx.com.delorean.view;

import android.view.View;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.letgo.ar.R;

public class CustomActionBarView_ViewBinding implements Unbinder {
  private CustomActionBarView target;

  public CustomActionBarView_ViewBinding(CustomActionBarView target, View source) {
    this.target = target;

    target.actionBarTitle = Utils.findRequiredViewAsType(source, R.id.action_bar_title, "field 'actionBarTitle'", TextView.class);
    target.actionBarSubtitle = Utils.findRequiredViewAsType(source, R.id.action_bar_subtitle, "field 'actionBarSubtitle'", TextView.class);
    target.subtitleTextSwitcher = Utils.findRequiredViewAsType(source, R.id.switcher, "field 'subtitleTextSwitcher'", TextSwitcher.class);
  }

  @Override
  public void unbind() {
    CustomActionBarView target = this.target;
    // A second unbind throws, because the first call drops the target reference before nulling the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBarTitle = null;
    target.actionBarSubtitle = null;
    target.subtitleTextSwitcher = null;
  }
}
