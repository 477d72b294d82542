/*
 * Shows the debug-preferences screen as Switch widgets, each mirroring one flag in the presenter's
 * repository. Data runs both ways: on each resume the presenter reads every flag and pushes it
 * into the switches through the view setters, and each checked-state change calls the matching
 * presenter setter, which writes the flag back. The fragment keeps no flag state of its own. The
 * presenter is injected and attached to this view before it is started.
 */
package olx.com.delorean.view.preferences.debug;

import android.widget.Switch;

import butterknife.BindView;
import butterknife.OnCheckedChanged;

import com.letgo.ar.R;

import olx.com.delorean.view.base.BaseFragment;

public class PreferenceDebugFragment extends BaseFragment implements PreferenceDebugContract.PreferenceDebugView {

  /**
   * Package-private and non-final so the Dagger members injector can assign it; it stays null
   * until initializeViews runs the inject call.
   */
  PreferenceDebugPresenter presenter;

  @BindView(R.id.preference_debug_stetho) Switch stetho;
  @BindView(R.id.preference_debug_ninja) Switch ninjaDebug;
  @BindView(R.id.preference_debug_chat_version_two) Switch chatVersionTwo;
  @BindView(R.id.preference_debug_ad_long_click) Switch adLongClick;
  @BindView(R.id.preference_debug_hide_info) Switch hideInfo;
  @BindView(R.id.preference_debug_jupiter_draft_mode) Switch jupiterDraftMode;
  @BindView(R.id.preference_debug_country_code) Switch countryCodeEnabledMode;
  @BindView(R.id.preference_qus) Switch qusEnabledMode;
  @BindView(R.id.preference_debug_apollo_upload) Switch apolloUploadEnabledMode;
  @BindView(R.id.preference_debug_apollo_data_saver) Switch apolloDataSaverEnabledMode;
  @BindView(R.id.preference_debug_plutus_mock) Switch plutusMockPaymentMode;

  /**
   * This layout must contain every switch id bound here, because the binding fails on any missing
   * one.
   */
  @Override protected int getLayout() {
    return R.layout.fragment_preference_debug;
  }

  @Override protected void initializeViews() {
    // Injection has to come first, because setView on the next line dereferences the presenter
    // field.
    getApplicationComponent().inject(this);
    presenter.setView(this);
  }

  @Override public void onResume() {
    super.onResume();
    // Runs on every resume, not only once, so flags changed elsewhere while the screen was hidden
    // are shown again.
    presenter.start();
  }

  /**
   * Each checked-change handler forwards the new state unchanged to one presenter setter, and the
   * binding class wires them to the switches.
   */
  @OnCheckedChanged(R.id.preference_debug_ninja) void onNinjaConfigChanged(boolean checked) {
    presenter.setNinjaDebug(checked);
  }

  @OnCheckedChanged(R.id.preference_debug_ad_long_click) void onAdLongClick(boolean checked) {
    presenter.setAdLongClick(checked);
  }

  @OnCheckedChanged(R.id.preference_debug_chat_version_two) void onChatVersionChanged(boolean checked) {
    presenter.setChatVersionTwo(checked);
  }

  @OnCheckedChanged(R.id.preference_debug_stetho) void onStethoConfigChanged(boolean checked) {
    presenter.setStetho(checked);
  }

  @OnCheckedChanged(R.id.preference_debug_hide_info) void onHideInfoChanged(boolean checked) {
    presenter.setHideInfo(checked);
  }

  @OnCheckedChanged(R.id.preference_debug_jupiter_draft_mode) void onJupiterDraftModeChanged(boolean checked) {
    presenter.setJupiterDraftMode(checked);
  }

  @OnCheckedChanged(R.id.preference_debug_country_code) void onCountryCodeChanged(boolean checked) {
    presenter.setCountryCodeEnabledMode(checked);
  }

  @OnCheckedChanged(R.id.preference_qus) void onQUSChanged(boolean checked) {
    presenter.setQusEnabledMode(checked);
  }

  @OnCheckedChanged(R.id.preference_debug_apollo_upload) void onApolloUploadChanged(boolean checked) {
    presenter.setApolloUploadEnabledMode(checked);
  }

  @OnCheckedChanged(R.id.preference_debug_apollo_data_saver) void onApolloDataSaverChanged(boolean checked) {
    presenter.setApolloDataSaverEnabledMode(checked);
  }

  @OnCheckedChanged(R.id.preference_debug_plutus_mock) void onPlutusMockPaymentChanged(boolean checked) {
    presenter.setPlutusMockPaymentMode(checked);
  }

  /**
   * Calling setChecked with a different state fires the switch's checked-change listener. A value
   * pushed in by start() therefore travels back through the handlers above and is written to the
   * repository with the same value it was read with.
   */
  @Override public void setAdLongClick(boolean enabled) {
    adLongClick.setChecked(enabled);
  }

  @Override public void setHideInfo(boolean enabled) {
    hideInfo.setChecked(enabled);
  }

  @Override public void setJupiterDraftMode(boolean enabled) {
    jupiterDraftMode.setChecked(enabled);
  }

  @Override public void setCountryCodeEnabledMode(boolean enabled) {
    countryCodeEnabledMode.setChecked(enabled);
  }

  @Override public void setApolloUploadEnabledMode(boolean enabled) {
    apolloUploadEnabledMode.setChecked(enabled);
  }

  @Override public void setApolloDataSaverEnabledMode(boolean enabled) {
    apolloDataSaverEnabledMode.setChecked(enabled);
  }

  @Override public void setPlutusMockPaymentMode(boolean enabled) {
    plutusMockPaymentMode.setChecked(enabled);
  }

  @Override public void setStetho(boolean enabled) {
    stetho.setChecked(enabled);
  }

  @Override public void setNinjaDebug(boolean enabled) {
    ninjaDebug.setChecked(enabled);
  }

  @Override public void setChatVersionTwo(boolean enabled) {
    chatVersionTwo.setChecked(enabled);
  }

  @Override public void setQusEnabledMode(boolean enabled) {
    qusEnabledMode.setChecked(enabled);
  }

  /**
   * Sets the host activity's toolbar title, not anything inside this fragment's own layout.
   */
  @Override public void setTitle2(String title) {
    getNavigationActivity().getToolbar().setTitle(title);
  }

  @Override public String getTitle() {
    return getString(R.string.preference_debug);
  }

  /**
   * Lets the presenter tear down before the fragment's own destruction runs.
   */
  @Override public void onDestroy() {
    presenter.onDestroy();
    super.onDestroy();
  }
}
