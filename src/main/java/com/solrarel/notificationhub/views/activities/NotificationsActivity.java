/*
 * Hosts the notification list screen: onCreate inflates a layout chosen from the hub's
 * configuration, makes an optional toolbar the action bar, and on a fresh start adds the fragment
 * from createFragment into the container view. The layout must supply a view with id container,
 * while the toolbar is used only when the layout has one.
 */
package com.solrarel.notificationhub.views.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.solrarel.notificationhub.HubConfigBuilder;
import com.solrarel.notificationhub.NotificationHub;
import com.solrarel.notificationhub.R;
import com.solrarel.notificationhub.views.list.NotificationsListFragment;

public class NotificationsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());

        setupToolbar();
        // After recreation the fragment manager restores the earlier fragment, so adding one only
        // when the bundle is null avoids stacking a second copy.
        if (savedInstanceState == null) {
            showFragment();
        }
    }

    protected int getLayoutId() {
        int layout = getLayoutProvider().getCustomXml();
        // A custom layout id of 0 means none is configured, so the bundled default layout is used
        // instead.
        return layout != 0 ? layout : R.layout.nh_default_notification_activity;
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
    }

    private void showFragment() {
        Fragment fragment = createFragment();

        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.container, fragment, "notification_fragment")
                .commit();
    }

    /**
     * Creates the fragment shown in the container
     *
     * @return the notifications list fragment
     */
    protected Fragment createFragment() {
        return NotificationsListFragment.newInstance();
    }

    /*****************************************************************
     * Dependency Injection
     *****************************************************************/
    public HubConfigBuilder getLayoutProvider() {
        return NotificationHub.getCurrentInstance().getConfig();
    }
}
