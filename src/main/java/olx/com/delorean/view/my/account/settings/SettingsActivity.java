/*
 * Shows the account settings screen as a passive view for the injected presenter, with the same
 * startup as privacy: inject, inflate, bind, attach, start. Presenter callbacks fill the rows, set
 * the visibility of the notifications row, toggle loading, show the confirm dialogs and open other
 * screens, while row clicks go straight to the presenter. The data-saver row is the one row
 * handled without the presenter. Its visibility and switch state come from the injected
 * userSettings, and a toggle records a tracking event and stores the new mode. Confirming logout
 * or deactivation tells the presenter and then finishes this activity.
 */
package olx.com.delorean.view.my.account.settings;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.letgo.ar.R;
import com.syletia.apollo.Apollo;

import javax.inject.Inject;

import olx.com.delorean.IntentFactory2;
import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.dialog.CustomAlertDialog;
import olx.com.delorean.injection.ViewComponent;
import olx.com.delorean.domain.my.account.settings.SettingsContract;
import olx.com.delorean.domain.my.account.settings.SettingsPresenter;
import olx.com.delorean.view.my.account.ListItem;
import olx.com.delorean.view.my.account.ListTwoLineSwitchItem;
import olx.com.delorean.view.my.account.NotificationPreferencesActivity;
import olx.com.delorean.view.my.account.privacy.PrivacyActivity;

public class SettingsActivity extends AppCompatActivity implements SettingsContract.View {

    @Inject
    SettingsPresenter presenter;

    @Inject
    Apollo userSettings;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.privacy)
    ListItem privacyItem;
    @BindView(R.id.notifications)
    ListItem notifications;
    @BindView(R.id.logout)
    ListItem logoutItem;
    @BindView(R.id.deactivate)
    ListItem deactivateItem;
    @BindView(R.id.loading)
    FrameLayout loading;
    @BindView(R.id.datasaver)
    ListTwoLineSwitchItem datasaverItem;

    public static Intent newIntent() {
        return new Intent(DeloreanApplication.getInstance(),
                SettingsActivity.class);
    }

    @OnClick(R.id.privacy)
    public void clickPrivacy() {
        presenter.privacyButtonClicked();
    }

    @OnClick(R.id.logout)
    public void clickLogout() {
        presenter.logoutButtonClicked();
    }

    @OnClick(R.id.deactivate)
    public void clickDeactivate() {
        presenter.deactivateButtonClicked();
    }

    @OnClick(R.id.notifications)
    public void clickNotifications() {
        presenter.notificationsButtonClicked();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same order as the privacy screen: inject first, then inflate and bind, then setView
        // and start, because start's callbacks use the bound views.
        getComponent().inject(this);
        setContentView(R.layout.activity_settings);
        ButterKnife.bind(this);
        presenter.setView(this);
        presenter.start();
    }

    @Override
    public void setListItems() {
        privacyItem.setData(true, getString(R.string.my_account_privacy), getString(R.string.my_account_privacy_sub));
        notifications.setData(false, getString(R.string.my_account_settings_notifications), getString(R.string.my_account_settings_notifications_sub));
        // The row's texts are set before the feature check, so they are filled even when the row
        // ends up hidden.
        datasaverItem.setData(0, getString(R.string.my_account_datasaver), getString(R.string.my_account_datasaver_sub), true);
        // With the flag off, the switch gets no listener and the row is hidden, so
        // onDataSaverChanged cannot fire.
        if (userSettings.getConfig().dataSaverFeatureEnabled) {
            // The switch starts from the stored mode. For example, if the mode is stored as
            // enabled the switch shows checked, and turning it off calls onDataSaverChanged with
            // false, which tracks and then stores false.
            datasaverItem.setSwitch(userSettings.getDataSaverMode().isEnabled(),
                    (buttonView, isChecked) -> onDataSaverChanged(buttonView, isChecked));
            datasaverItem.setVisibility(View.VISIBLE);
        } else {
            datasaverItem.setVisibility(View.GONE);
        }
        logoutItem.setData(false, getString(R.string.my_account_logout), null);
        deactivateItem.setData(false, getString(R.string.my_account_deactivate_account), null);
    }

    private void onDataSaverChanged(CompoundButton buttonView, boolean isChecked) {
        // The event is tracked before the mode is stored, and both use the new checked value;
        // buttonView is not read.
        DeloreanApplication.getInstance().getTrackingManager().dataSaverSettings(isChecked);
        userSettings.getDataSaverMode().setEnabled(isChecked);
    }

    @Override
    public void setNotificationPreferencesVisibility(boolean isVisible) {
        notifications.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setActionBarTitle() {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.my_account_settings);
            toolbar.getNavigationIcon().setColorFilter(ContextCompat.getColor(this, R.color.toolbar_text), PorterDuff.Mode.SRC_ATOP);
        }
    }

    @Override
    public void showLogoutConfirmDialog() {
        // Only the positive button gets a handler in this builder chain; no negative handler is
        // set here.
        new CustomAlertDialog.Builder(this)
                .setTitle(getString(R.string.preference_logout))
                .setMessage(getString(R.string.logout_alert_message))
                .setPositiveButtonText(getString(R.string.logout_alert_yes))
                .setNegativeButtonText(getString(R.string.logout_alert_no))
                .setCancelable(false)
                .setCanceledOnTouchOutside(true)
                .setPositiveButton((di, i) -> onLogoutConfirmed(di, i))
                .show();
    }

    private void onLogoutConfirmed(DialogInterface di, int i) {
        presenter.logoutConfirmClicked();
        // The presenter hears the confirmation before the activity closes itself.
        finish();
    }

    @Override
    public void openHome() {
        startActivity(IntentFactory2.getHomeClearTaskIntent());
    }

    @Override
    public void showDeactivateConfirmDialog() {
        // Unlike logout, both buttons have handlers here, so a cancel is reported to the presenter
        // as well.
        new CustomAlertDialog.Builder(this)
                .setMessage(getString(R.string.account_deactivate_confirm))
                .setPositiveButtonText(getString(R.string.account_deactivate_ok))
                .setNegativeButtonText(getString(R.string.account_deactivate_cancel))
                .setCancelable(false)
                .setCanceledOnTouchOutside(true)
                .setPositiveButton((di, i) -> onDeactivateConfirmed(di, i))
                .setNegativeButton((di, i) -> onDeactivateCancelled(di, i))
                .show();
    }

    private void onDeactivateConfirmed(DialogInterface di, int i) {
        presenter.deactivateConfirmClicked();
        // The screen closes right after the presenter is told to deactivate.
        finish();
    }

    private void onDeactivateCancelled(DialogInterface di, int i) {
        presenter.deactivateCancelClicked();
    }

    @Override
    public void showLoading() {
        loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        loading.setVisibility(View.GONE);
    }

    @Override
    public void openPrivacy() {
        startActivity(PrivacyActivity.newIntent());
    }

    @Override
    public void openNotifications() {
        startActivity(NotificationPreferencesActivity.createIntent());
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    public ViewComponent getComponent() {
        // Looks up the session component on every call; onCreate uses it once for injection.
        return DeloreanApplication.getInstance().getSessionComponent();
    }
}
