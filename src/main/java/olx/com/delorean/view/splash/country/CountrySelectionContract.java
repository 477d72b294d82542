/*
 * Declares the calls the country-selection presenter makes on its screen: set up the views, list
 * the countries, hand back the chosen country, or report that loading failed.
 */
package olx.com.delorean.view.splash.country;

import java.util.List;

import olx.com.delorean.domain.contract.BaseView;
import olx.com.delorean.domain.entity.Country;

public interface CountrySelectionContract {
    interface CountrySelectionView extends BaseView {
        void setupViews();
        void showCountries(List<Country> countries);
        void returnCountry(Country country);
        void showError();
    }
}
