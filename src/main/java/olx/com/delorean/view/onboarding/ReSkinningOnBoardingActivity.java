/*
 * Shows an onboarding notice whose content and navigation are driven by ReSkinningPresenter.
 * onCreate injects the presenter, inflates and binds the layout, then registers itself as the view
 * and starts the presenter. The presenter reaches the screen through the ReSkinningContract.View
 * methods implemented here. The buttons only forward clicks, and close and got-it make the same
 * presenter call.
 */
package olx.com.delorean.view.onboarding;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.letgo.ar.R;

import olx.com.delorean.IntentFactory2;
import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.domain.onboarding.ReSkinningContract;
import olx.com.delorean.domain.onboarding.ReSkinningPresenter;
import olx.com.delorean.injection.ApplicationComponent;
import olx.com.delorean.util.DrawableUtils;

public class ReSkinningOnBoardingActivity extends AppCompatActivity implements ReSkinningContract.View {

    /**
     * Built from the application instance, so creating it needs no activity.
     */
    public static Intent createIntent() {
        return new Intent(DeloreanApplication.getInstance(), ReSkinningOnBoardingActivity.class);
    }

    @BindView(R.id.logo) ImageView logo;

    @BindView(R.id.country_name) TextView countryName;

    @BindView(R.id.learn_more) TextView learnMore;

    @OnClick(R.id.learn_more)
    public void clickLearnMore(){
        presenter.learMoreButtonClicked();
    }

    @OnClick(R.id.close)
    public void clickClose(){
        presenter.closeButtonClicked();
    }

    @OnClick(R.id.got_it)
    public void clickGotIt(){
        presenter.closeButtonClicked();
    }

    /**
     * Package-private and not final so the generated members injector can assign it.
     */
    ReSkinningPresenter presenter;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes first because presenter is used a few lines below. Binding must also
        // come before presenter.start(), since the view methods write to the bound fields.
        getComponent().inject(this);
        setContentView(R.layout.activity_re_skinning_on_boarding);
        ButterKnife.bind(this);
        presenter.setView(this);
        presenter.start();

        // The logo tint is applied after start(), on the bound logo view.
        DrawableUtils.setTintedDrawable(logo, R.drawable.ic_logo, R.color.primary);
    }

    @Override
    public void openHome() {
        startActivity(IntentFactory2.getHomeClearTaskIntent());
        finish();
    }

    @Override
    public void openLink(String url) {
        startActivity(IntentFactory2.getZendeskWebViewIntent(url));
    }

    @Override
    public void setCountryName(String countryName) {
        this.countryName.setText(countryName);
    }

    @Override
    public void showLearnMoreButton() {
        learnMore.setVisibility(View.VISIBLE);
    }

    private ApplicationComponent getComponent() {
        return DeloreanApplication.getInstance().getAppComponent();
    }

}
