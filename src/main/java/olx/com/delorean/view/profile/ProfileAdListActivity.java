/*
 * Shows a list of one user's ads in a fragment. createIntent packs the user id, name and list type
 * into extras; onCreate sets the toolbar and shows a ProfileAdListFragment whose arguments copy
 * those three extras under the same keys, so the activity expects to be started with an intent
 * built by createIntent.
 */
package olx.com.delorean.view.profile;

import android.content.Intent;
import android.os.Bundle;

import com.letgo.ar.R;

import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.fragments.ProfileAdListFragment;
import olx.com.delorean.view.base.BaseFragmentActivity;

public class ProfileAdListActivity extends BaseFragmentActivity {

    /**
     * The keys here must match the ones createFragment reads back.
     */
    public static Intent createIntent(String userId, String username, int adsType) {
        Intent intent = new Intent(DeloreanApplication.getInstance(), ProfileAdListActivity.class);
        intent.putExtra("user_id", userId);
        intent.putExtra("user_name", username);
        intent.putExtra("type", adsType);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpToolbar();
        // The toolbar is set up before the fragment is shown.
        this.showFragment(createFragment(), true);
    }

    private ProfileAdListFragment createFragment() {
        ProfileAdListFragment adListFragment = new ProfileAdListFragment();
        Bundle args = new Bundle();
        // All three extras are copied as-is; a missing int extra reads as 0 and a missing string
        // as null.
        args.putInt("type", getIntent().getExtras().getInt("type"));
        args.putString("user_id", getIntent().getExtras().getString("user_id"));
        args.putString("user_name", getIntent().getExtras().getString("user_name"));
        adListFragment.setArguments(args);
        return adListFragment;
    }

    public void setUpToolbar() {
        // The title comes from a string resource, not from the passed user name.
        getToolbar().setTitle(R.string.ads_published);
        setToolbarVisible(true);
    }
}
