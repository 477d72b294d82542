/*
 * Fragment that lists countries and returns the chosen one to its activity as a JSON extra.
 * onViewCreated injects the presenter and Gson, registers itself as the presenter's view, and
 * starts the presenter. The presenter then calls back into setupViews, then showCountries,
 * returnCountry or showError. Taps in the list arrive through onCountrySelected and go back
 * through the presenter, so returnCountry is the only path that ends with RESULT_OK. View fields
 * are bound in onCreateView and cleared in onDestroyView.
 */
package olx.com.delorean.view.splash.country;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.letgo.ar.R;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;
import java.util.List;

import olx.com.delorean.adapters.CountryAdapter;
import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.domain.entity.Country;
import olx.com.delorean.injection.ApplicationComponent;

@Instrumented
public class CountrySelectionFragment extends Fragment implements CountryAdapter.CountrySelectListener, CountrySelectionContract.CountrySelectionView {

    /**
     * ButterKnife sets these fields in onCreateView and unbind sets them to null, so they can only
     * be used between onCreateView and onDestroyView.
     */
    @BindView(R.id.list) RecyclerView list;
    @BindView(R.id.subtitle) TextView title;
    @BindView(R.id.loading) FrameLayout loading;

    /**
     * Both fields stay null until getAppComponent().inject(this) runs in onViewCreated.
     */
    CountrySelectionPresenter presenter;
    Gson gson;

    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_country_selection, container, false);
        // The Unbinder is kept for onDestroyView. The binding's unbind throws if it is called a
        // second time.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection has to come before setView and start, because start calls back into this view
        // right away and returnCountry needs gson.
        getAppComponent().inject(this);
        presenter.setView(this);
        presenter.start();
        loading.setOnClickListener(null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onCountrySelected(Country country) {
        presenter.selectCountry(country);
    }

    @Override
    public void setupViews() {
        list.setHasFixedSize(true);
        list.setItemAnimator(new DefaultItemAnimator());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        list.setLayoutManager(layoutManager);
        title.setText(getString(R.string.on_boarding_second_subtitle, "Tradeloop"));
    }

    @Override
    public void showCountries(List<Country> countries) {
        CountryAdapter adapter = new CountryAdapter();
        adapter.setListener(this);
        list.setAdapter(adapter);
        // Collections.sort orders the caller's list in place by Country's natural ordering, so the
        // presenter's list is reordered as well. The adapter receives the list only on the next
        // line, after the sort.
        Collections.sort(countries);
        adapter.setCountries(countries);
    }

    private ApplicationComponent getAppComponent() {
        return DeloreanApplication.getInstance().getAppComponent();
    }

    @Override
    public void returnCountry(Country country) {
        Intent dataIntent = new Intent();
        // Serialization goes through New Relic's Gson instrumentation when possible
        dataIntent.putExtra("country", !(gson instanceof Gson) ? gson.toJson(country) : GsonInstrumentation.toJson(gson, country));
        // Finishing right after setResult closes this screen and delivers the chosen country to
        // whoever started the activity.
        getActivity().setResult(Activity.RESULT_OK, dataIntent);
        getActivity().finish();
    }

    @Override
    public void showError() {
        // Result code telling the caller that no country could be selected
        getActivity().setResult(1000);
        getActivity().finish();
    }
}
