/*
 * Connects a TextFieldView's title, error, counter and input references to the children of its
 * inflated layout, and detaches them again on unbind. Each lookup fails with an error naming the
 * field when the view is absent or of another type. So whatever layout getLayoutResource returns
 * must contain all four ids.
 */
package olx.com.delorean.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.letgo.ar.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TextFieldView_ViewBinding implements Unbinder {
  private TextFieldView target;

  /**
   * Looks up four views under source, by the app's R ids.
   */
  public TextFieldView_ViewBinding(TextFieldView target, View source) {
    this.target = target;

    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'txtTitle'", TextView.class);
    target.txtError = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'txtError'", TextView.class);
    target.characterCounter = Utils.findRequiredViewAsType(source, R.id.text_field_view_character_counter, "field 'characterCounter'", TextView.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'edtContent'", EditText.class);
  }

  /**
   * A second call throws because the first call cleared target. Nulling the fields stops the view
   * from keeping its children referenced; afterwards, focus or text callbacks that touch these
   * views would fail.
   */
  @Override
  public void unbind() {
    TextFieldView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtError = null;
    target.characterCounter = null;
    target.edtContent = null;
  }
}
