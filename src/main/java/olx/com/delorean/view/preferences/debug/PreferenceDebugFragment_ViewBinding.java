/*
 * Connects the fragment to its layout. For each of the eleven debug switches it looks up the view
 * by id, stores it cast to Switch in the fragment's field, and installs a listener that forwards
 * checked-state changes to the fragment's handler. It keeps its own reference to every view so
 * unbind can later remove the listeners and clear the fragment's fields. Construction does the
 * binding; unbind undoes it and can succeed at most once per instance.
 */
package olx.com.delorean.view.preferences.debug;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.letgo.ar.R;

public class PreferenceDebugFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; its null state marks the bindings as already
   * released.
   */
  private PreferenceDebugFragment target;

  /**
   * Each of these holds a bound switch as a plain View so unbind can still reach it to remove its
   * listener after the fragment's fields are nulled.
   */
  private View stethoView;
  private View ninjaView;
  private View chatVersionTwoView;
  private View adLongClickView;
  private View hideInfoView;
  private View jupiterDraftModeView;
  private View countryCodeView;
  private View qusView;
  private View apolloUploadView;
  private View apolloDataSaverView;
  private View plutusMockPaymentView;

  /**
   * The source view must already contain every id below. The first missing one makes
   * findRequiredView throw, which leaves the fields bound before it assigned and the rest
   * unassigned.
   */
  public PreferenceDebugFragment_ViewBinding(final PreferenceDebugFragment target, View source) {
    this.target = target;

    View view;
    // Looks up the view by id and throws if it is absent; the description string names the field
    // and method so the error says which binding broke.
    view = Utils.findRequiredView(source, R.id.preference_debug_stetho, "field 'stetho' and method 'onStethoConfigChanged'");
    // Checks that the found view is a Switch before storing it in the fragment, reusing the same
    // id and field name for the error text.
    target.stetho = Utils.castView(view, R.id.preference_debug_stetho, "field 'stetho'", Switch.class);
    // Kept here because unbind nulls the fragment's field first, while this reference is still
    // needed to detach the listener.
    stethoView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
            new CompoundButton.OnCheckedChangeListener() {
              // Delivers the new state to the fragment's handler, whether the change came from the
              // user or from a setChecked call made by the view setters.
              @Override public void onCheckedChanged(CompoundButton button, boolean checked) {
                target.onStethoConfigChanged(checked);
              }
            });
    // The remaining switches repeat the same four steps: find the view, cast it into the fragment
    // field, keep the view, and attach a forwarding listener.
    view = Utils.findRequiredView(source, R.id.preference_debug_ninja, "field 'ninjaDebug' and method 'onNinjaConfigChanged'");
    target.ninjaDebug = Utils.castView(view, R.id.preference_debug_ninja, "field 'ninjaDebug'", Switch.class);
    ninjaView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
        new CompoundButton.OnCheckedChangeListener() {
          @Override public void onCheckedChanged(CompoundButton button, boolean checked) {
            target.onNinjaConfigChanged(checked);
          }
        });
    view = Utils.findRequiredView(source, R.id.preference_debug_chat_version_two, "field 'chatVersionTwo' and method 'onChatVersionChanged'");
    target.chatVersionTwo =
        Utils.castView(view, R.id.preference_debug_chat_version_two, "field 'chatVersionTwo'", Switch.class);
    chatVersionTwoView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
        new CompoundButton.OnCheckedChangeListener() {
          @Override public void onCheckedChanged(CompoundButton button, boolean checked) {
            target.onChatVersionChanged(checked);
          }
        });
    view = Utils.findRequiredView(source, R.id.preference_debug_ad_long_click, "field 'adLongClick' and method 'onAdLongClick'");
    target.adLongClick =
        Utils.castView(view, R.id.preference_debug_ad_long_click, "field 'adLongClick'", Switch.class);
    adLongClickView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
        new CompoundButton.OnCheckedChangeListener() {
          @Override public void onCheckedChanged(CompoundButton button, boolean checked) {
            target.onAdLongClick(checked);
          }
        });
    view = Utils.findRequiredView(source, R.id.preference_debug_hide_info, "field 'hideInfo' and method 'onHideInfoChanged'");
    target.hideInfo =
        Utils.castView(view, R.id.preference_debug_hide_info, "field 'hideInfo'", Switch.class);
    hideInfoView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
        new CompoundButton.OnCheckedChangeListener() {
          @Override public void onCheckedChanged(CompoundButton button, boolean checked) {
            target.onHideInfoChanged(checked);
          }
        });
    view = Utils.findRequiredView(source, R.id.preference_debug_jupiter_draft_mode, "field 'jupiterDraftMode' and method 'onJupiterDraftModeChanged'");
    target.jupiterDraftMode =
        Utils.castView(view, R.id.preference_debug_jupiter_draft_mode, "field 'jupiterDraftMode'", Switch.class);
    jupiterDraftModeView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
        new CompoundButton.OnCheckedChangeListener() {
          @Override public void onCheckedChanged(CompoundButton button, boolean checked) {
            target.onJupiterDraftModeChanged(checked);
          }
        });
    view = Utils.findRequiredView(source, R.id.preference_debug_country_code, "field 'countryCodeEnabledMode' and method 'onCountryCodeChanged'");
    target.countryCodeEnabledMode =
            Utils.castView(view, R.id.preference_debug_country_code, "field 'countryCodeEnabledMode'", Switch.class);
    countryCodeView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
            new CompoundButton.OnCheckedChangeListener() {
              @Override public void onCheckedChanged(CompoundButton button, boolean checked) {
                target.onCountryCodeChanged(checked);
              }
            });
    // This switch's id lacks the prefix the others share, so the layout must define it under
    // exactly this name.
    view = Utils.findRequiredView(source, R.id.preference_qus, "field 'qusEnabledMode' and method 'onQUSChanged'");
    target.qusEnabledMode =
        Utils.castView(view, R.id.preference_qus, "field 'qusEnabledMode'", Switch.class);
    qusView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
        new CompoundButton.OnCheckedChangeListener() {
          @Override public void onCheckedChanged(CompoundButton button, boolean checked) {
            target.onQUSChanged(checked);
          }
        });
    view = Utils.findRequiredView(source, R.id.preference_debug_apollo_upload, "field 'apolloUploadEnabledMode' and method 'onApolloUploadChanged'");
    target.apolloUploadEnabledMode =
        Utils.castView(view, R.id.preference_debug_apollo_upload,
            "field 'apolloUploadEnabledMode'", Switch.class);
    apolloUploadView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
        new CompoundButton.OnCheckedChangeListener() {
          @Override public void onCheckedChanged(CompoundButton button, boolean checked) {
            target.onApolloUploadChanged(checked);
          }
        });
    view = Utils.findRequiredView(source, R.id.preference_debug_apollo_data_saver, "field 'apolloDataSaverEnabledMode' and method 'onApolloDataSaverChanged'");
    target.apolloDataSaverEnabledMode =
        Utils.castView(view, R.id.preference_debug_apollo_data_saver,
            "field 'apolloDataSaverEnabledMode'", Switch.class);
    apolloDataSaverView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
        new CompoundButton.OnCheckedChangeListener() {
          @Override public void onCheckedChanged(CompoundButton button, boolean checked) {
            target.onApolloDataSaverChanged(checked);
          }
        });
    view = Utils.findRequiredView(source, R.id.preference_debug_plutus_mock, "field 'plutusMockPaymentMode' and method 'onPlutusMockPaymentChanged'");
    target.plutusMockPaymentMode =
        Utils.castView(view, R.id.preference_debug_plutus_mock, "field 'plutusMockPaymentMode'",
            Switch.class);
    plutusMockPaymentView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
        new CompoundButton.OnCheckedChangeListener() {
          @Override public void onCheckedChanged(CompoundButton button, boolean checked) {
            target.onPlutusMockPaymentChanged(checked);
          }
        });
  }

  /**
   * Releases all bindings so the fragment no longer holds the views and the switches no longer
   * call back into it.
   */
  @Override public void unbind() {
    PreferenceDebugFragment target = this.target;
    // A second call fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the per-field work, so the guard above trips on any later call even if a step
    // below throws.
    this.target = null;

    // After these fields are nulled, any view setter called on the fragment throws a
    // NullPointerException.
    target.stetho = null;
    target.ninjaDebug = null;
    target.chatVersionTwo = null;
    target.adLongClick = null;
    target.hideInfo = null;
    target.jupiterDraftMode = null;
    target.countryCodeEnabledMode = null;
    target.qusEnabledMode = null;
    target.apolloUploadEnabledMode = null;
    target.apolloDataSaverEnabledMode = null;
    // After the fields, each kept view has its listener removed and is then dropped, so a later
    // state change on that view can no longer reach the fragment.
    target.plutusMockPaymentMode = null;
    ((CompoundButton) stethoView).setOnCheckedChangeListener(null);
    stethoView = null;
    ((CompoundButton) ninjaView).setOnCheckedChangeListener(null);
    ninjaView = null;
    ((CompoundButton) chatVersionTwoView).setOnCheckedChangeListener(null);
    chatVersionTwoView = null;
    ((CompoundButton) adLongClickView).setOnCheckedChangeListener(null);
    adLongClickView = null;
    ((CompoundButton) hideInfoView).setOnCheckedChangeListener(null);
    hideInfoView = null;
    ((CompoundButton) jupiterDraftModeView).setOnCheckedChangeListener(null);
    jupiterDraftModeView = null;
    ((CompoundButton) countryCodeView).setOnCheckedChangeListener(null);
    countryCodeView = null;
    ((CompoundButton) qusView).setOnCheckedChangeListener(null);
    qusView = null;
    ((CompoundButton) apolloUploadView).setOnCheckedChangeListener(null);
    apolloUploadView = null;
    ((CompoundButton) apolloDataSaverView).setOnCheckedChangeListener(null);
    apolloDataSaverView = null;
    ((CompoundButton) plutusMockPaymentView).setOnCheckedChangeListener(null);
    plutusMockPaymentView = null;
  }
}
