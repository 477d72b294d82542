/*
 * LinearLayout holding a title and a count label. setCount renders the number as decimal text, so
 * 12 shows as "12". Both labels must be bound through TabView_ViewBinding before either setter is
 * called.
 */
package olx.com.delorean.view;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

public class TabView extends LinearLayout {

    @BindView(com.letgo.ar.R.id.count) TextView countText;
    @BindView(com.letgo.ar.R.id.title) TextView titleTV;

    public void setCount(int count) {
        countText.setText(String.valueOf(count));
    }

    public void setTitle(String title) {
        titleTV.setText(title);
    }

    protected TabView() {
        super(null);
    }
}
