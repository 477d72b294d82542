/*
 * Seeds the replacement's favourites for one user with two ad ids, signs in, and opens the
 * favourites item of the bottom navigation. Once the My ads tabs exist, the second tab is
 * selected. The test then polls: each pass looks up the liked-ads list fragment through the
 * fragment tree with find, rereads its rows, and stops once two are shown. Both rows must carry
 * one of the two expected titles, and home is then captured as a screenshot.
 */
package olx.com.delorean.fragments.myads;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.letgo.ar.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import olx.com.delorean.Replacement;
import olx.com.delorean.Screens;
import olx.com.delorean.SignedIn;
import olx.com.delorean.main.BottomNavActivity;

/**
 * Native graphics and a fixed 360 by 1400 dp screen give the screenshot a fixed size.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1400dp")
public class LikedAdsTest {

    /** Job 46: the second tab of My ads lists the ads the user liked, as the replacement keeps them. */
    @Test
    public void theFavouritesTabListsTheLikedAds() throws Exception {
        SignedIn.as("bruno@example.com", "secret2");
        // The key maps user 1002 to ads 5004 and 5001; the assertion below does not depend on
        // their order.
        Replacement.setState("favourites", "{\"1002\": [\"5004\", \"5001\"]}");
        BottomNavActivity home = Screens.home();
        Screens.tap(home.findViewById(R.id.navigation_favorites));
        // Selecting tab 1 needs both tabs built, since before that getTabAt(1) returns null.
        Screens.waitFor("the My ads tabs", () -> ((TabLayout) home.findViewById(R.id.tab_layout)).getTabCount() == 2);
        ((TabLayout) home.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // Kept outside the wait so that the last pass's rows reach the assertion, and cleared on
        // each pass so retries do not pile up copies.
        List<String> rows = new ArrayList<>();
        Screens.waitFor("the liked ads", () -> {
            Fragment liked = find(home.getSupportFragmentManager().getFragments());
            // The fragment or its view may not exist yet on early passes; either case leaves list
            // null, and that pass collects nothing.
            RecyclerView list = liked == null || liked.getView() == null ? null
                    : liked.getView().findViewById(R.id.ads_list);
            rows.clear();
            if (list != null && list.getAdapter() != null) {
                rows.addAll(Screens.rows(list));
            }
            return rows.size() == 2;
        });
        // Counts the rows holding either title and uses the rows as the failure message; both rows
        // must match.
        assertEquals(rows.toString(), 2, rows.stream().filter(r -> r.contains("MacBook Air 13 inch")
                || r.contains("iPhone 12 128GB")).count());
        Screens.screenshot(home, "liked-ads");
    }

    /**
     * Depth-first: each fragment is checked, then its children, before its next sibling. An empty
     * list or no match gives null.
     */
    private static Fragment find(List<Fragment> fragments) {
        for (Fragment fragment : fragments) {
            if (fragment instanceof MyLikedAdsListFragment) {
                return fragment;
            }
            Fragment inner = find(fragment.getChildFragmentManager().getFragments());
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }
}
