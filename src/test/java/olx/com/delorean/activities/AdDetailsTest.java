/*
 * Robolectric tests of an ad's details screen opened from the Explore feed: its texts and similar
 * ads, a seller's hidden phone, the photo gallery's result and the share intent. open drives the
 * home screen to the ad's card and waits for the details. scrollTo swipes the details page until a
 * button is wholly visible, and AdActionsTest uses it too. Checks read the screen's texts through
 * Screens and the request log kept by Replacement, and some tests save screenshots along the way.
 */
package olx.com.delorean.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.letgo.ar.R;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import olx.com.delorean.Replacement;
import olx.com.delorean.Screens;
import olx.com.delorean.SignedIn;
import olx.com.delorean.chat.Chat;
import olx.com.delorean.main.BottomNavActivity;
import olx.com.delorean.view.ImagePager;
import olx.com.delorean.view.my.account.privacy.PrivacyActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1400dp")
public class AdDetailsTest {

    /** The details of the feed's ad with that title, opened by tapping it on the Explore tab. */
    public static ItemDetailsActivity open(String title) throws Exception {
        // Nobody is signed in here, so a test that needs a session signs in before calling.
        BottomNavActivity home = Screens.home();
        RecyclerView list = home.findViewById(R.id.search_experience_widgets_list);
        Screens.waitFor("the feed", () -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 3);
        Screens.scrollTo(home, list, title);
        Screens.tap(home, title);
        ItemDetailsActivity details = Screens.next(home);
        // The wait expects ad id 5001, so the title passed must belong to that ad or this wait
        // never succeeds.
        Screens.waitFor("the ad's details", () -> Screens.texts(details).contains("Ad id: 5001"));
        return details;
    }

    /** Swipes the details page up until the button with the label lies whole inside the window; returns it. */
    static View scrollTo(ItemDetailsActivity details, String label) throws InterruptedException {
        // The root view of the details fragment is cast to ScrollView, and scrolling goes through
        // it.
        ScrollView page = (ScrollView) details.detailsFragment.getView();
        View button = Screens.withText(details, label);
        Rect shown = new Rect();
        // There are at most 30 steps of 200 px, 6000 px in all, and the loop stops once the
        // button's visible rect is as tall as the button itself, so no part of it is clipped.
        for (int i = 0; i < 30 && !(button.getGlobalVisibleRect(shown) && shown.height() == button.getHeight()); i++) {
            page.scrollBy(0, 200);
            // Each scroll requests a layout, and waiting for it keeps the next visibility check
            // from reading old positions.
            Screens.waitFor("the page laid out", () -> !page.isLayoutRequested());
        }
        // Requiring a height above zero rejects a zero-height button, whose empty rect would
        // otherwise count as whole.
        assertTrue(label + " inside the window", button.getGlobalVisibleRect(shown)
                && shown.height() == button.getHeight() && shown.height() > 0);
        return button;
    }

