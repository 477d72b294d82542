/*
 * ButterKnife binding for the transition fragment. It fills the progress, status and retry fields
 * and attaches a debounced listener that calls onRetryClicked. unbind clears the fields and
 * detaches the listener.
 */
package olx.com.delorean.view.posting.postingFlow;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.letgo.ar.R;

/**
 * Binds progress, statusText and retryButton; routes clicks to onRetryClicked.
 */
public class PostingTransitionFragment_ViewBinding implements Unbinder {

    private PostingTransitionFragment target;
    private View retryButtonView;

    public PostingTransitionFragment_ViewBinding(PostingTransitionFragment target, View source) {
        this.target = target;

        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
        target.statusText = Utils.findRequiredViewAsType(source, R.id.status_text, "field 'statusText'", TextView.class);
        // The retry button is both a field and a click target. The fragment's field is a plain
        // View, so no cast is needed and one lookup serves both.
        View view = Utils.findRequiredView(source, R.id.retry_button, "field 'retryButton' and method 'onRetryClicked'");
        target.retryButton = view;
        retryButtonView = view;
        // Debouncing stops a fast double tap from calling onRetryClicked twice and starting the
        // posting service twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRetryClicked();
            }
        });
    }

    @Override
    public void unbind() {
        PostingTransitionFragment target = this.target;
        // A second unbind throws because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progress = null;
        target.statusText = null;
        target.retryButton = null;

        // The listener is detached so the retry view no longer calls into the fragment after
        // unbind.
        retryButtonView.setOnClickListener(null);
        retryButtonView = null;
    }
}
