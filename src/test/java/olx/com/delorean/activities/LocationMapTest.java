/*
 * Checks the map on an ad's details page and the full-screen map it opens. MapsStandIn surfaces
 * record what each map draws and where its camera points. The test waits for the preview to draw,
 * taps it, then reads the full map's camera target and first drawn shape, and looks for the ad's
 * title on that screen.
 */
package olx.com.delorean.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.letgo.ar.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import olx.com.delorean.MapsStandIn;
import olx.com.delorean.Screens;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1400dp")
public class LocationMapTest {

    /**
     * Job 27: the map on an ad's details shows the ad's area; tapped, it opens the full-screen map centred on the
     * ad's place (as the replacement keeps it) with the area drawn around it.
     */
    @Test
    public void theDetailsMapOpensTheAdsPlaceFullScreen() throws Exception {
        ItemDetailsActivity details = AdDetailsTest.open("iPhone 12 128GB");
        MapsStandIn.Surface preview = MapsStandIn.of(details.findViewById(R.id.item_details_ad_map_view));
        // The preview's drawn list stays empty until the map has shown the area, so the tap waits
        // for it.
        Screens.waitFor("the ad's area on the details map", () -> !preview.drawn.isEmpty());
        assertTrue("the details map has a height", details.findViewById(R.id.item_details_ad_map_view).getHeight() > 0);
        // The tap point is not the ad's place (-34.5889, -58.4306), yet the asserts below expect
        // that place, so the full map centres on the ad rather than on the tap.
        preview.tap(new LatLng(-34.59, -58.43));
        LocationMapActivity map = Screens.next(details);
        MapsStandIn.Surface full = MapsStandIn.of(map.findViewById(R.id.map));
        Screens.waitFor("the ad's area on the full map", () -> !full.drawn.isEmpty());
        assertEquals(new LatLng(-34.5889, -58.4306), full.camera.target);
        // The area must be the first thing drawn, and it must be a circle.
        CircleOptions area = (CircleOptions) full.drawn.get(0);
        assertEquals(new LatLng(-34.5889, -58.4306), area.getCenter());
        // The circle's radius must equal the integer resource exactly; the delta is 0.
        assertEquals(map.getResources().getInteger(R.integer.map_radious), area.getRadius(), 0);
        assertTrue(Screens.texts(map).toString(), Screens.texts(map).contains("iPhone 12 128GB"));
        Screens.screenshot(map, "ad-location-map");
    }
}
