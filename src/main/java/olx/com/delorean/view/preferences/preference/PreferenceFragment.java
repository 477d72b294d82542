/*
 * Shows a fixed list of hidden preference entries and hands each tapped entry's id to the hosting
 * activity, which must implement StringCallback. Injection fills the presenter and services, the
 * presenter is attached, and then the recycler view gets a linear layout manager, an adapter and
 * seven items. The item subtitles show the current environment, the country and the package name.
 * A bound button opens the real estate listing screen with the deeplink source.
 */
package olx.com.delorean.view.preferences.preference;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.letgo.ar.R;

import java.util.ArrayList;
import java.util.List;

import olx.com.delorean.IntentFactory2;
import olx.com.delorean.adapters.ListItemAdapter;
import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.domain.Constants;
import olx.com.delorean.domain.entity.IListItem;
import olx.com.delorean.domain.realEstateProjects.entity.RealEstateProjectListingPageSourcesEnum;
import olx.com.delorean.domain.repository.DevUserRepository;
import olx.com.delorean.domain.repository.FeatureToggleService;
import olx.com.delorean.domain.service.ABTestService;
import olx.com.delorean.listeners.StringCallback;
import olx.com.delorean.listitem.SimpleListItem;
import olx.com.delorean.util.DeeplinkConfig;
import olx.com.delorean.view.RecyclerViewDelorean;
import olx.com.delorean.view.RecyclerViewWithEmptyView;
import olx.com.delorean.view.base.BaseFragment;

public class PreferenceFragment extends BaseFragment implements ListItemAdapter.ItemClickListener, PreferenceContract.PreferenceView {

    /**
     * Set by PreferenceFragmentInjector, together with featureToggleService, presenter and
     * devUserRepository, during the component inject call in initializeViews.
     */
    ABTestService abTestService;

    FeatureToggleService featureToggleService;

    PreferencePresenter presenter;

    @BindView(R.id.preference_testing)
    View preferenceTesting;
    @BindView(R.id.preference_testing_list)
    RecyclerViewDelorean rvdTesting;

    @BindView(R.id.btn_real_estate)
    AppCompatButton btnRealEstate;

    DevUserRepository devUserRepository;
    private RecyclerViewWithEmptyView recyclerView;
    private ListItemAdapter adapter;
    /**
     * The host context cast in onAttach; it receives the id of each tapped item.
     */
    private StringCallback listener;

    @Override
    protected void initializeViews() {
        // Injection has to come first: presenter stays null until the injector fills it, so
        // attachView would throw otherwise.
        getApplicationComponent().inject(this);
        presenter.attachView(this);
        setupViews();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Reads the title from getTitleResId, so overriding that method changes the toolbar text.
        getNavigationActivity().getToolbar().setTitle(getTitleResId());
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_preference;
    }

    /**
     * Order matters here: the layout manager and adapter must be in place before
     * loadPreferenceItems, which calls adapter.addItems and would hit a null adapter if
     * setupAdapter had not run.
     */
    protected void setupViews() {
        recyclerView = rvdTesting.getList();
        recyclerView.setEmptyViewNeedToShow(false);
        setupLayoutManager(recyclerView);
        setupAdapter();
        loadPreferenceItems();
    }

    private void loadPreferenceItems() {
        // Item ids such as "environment" or "custom_headers" are the exact strings onItemSelected
        // passes to the host.
        List<IListItem> listItems = new ArrayList<>();

        listItems.add(new SimpleListItem.Builder().
                itemIcon(R.drawable.ic_hidden_preference).
                itemId("environment").
                title(getString(R.string.preference_environment)).
                subtitle(getEnvironmentName()).
                build());

        listItems.add(new SimpleListItem.Builder().
                itemIcon(R.drawable.ic_hidden_preference).
                itemId("country").
                title(getString(R.string.preference_country)).
                subtitle(getCountryName()).
                build());

        listItems.add(new SimpleListItem.Builder().
                itemIcon(R.drawable.ic_hidden_preference).
                itemId("log").
                title((getString(R.string.preference_log))).
                build());

        listItems.add(new SimpleListItem.Builder().
                itemIcon(R.drawable.ic_hidden_preference).
                itemId("debug").
                title(getString(R.string.preference_debug)).
                build());

        // The subtitle is the running application's package name, read from the host activity.
        listItems.add(new SimpleListItem.Builder().
                itemIcon(R.drawable.ic_hidden_preference).
                itemId("android").
                title(getString(R.string.preference_android)).
                subtitle(getNavigationActivity().getPackageName()).
                build());

        listItems.add(new SimpleListItem.Builder().
                itemIcon(R.drawable.ic_hidden_preference).
                itemId("relevance").
                title(getString(R.string.preference_relevance)).
                build());

        listItems.add(new SimpleListItem.Builder().
                itemIcon(R.drawable.ic_hidden_preference).
                itemId("custom_headers").
                title(getString(R.string.preference_custom_headers)).
                build());

        adapter.addItems(listItems);
    }

    private void setupAdapter() {
        adapter = new ListItemAdapter();
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
    }

    protected void setupLayoutManager(RecyclerViewWithEmptyView recyclerView) {
        // A vertical LinearLayoutManager, the default orientation, bound to the navigation
        // activity's context.
        recyclerView.setLayoutManager(new LinearLayoutManager(getNavigationActivity()));
    }

    /**
     * Protected, so a subclass can supply another toolbar title; onActivityCreated reads it.
     */
    protected int getTitleResId() {
        return R.string.nav_preferences;
    }

    @Override
    public void onItemSelected(IListItem item) {
        // Forwards only the item id; for example, tapping the country row calls
        // listener.onQuery("country").
        listener.onQuery(item.getId());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException unless the hosting context implements StringCallback.
        listener = (StringCallback) context;
    }

    /**
     * Maps the app config's environment code to a display label for the environment row; a code
     * that matches no case leaves the result null, so that row gets a null subtitle.
     */
    public String getEnvironmentName() {
        String environmentName = null;
        switch (DeloreanApplication.getInstance().getAppConfig().getEnvironment()) {
            case Constants.Environments.TESTING:
                environmentName = getString(R.string.preference_environment_testing);
                break;
            case Constants.Environments.STAGING:
                environmentName = getString(R.string.preference_environment_staging);
                break;
            case Constants.Environments.PRODUCTION:
                environmentName = getString(R.string.preference_environment_production);
                break;
            case Constants.Environments.INTEGRATION:
                environmentName = getString(R.string.preference_environment_integration);
                break;
            case 100:
                environmentName = getString(R.string.preference_environment_custom);
                break;
        }
        return environmentName;
    }

    public String getCountryName() {
        return DeeplinkConfig.getCountry2().getName();
    }

    @OnClick(R.id.btn_real_estate)
    public void onViewClicked() {
        startActivity(IntentFactory2.getRealEstateListingBySourceIntent(RealEstateProjectListingPageSourcesEnum.DEEPLINK.name()));
    }

}
