/*
 * Overlay that points at a highlighted view and shows an info box with an image, title, subtitle
 * and call-to-action button. After each size change, a posted task reads the highlight's window
 * position. It then places the box in the opposite half, using the height captured in onMeasure.
 * Clicking the action or close button dismisses the overlay and tells ActionRequiredListener
 * whether it should be shown again.
 */
package olx.com.delorean.view;

import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.letgo.ar.R;

public class TutorialView extends FrameLayout implements View.OnClickListener {

    @BindView(R.id.action_required_close_button) ImageButton closeButton;
    @BindView(R.id.action_required_button) TextView actionButton;
    @BindView(R.id.action_required_image) ImageView image;
    @BindView(R.id.action_required_title) TextView titleTextView;
    @BindView(R.id.action_required_subtitle) TextView subtitleTextView;
    @BindView(R.id.action_required_placeholder) LinearLayout placeholderContainer;
    @BindView(R.id.highlight) HighLightView highLightView;

    private ActionRequiredListener listener;

    /**
     * Measured height of this view, updated on every measure. setInfoViewPosition compares the
     * highlight's position against half of it.
     */
    private int height;

    protected TutorialView() {
        super(null);
    }

    /**
     * Example: with height 2000 and a highlight at y 1200 that is 100 tall, 1200 ≥ 1000, so the
     * box aligns to the bottom with margin 2000 − (1200 − 100) = 900. At y 300 the box goes to the
     * top with margin 400, just below the highlight's bottom edge.
     */
    private void setInfoViewPosition(View highlightView) {
        int[] location = new int[2];
        highlightView.getLocationInWindow(location);
        int y = location[1];
        if (y >= height / 2) {
            placeBottom(height - (y - highlightView.getHeight()));
        } else {
            placeTop(y + highlightView.getHeight());
        }
    }

    /**
     * The listener is told before the view is hidden.
     */
    public void dismiss(boolean showNextTime) {
        if (listener != null) {
            listener.onDismissed(showNextTime);
        }
        setVisibility(GONE);
    }

    public void setCTA(int ctaText) {
        actionButton.setText(ctaText);
    }

    public void setOnActionRequiredListener(ActionRequiredListener actionRequiredListener) {
        this.listener = actionRequiredListener;
    }

    /**
     * Passing 0 removes the opposite alignment rule first. The same params object is reused, so
     * both rules would otherwise be active. The cast requires the box's parent to be a
     * RelativeLayout.
     */
    private void placeBottom(int margin) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) placeholderContainer.getLayoutParams();
        params.setMargins(0, 0, 0, margin);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        placeholderContainer.setLayoutParams(params);
        placeholderContainer.setVisibility(VISIBLE);
    }

    private void placeTop(int margin) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) placeholderContainer.getLayoutParams();
        params.setMargins(0, margin, 0, 0);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        placeholderContainer.setLayoutParams(params);
        placeholderContainer.setVisibility(VISIBLE);
    }

    /**
     * The string resource may hold HTML markup, which fromHtml turns into styled text. A resource
     * id of 0 hides the title.
     */
    private void setTitle(int title) {
        if (title != 0) {
            String html = getResources().getString(title);
            titleTextView.setText(Html.fromHtml(html));
            titleTextView.setVisibility(VISIBLE);
        } else {
            titleTextView.setVisibility(GONE);
        }

    }

    private void setSubtitle(int subtitle) {
        if (subtitle != 0) {
            String html = getResources().getString(subtitle);
            subtitleTextView.setText(Html.fromHtml(html));
            subtitleTextView.setVisibility(VISIBLE);
        } else {
            subtitleTextView.setVisibility(GONE);
        }
    }

    /**
     * A resource id of 0 hides the image instead of loading it.
     */
    public void setImage(int drawableRes) {
        if (drawableRes != 0) {
            image.setImageDrawable(getResources().getDrawable(drawableRes));
            image.setVisibility(VISIBLE);
        } else {
            image.setVisibility(GONE);
        }
    }

    /**
     * The action button dismisses, with showNextTime false, only when a listener is set; without
     * one the click does nothing. The close button always dismisses with true.
     */
    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.action_required_button:
                if (listener != null) {
                    listener.onActionRequired();
                    dismiss(false);
                }
                break;
            case R.id.action_required_close_button:
                dismiss(true);
                break;

        }
    }

    /**
     * getDefaultSize takes the spec size for exact or at-most specs. It keeps the current height
     * when the spec is unspecified.
     */
    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        height = getDefaultSize(getHeight(), heightMeasureSpec);
    }

    @Override protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Posting defers positioning until after the current layout pass, when the highlight's
        // window location reflects the new size.
        new Handler().post(new Runnable() {
            @Override public void run() {
                setInfoViewPosition(highLightView.getHiglightView());
            }
        });
    }

    public interface ActionRequiredListener {
        void onActionRequired();

        void onDismissed(boolean showNextTime);
    }
}
