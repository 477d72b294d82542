/*
 * Menu row view with an icon, title, description and divider, inflated into itself and bound with
 * ButterKnife. MyAccountFragment fills each of its three entries through setData.
 */
package olx.com.delorean.view.my.account;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.letgo.ar.R;

public class MyAccountItem extends LinearLayout {
    @BindView(R.id.icon)
    ImageView icon;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.description)
    TextView description;

    /**
     * Bound, but setData never changes it, so it keeps the visibility the layout gives it.
     */
    @BindView(R.id.divider)
    View divider;


    public MyAccountItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView();
    }

    private void setupView() {
        inflate(getContext(), getLayoutResource(), this);
        // Binding follows inflation so the child ids can be found.
        ButterKnife.bind(this);
        setOrientation(VERTICAL);
    }

    public void setData(int iconId, String titleString, String description) {
        // The icon is set on every call, whatever id is passed.
        icon.setImageResource(iconId);
        title.setText(titleString);
        // A null description leaves the view in its previous state; a non-null one turns it on and
        // sets the text.
        if (description != null) {
            this.description.setVisibility(VISIBLE);
            this.description.setText(description);
        }
    }

    private int getLayoutResource() {
        return R.layout.my_account_list_item;
    }
}
