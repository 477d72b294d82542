/*
 * Signs in, opens Sell from home, picks Computers, fills the title and description, taps next and
 * backs out, which leaves a stored draft holding the title. Tapping Sell again shows the draft
 * dialog. Its neutral button reopens posting with the title shown. After leaving again, its
 * positive button clears the draft, and the new posting's empty title counter reads "0/70". The
 * looper is paused, so each tap is followed by Screens.idle before the next step reads its result.
 */
package olx.com.delorean.services;

import static olx.com.delorean.Screens.tap;
import static olx.com.delorean.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;

import com.letgo.ar.R;

import java.time.Duration;
import java.util.List;

import olx.com.delorean.Screens;
import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.dialog.CustomAlertDialog;
import olx.com.delorean.domain.posting.repository.PostingDraftRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * Job 41: Ana leaves a posting after its details step; the Sell tab then finds her draft and asks. "Continue"
 * opens the posting with her title kept; "new" drops the draft and the posting starts empty.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h1400dp")
public class PostingDraftTest {

    @Test
    public void theSellTabResumesOrDiscardsTheDraft() throws Exception {
        Screens.signIn("ana@example.com", "secret1");
        PostingDraftRepository drafts = DeloreanApplication.getInstance().getSessionComponent().getPostingDraftRepository();
        Activity home = Screens.homeAgain();
        Screens.tab(home, R.id.navigation_sell_active);
        // Screens.next returns the activity that home started, here the posting screen.
        Activity posting = Screens.next(home);
        Screens.tap(posting, "Computers");
        waitFor("the details step", () -> posting.findViewById(R.id.title_field) != null);
        Screens.type(posting.findViewById(R.id.title_field), "Dell laptop 15 inch");
        Screens.type(posting.findViewById(R.id.description_field), "Good condition, with its box");
        tap(posting, R.id.next_button);
        // The draft is saved only after the details step, so the stored title can be checked right
        // after leaving.
        leave(home, posting);
        assertEquals("Dell laptop 15 inch", drafts.getPostingDraft().getTitle());

        CustomAlertDialog asked = sell(home);
        assertTrue(dialogShows(asked, "Pending draft header"));
        // The neutral button leads to resuming: the next posting screen must show the saved title.
        Screens.tap(asked.getButton(DialogInterface.BUTTON_NEUTRAL));
        Screens.idle();
        Activity resumed = Screens.next(home);
        Screens.tap(resumed, "Computers");
        waitFor("the details step", () -> resumed.findViewById(R.id.title_field) != null);
        assertTrue(Screens.texts(resumed).contains("Dell laptop 15 inch"));
        leave(home, resumed);

        // The positive button drops the draft, which the null repository read right after
        // confirms.
        Screens.tap(sell(home).getButton(DialogInterface.BUTTON_POSITIVE));
        Screens.idle();
        assertNull(drafts.getPostingDraft());
        Activity fresh = Screens.next(home);
        Screens.tap(fresh, "Computers");
        waitFor("the details step", () -> fresh.findViewById(R.id.title_field) != null);
        // "0/70" is the title field's character counter with nothing typed, so the old title was
        // not carried over.
        assertTrue(Screens.texts(fresh).contains("0/70"));
    }

    /** Home's Sell tab, tapped a while after the last tap; returns the draft dialog it shows. */
    private static CustomAlertDialog sell(Activity home) {
        // The 2 s step keeps this tap from being dropped as a quick repeat of the last one.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        // Selecting search first means Sell is selected anew rather than already being the current
        // item.
        Screens.tab(home, R.id.navigation_search);
        Screens.tab(home, R.id.navigation_sell_active);
        // The cast expects the latest dialog to be the draft dialog; any other dialog type fails
        // with ClassCastException.
        return (CustomAlertDialog) ShadowDialog.getLatestDialog();
    }

    /** The user backs out of the posting to home. */
    private static void leave(Activity home, Activity posting) throws InterruptedException {
        // Posting has several steps, so back is pressed and queued work run until the activity is
        // finishing.
        while (!posting.isFinishing()) {
            posting.onBackPressed();
            Screens.idle();
        }
        // Hands the posting's result back to home, as the system does when an activity finishes.
        Screens.returnResult(home, posting);
    }

    private static boolean dialogShows(CustomAlertDialog dialog, String text) {
        List<String> texts = Screens.texts(dialog.getWindow().getDecorView());
        return texts.contains(text);
    }
}
