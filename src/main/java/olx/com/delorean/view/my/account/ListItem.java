/*
 * Custom row view that inflates its own layout into itself, binds the arrow, title and description
 * with ButterKnife and stacks them vertically. Callers then fill it through setData.
 */
package olx.com.delorean.view.my.account;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.letgo.ar.R;

public class ListItem extends LinearLayout {
    @BindView(R.id.arrow)
    ImageView arrow;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.description)
    TextView description;


    public ListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView();
    }

    private void setupView() {
        // Inflation must come before binding, because bind looks up the views among the children
        // just added.
        inflate(getContext(), getLayoutResource(), this);
        ButterKnife.bind(this);
        setOrientation(VERTICAL);
    }

    public void setData(boolean showArrow, String titleString, String description) {
        // The arrow is fully removed from layout when hidden, not just made invisible.
        arrow.setVisibility(showArrow ? VISIBLE : GONE);
        title.setText(titleString);
        // A null description leaves the view as it was, so a description shown by an earlier call
        // stays visible.
        if (description != null) {
            this.description.setVisibility(VISIBLE);
            this.description.setText(description);
        }
    }

    private int getLayoutResource() {
        return R.layout.view_list_item;
    }
}
