package olx.com.delorean.activities;

import android.os.Bundle;

import olx.com.delorean.fragments.chat.ChatLocationMapFragment;
import olx.com.delorean.view.base.BaseFragmentActivity;

/**
 * Hosts ChatLocationMapFragment, which reads the location, title and conversation from this
 * activity's intent extras.
 */
public class ChatLocationMapActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            setToolbarVisible(true);
            showFragment(new ChatLocationMapFragment(), true);
        }
    }
}
