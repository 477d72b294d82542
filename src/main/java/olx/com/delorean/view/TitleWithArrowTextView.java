/*
 * Title header whose arrow icon shows an expanded or collapsed state. The title comes from the
 * view's XML attribute, and expand and collapse swap between the up and down arrows. The state
 * survives save and restore in a Bundle. The listener hears about the state only on restore, not
 * when expand or collapse is called directly.
 */
package olx.com.delorean.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.letgo.ar.R;

import olx.com.delorean.util.DrawableUtils;

public class TitleWithArrowTextView extends LinearLayout {

    @BindView(R.id.title_text_view) TextView titleTextView;
    /**
     * Starts expanded, which matches the up arrow set in setup.
     */
    private boolean expanded = true;
    private ExpandListener listener;

    public TitleWithArrowTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(context, attrs);
    }

    private void setup(Context context, AttributeSet attrs) {
        inflate(getContext(), R.layout.title_with_arrow_text_view, this);
        ButterKnife.bind(this);
        TypedArray a = context.obtainStyledAttributes(attrs, com.norravia.resources.R.styleable.TitleWithArrowTextView);
        // A missing attribute yields null, which is shown as an empty title.
        String title = a.getString(0);

        title = title == null ? "" : title;

        titleTextView.setText(title);
        DrawableUtils.setCompoundDrawables(titleTextView, R.color.textColorPrimaryDark, 0, 0, R.drawable.ic_arrow_up, 0);
        // Recycling returns the TypedArray for reuse, so it must come after the last read.
        a.recycle();
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void collapse() {
        expanded = false;
        DrawableUtils.setCompoundDrawables(titleTextView, R.color.textColorPrimaryDark, 0, 0, R.drawable.ic_down_arrow, 0);
    }

    public void expand() {
        expanded = true;
        DrawableUtils.setCompoundDrawables(titleTextView, R.color.textColorPrimaryDark, 0, 0, R.drawable.ic_arrow_up, 0);
    }

    /**
     * Wraps the parent's state together with the flag so both come back in onRestoreInstanceState.
     */
    @Override public Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("superState", super.onSaveInstanceState());
        bundle.putBoolean("IS_EXPANDED", expanded);
        return bundle;
    }

    @Override public void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) { // implicit null check
            Bundle bundle = (Bundle) state;
            expanded = bundle.getBoolean("IS_EXPANDED");
            // Reapplies the matching arrow, since setting the restored flag alone would not change
            // the icon.
            if (isExpanded()) {
                expand();
            } else {
                collapse();
            }
            if (listener != null) {
                listener.onExpandedChanged(expanded);
            }
            // Hands the parent its own saved state rather than the wrapper Bundle. A state that is
            // not a Bundle goes up unchanged.
            state = bundle.getParcelable("superState");
        }
        super.onRestoreInstanceState(state);
    }


    public void setListener(ExpandListener listener) {
        this.listener = listener;
    }

    public interface ExpandListener {
        void onExpandedChanged(boolean isExpanded);
    }
}
