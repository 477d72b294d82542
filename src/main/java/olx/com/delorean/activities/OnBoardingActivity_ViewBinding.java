/*
 * Connects the onboarding layout to OnBoardingActivity. The constructor finds both required views,
 * stores the skip view in the activity's notNow field and attaches debouncing click listeners that
 * call the activity's handlers. It keeps its own references to both views, so unbind can detach
 * the listeners and clear the activity's field.
 */
package olx.com.delorean.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.letgo.ar.R;

/**
 * Binds the "not now" view and routes the two buttons' clicks to onStartClicked and onNotNowClicked.
 */
public class OnBoardingActivity_ViewBinding implements Unbinder {

    private OnBoardingActivity target;
    private View startView;
    private View notNowView;

    public OnBoardingActivity_ViewBinding(OnBoardingActivity target, View source) {
        this.target = target;

        View view = Utils.findRequiredView(source, R.id.onboarding_start, "method 'onStartClicked'");
        startView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onStartClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.onboarding_not_now, "field 'notNow' and method 'onNotNowClicked'");
        // Fills the activity's field that carries @BindView.
        target.notNow = view;
        notNowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNotNowClicked();
            }
        });
    }

    @Override
    public void unbind() {
        OnBoardingActivity target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.notNow = null;

        startView.setOnClickListener(null);
        startView = null;
        notNowView.setOnClickListener(null);
        notNowView = null;
    }
}
