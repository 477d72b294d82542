/*
 * ButterKnife binding that fills ListSwitchItem's four view fields from the inflated layout and
 * sets them to null on unbind.
 */
package olx.com.delorean.view.my.account;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.letgo.ar.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ListSwitchItem_ViewBinding implements Unbinder {
    private ListSwitchItem target;

    public ListSwitchItem_ViewBinding(ListSwitchItem target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.subTitle = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'subTitle'", TextView.class);
        // The view with id status is cast to Switch and stored in the field named verified.
        target.verified = Utils.findRequiredViewAsType(source, R.id.status, "field 'verified'", Switch.class);
        // The divider is only needed as a plain View, so no type cast is checked.
        target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    }

    @Override
    public void unbind() {
        ListSwitchItem target = this.target;
        // target is cleared before the fields, so a repeated unbind throws instead of clearing a
        // second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.subTitle = null;
        target.verified = null;
        target.divider = null;
    }
}
