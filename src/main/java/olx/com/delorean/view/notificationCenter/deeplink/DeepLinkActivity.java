/*
 * A short-lived entry point for a deep link. The link string travels in the intent extra
 * "deeplink_action". The injected presenter reads it through getDeepLinkAction and then calls one
 * of the view methods. Most callbacks start one target screen and then finish, so this activity
 * does not stay in the back stack. Two callbacks build a task stack rooted at the home screen, so
 * pressing back from the target passes through the screens beneath it.
 */
package olx.com.delorean.view.notificationCenter.deeplink;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.TaskStackBuilder;

import com.letgo.ar.R;

import olx.com.delorean.IntentFactory2;
import olx.com.delorean.activities.LoginActivity;
import olx.com.delorean.activities.MyOrderActivity;
import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.data.chat.XmppTransformer;
import olx.com.delorean.data.utils.ActionUtils;
import olx.com.delorean.domain.entity.ad.AdItem;
import olx.com.delorean.domain.entity.user.User;
import olx.com.delorean.domain.monetization.listings.utils.FeatureOrigin;
import olx.com.delorean.domain.monetization.listings.utils.OrderStatusType;
import olx.com.delorean.injection.ViewComponent;
import olx.com.delorean.util.ImageUtils2;
import olx.com.delorean.view.profile.ProfileActivity;

public class DeepLinkActivity extends AppCompatActivity implements DeepLinkContract.DeepLinkView {

    DeepLinkPresenter presenter;

    /**
     * Uses the application context, so no activity is needed to build the intent. The link is
     * stored under the key that getDeepLinkAction reads.
     */
    public static Intent createIntent(String link) {
        Intent intent = new Intent(DeloreanApplication.getInstance(), DeepLinkActivity.class);
        intent.putExtra("deeplink_action", link);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_facebook);
        // The presenter field is null until injection, and the presenter needs its view before
        // start begins handling the link, so these three calls must stay in this order.
        getAppComponent().inject(this);
        presenter.setView(this);
        presenter.start();
    }

    @Override
    public String getDeepLinkAction() {
        // getExtras() returns null for an intent with no extras, so this activity expects to be
        // started through createIntent or with an intent carrying the same key. If the key alone
        // is missing, the result is null.
        return getIntent().getExtras().getString("deeplink_action");
    }

    @Override
    public void closeScreen() {
        finish();
    }

    @Override
    public void openAdDetail(AdItem adItem) {
        startActivity(IntentFactory2.getItemDetailsIntent(adItem));
        finish();
    }

    @Override
    public void openUserProfile(User user) {
        startActivity(ProfileActivity.createIntent(user));
        finish();
    }

    @Override
    public void openAdEdit(AdItem adItem) {
        startActivity(IntentFactory2.getPostingEditIntent(adItem));
        finish();
    }

    @Override
    public void openChatForAd(AdItem adItem) {
        startActivity(IntentFactory2.getRepublishIntent(adItem));
        finish();
    }

    @Override
    public void openHome() {
        startActivity(IntentFactory2.getPostingIntent());
        finish();
    }

    @Override
    public void openHomeFeed() {
        startActivity(IntentFactory2.getHomeClearTaskIntent());
        finish();
    }

    @Override
    public void openMyAds() {
        startActivity(IntentFactory2.getSearchDeepLinkIntent());
        finish();
    }

    @Override
    public void openFavorites() {
        startActivity(IntentFactory2.getEditProfileIntent());
        finish();
    }

    @Override
    public void openAdPreview(AdItem adItem) {
        startActivity(IntentFactory2.getDeleteItemIntent(adItem));
        finish();
    }

    @Override
    public void openAdPromotion(AdItem adItem) {
        startActivity(IntentFactory2.getMarkAsSoldIntent(adItem));
        finish();
    }

    @Override
    public void openSearchResults(String searchText) {
        startActivity(IntentFactory2.getZendeskWebViewIntent(searchText));
        finish();
    }

    @Override
    public void openDefaultScreen() {
        // Starts the same chat home intent that sits just below the chat in openChatWithBackStack.
        startDefaultScreen();
        finish();
    }

    @Override
    public void openSettings() {
        startActivity(IntentFactory2.getShareAppDeepLinkIntent());
        finish();
    }

    @Override
    public void openSellerAds(String sellerId) {
        startActivity(IntentFactory2.getMyNetworkListIntent(sellerId));
        finish();
    }

    @Override
    public void openChatWithBackStack(AdItem adItem) {
        // The resulting stack, from bottom to top, is home, chat home, then the chat for the ad.
        // Back from the chat goes to chat home, then to home.
        TaskStackBuilder taskStackBuilder = createBackStackBuilder();
        taskStackBuilder.addNextIntent(createDefaultIntent());
        taskStackBuilder.addNextIntent(createChatIntent(adItem));
        taskStackBuilder.startActivities();
        finish();
    }

    @Override
    public void openMyProfile() {
        startActivity(ProfileActivity.createIntent());
        finish();
    }

    @Override
    public void openLoginAndProfile(String parameter, String category) {
        // The resulting stack, from bottom to top, is home, profile, then the password recovery
        // login screen. Leaving the login screen returns to the profile.
        TaskStackBuilder taskStackBuilder = createBackStackBuilder();
        taskStackBuilder.addNextIntent(ProfileActivity.createIntent());
        taskStackBuilder.addNextIntent(LoginActivity.createRecoveryPassIntent(parameter, category));
        taskStackBuilder.startActivities();
        finish();
    }

    @Override
    public void openUrl(String url) {
        Uri uri = ActionUtils.getUrl(url, "url");
        // A null uri or one with an empty or no path is ignored, and this activity then stays open.
        if (uri != null && !TextUtils.isEmpty(uri.getPath())) {
            startActivity(IntentFactory2.getUriViewIntent(uri));
            finish();
        }
    }

    @Override
    public void openMyOrders(OrderStatusType status) {
        startActivity(createMyOrderIntent(status));
        finish();
    }

    private Intent createMyOrderIntent(OrderStatusType status) {
        // Marks the order screen as opened from a deep link and passes the requested status
        // through unchanged.
        return MyOrderActivity.createIntent(FeatureOrigin.DEEP_LINK, status);
    }

    /**
     * This assumes the ad has a user, since that user's id chooses the avatar image used for the
     * conversation.
     */
    private Intent createChatIntent(AdItem adItem) {
        return IntentFactory2.getChatIntent(XmppTransformer
                .createConversationWithAnAd(adItem, ImageUtils2.drawableUri(ImageUtils2.getAvatarResId(adItem.getUser().getId()))));
    }

    private void startDefaultScreen() {
        startActivity(createDefaultIntent());
    }

    private Intent createDefaultIntent() {
        return IntentFactory2.getChatHomeIntent();
    }

    /**
     * Each task stack built here starts with the home intent, which becomes the root of the
     * started task.
     */
    private TaskStackBuilder createBackStackBuilder() {
        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(this);
        taskStackBuilder.addNextIntent(IntentFactory2.getHomeIntent());
        return taskStackBuilder;
    }

    /**
     * Returns the application's session component, which onCreate uses for injection.
     */
    public ViewComponent getAppComponent() {
        return DeloreanApplication.getInstance().getSessionComponent();
    }
}
