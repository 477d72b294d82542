/*
 * Defines the view side of the debug-preferences screen: one boolean setter per switch, a title
 * setter, and a getter that the presenter reads to get the title text it passes back.
 */
package olx.com.delorean.view.preferences.debug;

import olx.com.delorean.domain.contract.BaseView;

public interface PreferenceDebugContract {

  interface PreferenceDebugView extends BaseView {

    void setTitle2(String title);

    void setChatVersionTwo(boolean enabled);

    void setNinjaDebug(boolean enabled);

    void setAdLongClick(boolean enabled);

    void setStetho(boolean enabled);

    void setHideInfo(boolean enabled);

    void setJupiterDraftMode(boolean enabled);

    void setCountryCodeEnabledMode(boolean enabled);

    void setQusEnabledMode(boolean enabled);

    void setApolloUploadEnabledMode(boolean enabled);

    void setApolloDataSaverEnabledMode(boolean enabled);

    void setPlutusMockPaymentMode(boolean enabled);

    /**
     * Supplies the text that start() passes straight into setTitle2.
     */
    String getTitle();
  }
}
