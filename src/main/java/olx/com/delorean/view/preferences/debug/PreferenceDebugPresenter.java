/*
 * Keeps the debug switches and the DevUserRepository flags in step. start reads every flag and
 * pushes it, along with the title, to the attached view, and each setter writes one flag straight
 * through to the repository. The presenter keeps no copy of any flag; its only state is the
 * repository reference and the view held through BasePresenter.
 */
package olx.com.delorean.view.preferences.debug;

import olx.com.delorean.domain.presenter.BasePresenter;
import olx.com.delorean.domain.repository.DevUserRepository;

public class PreferenceDebugPresenter extends BasePresenter<PreferenceDebugContract.PreferenceDebugView> {

  private DevUserRepository userRepository;

  public PreferenceDebugPresenter(DevUserRepository userRepository) {
    this.userRepository = userRepository;
  }

  @Override public void start() {
    // Expects a view attached through setView first, because the result is used without a null
    // check.
    PreferenceDebugContract.PreferenceDebugView view = getView();
    // Asks the view for its own title and hands it straight back to the title setter.
    view.setTitle2(view.getTitle());
    view.setNinjaDebug(userRepository.isNinjaEnable());
    view.setAdLongClick(userRepository.isLongClickEnableOnAd());
    view.setChatVersionTwo(userRepository.isVersionTwoEnable());
    view.setStetho(userRepository.isStethoEnable());
    view.setJupiterDraftMode(userRepository.isJupiterDraftModeEnable());
    // The QUS switch reads through getQUSStatus, while setQusEnabledMode below writes through
    // setQUSEnabled.
    view.setQusEnabledMode(userRepository.getQUSStatus());
    view.setHideInfo(userRepository.isHideInfo());
    view.setCountryCodeEnabledMode(userRepository.isCountryCodeEnabled());
    view.setApolloUploadEnabledMode(userRepository.isApolloSDKEnabled());
    view.setApolloDataSaverEnabledMode(userRepository.isApolloSDKDataSaverEnabled());
    view.setPlutusMockPaymentMode(userRepository.isPlutusMockPaymentEnabled());
  }

  /**
   * Each setter passes the value on with no checks and no view update, because the switch already
   * shows the state the user chose.
   */
  public void setNinjaDebug(boolean enabled) {
    userRepository.setNinja(enabled);
  }

  public void setAdLongClick(boolean enabled) {
    userRepository.setLongClick(enabled);
  }

  public void setChatVersionTwo(boolean enabled) {
    userRepository.setChatVersionTwo(enabled);
  }

  public void setStetho(boolean enabled) {
    userRepository.setStetho(enabled);
  }

  public void setHideInfo(boolean enabled) {
    userRepository.setHideInfo(enabled);
  }

  public void setJupiterDraftMode(boolean enabled) {
    userRepository.setJupiterDraftMode(enabled);
  }

  public void setCountryCodeEnabledMode(boolean enabled) {
    userRepository.setCountryCodeEnabled(enabled);
  }

  public void setQusEnabledMode(boolean enabled) {
    userRepository.setQUSEnabled(enabled);
  }

  public void setApolloUploadEnabledMode(boolean enabled) {
    userRepository.setApolloSDKEnabled(enabled);
  }

  public void setApolloDataSaverEnabledMode(boolean enabled) {
    userRepository.setApolloDataSaverEnabled(enabled);
  }

  public void setPlutusMockPaymentMode(boolean enabled) {
    userRepository.setPlutusMockPaymentEnabled(enabled);
  }
}
