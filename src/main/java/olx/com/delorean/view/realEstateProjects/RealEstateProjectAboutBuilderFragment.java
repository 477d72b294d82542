/*
 * Full-screen page that shows a project builder's logo, name and description, with the data
 * supplied through an injected presenter. The fragment handles only lifecycle wiring: it injects
 * itself in onCreate, attaches to the presenter and starts it in initializeViews, and stops and
 * destroys it in onStop and onDestroy. Once setBuilderInformationInView receives a
 * BuilderInformationEntity, the text views are filled and the logo is loaded.
 */
package olx.com.delorean.view.realEstateProjects;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.letgo.ar.R;

import javax.inject.Inject;

import olx.com.delorean.domain.Constants;
import olx.com.delorean.domain.realEstateProjects.contract.RealEstateProjectBuilderInfoContract;
import olx.com.delorean.domain.realEstateProjects.entity.BuilderInformationEntity;
import olx.com.delorean.domain.realEstateProjects.presenter.RealEstateProjectBuilderInfoPresenter;
import olx.com.delorean.image.loader.ImageLoaderImpl;
import olx.com.delorean.view.base.BaseFragment;

public class RealEstateProjectAboutBuilderFragment extends BaseFragment implements RealEstateProjectBuilderInfoContract.View {

    @BindView(R.id.builderImage)
    ImageView builderImage;
    @BindView(R.id.builderName)
    TextView builderName;
    @BindView(R.id.builderDescription)
    TextView builderDescription;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Inject
    RealEstateProjectBuilderInfoPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Inject presenter field; every getPresenter call in this class depends on it.
        getNetComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_real_estate_project_about_builder;
    }

    @Override
    protected void initializeViews() {
        // The view is attached before start, so any data the presenter delivers once started has a
        // view to land in.
        getPresenter().setView(this);
        setupToolbar();
        getPresenter().start();
    }

    @Override
    public void onStop() {
        // The presenter is stopped before the superclass stop runs.
        getPresenter().stop();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        getPresenter().onDestroy();
        super.onDestroy();
    }

    private void setupToolbar() {
        // The activity's own action bar is hidden because this layout carries its own toolbar;
        // with no activity, both the hide step and the back-navigation listener are skipped.
        androidx.appcompat.app.AppCompatActivity activity = (androidx.appcompat.app.AppCompatActivity) getActivity();
        if (activity != null){
            activity.getSupportActionBar().hide();
            toolbar.setNavigationOnClickListener(this::onToolbarNavigationClick);
        }
    }

    private void onToolbarNavigationClick(View view) {
        // Routes the toolbar arrow through the activity's back handling, so it behaves like the
        // system back key.
        getActivity().onBackPressed();
    }

    public static RealEstateProjectAboutBuilderFragment newInstance() {
        return new RealEstateProjectAboutBuilderFragment();
    }

    @Override
    public RealEstateProjectBuilderInfoPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void setBuilderInformationInView(BuilderInformationEntity builderInformation) {
        builderName.setText(builderInformation.getDisplayName());
        builderDescription.setText(builderInformation.getDescription());
        loadLogo(builderInformation.getLogoUrl());
    }

    private void loadLogo(String logoUrl) {
        // The options fade the logo in over Constants.IMAGE_FADE_IN_ANIMATION_TIME and cache the
        // downloaded image on disk; ImageLoaderImpl then shows the image at logoUrl in
        // builderImage.
        com.nostra13.universalimageloader.core.DisplayImageOptions imageOptions = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder().displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(Constants.IMAGE_FADE_IN_ANIMATION_TIME)).cacheOnDisk(true).build();
        ImageLoaderImpl.getInstance().displayImageWithOptions(logoUrl, builderImage, imageOptions);
    }
}
