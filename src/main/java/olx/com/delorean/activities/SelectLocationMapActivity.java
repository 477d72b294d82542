/*
 * Shows a DefaultLocationMapFragment with the toolbar visible, but only on first creation; when
 * savedInstanceState exists, neither call repeats.
 */
package olx.com.delorean.activities;

import android.os.Bundle;

import olx.com.delorean.fragments.map.DefaultLocationMapFragment;
import olx.com.delorean.view.base.BaseFragmentActivity;

public class SelectLocationMapActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            setToolbarVisible(true);
            showFragment(new DefaultLocationMapFragment(), true);
        }
    }
}
