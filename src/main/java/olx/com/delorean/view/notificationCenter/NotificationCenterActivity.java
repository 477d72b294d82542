/*
 * Hosts the notifications list under a toolbar with the notifications title and a tinted close
 * icon. On first creation it adds the list only for a logged-in user and marks all notifications
 * as seen. If the user logs in later and the login screen returns RESULT_OK, the list is added
 * then.
 */
package olx.com.delorean.view.notificationCenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.letgo.ar.R;
import com.solrarel.notificationhub.views.list.NotificationsListFragment;

import olx.com.delorean.domain.repository.NotificationHubService;
import olx.com.delorean.helpers.AppPreferences;
import olx.com.delorean.util.DrawableUtils;
import olx.com.delorean.view.base.BaseFragmentActivity;

public class NotificationCenterActivity extends BaseFragmentActivity {

    NotificationHubService notificationHubService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before the base onCreate, so the services the base class receives are
        // already set when it starts.
        getActivityComponent().inject(this);
        super.onCreate(savedInstanceState);
        initToolbar();

        // This runs only on first creation. After the activity is recreated, the list is not added
        // again and notifications are not marked as seen again.
        if (savedInstanceState == null) {
            showListIfLoggedIn();
            notificationHubService.markAllAsSeen();
        }

        getToolbar().setTitle(getString(R.string.notifications_title));
        getSupportActionBar().setHomeAsUpIndicator(DrawableUtils.getTintedDrawable(this, R.drawable.ic_clear, R.color.textColorPrimaryDark));
        setToolbarVisible(true);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        transitionToBottom();
    }

    private boolean isUserLoggedIn() {
        return AppPreferences.isUserLoggedIn();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from other requests, and logins that were cancelled, leave the screen unchanged.
        if (isLoginRequestCode(requestCode)) {
            if (resultCode == Activity.RESULT_OK) {
                showListIfLoggedIn();
            }
        }
    }

    private void showListIfLoggedIn() {
        if (isUserLoggedIn()) {
            showFragment(NotificationsListFragment.newInstance(), true);
        }
    }

    @Override
    protected String getOriginLoginFlow() {
        // Names this screen as the origin of any login flow started from it.
        return "notifications";
    }
}
