/*
 * Binds PrivacyActivity's view fields to views found in the source tree and wires the two
 * clickable rows to the activity's click methods. It keeps those two row views so that unbind can
 * detach their listeners. A missing view, or one of the wrong type, makes the Utils lookups throw
 * during construction, and the message names the field. After unbind, the activity's view fields
 * are null.
 */
package olx.com.delorean.view.my.account.privacy;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.letgo.ar.R;

import olx.com.delorean.view.my.account.ListItem;
import olx.com.delorean.view.my.account.ListSwitchItem;

public class PrivacyActivity_ViewBinding implements Unbinder {
  private PrivacyActivity target;

  private View sharePhoneView;

  private View changePasswordView;

  public PrivacyActivity_ViewBinding(final PrivacyActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // One lookup serves both the field and the click handler, so the view is found once, cast, and
    // named for both in the error text.
    view = Utils.findRequiredView(source, R.id.share_phone, "field 'sharePhoneItem' and method 'clickSharePhone'");
    target.sharePhoneItem = Utils.castView(view, R.id.share_phone, "field 'sharePhoneItem'", ListSwitchItem.class);
    sharePhoneView = view;
    // The debouncing listener drops a click that comes right after another, so a quick double tap
    // calls clickSharePhone only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSharePhone();
      }
    });
    view = Utils.findRequiredView(source, R.id.change_password, "field 'changePassword' and method 'clickChangePassword'");
    target.changePassword = Utils.castView(view, R.id.change_password, "field 'changePassword'", ListItem.class);
    changePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickChangePassword();
      }
    });
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    PrivacyActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of silently repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.sharePhoneItem = null;
    target.changePassword = null;
    target.loading = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer reference it.
    sharePhoneView.setOnClickListener(null);
    sharePhoneView = null;
    changePasswordView.setOnClickListener(null);
    changePasswordView = null;
  }
}
