/*
 * Panel showing favourite and view counts as text. The constructor inflates its layout, binds both
 * counters and shows "0" in each until setFavourites or setViews is called. Values are shown
 * exactly as passed, with no number formatting.
 */
package olx.com.delorean.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.letgo.ar.R;

public class StatisticsView extends LinearLayout {
    @BindView(R.id.statistics_favourites_counter)
    TextView favsCounter;

    @BindView(R.id.statistics_views_counter)
    TextView viewsCounter;

    public StatisticsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    protected void initView() {
        // Binding must follow the inflate, since the counters are found among the inflated
        // children.
        inflate(getContext(), R.layout.view_statistics, this);
        ButterKnife.bind(this);
        setFavourites("0");
        setViews("0");
    }

    public void setFavourites(String value) {
        favsCounter.setText(value);
    }

    public void setViews(String value) {
        viewsCounter.setText(value);
    }
}
