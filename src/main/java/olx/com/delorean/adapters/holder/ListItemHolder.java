/*
 * Displays a generic list row with a title, an optional subtitle, an optional left icon and a
 * right-side icon. It serves both plain IListItem entries and, through the FilterHolder populate
 * overloads, location, range, select and category filter fields. Each populate fills in the texts,
 * hides the left icon, sets a row click that hands selectedFilter to the filter, and shows the
 * right icon last. bind() fills only the texts and the left icon and leaves the right icon hidden.
 * onClick reports the row's layout position to clickListener.
 */
package olx.com.delorean.adapters.holder;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.letgo.ar.R;

import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.domain.entity.IListItem;
import olx.com.delorean.domain.entity.filter.search_fields.CategoryFilterField;
import olx.com.delorean.domain.entity.filter.search_fields.LocationFilterField;
import olx.com.delorean.domain.entity.filter.search_fields.RangeFilterField;
import olx.com.delorean.domain.entity.filter.search_fields.SelectFilterField;
import olx.com.delorean.util.DrawableUtils;
import olx.com.delorean.view.filter.list.FilterHolder;

public class ListItemHolder extends FilterHolder {

    @BindView(R.id.item_preference_title) TextView title;
    @BindView(R.id.item_preference_subtitle) TextView subtitle;
    @BindView(R.id.item_preference_image) ImageView icon;
    @BindView(R.id.right_icon) ImageView rightIcon;

    public ListItemHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void populate(final LocationFilterField filter) {
        setTitle(filter.getTitle());
        // The location subtitle is built by the filter from its own data.
        setSubtitle(filter.getSubtitle(filter.getData()));
        // setIcon also hides rightIcon, so it must run before rightIcon is made visible at the end
        // of this method.
        setIcon(0);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // selectedFilter comes from FilterHolder and is read when the click happens, not
                // when the row is populated.
                filter.onSelected(selectedFilter);
            }
        });
        rightIcon.setVisibility(View.VISIBLE);
    }

    @Override
    public void populate(final RangeFilterField filter) {
        setTitle(filter.getTitle());
        // The localized min and max labels are handed to the filter, which uses them to build its
        // range subtitle.
        setSubtitle(filter.getSubtitle(
            DeloreanApplication.getInstance().getString(R.string.field_min),
            DeloreanApplication.getInstance().getString(R.string.field_max)
        ));
        // This clears any subtitle drawable that a recycled row may still carry from an earlier
        // bind.
        setSubtitleIcon(0);
        setIcon(0);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filter.onSelected(selectedFilter);
            }
        });
        rightIcon.setVisibility(View.VISIBLE);
    }

    @Override
    public void populate(final SelectFilterField filter) {
        setTitle(filter.getTitle());
        // The localized view-all text is passed to the filter's subtitle builder.
        setSubtitle(filter.getSubtitle(DeloreanApplication.getInstance().getString(R.string.notif_action_view_all)));
        setSubtitleIcon(0);
        setIcon(0);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filter.onSelected(selectedFilter);
            }
        });
        rightIcon.setVisibility(View.VISIBLE);
    }

    @Override
    public void populate(final CategoryFilterField filter) {
        setTitle(filter.getTitle());
        setSubtitle(filter.getSubtitle(DeloreanApplication.getInstance().getString(R.string.notif_action_view_all)));
        setSubtitleIcon(0);
        setIcon(0);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filter.onSelected(selectedFilter);
            }
        });
        rightIcon.setVisibility(View.VISIBLE);
    }

    /**
     * No click handler is set here. Because setIcon hides rightIcon, a row reused from a filter
     * loses its right icon.
     */
    public void bind(IListItem item) {
        setTitle(item.getTitle());
        setSubtitle(item.getSubtitle());
        // An icon resource id of 0 from the item hides the left icon.
        setIcon(item.getItemIcon());
        setSubtitleIcon(0);
    }

    private void setSubtitleIcon(int iconDrawableResId) {
        subtitle.setCompoundDrawablesWithIntrinsicBounds(iconDrawableResId, 0, 0, 0);
    }

    private void setSubtitle(String subtitleStr) {
        // A null subtitle hides the subtitle view and centres the title vertically. An empty
        // string still shows the subtitle row, and the title loses its gravity.
        if (subtitleStr == null) {
            subtitle.setVisibility(View.GONE);
            title.setGravity(Gravity.CENTER_VERTICAL);
        } else {
            subtitle.setVisibility(View.VISIBLE);
            title.setGravity(Gravity.NO_GRAVITY);
            subtitle.setText(subtitleStr);
        }
    }

    private void setIcon(int iconDrawableResId) {
        // The value 0 means no icon. Any other id is drawn tinted with textColorPrimaryDark.
        if (iconDrawableResId != 0) {
            DrawableUtils.setTintedDrawable(icon, iconDrawableResId, R.color.textColorPrimaryDark);
            icon.setVisibility(View.VISIBLE);
        } else {
            icon.setVisibility(View.GONE);
        }
        // rightIcon is always hidden here. A caller that wants it shown has to make it visible
        // after calling setIcon.
        rightIcon.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        int position = getLayoutPosition();
        // getLayoutPosition returns NO_POSITION while the holder is not laid out, and
        // clickListener may not be set. In either case the click is dropped.
        if (position != RecyclerView.NO_POSITION && clickListener != null) {
            clickListener.onItemClick(view, position);
        }
    }

    public void setTitle(String title) {
        this.title.setText(title);
    }
}
