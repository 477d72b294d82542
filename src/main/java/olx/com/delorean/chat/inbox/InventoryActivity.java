/*
 * Hosts the inventory screen for one chat ad. It rebuilds the ad and a selected quick filter from
 * JSON strings in the launching intent, puts the ad's title in the toolbar, and places an
 * InventoryFragment built from both values in the activity's container. onCreate has to parse the
 * extras before showing the title or the fragment, because both read the fields.
 */
package olx.com.delorean.chat.inbox;

import android.graphics.PorterDuff;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import com.letgo.ar.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

import olx.com.delorean.chat.inbox.fragments.InventoryFragment;
import olx.com.delorean.domain.Constants;
import olx.com.delorean.domain.chat.entity.ChatAd;
import olx.com.delorean.util.GsonFactory;
import olx.com.delorean.view.base.BaseFragmentActivity;

@Instrumented
public class InventoryActivity extends BaseFragmentActivity {

    private ChatAd chatAd;
    private Constants.Chat.Inbox.QuickFilter quickFilter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar();
        // Gson returns null when the extra is absent, so chatAd and quickFilter may be null from
        // here on.
        this.chatAd = GsonFactory.getPlainGson().fromJson(
                getIntent().getStringExtra("chatAdExtra"),
                ChatAd.class);

        this.quickFilter = GsonFactory.getPlainGson().fromJson(
                getIntent().getStringExtra("selectedQuickFilterExtra"),
                Constants.Chat.Inbox.QuickFilter.class);

        showAdTitle();

        showInventoryFragment();
    }

    private void showInventoryFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        InventoryFragment fragment =
                InventoryFragment.newInstance(chatAd, quickFilter);
        transaction.replace(getContainerId(), fragment);
        // The back stack entry is named after the fragment class, so that name can later identify
        // this transaction.
        transaction.addToBackStack(fragment.getClass().getName());
        transaction.commit();
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        toolbar.setContentInsetStartWithNavigation(0);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            // SRC_ATOP keeps the icon's shape and paints it in the toolbar text colour.
            toolbar.getNavigationIcon()
                    .setColorFilter(ContextCompat.getColor(this, R.color.toolbar_text), PorterDuff.Mode.SRC_ATOP);
        }
    }

    private void showAdTitle() {
        // With no ad, the toolbar keeps whatever title it already had.
        if (chatAd != null) {
            toolbar.setTitle(chatAd.getTitle());
        }

    }
}
