/*
 * Gates the start of a new posting. It ignores taps that come within one second of the last
 * accepted one and drops a saved draft that is not the current version. If a usable draft remains,
 * it asks the user whether to start new or continue before invoking the callback. Both dialog
 * choices end with the same callback; they differ in whether the draft is cleared first and which
 * tracking event fires.
 */
package olx.com.delorean.services;

import android.content.Context;
import android.content.DialogInterface;
import android.os.SystemClock;

import com.google.gson.Gson;
import com.letgo.ar.R;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import olx.com.delorean.dialog.CustomAlertDialog;
import olx.com.delorean.domain.posting.entity.PostingDraft;
import olx.com.delorean.domain.posting.repository.PostingDraftRepository;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.util.CrashReporter;
import olx.com.delorean.util.GsonFactory;

public class PostingDraftHandler {

    private PostingDraftRepository postingDraftRepository;
    private TrackingService trackingService;

    /**
     * The time of the last accepted tap on the elapsedRealtime clock; starting at 0 lets the first
     * tap through.
     */
    private long lastClickTime = 0;

    public interface StartPostingCallback {
        void startPosting();
    }

    public PostingDraftHandler(PostingDraftRepository postingDraftRepository, TrackingService trackingService) {
        this.postingDraftRepository = postingDraftRepository;
        this.trackingService = trackingService;
    }

    public void startPostingWithDraftCheck(Context context, StartPostingCallback startPostingCallback) {

        // elapsedRealtime is monotonic and unaffected by wall-clock changes. Example: an accepted
        // tap at 5,000 ms and a next tap at 5,600 ms give 600 < 1000, so it is ignored; a tap at
        // 6,100 ms passes.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return;
        }

        // Stamped before the draft check, so the debounce applies whichever path follows.
        lastClickTime = SystemClock.elapsedRealtime();
        PostingDraft postingDraft = postingDraftRepository.getPostingDraft();

        if (postingDraft != null && !postingDraft.isCurrentVersion()) { // Remove old incompatible draft
            // Discard draft and start new posting
            postingDraftRepository.setPostingDraft(null);
            postingDraft = null;
        }
        if (postingDraft != null) {
            // show dialog to inform that a draft has been found
            String categoryId = postingDraft.getCategoryId();
            new CustomAlertDialog.Builder(context)
                    .setTitle(context.getResources().getString(R.string.pending_draft_header))
                    .setMessage(context.getResources().getString(R.string.pending_draft_content))
                    .setPositiveButtonText(context.getResources().getString(R.string.pending_draft_action_new))
                    .setNeutralButtonText(context.getResources().getString(R.string.pending_draft_action_continue))
                    .setPositiveButton((DialogInterface dialog, int which) -> {
                        CrashReporter.logMessage("Discarded old draft");

                        // Clearing first means the posting flow started by the callback finds no
                        // draft.
                        postingDraftRepository.setPostingDraft(null);
                        trackingService.postingTapStartNewAd();

                        startPostingCallback.startPosting();
                    })
                    .setNeutralButton((DialogInterface dialog, int which) -> {
                        CrashReporter.logMessage("Continue with old draft");
                        Gson mGson = GsonFactory.getGson();
                        // Reads the draft again from the repository when the button is pressed,
                        // rather than using the one checked above, and logs it as JSON.
                        PostingDraft draft = postingDraftRepository.getPostingDraft();
                        CrashReporter.logMessage(!(mGson instanceof Gson) ? mGson.toJson(draft) :
                                GsonInstrumentation.toJson(mGson, draft));

                        trackingService.postingTapContinueDraft(categoryId);

                        startPostingCallback.startPosting();
                    })
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .show();
        } else {
            // With no draft, or an outdated one just removed, posting starts at once without a
            // dialog.
            startPostingCallback.startPosting();
        }
    }
}
