/*
 * ButterKnife binding for HelpActivity. The constructor looks up the toolbar, nine list items and
 * the password field under the source view, stores each list item view, and gives each a debounced
 * click listener that calls the matching click method on the activity. unbind clears the
 * activity's fields and then removes each stored listener, and can be called once.
 */
package olx.com.delorean.view.my.account.help;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.letgo.ar.R;

import olx.com.delorean.view.my.account.ListItem;

public class HelpActivity_ViewBinding implements Unbinder {
  private HelpActivity target;

  /**
   * Kept separately from the target's fields so listeners can still be removed after those fields
   * are nulled in unbind.
   */
  private View helpSupportItemView;
  private View rateItemView;
  private View referFriendsItemView;
  private View termsCondItemView;
  private View privacyPolicyItemView;
  private View cookiesPolicyItemView;
  private View betaTesterItemView;
  private View versionItemView;
  private View developerItemView;

  /**
   * Every lookup is required: a missing id or a view of the wrong type throws during construction,
   * so a layout without one of these ids cannot be bound.
   */
  public HelpActivity_ViewBinding(final HelpActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    // The message names both the field and the method, since this one view serves both.
    view = Utils.findRequiredView(source, R.id.help_support, "field 'helpSupportItem' and method 'clickHelp'");
    target.helpSupportItem = Utils.castView(view, R.id.help_support, "field 'helpSupportItem'", ListItem.class);
    helpSupportItemView = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier one is still
    // being handled, so a double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickHelp();
      }
    });
    view = Utils.findRequiredView(source, R.id.rate, "field 'rateItem' and method 'clickRate'");
    target.rateItem = Utils.castView(view, R.id.rate, "field 'rateItem'", ListItem.class);
    rateItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRate();
      }
    });
    view = Utils.findRequiredView(source, R.id.refer_friends, "field 'referFriendsItem' and method 'clickRefer'");
    target.referFriendsItem = Utils.castView(view, R.id.refer_friends, "field 'referFriendsItem'", ListItem.class);
    referFriendsItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRefer();
      }
    });
    view = Utils.findRequiredView(source, R.id.terms_cond, "field 'termsCondItem' and method 'clickTerms'");
    target.termsCondItem = Utils.castView(view, R.id.terms_cond, "field 'termsCondItem'", ListItem.class);
    termsCondItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTerms();
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_policy, "field 'privacyPolicyItem' and method 'clickPrivacyPolicy'");
    target.privacyPolicyItem = Utils.castView(view, R.id.privacy_policy, "field 'privacyPolicyItem'", ListItem.class);
    privacyPolicyItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPrivacyPolicy();
      }
    });
    view = Utils.findRequiredView(source, R.id.cookies_policy, "field 'cookiesPolicyItem' and method 'clickCookiesPolicy'");
    target.cookiesPolicyItem = Utils.castView(view, R.id.cookies_policy, "field 'cookiesPolicyItem'", ListItem.class);
    cookiesPolicyItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCookiesPolicy();
      }
    });
    view = Utils.findRequiredView(source, R.id.beta_tester, "field 'betaTesterItem' and method 'clickBetaTester'");
    target.betaTesterItem = Utils.castView(view, R.id.beta_tester, "field 'betaTesterItem'", ListItem.class);
    betaTesterItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBetaTester();
      }
    });
    // The version item also gets a click listener; its taps go to the presenter through
    // clickVersion.
    view = Utils.findRequiredView(source, R.id.version, "field 'versionItem' and method 'clickVersion'");
    target.versionItem = Utils.castView(view, R.id.version, "field 'versionItem'", ListItem.class);
    versionItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickVersion();
      }
    });
    view = Utils.findRequiredView(source, R.id.developer, "field 'developerItem' and method 'clickDeveloper'");
    target.developerItem = Utils.castView(view, R.id.developer, "field 'developerItem'", ListItem.class);
    developerItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDeveloper();
      }
    });
    // The password field gets no click listener; the activity attaches its own text watcher after
    // binding.
    target.password = Utils.findRequiredViewAsType(source, R.id.preference_testing_password, "field 'password'", EditText.class);
  }

  /**
   * Implements Unbinder directly, so there is no superclass binding to release.
   */
  @Override
  public void unbind() {
    HelpActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.helpSupportItem = null;
    target.rateItem = null;
    target.referFriendsItem = null;
    target.termsCondItem = null;
    target.privacyPolicyItem = null;
    target.cookiesPolicyItem = null;
    target.betaTesterItem = null;
    target.versionItem = null;
    target.developerItem = null;
    target.password = null;

    // Detaching the listeners drops the views' references to the activity, whose fields were
    // cleared above.
    helpSupportItemView.setOnClickListener(null);
    helpSupportItemView = null;
    rateItemView.setOnClickListener(null);
    rateItemView = null;
    referFriendsItemView.setOnClickListener(null);
    referFriendsItemView = null;
    termsCondItemView.setOnClickListener(null);
    termsCondItemView = null;
    privacyPolicyItemView.setOnClickListener(null);
    privacyPolicyItemView = null;
    cookiesPolicyItemView.setOnClickListener(null);
    cookiesPolicyItemView = null;
    betaTesterItemView.setOnClickListener(null);
    betaTesterItemView = null;
    versionItemView.setOnClickListener(null);
    versionItemView = null;
    developerItemView.setOnClickListener(null);
    developerItemView = null;
  }
}
