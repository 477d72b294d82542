/*
 * Search card that uses the view_search_by_name layout and adds the location icon as a third tap
 * target, so a tap on the icon reaches the parent's onClick and starts auto-location.
 */
package olx.com.delorean.view.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import butterknife.BindView;

import com.letgo.ar.R;

public class SearchByNameView extends SearchByNameDefaultView {

    @BindView(R.id.search_map_location_icon)
    ImageView mapIcon;

    public SearchByNameView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init() {
        super.init();
        // Checked after super.init(), which skips inflating and binding in edit mode and so leaves
        // mapIcon null there.
        if (mapIcon != null) {
            mapIcon.setOnClickListener(this);
        }
    }

    @Override
    protected int getDefaultView() {
        return R.layout.view_search_by_name;
    }
}
