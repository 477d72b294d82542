/*
 * ButterKnife binding that fills PostingTextFieldView's input layout and EditText from the
 * inflated view and clears both again on unbind.
 */
package olx.com.delorean.view;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.letgo.ar.R;

public class PostingTextFieldView_ViewBinding implements Unbinder {
  private PostingTextFieldView target;

  public PostingTextFieldView_ViewBinding(PostingTextFieldView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has another type, naming the quoted
    // field in the message.
    target.textInputLayout = Utils.findRequiredViewAsType(source, R.id.posting_text_input_layout, "field 'textInputLayout'", TextInputLayout.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.posting_text_view, "field 'edtContent'", EditText.class);
  }

  @Override
  public void unbind() {
    PostingTextFieldView target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textInputLayout = null;
    target.edtContent = null;
  }
}
