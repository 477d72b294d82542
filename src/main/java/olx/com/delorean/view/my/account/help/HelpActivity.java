/*
 * Help and support screen that lists links (help, rate, invite, legal pages, beta testing,
 * version, developer options) and forwards each tap to a HelpPresenter. onCreate injects the
 * presenter, inflates the layout, binds views, then attaches this activity as the presenter's view
 * and starts it; the presenter then calls back to fill the list, set visibility and open targets.
 * A hidden password field lets the presenter unlock developer options: each text change is sent to
 * passwordChanged, and the presenter decides when to show or hide the field and when to open the
 * developer settings.
 */
package olx.com.delorean.view.my.account.help;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.letgo.ar.R;

import olx.com.delorean.IntentFactory2;
import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.domain.my.account.help.HelpContract;
import olx.com.delorean.domain.my.account.help.HelpPresenter;
import olx.com.delorean.injection.ApplicationComponent;
import olx.com.delorean.util.AppHelper;
import olx.com.delorean.util.InviteUtils;
import olx.com.delorean.view.my.account.ListItem;

public class HelpActivity extends AppCompatActivity implements HelpContract.View, TextWatcher {

    /**
     * Filled by getAppComponent().inject in onCreate; every click handler uses it, so none may run
     * before injection.
     */
    HelpPresenter presenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.help_support)
    ListItem helpSupportItem;
    @BindView(R.id.rate)
    ListItem rateItem;
    @BindView(R.id.refer_friends)
    ListItem referFriendsItem;
    @BindView(R.id.terms_cond)
    ListItem termsCondItem;
    @BindView(R.id.privacy_policy)
    ListItem privacyPolicyItem;
    @BindView(R.id.cookies_policy)
    ListItem cookiesPolicyItem;
    @BindView(R.id.beta_tester)
    ListItem betaTesterItem;
    @BindView(R.id.version)
    ListItem versionItem;
    @BindView(R.id.developer)
    ListItem developerItem;

    @BindView(R.id.preference_testing_password)
    EditText password;

    /**
     * Each click handler only notifies the presenter; the presenter decides what to open and calls
     * back into one of the open methods below.
     */
    @OnClick(R.id.help_support)
    public void clickHelp() {
        presenter.helpAndSupportButtonClicked();
    }

    @OnClick(R.id.rate)
    public void clickRate() {
        presenter.rateButtonClicked();
    }

    @OnClick(R.id.refer_friends)
    public void clickRefer() {
        presenter.referFriendsButtonClicked();
    }

    @OnClick(R.id.terms_cond)
    public void clickTerms() {
        presenter.termsAndCondButtonClicked();
    }

    @OnClick(R.id.privacy_policy)
    public void clickPrivacyPolicy() {
        presenter.privacyPolicyButtonClicked();
    }

    @OnClick(R.id.cookies_policy)
    public void clickCookiesPolicy() {
        presenter.cookiesPolicyButtonClicked();
    }

    @OnClick(R.id.beta_tester)
    public void clickBetaTester() {
        presenter.betaTesterButtonClicked();
    }

    @OnClick(R.id.version)
    public void clickVersion() {
        presenter.versionButtonClicked();
    }

    @OnClick(R.id.developer)
    public void clickDeveloper() {
        presenter.developerButtonClicked();
    }

    /**
     * Built on the application context, not an activity.
     */
    public static Intent createIntent(){
        return new Intent(DeloreanApplication.getInstance(), HelpActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection happens before setContentView and binding, so presenter exists before any view
        // can be clicked.
        getAppComponent().inject(this);

        setContentView(R.layout.activity_help);

        // Binding must precede presenter.start, because start can call setListItems, which uses
        // the bound item fields.
        ButterKnife.bind(this);
        presenter.setView(this);
        presenter.start();

        // The watcher is added after the presenter is started, so only later text edits are
        // reported.
        password.addTextChangedListener(this);
    }

    /**
     * Reads versionName from this package's PackageInfo; if the lookup throws
     * NameNotFoundException, the catch is empty and "?" is returned.
     */
    private String getVersionName() {

        String versionName = "?";
        try {
            versionName = this.getPackageManager()
                    .getPackageInfo(this.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return versionName;
    }

    private String getAppVersion() {
        return getVersionName();
    }

    @Override
    public void setListItems() {
        helpSupportItem.setData(true, getString(R.string.my_account_get_help), getString(R.string.my_account_get_help_sub));
        rateItem.setData(true, getString(R.string.my_account_rate_us), getString(R.string.my_account_rate_us_sub));
        // The app name is passed as a format argument of the invite title; this item and the
        // version item get false as their first setData argument, the rest true.
        referFriendsItem.setData(false, getString(R.string.my_account_invite_friends, "letgo"), getString(R.string.my_account_invite_friends_sub));
        termsCondItem.setData(true, getString(R.string.my_account_terms_of_use), null);
        privacyPolicyItem.setData(true, getString(R.string.my_account_privacy_policy), null);
        cookiesPolicyItem.setData(true, getString(R.string.my_account_cookies_policy), null);
        betaTesterItem.setData(true, getString(R.string.my_account_beta_title), getString(R.string.my_account_betatest_sub));
        versionItem.setData(false, getString(R.string.my_account_version), getAppVersion());
        // Title is a literal string, not a resource; the item's visibility is controlled
        // separately by setDeveloperOptionsVisibility.
        developerItem.setData(true, "{ } Developer Options", null);
    }

    @Override
    public void setPrivacyItemsVisibility(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden legal items take no space in the list.
        termsCondItem.setVisibility(visible ? View.VISIBLE : View.GONE);
        privacyPolicyItem.setVisibility(visible ? View.VISIBLE : View.GONE);
        cookiesPolicyItem.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setDeveloperOptionsVisibility(boolean visible) {
        developerItem.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setActionBarTitle() {
        setSupportActionBar(toolbar);

        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            bar.setDisplayHomeAsUpEnabled(true);
            bar.setTitle(R.string.my_account_help_support);
            toolbar.getNavigationIcon().setColorFilter(
                    ContextCompat.getColor(this, R.color.toolbar_text), PorterDuff.Mode.SRC_ATOP);
        }
    }

    @Override
    public void openHelpAndSupport() {
        startActivity(IntentFactory2.getWebViewIntent());
    }

    @Override
    public void openRate() {
        AppHelper.openAppStore();
    }

    @Override
    public void openReferFriends() {
        InviteUtils.shareWithFriends(this);
    }

    @Override
    public void openWebView(String url) {
        startActivity(IntentFactory2.getZendeskWebViewIntent(url));
    }

    @Override
    public void openBetaTester() {
        Intent browser = IntentFactory2.getViewUriIntent();
        // The intent is started only if some installed activity can handle it; otherwise the tap
        // does nothing.
        if (browser.resolveActivity(getPackageManager()) != null) {
            startActivity(browser);
        }
    }

    @Override
    public void showDeveloperOptions() {
        Toast.makeText(this, "You are now a developer", Toast.LENGTH_SHORT).show();
        // Revealing the field is what lets the user type into it, and each edit then reaches the
        // presenter through afterTextChanged.
        password.setVisibility(View.VISIBLE);
    }

    @Override
    public void openDeveloperOptions() {
        startActivity(IntentFactory2.getPreferencesIntent());
    }

    @Override
    public void hidePassword() {
        password.setVisibility(View.GONE);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow behaves like the back button and reports the event as handled.
        onBackPressed();
        return true;
    }

    /**
     * Reaches the application-wide Dagger component through the application singleton.
     */
    public ApplicationComponent getAppComponent() {
        return DeloreanApplication.getInstance().getAppComponent();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * Sends the whole current text on every change, so the presenter sees each prefix as it is
     * typed; the other two watcher callbacks are left empty.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        presenter.passwordChanged(editable.toString());
    }
}
