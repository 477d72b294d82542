/*
 * My-account screen that renders the profile header and menu entries and forwards every tap to
 * MyAccountPresenter. The presenter calls the view methods back to fill or hide parts of the
 * screen and to navigate. The presenter is injected in onCreate but only gets its view and starts
 * in initializeViews. Login is started for a result, and a successful return restarts the
 * presenter so the header and items are drawn again. Taps reach the click methods through the
 * listeners set in MyAccountFragment_ViewBinding.
 */
package olx.com.delorean.view.my.account;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.letgo.ar.R;

import olx.com.delorean.activities.LoginActivity;
import olx.com.delorean.domain.entity.ad.PhotoSize;
import olx.com.delorean.domain.entity.user.User;
import olx.com.delorean.domain.my.account.MyAccountContract;
import olx.com.delorean.domain.my.account.MyAccountPresenter;
import olx.com.delorean.util.DrawableUtils;
import olx.com.delorean.util.ImageUtils2;
import olx.com.delorean.image.loader.ImageLoaderImpl;
import olx.com.delorean.view.base.BaseFragment;
import olx.com.delorean.view.my.account.help.HelpActivity;
import olx.com.delorean.view.my.account.monetization.CreditsAndBillingActivity;
import olx.com.delorean.view.my.account.settings.SettingsActivity;
import olx.com.delorean.view.profile.ProfileActivity;

public class MyAccountFragment extends BaseFragment implements MyAccountContract.View {

    /**
     * Filled by the application component in onCreate and null before that.
     */
    MyAccountPresenter presenter;

    @BindView(R.id.credits_billing)
    MyAccountItem creditsItem;

    @BindView(R.id.settings)
    MyAccountItem settingsItem;

    @BindView(R.id.help)
    MyAccountItem helpItem;

    @BindView(R.id.user_name)
    TextView userName;

    @BindView(R.id.edit_button)
    TextView editButton;

    @BindView(R.id.user_image)
    ImageView userImage;

    @BindView(R.id.login_button)
    TextView loginButton;

    @OnClick
    public void clickMyProfile() {
        // Both the login button and the profile container lead here; the presenter decides between
        // the profile and login.
        presenter.myProfileButtonClicked();
    }

    @OnClick
    public void clickMyCredits() {
        presenter.creditsAndBillingButtonClicked();
    }

    @OnClick
    public void clickSettings() {
        presenter.settingsButtonClicked();
    }

    @OnClick
    public void clickHelp() {
        presenter.helpButtonClicked();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_my_account;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to run before initializeViews, which uses presenter.
        getApplicationComponent().inject(this);
    }

    @Override
    protected void initializeViews() {
        presenter.setView(this);
        presenter.start();
        // ORs the underline flag into the existing paint flags instead of replacing them.
        editButton.setPaintFlags(editButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    public void setListItems() {
        // Each entry gets an icon, title and subtitle, all taken from resources.
        creditsItem.setData(R.drawable.ic_my_account_credits, getString(R.string.my_account_invoices_billing), getString(R.string.my_account_invoice_billing_sub));
        settingsItem.setData(R.drawable.ic_my_account_settings, getString(R.string.my_account_settings), getString(R.string.my_account_settings_sub));
        helpItem.setData(R.drawable.ic_my_account_brand, getString(R.string.my_account_help_support), getString(R.string.my_account_help_support_sub));
    }

    @Override
    public void setItemsVisibility(boolean isLoggedIn) {
        // Help stays visible in both states; only settings and credits depend on login.
        settingsItem.setVisibility(isLoggedIn ? View.VISIBLE : View.GONE);
        creditsItem.setVisibility(isLoggedIn ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setCreditsItemVisibility(boolean isVisible) {
        // Also sets the credits item, so whichever of this and setItemsVisibility runs last
        // decides its visibility.
        creditsItem.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void openMyProfile(String userId) {
        startActivity(ProfileActivity.createIntent());
    }

    @Override
    public void openCreditsAndBilling() {
        startActivity(CreditsAndBillingActivity.getStartIntent());
    }

    @Override
    public void openSettings() {
        startActivity(SettingsActivity.newIntent());
    }

    /**
     * Request code for the login started by openLogin, checked again in onActivityResult.
     */
    public static final int STARTPROFILEEDIT = 666;

    @Override
    public void openHelp() {
        startActivity(HelpActivity.createIntent());
    }

    @Override
    public void setMyProfileEntryPoint(User user) {
        this.userName.setText(user.getName());
        // A default avatar chosen from the user id is set first. The loader then displays either
        // the user's small photo or a URI to that same avatar drawable.
        DrawableUtils.setDrawable(this.userImage, ImageUtils2.getAvatarResId(user.getId()));
        String url = user.hasPhoto() ? user.getFirstImage(PhotoSize.SMALL).getUrl() : ImageUtils2.drawableUri(ImageUtils2.getAvatarResId(user.getId()));
        ImageLoaderImpl.getInstance().displayImage(url, userImage);
        editButton.setText(R.string.my_account_view_edit_profile);
    }

    @Override
    public void openLogin() {
        // Started for a result so onActivityResult can refresh the screen after a login.
        startActivityForResult(LoginActivity.getLoginIntent(), STARTPROFILEEDIT);
    }

    @Override
    public void setUnLoggedProfileView() {
        // The logged-out header reuses the login button text in place of a name.
        this.userName.setText(R.string.login_login_button);
        this.userImage.setImageResource(R.drawable.ic_user_unlogged);
        editButton.setText(R.string.my_account_login_cta);
    }

    @Override
    public void setLoginButtonVisibility(boolean isLoggedIn) {
        // Inverted from login state: the button shows only when logged out.
        loginButton.setVisibility(isLoggedIn? View.GONE : View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled login or any other request code leaves the screen as it is.
        if (resultCode == Activity.RESULT_OK && requestCode == STARTPROFILEEDIT) {
            presenter.start();
        }
    }
}
