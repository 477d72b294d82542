package olx.com.delorean.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import olx.com.delorean.Screens;
import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.domain.entity.Range;
import olx.com.delorean.main.BottomNavActivity;
import olx.com.delorean.view.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 58: with the country the replacement located (its allowed domain is the replacement's host), a link in the
 * app's scheme and one on the allowed domain open their screens through the splash; an unknown link and a link on a
 * domain that is not allowed go home.
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkJobTest {

    @Test
    public void schemeAndAllowedDomainLinksOpenTheirScreensOthersGoHome() throws Exception {
        Screens.home();
        assertEquals(List.of("BottomNavActivity:home", "ProfileActivity", "EditProfileActivity"), opened("marketplace://profile/edit"));
        assertEquals(List.of("BottomNavActivity:home", "ProfileActivity", "EditProfileActivity"),
                opened("http://127.0.0.1/profile/edit"));
        assertEquals(List.of("BottomNavActivity:home"), opened("marketplace://no/such/screen"));
        assertEquals(List.of("BottomNavActivity:home"), opened("https://elsewhere.example/profile/edit"));
    }

    /**
     * Job 58: a search link whose filter has a range with an empty end opens the search results with the ranges it
     * gives, and a lower bound alone has no upper one; the empty end split into too few parts and threw
     * ArrayIndexOutOfBoundsException while the link was read.
     */
    @Test
    public void searchLinkWithAnEmptyRangeEndOpensTheResults() throws Exception {
        Screens.home();
        Activity splash = Screens.open(new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://127.0.0.1/items?filter=year_between_2010_to_2015,price_between_1000_to_,mileage_max_,rooms_min_2"))
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class));
        BottomNavActivity results = Screens.next(splash, BottomNavActivity.class);
        assertTrue(results.getIntent().getBooleanExtra("search_deep_link", false));
        Screens.waitFor("the results", () -> Screens.texts(results).stream()
                .anyMatch(t -> t.startsWith("Title search experience")));
        Map<String, Object> params = DeloreanApplication.getInstance().getAppComponent()
                .getSearchExperienceContextRepository().getSearchExperienceFilters().getParams();
        Range year = (Range) params.get("year");
        assertEquals(Long.valueOf(2010), year.getMinValue());
        assertEquals(Long.valueOf(2015), year.getMaxValue());
        Range price = (Range) params.get("price");
        assertEquals(Long.valueOf(1000), price.getMinValue());
        assertNull(price.getMaxValue());
        Range rooms = (Range) params.get("rooms");
        assertEquals(Long.valueOf(2), rooms.getMinValue());
        assertNull(rooms.getMaxValue());
    }

    /**
     * Job 58: the allowed domain's site root (an empty path) and a project link whose last segment starts with letters
     * open home.
     */
    @Test
    public void siteRootAndProjectLinkWithoutAnIdOpenHome() throws Exception {
        Screens.home();
        assertEquals(List.of("BottomNavActivity:home"), opened("http://127.0.0.1"));
        assertEquals(List.of("BottomNavActivity:home"), opened("http://127.0.0.1/project/nice-flat"));
    }

    /** The screens the splash starts for a VIEW link, oldest first (home with its nav action). */
    private static List<String> opened(String link) throws Exception {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // screens started before
        }
        Activity splash = Screens.open(new Intent(Intent.ACTION_VIEW, Uri.parse(link))
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class));
        List<String> started = new ArrayList<>();
        for (Intent next; (next = shadowOf(splash).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null) {
                String name = next.getComponent().getShortClassName().replaceAll(".*\\.", "");
                started.add(0, next.getStringExtra("nav_action") == null ? name : name + ":" + next.getStringExtra("nav_action"));
            }
        }
        return started;
    }
}
