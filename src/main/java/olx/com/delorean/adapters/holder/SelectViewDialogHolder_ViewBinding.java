/*
 * Looks up SelectViewDialogHolder's name, image and arrow views by id in a source view and assigns
 * them to its fields; a missing id fails at construction with the field named. unbind nulls those
 * fields and the target, and throws IllegalStateException if called a second time.
 */
package olx.com.delorean.adapters.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.letgo.ar.R;

public class SelectViewDialogHolder_ViewBinding implements Unbinder {
  private SelectViewDialogHolder target;

  public SelectViewDialogHolder_ViewBinding(SelectViewDialogHolder target, View source) {
    this.target = target;

    target.mName = Utils.findRequiredViewAsType(source, R.id.category_name, "field 'mName'", TextView.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.category_image, "field 'mImage'", ImageView.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.right_icon, "field 'arrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    SelectViewDialogHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mImage = null;
    target.arrow = null;
  }
}
