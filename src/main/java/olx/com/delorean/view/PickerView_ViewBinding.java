/*
 * Assigns the title, error and content text views of a PickerView from its view tree on
 * ButterKnife.bind, and nulls them again on unbind.
 */
package olx.com.delorean.view;

import android.view.View;
import android.widget.TextView;

import com.letgo.ar.R;
import butterknife.Unbinder;

public class PickerView_ViewBinding implements Unbinder {
    private PickerView target;

    public PickerView_ViewBinding(PickerView target, View source) {
        this.target = target;

        target.txtTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.title, "field 'txtTitle'", TextView.class);
        target.txtError = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.error_text, "field 'txtError'", TextView.class);
        // edtContent is looked up as a plain TextView, matching its declared type.
        target.edtContent = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.content, "field 'edtContent'", TextView.class);
    }

    @Override
    public void unbind() {
        PickerView target = this.target;
        // Clearing is allowed once; a repeated unbind throws because target was already set to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtTitle = null;
        target.txtError = null;
        target.edtContent = null;
    }
}
