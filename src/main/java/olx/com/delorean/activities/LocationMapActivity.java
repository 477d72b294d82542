/*
 * Hosts LocationMapFragment for the map data passed in as a parcelable. start() launches it for a
 * result, using the caller's request code.
 */
package olx.com.delorean.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import olx.com.delorean.data.parcelables.MapParcelable;
import olx.com.delorean.fragments.LocationMapFragment;
import olx.com.delorean.view.base.BaseFragmentActivity;

public class LocationMapActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only on first creation, so the fragment is not added a second time when the
        // activity is recreated.
        if (savedInstanceState == null) {
            setToolbarVisible(true);
            // The fragment factory receives null when the intent has no map extra.
            MapParcelable mapParcelable = null;
            if(getIntent().getExtras().containsKey("LocationMapExtra")){
                mapParcelable = getIntent().getExtras().getParcelable("LocationMapExtra");
            }
            LocationMapFragment fragment = LocationMapFragment.getInstance(mapParcelable);
            showFragment(fragment, true);
        }
    }

    public static void start(Activity activity, MapParcelable mapParcelable, int locationMapActivityFlag) {
        Intent intent = new Intent(activity, LocationMapActivity.class);
        intent.putExtra("LocationMapExtra", mapParcelable);
        activity.startActivityForResult(intent, locationMapActivityFlag);
    }
}
