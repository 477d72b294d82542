/*
 * Row holder for separator items. It shows the separator's name and reports a tap on that name as
 * a plain item click with the row's adapter position.
 */
package olx.com.delorean.view.location.holders;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.letgo.ar.R;

import olx.com.delorean.domain.entity.location.SeparatorItem;

public class LocationSeparatorHolder extends LocationBaseHolder {

    @BindView(R.id.place_separator_name)
    TextView text;

    public LocationSeparatorHolder(View itemView) {
        super(itemView);
    }

    @OnClick(R.id.place_separator_name)
    public void onClick(View view) {
        listener.onItemClick(getAdapterPosition());
    }

    @Override
    public void accept(SeparatorItem separatorItem) {
        text.setText(separatorItem.getName());
    }
}
