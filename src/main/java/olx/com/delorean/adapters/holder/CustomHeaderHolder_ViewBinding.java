/*
 * Looks up the key and value TextViews and the delete ImageView of a CustomHeaderHolder in its
 * item layout, and releases all three references on unbind.
 */
package olx.com.delorean.adapters.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.letgo.ar.R;

public class CustomHeaderHolder_ViewBinding implements Unbinder {
    private CustomHeaderHolder target;

    public CustomHeaderHolder_ViewBinding(CustomHeaderHolder target, View source) {
        this.target = target;
        // If any of the three ids is missing from the layout, or points to a view of another
        // class, construction fails and the message names the field.
        target.key = Utils.findRequiredViewAsType(source, R.id.key, "field 'key'", TextView.class);
        target.value = Utils.findRequiredViewAsType(source, R.id.value, "field 'value'", TextView.class);
        target.deleteBtn = Utils.findRequiredViewAsType(source, R.id.delete_btn, "field 'deleteBtn'", ImageView.class);
    }

    @Override
    public void unbind() {
        CustomHeaderHolder target = this.target;
        // unbind() works only once. It sets target to null first and then clears the three view
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.key = null;
        target.value = null;
        target.deleteBtn = null;
    }
}
