/*
 * Presenter that loads the countries when started and decides whether the user has to choose one.
 * start sets up the view and then runs the use case. A list of exactly one country is returned at
 * once, a list of any other size is shown for picking, and an error goes to showError. Both the
 * single-country path and a tap in the list end in selectCountry, which only forwards to the
 * view's returnCountry.
 */
package olx.com.delorean.view.splash.country;

import java.util.List;

import olx.com.delorean.domain.entity.Country;
import olx.com.delorean.domain.interactor.GetCountriesUseCase;
import olx.com.delorean.domain.interactor.UseCaseObserver;
import olx.com.delorean.domain.presenter.BasePresenter;

public class CountrySelectionPresenter extends BasePresenter<CountrySelectionContract.CountrySelectionView> {

    private final GetCountriesUseCase countriesUseCase;

    public CountrySelectionPresenter(GetCountriesUseCase countriesUseCase) {
        this.countriesUseCase = countriesUseCase;
    }

    @Override
    public void start() {
        view.setupViews();
        countriesUseCase.execute(new UseCaseObserver<List<Country>>() {
            @Override
            public void onNext(List<Country> countries) {
                handleCountries(countries);
            }

            private void handleCountries(List<Country> countries) {
                // A single available country is selected without asking
                if (countries.size() == 1) {
                    selectCountry(countries.get(0));
                } else {
                    // An empty list also lands here, because its size is 0, so the screen shows no
                    // rows and nothing is returned.
                    view.showCountries(countries);
                }
            }

            @Override
            public void onError(Throwable exception) {
                view.showError();
            }
        }, GetCountriesUseCase.Params.with("com.letgo.ar", true));
    }

    public void selectCountry(Country country) {
        view.returnCountry(country);
    }
}
