/*
 * Shows a screen for choosing which backend environment the app talks to and, for two of the
 * choices, for composing a custom endpoint and host. Each radio button, text field and the debug
 * switch forwards its change to PreferenceEnvironmentPresenter. The presenter persists the choice
 * and sends back example domain and host strings for display. A shared suppressListeners flag
 * makes every callback return early while the presenter loads stored values in start, so those
 * programmatic changes are not treated as edits. On pause, and before leaving via back, the
 * displayed examples are pushed to the presenter for saving.
 */
package olx.com.delorean.view.preferences.environment;

import com.google.android.material.snackbar.Snackbar;
import android.text.Editable;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnTextChanged;

import com.letgo.ar.R;

import java.util.ArrayList;
import java.util.Arrays;

import olx.com.delorean.domain.Constants;
import olx.com.delorean.util.SnackbarUtils;
import olx.com.delorean.view.base.BaseFragment;

public class PreferenceEnvironmentFragment
    extends BaseFragment implements PreferenceEnvironmentContract.PreferenceEnvironmentView {

  @BindView(R.id.preference_environment_list)
  RadioGroup environment;

  @BindView(R.id.preference_environment_list_production)
  RadioButton production;

  @BindView(R.id.preference_environment_list_staging)
  RadioButton staging;

  @BindView(R.id.preference_environment_list_testing)
  RadioButton testing;

  @BindView(R.id.preference_environment_list_integration)
  RadioButton integration;

  @BindView(R.id.preference_environment_list_custom)
  RadioButton custom;

  @BindView(R.id.preference_environment_custom_php_storm_debug)
  Switch phpStorm;

  @BindView(R.id.preference_environment_custom_protocol)
  AutoCompleteTextView protocol;

  @BindView(R.id.preference_environment_custom_container)
  View customContainer;

  @BindView(R.id.preference_environment_custom_domain)
  TextView domain;

  @BindView(R.id.preference_environment_custom_env)
  AutoCompleteTextView env;

  @BindView(R.id.preference_environment_custom_host)
  AutoCompleteTextView host;

  @BindView(R.id.preference_environment_custom_site_code)
  AutoCompleteTextView siteCode;

  @BindView(R.id.preference_environment_custom_domain_example)
  TextView exampleDomain;

  @BindView(R.id.preference_environment_custom_host_example)
  TextView exampleHost;

  /**
   * Supplied by injection in initializeViews, and null until then.
   */
  PreferenceEnvironmentPresenter presenter;
  /**
   * Checked first by every change callback below. It is set and cleared only by the presenter,
   * through suppressListeners and resumeListeners.
   */
  private boolean suppressListeners = false;

  @Override protected void initializeViews() {
    // Injection must come first, because the next line dereferences presenter.
    getApplicationComponent().inject(this);
    presenter.setView(this);
  }

  @Override protected int getLayout() {
    return R.layout.fragment_preference_environment;
  }

  @Override public void onResume() {
    super.onResume();
    // start runs on every resume, so stored values are reloaded into the fields each time the
    // screen returns.
    presenter.start();
  }

  public int getTitleRes() {
    return R.string.preference_environment;
  }

  @Override public void showTitle() {
    getNavigationActivity().getToolbar().setTitle(getTitleRes());
  }

  /**
   * Gives the four auto-complete fields their suggestion lists from string-array resources.
   * Copying into an ArrayList gives each adapter a resizable list rather than the fixed-size one
   * Arrays.asList returns.
   */
  @Override public void populateAdapters() {
    siteCode.setAdapter(new ArrayAdapter<>(getNavigationActivity(), android.R.layout.simple_spinner_item,
        new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.site_codes)))));
    protocol.setAdapter(new ArrayAdapter<>(getNavigationActivity(), android.R.layout.simple_spinner_item,
        new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.protocol)))));
    host.setAdapter(new ArrayAdapter<>(getNavigationActivity(), android.R.layout.simple_spinner_item,
        new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.hosts)))));
    env.setAdapter(new ArrayAdapter<>(getNavigationActivity(), android.R.layout.simple_spinner_item,
        new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.env)))));
  }

  /**
   * Each radio button reports both its check and its uncheck. The presenter acts only when checked
   * is true, so moving from one button to another results in a single selection.
   */
  @OnCheckedChanged(R.id.preference_environment_list_production) public void onProductionChanged(boolean checked) {
    if (suppressListeners) {
        return;
    }
    presenter.selectEnvironment(checked, Constants.Environments.PRODUCTION);
  }

  @OnCheckedChanged(R.id.preference_environment_list_staging) public void onStagingChanged(boolean checked) {
    if (suppressListeners) {
        return;
    }
    presenter.selectEnvironment(checked, Constants.Environments.STAGING);
  }

  @OnCheckedChanged(R.id.preference_environment_list_testing) public void onTestingChanged(boolean checked) {
    if (suppressListeners) {
        return;
    }
    presenter.selectEnvironment(checked, Constants.Environments.TESTING);
  }

  @OnCheckedChanged(R.id.preference_environment_list_integration) public void onIntegrationChanged(boolean checked) {
    if (suppressListeners) {
        return;
    }
    presenter.selectEnvironment(checked, Constants.Environments.INTEGRATION);
  }

  @OnCheckedChanged(R.id.preference_environment_list_custom) public void onCustomChanged(boolean checked) {
    if (suppressListeners) {
        return;
    }
    // Passes the raw value 100, the same value that updateVisibility and setSelectedEnvironment
    // compare against.
    presenter.selectEnvironment(checked, 100);
  }

  /**
   * Site code and env feed the example built by updateStagingExamples; domain and host feed
   * updateExamples.
   */
  @OnTextChanged(R.id.preference_environment_custom_site_code) public void onSiteCodeChanged(Editable textChanged) {
    if (suppressListeners) {
        return;
    }
    applyEnvAndSiteCode();
  }

  @OnTextChanged(R.id.preference_environment_custom_env) public void onEnvChanged(Editable textChanged) {
    if (suppressListeners) {
        return;
    }
    applyEnvAndSiteCode();
  }

  @OnTextChanged(R.id.preference_environment_custom_host) public void onHostChanged(Editable textChanged) {
    if (suppressListeners) {
        return;
    }
    applyDomainAndHost();
  }

  @OnTextChanged(R.id.preference_environment_custom_domain) public void onDomainChanged(Editable textChanged) {
    if (suppressListeners) {
        return;
    }
    applyDomainAndHost();
  }

  /**
   * Reads both fields on every edit of either, so the example reflects the current pair.
   */
  private void applyEnvAndSiteCode() {
    presenter.updateStagingExamples(env.getText().toString(), siteCode.getText().toString());
  }

  @OnTextChanged(R.id.preference_environment_custom_protocol) public void onProtocolChanged(Editable textChanged) {
    if (suppressListeners) {
      return;
    }
    // The example domain includes the protocol, so a protocol edit rebuilds whichever example set
    // the checked button uses: env and site code for testing, domain and host for custom. With any
    // other button checked, nothing is recomputed.
    if (testing.isChecked()) {
      applyEnvAndSiteCode();
    }

    if (custom.isChecked()) {
      applyDomainAndHost();
    }
  }

  private void applyDomainAndHost() {
    presenter.updateExamples(domain.getText().toString(), host.getText().toString());
  }

  /**
   * Example: 100 shows the container with the debug switch, domain and host, but hides env and
   * site code. TESTING shows the container with env and site code only. Any other value hides the
   * whole container.
   */
  @Override public void updateVisibility(Integer environmentType) {
    final boolean isCustomEnv = environmentType == 100;
    final boolean isTestingEnv = environmentType == Constants.Environments.TESTING;
    customContainer.setVisibility(isCustomEnv || isTestingEnv ? View.VISIBLE : View.GONE);
    phpStorm.setVisibility(isTestingEnv ? View.GONE : View.VISIBLE);
    domain.setVisibility(isTestingEnv ? View.GONE : View.VISIBLE);
    host.setVisibility(isTestingEnv ? View.GONE : View.VISIBLE);
    env.setVisibility(isCustomEnv ? View.GONE : View.VISIBLE);
    siteCode.setVisibility(isCustomEnv ? View.GONE : View.VISIBLE);
  }

  @OnCheckedChanged(R.id.preference_environment_custom_php_storm_debug) public void onCustomPhpStormPressed(boolean checked) {
    if (suppressListeners) {
      return;
    }
    presenter.setPhpStormDebug(checked);
  }

  /**
   * Sets each button from an equality test, so an unmatched value leaves all five unchecked. start
   * calls this while listeners are suppressed, so these changes do not reach selectEnvironment.
   */
  @Override public void setSelectedEnvironment(int environmentType) {
    production.setChecked(environmentType == Constants.Environments.PRODUCTION);
    staging.setChecked(environmentType == Constants.Environments.STAGING);
    testing.setChecked(environmentType == Constants.Environments.TESTING);
    integration.setChecked(environmentType == Constants.Environments.INTEGRATION);
    custom.setChecked(environmentType == 100);
  }

  @Override public boolean canDoOnBackPressed() {
    // Pushing first lets the presenter compare the examples with the stored values and clear its
    // ready flag if they differ. When not ready, a long snackbar is shown on the radio group and
    // false is returned.
    pushExampleEndpoints();
    boolean ready = presenter.isReady();
    if (!ready) {
      SnackbarUtils.showSnackbar(environment, R.string.preference_environment_alert, Snackbar.LENGTH_LONG);
    }
    return ready;
  }

  @Override public void setPhpStormDebug(boolean debugState) {
    phpStorm.setChecked(debugState);
  }

  @Override public String getProtocol() {
    return protocol.getText().toString();
  }

  @Override public void suppressListeners() {
    suppressListeners = true;
  }

  @Override public void resumeListeners() {
    suppressListeners = false;
  }

  @Override public void onDestroy() {
    // The presenter is told before the fragment's own teardown runs.
    presenter.onDestroy();
    super.onDestroy();
  }

  @Override public void setExampleDomain(String newDomain) {
    exampleDomain.setText(newDomain);
  }

  @Override public void setExampleHost(String newHost) {
    exampleHost.setText(newHost);
  }

  @Override public void onPause() {
    super.onPause();
    // Saves the examples whenever the screen leaves the foreground, so edits persist without a
    // back press.
    pushExampleEndpoints();
  }

  private void pushExampleEndpoints() {
    // Only the testing and custom choices use the example fields. The text sent is the displayed
    // example, not the raw field input.
    if (testing.isChecked() || custom.isChecked()) {
      presenter.setCustomEndPoint(exampleDomain.getText().toString());
      presenter.setCustomHost(exampleHost.getText().toString());
    }
  }
}
