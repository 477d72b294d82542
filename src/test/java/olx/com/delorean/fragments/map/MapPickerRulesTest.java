/*
 * Checks two results of the location picker as the chat's "share location" opens it. Each test
 * opens it at a point, waits until the map camera is there, drags the map, then confirms. confirm
 * reads the result intent, requires the location not to be marked current and returns the location
 * extra. A point on longitude zero comes back as a fixed centre, while a search closed without a
 * place leaves the dragged point in place.
 */
package olx.com.delorean.fragments.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.maps.model.LatLng;
import com.letgo.ar.R;

import olx.com.delorean.IntentFactory2;
import olx.com.delorean.MapsStandIn;
import olx.com.delorean.Screens;
import olx.com.delorean.activities.SearchLocationByNameActivity;
import olx.com.delorean.activities.SelectLocationMapActivity;
import olx.com.delorean.domain.entity.location.IMapLocation;
import olx.com.delorean.listitem.LocationMapOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** The map picker's rules (job 26): what it returns for a point it can't use, and a search left without a place. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class MapPickerRulesTest {

    /** The picker as the chat's "share location" opens it, at the point given. */
    private static SelectLocationMapActivity picker(LatLng at) throws Exception {
        // Screens.home runs before the picker is built.
        Screens.home();
        SelectLocationMapActivity picker = Screens.show(org.robolectric.Robolectric.buildActivity(
                SelectLocationMapActivity.class, IntentFactory2.getSelectMapLocationIntent(
                        new LocationMapOptions.LocationMapOptionsBuilder(at).build(), R.string.share_location_title,
                        R.string.share_location_btn, "chat")));
        MapsStandIn.Surface map = MapsStandIn.of(picker.findViewById(R.id.map));
        // The picker is returned only once the map camera reaches the starting point, so drags act
        // on a ready map.
        Screens.waitFor("the map", () -> at.equals(map.camera.target));
        return picker;
    }

    private static IMapLocation confirm(Activity picker) {
        Screens.tap(picker, R.id.posting_map_button);
        Intent result = Shadows.shadowOf(picker).getResultIntent();
        // The default is true, so a missing extra also fails.
        assertFalse(result.getBooleanExtra("location_current", true));
        return (IMapLocation) result.getSerializableExtra("location");
    }

    @Test
    public void aPointOnLongitudeZeroGivesTheCountrysMapCentre() throws Exception {
        SelectLocationMapActivity picker = picker(new LatLng(-34.5889, -58.4306));
        // Longitude exactly 0.0 yields the centre checked below, not the dragged point.
        MapsStandIn.of(picker.findViewById(R.id.map)).drag(new LatLng(10.0, 0.0));
        IMapLocation picked = confirm(picker);
        // Compared within 1e-4 degrees.
        assertEquals(-34.6037, picked.getLatitude(), 1e-4);
        assertEquals(-58.3816, picked.getLongitude(), 1e-4);
    }

    @Test
    public void aSearchLeftWithoutAPlaceKeepsThePointOnTheMap() throws Exception {
        SelectLocationMapActivity picker = picker(new LatLng(-34.5889, -58.4306));
        MapsStandIn.of(picker.findViewById(R.id.map)).drag(new LatLng(-34.5875, -58.3974));
        Screens.tap(picker, R.id.search_map_input);
        SearchLocationByNameActivity search = Screens.next(picker);
        // Backing out leaves the search without a chosen place.
        search.onBackPressed();
        // Hands the search screen's result to the picker, which must then keep the dragged point.
        Screens.returnResult(picker, search);
        IMapLocation picked = confirm(picker);
        assertEquals(-34.5875, picked.getLatitude(), 1e-4);
        assertEquals(-58.3974, picked.getLongitude(), 1e-4);
    }
}
