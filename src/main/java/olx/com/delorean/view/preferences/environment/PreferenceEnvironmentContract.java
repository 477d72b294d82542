/*
 * Declares what the environment presenter may ask its screen to do: show stored choices and
 * derived examples, toggle field visibility, and pause input callbacks.
 */
package olx.com.delorean.view.preferences.environment;

import olx.com.delorean.domain.contract.BaseView;

public interface PreferenceEnvironmentContract {

  interface PreferenceEnvironmentView extends BaseView {

    void showTitle();

    void setSelectedEnvironment(int environmentType);

    void updateVisibility(Integer environmentType);

    void setExampleDomain(String newDomain);

    void setPhpStormDebug(boolean debugState);

    void populateAdapters();

    void setExampleHost(String exampleHostDebugString);

    String getProtocol();

    /**
     * Paired with resumeListeners around programmatic updates, so that those updates are not
     * reported back as user edits.
     */
    void suppressListeners();

    void resumeListeners();
  }
}
