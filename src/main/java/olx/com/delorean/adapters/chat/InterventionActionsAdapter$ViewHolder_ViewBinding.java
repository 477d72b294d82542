/*
 * Looks up the holder's title text and icon views by id and sends clicks on the container view,
 * debounced, to the holder's onClick. unbind clears those references and the listener again, and
 * it can run only once.
 */
package olx.com.delorean.adapters.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.letgo.ar.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class InterventionActionsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InterventionActionsAdapter.ViewHolder target;

  private View container;

  /**
   * A view that is missing or of the wrong type makes the lookup fail at once with the given field
   * or method description, rather than leaving a null.
   */
  public InterventionActionsAdapter$ViewHolder_ViewBinding(final InterventionActionsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.actionTitle = Utils.findRequiredViewAsType(source, R.id.action_text, "field 'actionTitle'", TextView.class);
    target.actionIcon = Utils.findRequiredViewAsType(source, R.id.action_icon, "field 'actionIcon'",
        ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.view_container, "method 'onClick'");
    container = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    InterventionActionsAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionTitle = null;
    target.actionIcon = null;

    // Removing the listener drops the anonymous class that holds the target.
    container.setOnClickListener(null);
    container = null;
  }
}
