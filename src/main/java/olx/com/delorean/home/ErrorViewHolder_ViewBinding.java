/*
 * Sets the error holder's five view fields from its view, and sets them back to null on unbind.
 */
package olx.com.delorean.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.letgo.ar.R;

public class ErrorViewHolder_ViewBinding implements Unbinder {
  private ErrorViewHolder target;

  /**
   * All five lookups are required: a missing id or a view of another type throws, so the layout
   * must provide each one.
   */
  public ErrorViewHolder_ViewBinding(ErrorViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.error_title, "field 'title'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.error_image, "field 'image'", AppCompatImageView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.error_subtitle, "field 'subtitle'", TextView.class);
    target.action = Utils.findRequiredViewAsType(source, R.id.error_action, "field 'action'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.error_container, "field 'container'", LinearLayout.class);
  }

  /**
   * Can run only once; a second call throws IllegalStateException because target was already
   * cleared.
   */
  @Override
  public void unbind() {
    ErrorViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.image = null;
    target.subtitle = null;
    target.action = null;
    target.container = null;
  }
}
