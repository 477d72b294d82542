/*
 * Binds SettingsActivity's view fields to views in the source tree and wires four rows (privacy,
 * notifications, logout and deactivate) to the activity's click methods. The toolbar, data-saver
 * row and loading overlay are bound as fields only. The four clickable views are kept so that
 * unbind can remove their listeners. A missing view, or one of the wrong type, makes the Utils
 * lookups throw during construction.
 */
package olx.com.delorean.view.my.account.settings;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.letgo.ar.R;

import olx.com.delorean.view.my.account.ListItem;
import olx.com.delorean.view.my.account.ListTwoLineSwitchItem;

public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  private View privacyView;

  private View notificationsView;

  private View logoutView;

  private View deactivateView;

  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.privacy, "field 'privacyItem' and method 'clickPrivacy'");
    target.privacyItem = Utils.castView(view, R.id.privacy, "field 'privacyItem'", ListItem.class);
    privacyView = view;
    // The debouncing listener drops a click that comes right after another, so a double tap on a
    // row reaches the presenter only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPrivacy();
      }
    });
    view = Utils.findRequiredView(source, R.id.notifications, "field 'notifications' and method 'clickNotifications'");
    target.notifications = Utils.castView(view, R.id.notifications, "field 'notifications'", ListItem.class);
    notificationsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNotifications();
      }
    });
    view = Utils.findRequiredView(source, R.id.logout, "field 'logoutItem' and method 'clickLogout'");
    target.logoutItem = Utils.castView(view, R.id.logout, "field 'logoutItem'", ListItem.class);
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLogout();
      }
    });
    // No click listener is set on the data-saver row; SettingsActivity.setListItems attaches its
    // switch callback instead.
    target.datasaverItem = Utils.findRequiredViewAsType(source, R.id.datasaver, "field 'datasaverItem'", ListTwoLineSwitchItem.class);
    view = Utils.findRequiredView(source, R.id.deactivate, "field 'deactivateItem' and method 'clickDeactivate'");
    target.deactivateItem = Utils.castView(view, R.id.deactivate, "field 'deactivateItem'", ListItem.class);
    deactivateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDeactivate();
      }
    });
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SettingsActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.privacyItem = null;
    target.notifications = null;
    target.logoutItem = null;
    target.datasaverItem = null;
    target.deactivateItem = null;
    target.loading = null;

    // Only the four views that got listeners are kept and detached here; the other bound fields
    // only need nulling.
    privacyView.setOnClickListener(null);
    privacyView = null;
    notificationsView.setOnClickListener(null);
    notificationsView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    deactivateView.setOnClickListener(null);
    deactivateView = null;
  }
}
