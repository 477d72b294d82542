/*
 * Connects an AdAttributeHolder's title and value TextViews to the views in its item layout, and
 * later releases them. The constructor does the two lookups once, and unbind() clears the
 * references a single time.
 */
package olx.com.delorean.adapters.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.letgo.ar.R;

public class AdAttributeHolder_ViewBinding implements Unbinder {
    private AdAttributeHolder target;

    public AdAttributeHolder_ViewBinding(AdAttributeHolder target, View source) {
        this.target = target;
        // findRequiredViewAsType fails at once if the layout lacks this id or the view is not a
        // TextView, so a layout mismatch shows up when the holder is built.
        target.attributeTitle = Utils.findRequiredViewAsType(source, R.id.attribute_title, "field 'attributeTitle'", TextView.class);
        target.attributeValue = Utils.findRequiredViewAsType(source, R.id.attribute_value, "field 'attributeValue'", TextView.class);
    }

    @Override
    public void unbind() {
        AdAttributeHolder target = this.target;
        // The first unbind() sets target to null, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.attributeTitle = null;
        target.attributeValue = null;
    }
}
