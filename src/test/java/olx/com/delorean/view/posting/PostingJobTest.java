/*
 * Drives the whole posting flow in one test, screen by screen, through the Screens helpers, with
 * the same posting activity kept from the category tap to the final send. Robolectric never
 * answers started activities or services on its own, so the test plays each party itself. It
 * returns the permission and gallery results, opens the place picker and relays its result, and
 * runs the posting service by hand through post. After the second send it checks the ad twice:
 * once as the API replacement stored it, and once as it appears in the My ads list on home.
 */
package olx.com.delorean.view.posting;

import static olx.com.delorean.Screens.shows;
import static olx.com.delorean.Screens.tap;
import static olx.com.delorean.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.letgo.ar.R;

import java.io.File;

import olx.com.delorean.Replacement;
import olx.com.delorean.Screens;
import olx.com.delorean.Seller;
import olx.com.delorean.view.PostingTextFieldView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/**
 * Job 39: from home's Sell tab, Ana posts a laptop through the steps (category, title and description, two photos
 * from the gallery, price, place, review). An empty title is refused on its step; the API refuses a short
 * description and a price past its limit, each message shown on its step; back on the details step each box keeps its
 * own text, and with a longer description and a fair price the ad posts, opens, is among her ads at the replacement
 * (titled with its title) and in her My ads tab.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h1400dp")
public class PostingJobTest {

    @Test
    public void postsAnAdThroughTheSteps() throws Exception {
        Screens.signIn("ana@example.com", "secret1");
        Activity home = Screens.homeAgain();
        Screens.tab(home, R.id.navigation_sell_active);
        Activity posting = Screens.next(home);
        Screens.tap(posting, "Computers");

        waitFor("the details step", () -> posting.findViewById(R.id.title_field) != null);
        // With the title still empty, next must stay on the details step and show the
        // required-title message.
        tap(posting, R.id.next_button);
        assertTrue(shows(posting, posting.getString(R.string.posting_title_required)));
        Screens.type(posting.findViewById(R.id.title_field), "Dell laptop 15 inch");
        // "Good" has 4 characters, which the screen lets through; only the API refuses it, after
        // the first send.
        Screens.type(posting.findViewById(R.id.description_field), "Good");
        // "Dell laptop 15 inch" is 19 characters, so the counter reads 19 out of 70.
        assertTrue("the title's counter", shows(posting, "19/70"));
        tap(posting, R.id.next_button);

        waitFor("the photos step", () -> posting.findViewById(R.id.gallery_button) != null);
        tap(posting, R.id.gallery_button);
        // The gallery tap first starts a permission request, so the chooser only comes as the
        // second started activity.
        Intent ask = shadowOf(posting).getNextStartedActivity();
        shadowOf(posting.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // The permission is granted on the application and also answered in the shape the system
        // returns for a request: matching names and results arrays.
        shadowOf(posting).receiveResult(ask, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, new String[] {Manifest.permission.READ_EXTERNAL_STORAGE})
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[] {PackageManager.PERMISSION_GRANTED}));
        // Idling lets the granted result run, and that starts the chooser read at the next line.
        Screens.idle();
        Intent gallery = shadowOf(posting).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, gallery.getAction());
        ClipData picked = ClipData.newRawUri("photos", Uri.fromFile(new File(Seller.photo("front.jpg", Color.RED))));
        // A multi-pick gallery returns its URIs as items of one ClipData; the check below expects
        // one photo view for each of the two items.
        picked.addItem(new ClipData.Item(Uri.fromFile(new File(Seller.photo("back.jpg", Color.BLUE)))));
        Intent result = new Intent();
        result.setClipData(picked);
        shadowOf(posting).receiveResult(gallery, Activity.RESULT_OK, result);
        Screens.idle();
        assertEquals(2, ((ViewGroup) posting.findViewById(R.id.photos_container)).getChildCount());
        tap(posting, R.id.next_button);

        waitFor("the price step", () -> posting.findViewById(R.id.price_field) != null);
        // The price step accepts this value and moves on; only the API refuses it later.
        Screens.type(posting.findViewById(R.id.price_field), "2500000000");
        tap(posting, R.id.next_button);

        waitFor("the place step", () -> posting.findViewById(R.id.location_text) != null);
        tap(posting, R.id.next_button);
        // Next on the place step starts the picker, which the test opens and runs itself.
        Intent place = shadowOf(posting).getNextStartedActivity();
        Activity picker = Screens.open(place);
        // With location denied, the picker offers the region list that the test then taps through.
        Screens.denyPermissions(picker);
        waitFor("the regions", () -> shows(picker, "Buenos Aires"));
        Screens.tap(picker, "Buenos Aires");
        waitFor("its cities", () -> shows(picker, "La Plata"));
        Screens.tap(picker, "La Plata");
        waitFor("the place picked", picker::isFinishing);
        // Finishing means the picker has set its result; its code and intent are handed to the
        // posting screen as the system would.
        shadowOf(posting).receiveResult(place, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        waitFor("the place shown", () -> shows(posting, "La Plata"));
        tap(posting, R.id.next_button);

        waitFor("the review step", () -> shows(posting, "Ana Torres"));
        tap(posting, R.id.send_button);
        // Send only starts a service, and post runs it; without it no API call is made.
        post(posting);
        waitFor("the API's refusal", () -> shows(posting, "The description needs at least 10 characters"));

        // Presses back until the title field is shown, and fails after six presses with the
        // screen's texts in the message.
        for (int i = 0; posting.findViewById(R.id.title_field) == null || !posting.findViewById(R.id.title_field).isShown(); i++) {
            assertTrue("back to the details step from " + Screens.texts(posting), i < 6);
            posting.onBackPressed();
            Screens.idle();
        }
        PostingTextFieldView title = posting.findViewById(R.id.title_field);
        assertEquals("Dell laptop 15 inch", title.getText());
        // The description's refusal is shown on the details step, while the title keeps its own
        // text.
        assertTrue(shows(posting, "The description needs at least 10 characters"));
        Screens.type(posting.findViewById(R.id.description_field), "Good condition, with its box");
        tap(posting, R.id.next_button);
        waitFor("the photos step", () -> posting.findViewById(R.id.gallery_button) != null);
        tap(posting, R.id.next_button);
        waitFor("the price step", () -> posting.findViewById(R.id.price_field) != null);
        // The price refusal waits on the price step, so the price is retyped here.
        assertTrue(shows(posting, "The price is too high"));
        Screens.type(posting.findViewById(R.id.price_field), "1200");
        tap(posting, R.id.next_button);
        // The place picked earlier is kept, so no picker starts this time.
        waitFor("the place kept", () -> shows(posting, "La Plata"));
        tap(posting, R.id.next_button);
        waitFor("the review step", () -> posting.findViewById(R.id.send_button) != null);
        tap(posting, R.id.send_button);
        post(posting);

        waitFor("the posted ad opened", posting::isFinishing);
        Intent details = shadowOf(posting).getNextStartedActivity();
        // Posting also starts other activities; earlier intents are skipped until the details
        // screen's.
        while (details.getComponent() == null || !details.getComponent().getClassName().endsWith("ItemDetailsActivity")) {
            details = shadowOf(posting).getNextStartedActivity();
        }
        // Reads the first item on the replacement's first page of user 1001's items and checks
        // each field sent.
        JsonObject ad = Replacement.get("/api/v1/users/1001/items?limit=20&cursor=0").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("Dell laptop 15 inch", ad.get("title").getAsString());
        assertEquals("Good condition, with its box", ad.get("description").getAsString());
        assertEquals("802", ad.get("category_id").getAsString());
        assertEquals(1200, ad.getAsJsonObject("price").getAsJsonObject("value").get("raw").getAsInt());
        assertEquals(2, ad.getAsJsonArray("images").size());
        Activity opened = Screens.open(details);
        waitFor("the ad's details", () -> shows(opened, "Dell laptop 15 inch"));
        System.out.println("Screenshot: " + Screens.screenshot(opened, "posted"));

        // Hands the posting screen's result back to home before switching tabs.
        Screens.returnResult(home, posting);
        Screens.tab(home, R.id.navigation_favorites);
        RecyclerView mine = home.findViewById(R.id.ads_list);
        // The row shows the price with a dot as the thousands separator: 1200 reads "$ 1.200".
        waitFor("the ad in My ads", () -> Screens.rows(mine).stream().anyMatch(row -> row.startsWith("Dell laptop 15 inch | $ 1.200")));
    }

    /** Runs the posting service that the review step started, as Android would. */
    private static void post(Activity posting) throws Exception {
        // Idling lets the send tap's work reach the service start.
        Screens.idle();
        Intent service;
        do {
            service = shadowOf(posting.getApplication()).getNextStartedService();
        } while (service.getComponent() == null || !service.getComponent().getClassName().endsWith("PostingIntentService"));
        // runService runs the intent as Android would; the API calls and their results come from
        // this.
        Screens.runService(service);
    }
}
