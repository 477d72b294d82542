/*
 * Connects PreferenceEnvironmentFragment to its inflated layout. The constructor looks up every
 * annotated view by id, assigns it to the fragment's field, and attaches listeners that forward
 * check changes and text changes to the fragment's handler methods. Views that carry a listener,
 * and each TextWatcher, are also kept in this object's own fields, so unbind can detach exactly
 * those listeners later. unbind clears the fragment's view fields and this object's references,
 * and may be called once per binding.
 */
package olx.com.delorean.view.preferences.environment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.letgo.ar.R;

public class PreferenceEnvironmentFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. A null value marks the binding as already
   * cleared.
   */
  private PreferenceEnvironmentFragment target;

  /**
   * The saved views below exist only for unbind, which needs them to remove listeners after the
   * fragment's own fields have been nulled.
   */
  private View productionView;

  private View stagingView;

  private View testingView;

  private View integrationView;

  private View customView;

  private View phpStormView;

  private View protocolView;

  /**
   * Each watcher is kept so that removeTextChangedListener receives the same instance that was
   * added.
   */
  private TextWatcher protocolWatcher;

  private View domainView;

  private TextWatcher domainWatcher;

  private View envView;

  private TextWatcher envWatcher;

  private View hostView;

  private TextWatcher hostWatcher;

  private View siteCodeView;

  private TextWatcher siteCodeWatcher;

  /**
   * source is the root of the inflated layout. Every lookup is required, so a missing id or a view
   * of the wrong type throws, using the description string in its message.
   */
  public PreferenceEnvironmentFragment_ViewBinding(final PreferenceEnvironmentFragment target,
      View source) {
    this.target = target;

    View view;
    // The radio group gets no listener; the fragment uses it only as the anchor for its snackbar.
    target.environment = Utils.findRequiredViewAsType(source, R.id.preference_environment_list, "field 'environment'", RadioGroup.class);
    // One lookup serves both the field and the listener, which is why the description names both
    // the field and the method.
    view = Utils.findRequiredView(source, R.id.preference_environment_list_production, "field 'production' and method 'onProductionChanged'");
    target.production = Utils.castView(view, R.id.preference_environment_list_production, "field 'production'", RadioButton.class);
    // The listener receives every check-state change, including those caused by setChecked in code
    // and by the RadioGroup unchecking the previous button. The fragment decides what to ignore.
    productionView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onProductionChanged(isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.preference_environment_list_staging, "field 'staging' and method 'onStagingChanged'");
    target.staging = Utils.castView(view, R.id.preference_environment_list_staging, "field 'staging'", RadioButton.class);
    stagingView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onStagingChanged(isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.preference_environment_list_testing, "field 'testing' and method 'onTestingChanged'");
    target.testing = Utils.castView(view, R.id.preference_environment_list_testing, "field 'testing'", RadioButton.class);
    testingView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onTestingChanged(isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.preference_environment_list_integration, "field 'integration' and method 'onIntegrationChanged'");
    target.integration = Utils.castView(view, R.id.preference_environment_list_integration, "field 'integration'", RadioButton.class);
    integrationView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onIntegrationChanged(isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.preference_environment_list_custom, "field 'custom' and method 'onCustomChanged'");
    target.custom = Utils.castView(view, R.id.preference_environment_list_custom, "field 'custom'", RadioButton.class);
    customView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCustomChanged(isChecked);
      }
    });
    // The debug Switch is wired the same way as the radio buttons, through CompoundButton's single
    // checked-change listener.
    view = Utils.findRequiredView(source, R.id.preference_environment_custom_php_storm_debug, "field 'phpStorm' and method 'onCustomPhpStormPressed'");
    target.phpStorm = Utils.castView(view, R.id.preference_environment_custom_php_storm_debug, "field 'phpStorm'", Switch.class);
    phpStormView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCustomPhpStormPressed(isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.preference_environment_custom_protocol, "field 'protocol' and method 'onProtocolChanged'");
    target.protocol = Utils.castView(view, R.id.preference_environment_custom_protocol, "field 'protocol'", AutoCompleteTextView.class);
    protocolView = view;
    // Only onTextChanged forwards anything; beforeTextChanged and afterTextChanged are empty. It
    // fires for typed text and for setText calls alike, which is why the fragment needs its
    // suppression flag.
    protocolWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        // castParam casts the CharSequence to Editable, the parameter type that the handler
        // declares.
        target.onProtocolChanged(Utils.castParam(text, "onTextChanged", 0, "onProtocolChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(protocolWatcher);
    // The container is only shown or hidden, so it needs no listener and no saved reference.
    target.customContainer = Utils.findRequiredView(source, R.id.preference_environment_custom_container, "field 'customContainer'");
    // domain is bound as a plain TextView, unlike the auto-complete fields, yet it still gets a
    // watcher.
    view = Utils.findRequiredView(source, R.id.preference_environment_custom_domain, "field 'domain' and method 'onDomainChanged'");
    target.domain = Utils.castView(view, R.id.preference_environment_custom_domain, "field 'domain'", TextView.class);
    domainView = view;
    domainWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.onDomainChanged(Utils.castParam(text, "onTextChanged", 0, "onDomainChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(domainWatcher);
    // Same pattern as protocol: lookup, cast, saved view, and a watcher forwarding to the matching
    // handler; host and site code repeat it.
    view = Utils.findRequiredView(source, R.id.preference_environment_custom_env, "field 'env' and method 'onEnvChanged'");
    target.env = Utils.castView(view, R.id.preference_environment_custom_env, "field 'env'", AutoCompleteTextView.class);
    envView = view;
    envWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.onEnvChanged(Utils.castParam(text, "onTextChanged", 0, "onEnvChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(envWatcher);
    view = Utils.findRequiredView(source, R.id.preference_environment_custom_host, "field 'host' and method 'onHostChanged'");
    target.host = Utils.castView(view, R.id.preference_environment_custom_host, "field 'host'", AutoCompleteTextView.class);
    hostView = view;
    hostWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.onHostChanged(Utils.castParam(text, "onTextChanged", 0, "onHostChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(hostWatcher);
    // This is the last watched field. The two example TextViews after it are display-only and get
    // no listener.
    view = Utils.findRequiredView(source, R.id.preference_environment_custom_site_code, "field 'siteCode' and method 'onSiteCodeChanged'");
    target.siteCode = Utils.castView(view, R.id.preference_environment_custom_site_code, "field 'siteCode'", AutoCompleteTextView.class);
    siteCodeView = view;
    siteCodeWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.onSiteCodeChanged(Utils.castParam(text, "onTextChanged", 0, "onSiteCodeChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(siteCodeWatcher);
    // Written by the fragment's setExampleDomain and setExampleHost, and read back when the
    // examples are pushed to the presenter.
    target.exampleDomain = Utils.findRequiredViewAsType(source, R.id.preference_environment_custom_domain_example, "field 'exampleDomain'", TextView.class);
    target.exampleHost = Utils.findRequiredViewAsType(source, R.id.preference_environment_custom_host_example, "field 'exampleHost'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling this.target first makes a second call hit the exception
    // instead of repeating the teardown.
    PreferenceEnvironmentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to views from this layout.
    target.environment = null;
    target.production = null;
    target.staging = null;
    target.testing = null;
    target.integration = null;
    target.custom = null;
    target.phpStorm = null;
    target.protocol = null;
    target.customContainer = null;
    target.domain = null;
    target.env = null;
    target.host = null;
    target.siteCode = null;
    target.exampleDomain = null;
    target.exampleHost = null;

    ((CompoundButton) productionView).setOnCheckedChangeListener(null);
    // With its checked listener removed just above, the saved view reference is released. Each
    // listened view repeats the same pair of steps.
    productionView = null;
    ((CompoundButton) stagingView).setOnCheckedChangeListener(null);
    stagingView = null;
    ((CompoundButton) testingView).setOnCheckedChangeListener(null);
    testingView = null;
    ((CompoundButton) integrationView).setOnCheckedChangeListener(null);
    integrationView = null;
    ((CompoundButton) customView).setOnCheckedChangeListener(null);
    customView = null;
    ((CompoundButton) phpStormView).setOnCheckedChangeListener(null);
    phpStormView = null;
    ((TextView) protocolView).removeTextChangedListener(protocolWatcher);
    // Removal needs the original watcher instance, so the watcher field is nulled only after it
    // has been passed to removeTextChangedListener.
    protocolWatcher = null;
    protocolView = null;
    ((TextView) domainView).removeTextChangedListener(domainWatcher);
    domainWatcher = null;
    domainView = null;
    ((TextView) envView).removeTextChangedListener(envWatcher);
    envWatcher = null;
    envView = null;
    ((TextView) hostView).removeTextChangedListener(hostWatcher);
    hostWatcher = null;
    hostView = null;
    ((TextView) siteCodeView).removeTextChangedListener(siteCodeWatcher);
    siteCodeWatcher = null;
    siteCodeView = null;
  }
}
