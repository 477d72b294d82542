/*
 * ButterKnife binding that finds ListTwoLineSwitchItem's five child views by id, checking the type
 * of all but the divider, and sets them to null on unbind.
 */
package olx.com.delorean.view.my.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.letgo.ar.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ListTwoLineSwitchItem_ViewBinding implements Unbinder {
    private ListTwoLineSwitchItem target;

    public ListTwoLineSwitchItem_ViewBinding(ListTwoLineSwitchItem target, View source) {
        this.target = target;

        // Each required lookup fails on its own with the field name if its id is missing from the
        // layout.
        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
        // The divider is stored as a plain View, so no cast is needed.
        target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
        target.switchItem = Utils.findRequiredViewAsType(source, R.id.switchItem, "field 'switchItem'", Switch.class);
    }

    @Override
    public void unbind() {
        ListTwoLineSwitchItem target = this.target;
        // target is cleared first, so a second unbind throws rather than running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.icon = null;
        target.title = null;
        target.description = null;
        target.divider = null;
        // The listener field kept by setSwitch is not part of the binding and is left as it is.
        target.switchItem = null;
    }
}
