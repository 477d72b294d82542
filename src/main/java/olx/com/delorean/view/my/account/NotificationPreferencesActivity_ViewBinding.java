/*
 * ButterKnife binding for NotificationPreferencesActivity that extends the base activity's
 * binding. The constructor lets the superclass bind its views, then binds the toolbar and the two
 * switch items and attaches click listeners that call the activity's click methods. unbind
 * reverses this: it clears the fields, detaches the listeners, then lets the superclass unbind.
 */
package olx.com.delorean.view.my.account;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.letgo.ar.R;

import olx.com.delorean.view.base.BaseFragmentActivity_ViewBinding;

public class NotificationPreferencesActivity_ViewBinding extends BaseFragmentActivity_ViewBinding {
  private NotificationPreferencesActivity target;

  private View clmSwitchView;
  private View marketingSwitchView;

  public NotificationPreferencesActivity_ViewBinding(final NotificationPreferencesActivity target, View source) {
    // The superclass binds the base activity's own views before this class binds the subclass
    // views.
    super(target, source);

    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    // The view is kept in clmSwitchView so unbind can remove its listener after the target field
    // has been cleared.
    view = Utils.findRequiredView(source, R.id.clm, "field 'clmSwitch' and method 'clmSwitchClicked'");
    // castView throws if the view under R.id.clm is not a ListSwitchItem, naming the field in the
    // error.
    target.clmSwitch = Utils.castView(view, R.id.clm, "field 'clmSwitch'", ListSwitchItem.class);
    clmSwitchView = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier one is still
    // being handled, so a fast double tap reaches the presenter once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clmSwitchClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.marketing, "field 'marketingSwitch' and method 'marketingSwitchClicked'");
    target.marketingSwitch = Utils.castView(view, R.id.marketing, "field 'marketingSwitch'", ListSwitchItem.class);
    marketingSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.marketingSwitchClicked();
      }
    });
  }

  @Override
  public void unbind() {
    NotificationPreferencesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.clmSwitch = null;
    target.marketingSwitch = null;

    // Listeners are removed so the views no longer hold a reference back to the activity.
    clmSwitchView.setOnClickListener(null);
    clmSwitchView = null;
    marketingSwitchView.setOnClickListener(null);
    marketingSwitchView = null;

    // Called last, after this class's own fields are cleared, mirroring the constructor order.
    super.unbind();
  }
}
