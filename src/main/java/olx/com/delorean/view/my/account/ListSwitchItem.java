/*
 * Row view with a title, subtitle, divider and a switch that displays a checked state. setData
 * fills the title, state and divider, setDataWithSubTitle adds the subtitle on top of that, and
 * isVerified reads the state back from the switch.
 */
package olx.com.delorean.view.my.account;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.letgo.ar.R;

public class ListSwitchItem extends LinearLayout{
    @BindView(R.id.divider)
    View divider;

    /**
     * The status switch lives in the field named verified; isVerified reads it.
     */
    @BindView(R.id.status)
    Switch verified;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.sub_title)
    TextView subTitle;


    public ListSwitchItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView();
    }

    private void setupView() {
        inflate(getContext(), getLayoutResource(), this);
        setOrientation(VERTICAL);
        // Binding runs after inflation so the ids already exist in the view tree.
        ButterKnife.bind(this);
    }

    private int getLayoutResource() {
        return R.layout.view_list_switch_item;
    }

    public void setData(String title, boolean checked, boolean showDivider) {
        // The switch is made non-clickable so a tap does not change it; its state comes only from
        // setData.
        this.verified.setClickable(false);
        this.title.setText(title);
        this.verified.setChecked(checked);
        this.divider.setVisibility(showDivider ? View.VISIBLE : View.GONE);
    }

    public void setDataWithSubTitle(String titleString, String subTitleString, boolean checked, boolean showDivider) {
        // The shared fields are set first and the subtitle last. setData alone never changes the
        // subtitle text.
        setData(titleString,checked,showDivider);
        subTitle.setText(subTitleString);
    }

    public boolean isVerified() {
        return verified.isChecked();
    }
}
