/*
 * Binds views for SafetyTipBottomSheetDialog in ButterKnife's style. The constructor finds the
 * recycler and button in the source view, assigns them to the target's fields and routes debounced
 * button taps to target.onClick(). unbind clears those fields and the click listener, and may run
 * only once.
 */
package olx.com.delorean.dialog;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.letgo.ar.R;

public class SafetyTipBottomSheetDialog_ViewBinding implements Unbinder {

    private SafetyTipBottomSheetDialog target;
    private View safetyTipActionView;

    public SafetyTipBottomSheetDialog_ViewBinding(SafetyTipBottomSheetDialog target, View source) {
        this.target = target;

        target.tipsRecyclerView = Utils.findRequiredViewAsType(source, R.id.tips_recycler_view, "field 'tipsRecyclerView'", RecyclerView.class);
        // A missing safety_tip_action view raises an error whose message names both the field and
        // the onClick method that depend on it.
        View view = Utils.findRequiredView(source, R.id.safety_tip_action, "field 'safetyTipButton' and method 'onClick'");
        target.safetyTipButton = Utils.castView(view, R.id.safety_tip_action, "field 'safetyTipButton'", AppCompatButton.class);
        safetyTipActionView = view;
        // The debouncing listener ignores taps that arrive in quick succession, so onClick is not
        // run twice by a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        SafetyTipBottomSheetDialog target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tipsRecyclerView = null;
        target.safetyTipButton = null;

        safetyTipActionView.setOnClickListener(null);
        safetyTipActionView = null;
    }
}
