/*
 * Edits and republishes the seller's own ads end to end, with the looper paused and the
 * Replacement backend's state and request log read and written by the tests. Each test signs in,
 * finds the ad in the own-ads list on the favourites tab, opens its details, and starts editing or
 * republishing from the options menu. It then steps through title, photos, price and place with
 * the next button, and sends. Finally it runs the posting service by hand and checks the stored ad
 * through Replacement.
 */
package olx.com.delorean.activities;

import static olx.com.delorean.Screens.shows;
import static olx.com.delorean.Screens.tap;
import static olx.com.delorean.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.letgo.ar.R;

import olx.com.delorean.Replacement;
import olx.com.delorean.Screens;
import olx.com.delorean.Seller;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

/**
 * Job 42: from My ads, the seller opens one of her seeded ads and picks "Edit" in its menu; the edit screen has the
 * ad's title, photos and price. An emptied title is refused on its step; the new title and price go to the API as an
 * update of the same ad, and the screen closes.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1400dp")
public class EditAdTest {

    /**
     * The edited ad is opened by its title and later read back by id 5008, so the two must name
     * the same seeded ad.
     */
    @Test
    public void editsAnAdFromItsDetails() throws Exception {
        Screens.signIn("ana@example.com", "secret1");
        Activity home = Screens.homeAgain();
        Screens.tab(home, R.id.navigation_favorites);
        RecyclerView list = home.findViewById(R.id.ads_list);
        // Each row's text starts with the title followed by " |". Matching on that prefix waits
        // until the list holds rendered rows, not just data.
        waitFor("the own ads", () -> Screens.rows(list).stream().anyMatch(row -> row.startsWith("Samsung Galaxy A52 |")));
        Screens.tapRow(list, "Samsung Galaxy A52");
        Activity details = Screens.next(home, ItemDetailsActivity.class);
        // The menu and its edit item appear only after the details load, so both are awaited
        // before clickMenuItem.
        waitFor("the ad's menu", () -> shadowOf(details).getOptionsMenu() != null
                && shadowOf(details).getOptionsMenu().findItem(R.id.menu_edit) != null);
        shadowOf(details).clickMenuItem(R.id.menu_edit);
        Activity editing = Screens.next(details, PostingEditActivity.class);
        // An empty title first checks the step's validation: next must keep the step open and show
        // the required-title message.
        Screens.type(editing.findViewById(R.id.title_field), "");
        tap(editing, R.id.next_button);
        assertTrue(shows(editing, editing.getString(R.string.posting_title_required)));
        Screens.type(editing.findViewById(R.id.title_field), "Samsung Galaxy A52 5G");
        tap(editing, R.id.next_button);
        waitFor("the photos step", () -> editing.findViewById(R.id.photos_container) != null);
        // The two child views are the ad's two existing images; the API response is checked for
        // the same count further down.
        assertEquals("the ad's photos", 2, ((ViewGroup) editing.findViewById(R.id.photos_container)).getChildCount());
        Screens.screenshot(editing, "edit-seeded-ad-photos");
        tap(editing, R.id.next_button);
        waitFor("the price step", () -> editing.findViewById(R.id.price_field) != null);
        Screens.type(editing.findViewById(R.id.price_field), "85000");
        tap(editing, R.id.next_button);
        waitFor("the place step", () -> editing.findViewById(R.id.location_text) != null);
        // the step asks the API for the ad's place; next before the answer opens the place picker
        waitFor("the ad's place", () -> ((olx.com.delorean.view.posting.PostingActivity) editing).getDraft().getUserLocation() != null);
        // The draft holding a location is not enough; this also waits until its name is drawn on
        // the screen.
        waitFor("the ad's place shown", () -> shows(editing, ((olx.com.delorean.view.posting.PostingActivity) editing).getDraft().getUserLocation().getLocationName()));
        tap(editing, R.id.next_button);
        waitFor("the review step", () -> shows(editing, editing.getString(R.string.posting_save_changes_button)));
        tap(editing, R.id.send_button);
        // Idling lets the send's pending main-looper work run, so the service start is queued
        // before the loop reads it.
        Screens.idle();
        Intent service;
        // Each pass removes one started-service intent and skips those with no component or
        // another class, stopping at the first PostingIntentService.
        do {
            service = shadowOf(editing.getApplication()).getNextStartedService();
        } while (service.getComponent() == null || !service.getComponent().getClassName().endsWith("PostingIntentService"));
        // The started service is run explicitly here; the update request to the API only happens
        // once it runs.
        Screens.runService(service);
        waitFor("the edited ad opened", editing::isFinishing);

        JsonObject ad = Replacement.get("/api/v1/items/5008").getAsJsonObject("data");
        assertEquals("Samsung Galaxy A52 5G", ad.get("title").getAsString());
        assertEquals(85000, ad.getAsJsonObject("price").getAsJsonObject("value").get("raw").getAsInt());
        // The log line must show a PUT to the same ad id, with a query string, answered 200. That
        // proves an update of ad 5008 rather than a new post.
        assertTrue(Replacement.log().stream().anyMatch(l -> l.startsWith("PUT /api/v1/items/5008?") && l.endsWith("-> 200")));
        JsonArray photos = ad.getAsJsonArray("images");
        assertEquals("the seeded photos kept", 2, photos.size());
        // The first image still has id 50081, so the edit sent the seeded images back unchanged
        // instead of new ones.
        assertEquals(50081, photos.get(0).getAsJsonObject().get("id").getAsLong());
        String url = photos.get(0).getAsJsonObject().get("url").getAsString();
        // A real HTTP request to the image URL must answer 200, so the URL the API returns is
        // served.
        assertEquals(200, ((java.net.HttpURLConnection) new java.net.URL(url).openConnection()).getResponseCode());
    }

    /** Job 42 (republish): an expired ad's menu offers "Republish"; the same steps put it live again. */
    @Test
    public void republishesAnExpiredAd() throws Exception {
        Screens.signIn("ana@example.com", "secret1");
        // The newly posted ad is taken to be the last element of the ads array, and it is marked
        // outdated and Expired there.
        Seller.post(Seller.draft("820", "Sillon de cuero", "1800"));
        JsonArray ads = JsonParser.parseString(Replacement.state("ads")).getAsJsonArray();
        JsonObject expired = ads.get(ads.size() - 1).getAsJsonObject();
        expired.getAsJsonObject("status").addProperty("status", "outdated");
        expired.getAsJsonObject("status").addProperty("display_status", "Expired");
        // The change is in the local JsonArray only until setState writes the whole array back.
        Replacement.setState("ads", ads.toString());

        Activity home = Screens.homeAgain();
        Screens.tab(home, R.id.navigation_favorites);
        RecyclerView list = home.findViewById(R.id.ads_list);
        waitFor("the own ads", () -> Screens.rows(list).stream().anyMatch(row -> row.startsWith("Sillon de cuero |")));
        Screens.tapRow(list, "Sillon de cuero");
        Activity details = Screens.next(home, ItemDetailsActivity.class);
        // Menu items can be present but hidden, so this waits for republish to be visible and then
        // checks that edit is hidden.
        waitFor("the ad's menu", () -> shadowOf(details).getOptionsMenu() != null
                && shadowOf(details).getOptionsMenu().findItem(R.id.menu_republish).isVisible());
        assertFalse(shadowOf(details).getOptionsMenu().findItem(R.id.menu_edit).isVisible());
        shadowOf(details).clickMenuItem(R.id.menu_republish);
        Activity republishing = Screens.next(details, RepublishActivity.class);
        // Each step is recognised by a view only it has and is passed without changes, so the
        // republished ad keeps its stored fields.
        for (int step : new int[] {R.id.title_field, R.id.photos_container, R.id.price_field, R.id.location_text}) {
            waitFor("the next step", () -> republishing.findViewById(step) != null);
            tap(republishing, R.id.next_button);
        }
        waitFor("the review step", () -> republishing.findViewById(R.id.send_button) != null);
        tap(republishing, R.id.send_button);
        Screens.idle();
        Intent service;
        do {
            service = shadowOf(republishing.getApplication()).getNextStartedService();
        } while (service.getComponent() == null || !service.getComponent().getClassName().endsWith("PostingIntentService"));
        Screens.runService(service);
        waitFor("the ad opened", republishing::isFinishing);
        // Running the posting service is what moves the ad's status from outdated to active.
        assertEquals("active", Replacement.get("/api/v1/items/" + expired.get("id").getAsString()).getAsJsonObject("data")
                .getAsJsonObject("status").get("status").getAsString());
    }
}
