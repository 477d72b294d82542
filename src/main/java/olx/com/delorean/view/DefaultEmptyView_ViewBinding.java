/*
 * Fills DefaultEmptyView's five bound fields (title, image, subtitle, action and container) from a
 * source view and clears them on unbind. Each lookup is required, so construction fails if the
 * layout lacks one of these ids or holds it with another view type.
 */
package olx.com.delorean.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.letgo.ar.R;

public class DefaultEmptyView_ViewBinding implements Unbinder {
  private DefaultEmptyView target;

  public DefaultEmptyView_ViewBinding(DefaultEmptyView target, View source) {
    this.target = target;

    target.emptyTitle = Utils.findRequiredViewAsType(source, R.id.empty_default_title, "field 'emptyTitle'", TextView.class);
    target.emptyImage = Utils.findRequiredViewAsType(source, R.id.empty_default_image, "field 'emptyImage'", ImageView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.empty_default_subtitle, "field 'subTitle'", TextView.class);
    target.action = Utils.findRequiredViewAsType(source, R.id.empty_default_action, "field 'action'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.empty_default_container, "field 'container'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DefaultEmptyView target = this.target;
    // Unbinding twice throws, because the first call drops the target reference before nulling the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyTitle = null;
    target.emptyImage = null;
    target.subTitle = null;
    target.action = null;
    target.container = null;
  }
}
