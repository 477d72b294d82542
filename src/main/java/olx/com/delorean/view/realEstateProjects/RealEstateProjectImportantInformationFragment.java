/*
 * Fragment for the project's important-information screen. It injects its presenter and attaches
 * itself as the presenter's view. It hides the activity's action bar in favour of its own toolbar,
 * whose navigation acts as back, then starts the presenter. The presenter answers through
 * setImportantInfoInView, which fills three text views and the parameter list; any text view whose
 * text ends up empty is hidden.
 */
package olx.com.delorean.view.realEstateProjects;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.letgo.ar.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import olx.com.delorean.adapters.amenities.ParamsAdapter;
import olx.com.delorean.domain.realEstateProjects.contract.RealEstateProjectImportantInfoContract;
import olx.com.delorean.domain.realEstateProjects.entity.ApprovingAuthorityEntity;
import olx.com.delorean.domain.realEstateProjects.entity.RealEstateProjectImportantInfoDataEntity;
import olx.com.delorean.domain.realEstateProjects.presenter.RealEstateProjectImportantInfoPresenter;
import olx.com.delorean.view.base.BaseFragment;

/**
 * Shows the project's registration ids, approving authorities, specifications and parameters.
 */
public class RealEstateProjectImportantInformationFragment extends BaseFragment
        implements RealEstateProjectImportantInfoContract.View {

    @BindView(R.id.reraIds)
    TextView reraIds;
    @BindView(R.id.authorities)
    TextView authorities;
    @BindView(R.id.specifications)
    TextView specifications;
    @BindView(R.id.parametersList)
    RecyclerView parametersList;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Inject
    RealEstateProjectImportantInfoPresenter presenter;

    /**
     * Sets no arguments, unlike the floor-plan and location fragments, so the presenter receives
     * no project id from here.
     */
    public static RealEstateProjectImportantInformationFragment newInstance() {
        return new RealEstateProjectImportantInformationFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getNetComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_real_estate_project_important_info;
    }

    @Override
    protected void initializeViews() {
        // The view is attached before start() so the presenter can call setImportantInfoInView.
        getPresenter().setView(this);
        parametersList.setLayoutManager(new LinearLayoutManager(getActivity()));
        setupToolbar();
        getPresenter().start();
    }

    @Override
    public void onStop() {
        getPresenter().stop();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        getPresenter().onDestroy();
        super.onDestroy();
    }

    private void setupToolbar() {
        // The cast requires the host to be an AppCompatActivity. getActivity() is null when the
        // fragment is not attached, and then the toolbar is left untouched.
        androidx.appcompat.app.AppCompatActivity activity = (androidx.appcompat.app.AppCompatActivity) getActivity();
        if (activity != null) {
            activity.getSupportActionBar().hide();
            // A tap on the toolbar's navigation icon behaves like the system back button.
            toolbar.setNavigationOnClickListener(view -> getActivity().onBackPressed());
        }
    }

    @Override
    public RealEstateProjectImportantInfoPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void setImportantInfoInView(RealEstateProjectImportantInfoDataEntity importantInfo) {
        // Ids are joined one per line; for example ["A1", "B2"] becomes "A1\nB2". A null list
        // gives null text, which showText hides.
        showText(reraIds, importantInfo.getReraIds() != null ? TextUtils.join("\n", importantInfo.getReraIds()) : null);
        // Collects display names only. A null authority list leaves this empty, and joining an
        // empty list gives "", which also hides the view.
        List<String> authorityNames = new ArrayList<>();
        if (importantInfo.getAuthorities() != null) {
            for (ApprovingAuthorityEntity authority : importantInfo.getAuthorities()) {
                authorityNames.add(authority.getDisplayName());
            }
        }
        showText(authorities, TextUtils.join("\n", authorityNames));
        showText(specifications, importantInfo.getSpecifications());
        // With no parameters the list keeps whatever adapter it had, if any.
        if (importantInfo.getParameters() != null) {
            parametersList.setAdapter(new ParamsAdapter(importantInfo.getParameters()));
        }
    }

    private void showText(TextView view, String text) {
        // TextUtils.isEmpty treats both null and "" as empty, so either hides the view. The text
        // is still set in both cases.
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        view.setText(text);
    }
}
