/*
 * Binds EditTextView's content and input-layout fields on top of what the parent binding binds,
 * and clears them on unbind.
 */
package olx.com.delorean.view.dynamicForm.views;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.letgo.ar.R;

import olx.com.delorean.view.PostingTextFieldView_ViewBinding;

public class EditTextView_ViewBinding extends PostingTextFieldView_ViewBinding {
    private EditTextView target;

    public EditTextView_ViewBinding(EditTextView target, View source) {
        super(target, source);
        this.target = target;

        target.textInputLayout = Utils.findRequiredViewAsType(source, R.id.posting_text_input_layout, "field 'textInputLayout'", TextInputLayout.class);
        target.edtContent = Utils.findRequiredViewAsType(source, R.id.posting_text_view, "field 'edtContent'", EditText.class);
    }

    @Override
    public void unbind() {
        EditTextView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textInputLayout = null;
        target.edtContent = null;

        // The parent unbinds last, after these two fields are cleared. The target check above
        // stops a second call before it reaches the parent.
        super.unbind();
    }
}
