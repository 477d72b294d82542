/*
 * Binds the required map_pin view onto the fragment after the base binding has bound its own
 * views. On unbind it clears that field before delegating to the base unbind. Because the target
 * reference is nulled on the first unbind, a second unbind throws IllegalStateException.
 */
package olx.com.delorean.fragments.map;

import android.view.View;

import butterknife.internal.Utils;

import com.letgo.ar.R;

public class DefaultLocationMapFragment_ViewBinding extends SelectLocationMapFragment_ViewBinding {
    private DefaultLocationMapFragment target;

    public DefaultLocationMapFragment_ViewBinding(DefaultLocationMapFragment target, View source) {
        super(target, source);
        this.target = target;

        target.mapPin = Utils.findRequiredView(source, R.id.map_pin, "field 'mapPin'");
    }

    @Override
    public void unbind() {
        DefaultLocationMapFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mapPin = null;

        super.unbind();
    }
}
