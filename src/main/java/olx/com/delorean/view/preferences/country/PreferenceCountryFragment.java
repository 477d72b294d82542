/*
 * Screen that lists countries to pick from. The presenter, started on each resume, sets the
 * toolbar title and fills the list. Picking a country logs the user out, switches both onboarding
 * flags back on and stores the chosen country. After that, back navigation is refused with a
 * snackbar.
 */
package olx.com.delorean.view.preferences.country;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.google.android.material.snackbar.Snackbar;

import com.letgo.ar.R;

import java.util.Collections;
import java.util.List;

import olx.com.delorean.adapters.CountryAdapter;
import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.domain.entity.Country;
import olx.com.delorean.domain.interactor.GetCountriesUseCase;
import olx.com.delorean.domain.interactor.UseCaseObserver;
import olx.com.delorean.domain.repository.CountryRepository;
import olx.com.delorean.domain.repository.OnBoardingRepository;
import olx.com.delorean.util.SnackbarUtils;
import olx.com.delorean.view.base.BaseFragment;

public class PreferenceCountryFragment extends BaseFragment implements CountryAdapter.CountrySelectListener,
        PreferenceCountryContract.View {

    /**
     * Set with the other three fields by the members injector through getNetComponent().inject in
     * onCreate.
     */
    PreferenceCountryPresenter presenter;
    CountryRepository countryRepository;
    GetCountriesUseCase countriesUseCase;
    OnBoardingRepository onBoardingRepository;

    @BindView(R.id.preference_countries_list)
    protected RecyclerView list;
    // Becomes false once a country has been picked; leaving is then refused
    private boolean backAllowed = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the presenter, both repositories and the use case; the other methods rely on these
        // fields being set.
        getNetComponent().inject(this);
    }

    @Override
    protected void initializeViews() {
        presenter.setView(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_preference_country;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the title and a fresh adapter and use-case run are set up each
        // time the fragment returns.
        presenter.start();
    }

    @Override
    public void onDestroy() {
        // Presenter cleanup runs before the fragment's own teardown.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void showCountries() {
        list.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        list.setLayoutManager(layoutManager);

        // A new adapter is attached empty and filled only when the use case emits; its listener
        // routes taps to onCountrySelected.
        final CountryAdapter adapter = new CountryAdapter();
        adapter.setListener(this);
        list.setAdapter(adapter);

        // Params pass a fixed package string and a true flag. Only onNext is overridden, so errors
        // and completion fall to UseCaseObserver's own handling.
        countriesUseCase.execute(new UseCaseObserver<List<Country>>() {
            @Override
            public void onNext(List<Country> countries) {
                showSortedCountries(countries);
            }

            private void showSortedCountries(List<Country> countries) {
                // Sorts in place by Country's natural ordering, so the emitted list itself is
                // reordered before setCountries receives it.
                Collections.sort(countries);
                adapter.setCountries(countries);
            }
        }, GetCountriesUseCase.Params.with("com.letgo.ar", true));
    }

    @Override
    public void showTitle() {
        getNavigationActivity().getToolbar().setTitle(getTitleResId());
    }

    @Override
    public boolean canDoOnBackPressed() {
        // Once backAllowed is false, every back press shows the alert and returns false.
        if (!backAllowed)
            SnackbarUtils.showSnackbar(list, R.string.preference_environment_alert, Snackbar.LENGTH_LONG);
        return backAllowed;
    }

    @Override
    public void onCountrySelected(Country country) {
        // Order matters: logout first, then both onboarding flags set to true so those flows show
        // again, then the country is saved, and only then is back locked.
        DeloreanApplication.getInstance().performLogout(false);
        onBoardingRepository.setOnBoardingShow(true);
        onBoardingRepository.setReSkinningOnBoardingShow(true);
        countryRepository.saveCountry(country);
        backAllowed = false;
    }

    public int getTitleResId() {
        return R.string.preference_country;
    }
}
