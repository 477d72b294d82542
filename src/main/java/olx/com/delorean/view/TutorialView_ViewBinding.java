/*
 * Links TutorialView's seven child references (close and action buttons, image, title, subtitle,
 * box container and highlight) to the matching views in its layout, and releases them on unbind.
 * Each lookup raises an error naming the field when the id is missing or the view has another
 * type. So the layout must hold a HighLightView under the highlight id and a LinearLayout for the
 * box.
 */
package olx.com.delorean.view;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.letgo.ar.R;

public class TutorialView_ViewBinding implements Unbinder {
  private TutorialView target;

  public TutorialView_ViewBinding(TutorialView target, View source) {
    this.target = target;

    target.closeButton = Utils.findRequiredViewAsType(source, R.id.action_required_close_button, "field 'closeButton'", ImageButton.class);
    target.actionButton = Utils.findRequiredViewAsType(source, R.id.action_required_button, "field 'actionButton'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.action_required_image, "field 'image'", ImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.action_required_title, "field 'titleTextView'", TextView.class);
    target.subtitleTextView = Utils.findRequiredViewAsType(source, R.id.action_required_subtitle, "field 'subtitleTextView'", TextView.class);
    target.placeholderContainer = Utils.findRequiredViewAsType(source, R.id.action_required_placeholder, "field 'placeholderContainer'", LinearLayout.class);
    target.highLightView = Utils.findRequiredViewAsType(source, R.id.highlight, "field 'highLightView'", HighLightView.class);
  }

  /**
   * Throws if called twice. Once the references are cleared, any later call that touches these
   * views fails with a null reference. That includes setImage, setCTA, or a size change that
   * positions the box.
   */
  @Override
  public void unbind() {
    TutorialView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeButton = null;
    target.actionButton = null;
    target.image = null;
    target.titleTextView = null;
    target.subtitleTextView = null;
    target.placeholderContainer = null;
    target.highLightView = null;
  }
}
