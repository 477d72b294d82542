/*
 * Settings screen with two push-notification switches, one for special communications (clm) and
 * one for marketing, driven by a NotificationPreferencesPresenter. onCreate injects the presenter,
 * attaches this activity as its view, starts it, and then draws both switches as on. Switch clicks
 * go to the presenter, which reads the current switch states back through clmState and
 * marketingState and can redraw them or report failure through the setters, loading calls and
 * showDefaultError. onPause stops the presenter.
 */
package olx.com.delorean.view.my.account;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.letgo.ar.R;

import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.domain.notificationpreferences.NotificationPreferencesContract;
import olx.com.delorean.domain.notificationpreferences.NotificationPreferencesPresenter;
import olx.com.delorean.util.SnackbarUtils;
import olx.com.delorean.view.base.BaseFragmentActivity;

public class NotificationPreferencesActivity extends BaseFragmentActivity
        implements NotificationPreferencesContract.View {

    /**
     * Not bound by ButterKnife; it is filled by the members injector when onCreate calls inject,
     * so it is null before that call.
     */
    NotificationPreferencesPresenter presenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.clm)
    ListSwitchItem clmSwitch;
    @BindView(R.id.marketing)
    ListSwitchItem marketingSwitch;

    public static Intent createIntent() {
        return new Intent(DeloreanApplication.getInstance(), NotificationPreferencesActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notification_preferences;
    }

    /**
     * The presenter reads the on/off state from the switch widget itself, so the widget is the
     * only record of the current choice on this screen.
     */
    @Override
    public boolean marketingState() {
        return marketingSwitch.isVerified();
    }

    @Override
    public boolean clmState() {
        return clmSwitch.isVerified();
    }

    @Override
    public void showLoading() {
        showLoading2();
    }

    @Override
    public void hideLoading() {
        hideLoading2();
    }

    @OnClick
    public void clmSwitchClicked() {
        presenter.switchClmPushStateClicked();
    }

    @OnClick
    public void marketingSwitchClicked() {
        presenter.switchMarketingPushStateClicked();
    }

    @Override
    protected void onPause() {
        // The presenter is stopped before the superclass pause runs.
        presenter.stop();
        super.onPause();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before setView and start, because presenter is null until this call.
        getApplicationComponent().inject(this);
        presenter.setView(this);
        presenter.start();
        // Both switches are drawn as on after start has run, so any state start has set through
        // these setters by this point is replaced with true.
        setClmPushes(true);
        setMarketingPushes(true);
    }

    @Override
    public void setActionBarTitle() {
        setSupportActionBar(toolbar);

        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            bar.setDisplayHomeAsUpEnabled(true);
            bar.setTitle(R.string.my_account_settings_notifications);
            toolbar.getNavigationIcon().setColorFilter(
                    ContextCompat.getColor(this, R.color.toolbar_text), PorterDuff.Mode.SRC_ATOP);
        }
    }

    @Override
    public void setClmPushes(boolean verified) {
        // The fourth argument is passed as true for both switches; the third argument carries the
        // on/off state.
        clmSwitch.setDataWithSubTitle(getString(R.string.my_account_settings_notifications_specialcomms),
                getString(R.string.my_account_settings_notifications_specialcomms_sub),
                verified, true
        );
    }

    @Override
    public void setMarketingPushes(boolean verified) {
        marketingSwitch.setDataWithSubTitle(getString(R.string.my_account_settings_notifications_recommendations),
                getString(R.string.my_account_settings_notifications_recommendations_sub),
                verified, true
        );
    }

    @Override
    public void showDefaultError() {
        // Shown on the activity's root content view, using the generic error text for a short
        // duration.
        SnackbarUtils.showSnackbar(findViewById(android.R.id.content),
                R.string.error_subtitle,
                Snackbar.LENGTH_SHORT);
    }

}
