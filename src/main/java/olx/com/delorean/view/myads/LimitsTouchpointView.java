/*
 * Declares a LinearLayout with a limits text field and an action button field; its binding class
 * fills both, and no other behavior is shown.
 */
package olx.com.delorean.view.myads;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

public class LimitsTouchpointView extends LinearLayout {

    @BindView(com.letgo.ar.R.id.limits_text)
    TextView limitsText;

    @BindView(com.letgo.ar.R.id.action_btn)
    TextView actionBtn;

    protected LimitsTouchpointView() {
        super(null);
    }
}
