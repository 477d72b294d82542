/*
 * Connects TitleWithArrowTextView's title reference to its TextView in the layout and releases it
 * on unbind. The lookup raises an error naming the field when the id is absent or the view has
 * another type.
 */
package olx.com.delorean.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.letgo.ar.R;

public class TitleWithArrowTextView_ViewBinding implements Unbinder {
  private TitleWithArrowTextView target;

  public TitleWithArrowTextView_ViewBinding(TitleWithArrowTextView target, View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleTextView'", TextView.class);
  }

  /**
   * A second call throws because target is cleared here. After this, expand or collapse would hit
   * a null title.
   */
  @Override
  public void unbind() {
    TitleWithArrowTextView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
  }
}
