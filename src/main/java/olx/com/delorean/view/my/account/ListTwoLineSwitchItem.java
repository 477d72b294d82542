/*
 * Two-line row with an optional icon, a title, an optional description, a divider and a switch.
 * setData shows the icon only for a non-zero resource id and the description only when it is
 * non-null. setSwitch makes the switch visible, sets its state and attaches the listener, also
 * keeping that listener in a field.
 */
package olx.com.delorean.view.my.account;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.letgo.ar.R;

public class ListTwoLineSwitchItem extends LinearLayout{
    @BindView(R.id.icon)
    ImageView icon;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.description)
    TextView description;

    @BindView(R.id.divider)
    View divider;

    @BindView(R.id.switchItem)
    Switch switchItem;

    /**
     * Holds the last listener passed to setSwitch; it is null until setSwitch is called.
     */
    CompoundButton.OnCheckedChangeListener onCheckedChangeListener = null;


    public ListTwoLineSwitchItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView();
    }

    private void setupView() {
        inflate(getContext(), getLayoutResource(), this);
        ButterKnife.bind(this);
        setOrientation(VERTICAL);
    }

    public void setData(int iconId, String titleString, String description, boolean showDivider) {
        // Zero means no icon, so the icon keeps the layout's visibility. For example, setData(0,
        // "Title", null, true) changes only the title and divider.
        if (iconId != 0) {
            icon.setVisibility(VISIBLE);
            icon.setImageResource(iconId);
        }
        title.setText(titleString);
        if (description != null) {
            this.description.setVisibility(VISIBLE);
            this.description.setText(description);
        }
        // The divider is set on every call, unlike the icon and description, which are only ever
        // turned on.
        this.divider.setVisibility(showDivider ? VISIBLE : GONE);
    }

    public void setSwitch(boolean state, CompoundButton.OnCheckedChangeListener onCheckedChangeListener){
        // The switch is shown only once setSwitch is called; setData never touches it.
        switchItem.setVisibility(VISIBLE);
        // The state is set before the new listener is attached, so setting it does not trigger
        // that listener.
        switchItem.setChecked(state);
        switchItem.setOnCheckedChangeListener(onCheckedChangeListener);
        this.onCheckedChangeListener = onCheckedChangeListener;
    }


    private int getLayoutResource() {
        return R.layout.view_list_two_line_switch_item;
    }
}