    /** Job 28: an ad tapped in the feed opens its details, read by id, with similar ads of its category. */
    @Test
    public void anAdTappedInTheFeedShowsItsDetailsAndSimilarAds() throws Exception {
        ItemDetailsActivity details = open("iPhone 12 128GB");
        // Similar ads arrive after the details, so the test waits for a known one before reading
        // the texts.
        Screens.waitFor("similar ads", () -> Screens.texts(details).contains("Samsung Galaxy S21"));
        List<String> texts = Screens.texts(details);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("iPhone 12 128GB", "$ 250.000",
                "Palermo, Buenos Aires City", "Blue iPhone 12, battery at 90%, with its box.", "iPhone X 64GB")));
        // The MacBook belongs to another category, so it must not show among the similar ads.
        assertFalse("another category is not similar", texts.contains("MacBook Air 13 inch"));
        // 48 dp is turned into pixels by the density; at density 2, for example, the card must be
        // wider than 96 px.
        assertTrue("a similar ad's card is wider than its photo", Screens.withText(details, "Samsung Galaxy S21").getWidth() > 48 * details.getResources().getDisplayMetrics().density);
        // This shows the details were read by id from the items endpoint.
        assertTrue(Replacement.log().contains("GET /api/v1/items/5001 -> 200"));
        Screens.screenshot(details, "ad-details");
        // The buttons lie further down, so the second screenshot is taken after Chat is scrolled
        // into view.
        scrollTo(details, "Chat");
        Screens.screenshot(details, "ad-details-buttons");
    }

    /**
     * Job 69: Ana turns her share-phone switch off in Privacy; another user then finds no phone in her ad's details
     * (no call button, no number), while the chat button stays.
     */
    @Test
    public void aSellersPhoneIsHiddenFromOthersWhileHerSwitchIsOff() throws Exception {
        // The seller signs in first, so the switch change is stored for her user.
        SignedIn.as("ana@example.com", "secret1");
        // Privacy is built directly with setup and visible instead of being reached by navigation.
        Activity privacy = Robolectric.buildActivity(PrivacyActivity.class, PrivacyActivity.newIntent()).setup().visible().get();
        Switch status = privacy.findViewById(R.id.share_phone).findViewById(R.id.status);
        // Tapping the share_phone row flips its switch, and the wait confirms it went off.
        Screens.tap(privacy, R.id.share_phone);
        Screens.waitFor("the switch off", () -> !status.isChecked());

        // A second user signs in before the ad opens, so the details are seen by someone other
        // than the seller.
        SignedIn.as("bruno@example.com", "secret2");
        ItemDetailsActivity details = open("iPhone 12 128GB");
        // A visible chat button marks the contact buttons as laid out, so the phone button is not
        // checked too early.
        Screens.waitFor("the contact buttons", () -> details.findViewById(R.id.chat_button).getVisibility() == View.VISIBLE);
        Screens.screenshot(details, "ad-details-phone-hidden");
        assertEquals(View.GONE, details.findViewById(R.id.phone_action_button).getVisibility());
        // The number must not appear in any text on the screen.
        assertFalse(Screens.texts(details).toString(), Screens.texts(details).toString().contains("22334455"));
    }

    /** Job 30: the ad's photo opens the gallery, which pages and hands back the photo shown. */
    @Test
    public void theGalleryPagesAndReturnsTheChosenPhoto() throws Exception {
        ItemDetailsActivity details = open("iPhone 12 128GB");
        ViewPager photos = details.findViewById(R.id.item_images);
        // The ad has two photos, so index 1 below is the second one.
        assertEquals(2, photos.getAdapter().getCount());
        Screens.tap(((ViewGroup) photos).getChildAt(0));
        Activity gallery = Screens.next(details);
        assertEquals(ImageGalleryNewActivity.class, gallery.getClass());
        ImagePager pager = gallery.findViewById(R.id.image_pager);
        // Selecting photo 1 and pressing back must finish the gallery with RESULT_OK and index 1
        // in selectedPhotoIndex; the default of -1 shows up when the extra is missing.
        pager.setSelectedPhoto(1);
        gallery.onBackPressed();
        ShadowActivity shadow = Shadows.shadowOf(gallery);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(1, shadow.getResultIntent().getIntExtra("selectedPhotoIndex", -1));
    }

    /** Job 36: sharing an ad hands the share sheet the ad's title and link. */
    @Test
    public void sharingAnAdHandsTheShareSheetItsText() throws Exception {
        ItemDetailsActivity details = open("iPhone 12 128GB");
        Shadows.shadowOf(details).clickMenuItem(R.id.menu_share);
        Intent share = Shadows.shadowOf(details).getNextStartedActivity();
        // The share may come wrapped in a chooser, and in that case the SEND intent sits in
        // EXTRA_INTENT.
        Intent sent = Intent.ACTION_CHOOSER.equals(share.getAction())
                ? share.getParcelableExtra(Intent.EXTRA_INTENT) : share;
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        String text = sent.getStringExtra(Intent.EXTRA_TEXT);
        // Only the title is checked in the shared text.
        assertTrue(text, text.contains("iPhone 12 128GB"));
    }
}
