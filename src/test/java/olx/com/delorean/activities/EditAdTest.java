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
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.letgo.ar.R;

import olx.com.delorean.ProgramStartTest;
import olx.com.delorean.Replacement;
import olx.com.delorean.Screens;
import olx.com.delorean.Seller;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/**
 * Job 42: from My ads, the seller opens an ad she posted and picks "Edit" in its menu; the edit screen has the ad's
 * title, photos and price. An emptied title is refused on its step; the new title and price go to the API as an
 * update of the same ad, and the screen closes.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h1400dp")
public class EditAdTest {

    @Test
    public void editsAnAdFromItsDetails() throws Exception {
        Seller.signIn("ana@example.com", "secret1");
        Seller.post(Seller.draft("820", "Mesa de roble", "1500"));
        Activity home = Seller.home();
        Seller.tab(home, R.id.navigation_favorites);
        RecyclerView list = home.findViewById(R.id.ads_list);
        waitFor("the own ads", () -> Seller.rows(list).stream().anyMatch(row -> row.startsWith("Mesa de roble |")));
        Seller.tapRow(list, "Mesa de roble");
        Activity details = Seller.away(ItemDetailsActivity.class);
        waitFor("the ad's menu", () -> shadowOf(details).getOptionsMenu() != null
                && shadowOf(details).getOptionsMenu().findItem(R.id.menu_edit) != null);
        shadowOf(details).clickMenuItem(R.id.menu_edit);
        Activity editing = Screens.next(details, PostingEditActivity.class);
        Seller.typeIn(editing.findViewById(R.id.title_field), "");
        tap(editing, R.id.next_button);
        assertTrue(shows(editing, editing.getString(R.string.posting_title_required)));
        Seller.typeIn(editing.findViewById(R.id.title_field), "Mesa de roble maciza");
        tap(editing, R.id.next_button);
        waitFor("the photos step", () -> editing.findViewById(R.id.photos_container) != null);
        assertEquals("the ad's photos", 2, ((ViewGroup) editing.findViewById(R.id.photos_container)).getChildCount());
        tap(editing, R.id.next_button);
        waitFor("the price step", () -> editing.findViewById(R.id.price_field) != null);
        Seller.typeIn(editing.findViewById(R.id.price_field), "1300");
        tap(editing, R.id.next_button);
        waitFor("the place step", () -> editing.findViewById(R.id.location_text) != null);
        tap(editing, R.id.next_button);
        waitFor("the review step", () -> shows(editing, editing.getString(R.string.posting_save_changes_button)));
        tap(editing, R.id.send_button);
        Screens.idle();
        Intent service;
        do {
            service = shadowOf(editing.getApplication()).getNextStartedService();
        } while (service.getComponent() == null || !service.getComponent().getClassName().endsWith("PostingIntentService"));
        Seller.posted(service);
        waitFor("the edited ad opened", editing::isFinishing);

        JsonObject edited = null;
        for (JsonElement own : Seller.get("/api/v1/users/1001/items?limit=20&cursor=0").getAsJsonArray("data")) {
            edited = own.getAsJsonObject().get("title").getAsString().equals("Mesa de roble maciza") ? own.getAsJsonObject() : edited;
        }
        JsonObject ad = edited;
        assertEquals(1300, ad.getAsJsonObject("price").getAsJsonObject("value").get("raw").getAsInt());
        assertTrue(Replacement.log().stream().anyMatch(l -> l.startsWith("PUT /api/v1/items/" + ad.get("id").getAsString() + "?")
                && l.endsWith("-> 200")));
    }

    /** Job 42 (republish): an expired ad's menu offers "Republish"; the same steps put it live again. */
    @Test
    public void republishesAnExpiredAd() throws Exception {
        Seller.signIn("ana@example.com", "secret1");
        Seller.post(Seller.draft("820", "Sillon de cuero", "1800"));
        JsonArray ads = JsonParser.parseString(Replacement.state("ads")).getAsJsonArray();
        JsonObject expired = ads.get(ads.size() - 1).getAsJsonObject();
        expired.getAsJsonObject("status").addProperty("status", "outdated");
        expired.getAsJsonObject("status").addProperty("display_status", "Expired");
        Replacement.setState("ads", ads.toString());

        Activity home = Seller.home();
        Seller.tab(home, R.id.navigation_favorites);
        RecyclerView list = home.findViewById(R.id.ads_list);
        waitFor("the own ads", () -> Seller.rows(list).stream().anyMatch(row -> row.startsWith("Sillon de cuero |")));
        Seller.tapRow(list, "Sillon de cuero");
        Activity details = Seller.away(ItemDetailsActivity.class);
        waitFor("the ad's menu", () -> shadowOf(details).getOptionsMenu() != null
                && shadowOf(details).getOptionsMenu().findItem(R.id.menu_republish).isVisible());
        assertFalse(shadowOf(details).getOptionsMenu().findItem(R.id.menu_edit).isVisible());
        shadowOf(details).clickMenuItem(R.id.menu_republish);
        Activity republishing = Screens.next(details, RepublishActivity.class);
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
        Seller.posted(service);
        waitFor("the ad opened", republishing::isFinishing);
        assertEquals("active", Seller.get("/api/v1/items/" + expired.get("id").getAsString()).getAsJsonObject("data")
                .getAsJsonObject("status").get("status").getAsString());
    }
}
