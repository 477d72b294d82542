/*
 * Declares the two calls a country preference presenter makes on its screen.
 */
package olx.com.delorean.view.preferences.country;

import olx.com.delorean.domain.contract.BaseView;

public class PreferenceCountryContract {

    interface View extends BaseView {

        void showCountries();
        void showTitle();
    }
}
