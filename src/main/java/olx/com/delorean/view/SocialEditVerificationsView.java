/*
 * Horizontal row that shows one verification method as a titled, tinted icon beside a switch that
 * only displays whether the method is verified.
 */
package olx.com.delorean.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.letgo.ar.R;

import olx.com.delorean.util.DrawableUtils;

public class SocialEditVerificationsView extends LinearLayout {

    @BindView(R.id.view_profile_social_title)
    TextView title;
    @BindView(R.id.status)
    Switch verified;

    public SocialEditVerificationsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.HORIZONTAL);
        // Inflated into this view before ButterKnife.bind, which finds the title and switch among
        // the new children.
        inflate(getContext(), R.layout.view_profile_social, this);
        ButterKnife.bind(this);
    }

    public void bindVerification(String titleString, int iconResourceId, int colorRes, boolean checked) {
        // Not clickable, so users cannot toggle it; only bindVerification changes its state.
        verified.setClickable(false);
        title.setText(titleString);
        // Checked rows tint the icon with colorRes; unchecked rows fall back to
        // textColorPrimaryDark.
        setTitleDrawable(iconResourceId, checked ? colorRes : R.color.textColorPrimaryDark);
        verified.setChecked(checked);
    }


    /**
     * The first parameter is the icon resource and the second is the color passed to
     * DrawableUtils; zeros fill the other drawable slots.
     */
    private void setTitleDrawable(int profileIconGoogle, int textColorPrimary) {
        DrawableUtils.setCompoundDrawables(this.title, textColorPrimary, profileIconGoogle, 0, 0, 0);
    }

}
