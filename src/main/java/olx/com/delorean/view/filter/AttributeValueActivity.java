/*
 * Hosts AttributeValueFragment, passing the intent extras as its arguments, and routes back
 * presses to one registered listener. The fromHome extra picks the exit animation in finish.
 */
package olx.com.delorean.view.filter;

import android.os.Bundle;

import olx.com.delorean.listeners.BackPressListener;
import olx.com.delorean.listeners.BackPressRegistrar;
import olx.com.delorean.view.base.BaseFragmentActivity;

public class AttributeValueActivity extends BaseFragmentActivity implements BackPressRegistrar {

    private BackPressListener backPressedHandler;
    private boolean fromHome;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read on every create, because showAttributeValueFragment only runs on first creation;
        // after that the system restores the fragment.
        fromHome = getIntent().getBooleanExtra("fromHome", false);
        if (savedInstanceState == null) {
            showAttributeValueFragment();
        }
        setToolbarVisible(true);
    }

    private void showAttributeValueFragment() {
        Bundle extras = getIntent().getExtras();

        AttributeValueFragment fragment = new AttributeValueFragment();
        fragment.setArguments(extras);
        fromHome = extras.getBoolean("fromHome", false);
        showFragment(fragment, true);
    }

    @Override
    public void onBackPressed() {
        // The listener returns true to let normal back handling run and false when it consumed the
        // press. With no listener, the default always runs.
        if (backPressedHandler == null || backPressedHandler.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void addBackPressListener(BackPressListener listener) {
        this.backPressedHandler = listener;
    }

    @Override
    public void removeBackPressListener(BackPressListener listener) {
        // Clears the slot whatever listener is passed, so only one listener is tracked at a time.
        this.backPressedHandler = null;
    }

    @Override
    public void finish() {
        super.finish();

        if (fromHome) {
            transitionFromRight();
        } else {
            transitionToRight();
        }
    }
}
