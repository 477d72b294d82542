/*
 * Layout holding three ImageViews bound by id for Google, Facebook and phone; onFinishInflate only
 * calls through to the parent.
 */
package olx.com.delorean.view;

import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

public class SocialVerificationsView extends LinearLayout {
    @BindView(com.letgo.ar.R.id.google) ImageView google;
    @BindView(com.letgo.ar.R.id.facebook) ImageView facebook;
    @BindView(com.letgo.ar.R.id.phone) ImageView phone;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    protected SocialVerificationsView() {
        super(null);
    }

}
