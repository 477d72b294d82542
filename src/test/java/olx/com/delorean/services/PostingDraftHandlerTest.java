/*
 * Runs the session component's PostingDraftHandler after SignedIn.locatedCountry, with a paused
 * looper and Robolectric's system clock moved by hand to space the taps. Each
 * startPostingWithDraftCheck call passes a callback that counts starts. The first tap starts
 * posting, and a tap 600 ms later is dropped. After a draft with version 0 is stored, a tap 2 s
 * later starts posting, the draft is cleared and no dialog was ever shown.
 */
package olx.com.delorean.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import olx.com.delorean.SignedIn;
import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.domain.posting.entity.PostingDraft;
import olx.com.delorean.domain.posting.repository.PostingDraftRepository;
import olx.com.delorean.util.GsonFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * Job 41: the draft check's rules that ask nothing: with no draft posting starts at once, a tap within a second of
 * the last is dropped, and a draft stored by another version of the app is removed without a question.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PostingDraftHandlerTest {

    @Test
    public void startsAtOnceWithoutACurrentDraftAndDropsQuickTaps() throws Exception {
        SignedIn.locatedCountry();
        DeloreanApplication app = DeloreanApplication.getInstance();
        PostingDraftHandler handler = app.getSessionComponent().getPostingDraftHandler();
        PostingDraftRepository drafts = app.getSessionComponent().getPostingDraftRepository();
        AtomicInteger started = new AtomicInteger();

        // Moving the clock 5 s ahead first keeps the first tap outside the one-second window.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        handler.startPostingWithDraftCheck(app, started::incrementAndGet);
        // 600 ms is under one second, so the second tap is dropped and the count stays at 1.
        ShadowSystemClock.advanceBy(Duration.ofMillis(600));
        handler.startPostingWithDraftCheck(app, started::incrementAndGet);
        assertEquals("the second tap came within a second", 1, started.get());

        // Gson fills only version 0 and the title. The handler removes this draft without asking,
        // which the null draft below confirms.
        drafts.setPostingDraft(GsonFactory.getGson().fromJson("{\"version\":0,\"title\":\"Old table\"}", PostingDraft.class));
        // 2 s is past the one-second window, so this tap is not dropped and the count becomes 2.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        handler.startPostingWithDraftCheck(app, started::incrementAndGet);
        assertEquals(2, started.get());
        assertNull(drafts.getPostingDraft());
        // getLatestDialog returns null only if no dialog was shown at any point in the test.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
