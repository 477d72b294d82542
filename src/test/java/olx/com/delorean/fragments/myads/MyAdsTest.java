/*
 * Signs in a seller, posts three ads in category 820, and opens the own-ads list from home. The
 * list must show six rows, newest first, with the third post marked limited. The status filter
 * screen then offers counts per status. Picking Limited finishes that screen, and its result is
 * handed back to home, so the list reloads with the one limited ad and a status-filtered request
 * is logged.
 */
package olx.com.delorean.fragments.myads;

import static olx.com.delorean.Screens.shows;
import static olx.com.delorean.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.util.Arrays;

import androidx.recyclerview.widget.RecyclerView;

import com.letgo.ar.R;

import olx.com.delorean.Replacement;
import olx.com.delorean.Screens;
import olx.com.delorean.Seller;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/**
 * Job 43: the My ads tab lists the seller's own ads with their statuses (the seller's seeded ads and three posted;
 * the third in a category is past its free ads and shows as limited), and the status filter narrows the list to the
 * status picked.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MyAdsTest {

    @Test
    public void listsOwnAdsByStatusAndFilters() throws Exception {
        Screens.signIn("ana@example.com", "secret1");
        Seller.post(Seller.draft("820", "Mesa de roble", "1500"));
        Seller.post(Seller.draft("820", "Sillon de cuero", "1800"));
        Seller.post(Seller.draft("820", "Escritorio blanco", "2100"));

        Activity home = Screens.homeAgain();
        Screens.tab(home, R.id.navigation_favorites);
        RecyclerView list = home.findViewById(R.id.ads_list);
        // Six rows are the three posts plus three ads the seller already has.
        waitFor("the own ads", () -> Screens.rows(list).size() == 6);
        // Newest first, so the last post leads. Prices use a dot as the thousands separator, so
        // 2100 shows as "$ 2.100".
        assertEquals(Arrays.asList("Escritorio blanco | $ 2.100 | 0 | 0 | limited", "Sillon de cuero | $ 1.800 | 0 | 0",
                "Mesa de roble | $ 1.500 | 0 | 0"), Screens.rows(list).subList(0, 3));

        Screens.tap(home.findViewById(R.id.filter_container));
        Activity filters = Screens.next(home);
        RecyclerView options = filters.findViewById(R.id.filters_list);
        waitFor("the status options", () -> Screens.rows(options).size() == 3);
        // The counts add up: 5 active plus 1 limited make the 6 of view all.
        assertEquals(Arrays.asList("My ads filters view all (6)", "Active (5)", "Limited (1)"), Screens.rows(options));
        Screens.tapRow(options, "Limited (1)");
        assertTrue(filters.isFinishing());
        Screens.returnResult(home, filters);
        waitFor("the limited ads", () -> Screens.rows(list).size() == 1);
        assertEquals("Escritorio blanco | $ 2.100 | 0 | 0 | limited", Screens.rows(list).get(0));
        // orElse("") makes a missing request fail the equality check instead of throwing.
        assertEquals("GET /api/v1/users/1001/items?limit=20&cursor=0&status=limited -> 200",
                Replacement.log().stream().filter(l -> l.contains("status=limited")).findFirst().orElse(""));
    }
}
