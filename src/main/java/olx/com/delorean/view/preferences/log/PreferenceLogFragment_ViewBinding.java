/*
 * Connects the log preferences layout to the fragment. The constructor looks up each switch by id,
 * stores it in the fragment's matching field and attaches a checked-change listener that calls the
 * fragment's handler for that switch. The level group container is bound as a plain view with no
 * listener. `unbind` reverses all of this, and it can succeed only once per instance.
 */
package olx.com.delorean.view.preferences.log;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.letgo.ar.R;

public class PreferenceLogFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until `unbind`; a null here is what marks the bindings as already
   * cleared.
   */
  private PreferenceLogFragment target;

  /**
   * Kept only so `unbind` can detach each listener again; the fields of `target` are nulled there
   * and could not be used for that.
   */
  private View showLogsView;
  private View errorLevelView;
  private View warningLevelView;
  private View infoLevelView;
  private View debugLevelView;
  private View verboseLevelView;
  private View retrofitView;
  private View ninjaView;
  private View plushView;
  private View jupiterView;
  private View laquesisView;

  /**
   * `target` is final so the anonymous listeners can capture it; those listeners therefore hold
   * the fragment for as long as the views hold them.
   */
  public PreferenceLogFragment_ViewBinding(final PreferenceLogFragment target, View source) {
    this.target = target;

    View view;
    // Fails at once with a message naming the field and handler if the layout lacks this id, so a
    // layout change that drops a switch shows up as soon as the binding is built, not later as a
    // null.
    view = Utils.findRequiredView(source, R.id.preference_log_show_logs, "field 'showLogs' and method 'onShowLogsChanged'");
    // Also fails with a descriptive error if the view under this id is not a `Switch`.
    target.showLogs = Utils.castView(view, R.id.preference_log_show_logs, "field 'showLogs'", Switch.class);
    showLogsView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onShowLogsChanged(isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.preference_log_error_level, "field 'errorLevel' and method 'onShowLogErrorLevelChanged'");
    target.errorLevel = Utils.castView(view, R.id.preference_log_error_level, "field 'errorLevel'", Switch.class);
    errorLevelView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onShowLogErrorLevelChanged(isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.preference_log_warning_level, "field 'warningLevel' and method 'onShowLogWarningLevelChanged'");
    target.warningLevel = Utils.castView(view, R.id.preference_log_warning_level, "field 'warningLevel'", Switch.class);
    warningLevelView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onShowLogWarningLevelChanged(isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.preference_log_info_level, "field 'infoLevel' and method 'onShowLogInfoLevelChanged'");
    target.infoLevel = Utils.castView(view, R.id.preference_log_info_level, "field 'infoLevel'", Switch.class);
    infoLevelView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onShowLogInfoLevelChanged(isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.preference_log_debug_level, "field 'debugLevel' and method 'onShowLogDebugLevelChanged'");
    target.debugLevel = Utils.castView(view, R.id.preference_log_debug_level, "field 'debugLevel'", Switch.class);
    debugLevelView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onShowLogDebugLevelChanged(isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.preference_log_verbose_level, "field 'verboseLevel' and method 'onShowLogVerboseLevelChanged'");
    target.verboseLevel = Utils.castView(view, R.id.preference_log_verbose_level, "field 'verboseLevel'", Switch.class);
    verboseLevelView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onShowLogVerboseLevelChanged(isChecked);
      }
    });
    // The level container has no handler, so there is no cast, no listener and no stored copy for
    // `unbind` to clear.
    target.logLevels = Utils.findRequiredView(source, R.id.preference_log_levels, "field 'logLevels'");
    view = Utils.findRequiredView(source, R.id.preference_log_retrofit, "field 'retrofit' and method 'onShowLogRetrofitChanged'");
    target.retrofit = Utils.castView(view, R.id.preference_log_retrofit, "field 'retrofit'", Switch.class);
    retrofitView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onShowLogRetrofitChanged(isChecked);
      }
    });
    // Each source switch below follows the same steps as the level switches: find, cast, keep the
    // view, forward changes to the fragment.
    view = Utils.findRequiredView(source, R.id.preference_log_ninja, "field 'ninjaLogSwitchView' and method 'onShowLogNinjaChanged'");
    target.ninjaLogSwitchView = Utils.castView(view, R.id.preference_log_ninja, "field 'ninjaLogSwitchView'", Switch.class);
    ninjaView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onShowLogNinjaChanged(isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.preference_log_plush, "field 'plushLogSwitchView' and method 'onShowLogPlushChanged'");
    target.plushLogSwitchView = Utils.castView(view, R.id.preference_log_plush, "field 'plushLogSwitchView'", Switch.class);
    plushView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onShowLogPlushChanged(isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.preference_log_jupiter, "field 'jupiterLogSwitchView' and method 'onShowLogJupiterChanged'");
    target.jupiterLogSwitchView = Utils.castView(view, R.id.preference_log_jupiter, "field 'jupiterLogSwitchView'", Switch.class);
    jupiterView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onShowLogJupiterChanged(isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.preference_log_laquesis, "field 'laquesisLogSwitchView' and method 'onShowLogLaquesisChanged'");
    target.laquesisLogSwitchView = Utils.castView(view, R.id.preference_log_laquesis, "field 'laquesisLogSwitchView'", Switch.class);
    laquesisView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onShowLogLaquesisChanged(isChecked);
      }
    });
  }

  /**
   * Throws `IllegalStateException` on a second call.
   */
  @Override
  public void unbind() {
    PreferenceLogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so that even if a later step fails, a repeated call is still rejected.
    this.target = null;

    // Drops the fragment's references to the views, so the fragment no longer holds the old view
    // tree after this call.
    target.showLogs = null;
    target.errorLevel = null;
    target.warningLevel = null;
    target.infoLevel = null;
    target.debugLevel = null;
    target.verboseLevel = null;
    target.logLevels = null;
    target.retrofit = null;
    target.ninjaLogSwitchView = null;
    target.plushLogSwitchView = null;
    target.jupiterLogSwitchView = null;
    target.laquesisLogSwitchView = null;

    ((CompoundButton) showLogsView).setOnCheckedChangeListener(null);
    showLogsView = null;
    ((CompoundButton) errorLevelView).setOnCheckedChangeListener(null);
    errorLevelView = null;
    ((CompoundButton) warningLevelView).setOnCheckedChangeListener(null);
    warningLevelView = null;
    ((CompoundButton) infoLevelView).setOnCheckedChangeListener(null);
    infoLevelView = null;
    ((CompoundButton) debugLevelView).setOnCheckedChangeListener(null);
    debugLevelView = null;
    ((CompoundButton) verboseLevelView).setOnCheckedChangeListener(null);
    verboseLevelView = null;
    ((CompoundButton) retrofitView).setOnCheckedChangeListener(null);
    retrofitView = null;
    ((CompoundButton) ninjaView).setOnCheckedChangeListener(null);
    ninjaView = null;
    ((CompoundButton) plushView).setOnCheckedChangeListener(null);
    plushView = null;
    ((CompoundButton) jupiterView).setOnCheckedChangeListener(null);
    jupiterView = null;
    ((CompoundButton) laquesisView).setOnCheckedChangeListener(null);
    laquesisView = null;
  }
}
