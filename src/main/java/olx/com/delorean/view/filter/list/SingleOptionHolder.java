/*
 * List row that shows a single-option filter's title and current choice, and reports taps to the
 * field.
 */
package olx.com.delorean.view.filter.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.letgo.ar.R;

import olx.com.delorean.domain.entity.category.Value;
import olx.com.delorean.domain.entity.filter.search_fields.SingleOptionFilterField;

public class SingleOptionHolder extends FilterHolder{

    @BindView(R.id.item_preference_title) TextView title;
    @BindView(R.id.item_preference_subtitle) TextView subtitle;
    @BindView(R.id.item_preference_image) ImageView icon;
    @BindView(R.id.right_icon) ImageView rightIcon;

    SingleOptionHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }

    /**
     * Resets icon and drawable visibility on every bind, because rows are recycled and may keep
     * the look of another field.
     */
    @Override public void populate(final SingleOptionFilterField field) {
        title.setText(field.getTitle());
        // The subtitle shows the name of the currently selected option.
        subtitle.setText(field.getData().name);
        subtitle.setVisibility(View.VISIBLE);
        subtitle.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
        icon.setVisibility(View.GONE);
        rightIcon.setVisibility(View.VISIBLE);
        // The listener is replaced on every bind, so a recycled row reports the field it currently
        // shows, passing the holder's selectedFilter.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                field.onSelected(selectedFilter);
            }
        });
    }
}
