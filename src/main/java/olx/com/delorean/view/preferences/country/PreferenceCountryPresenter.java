/*
 * Presenter that, on start, sets the title and then asks the view to show countries; start needs a
 * view already given through setView.
 */
package olx.com.delorean.view.preferences.country;

import olx.com.delorean.domain.presenter.BasePresenter;

public class PreferenceCountryPresenter extends BasePresenter<PreferenceCountryContract.View> {

    @Override
    public void start() {
        PreferenceCountryContract.View view = getView();
        view.showTitle();
        view.showCountries();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
