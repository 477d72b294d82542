/*
 * Shows an ErrorWidget as a full-width row with an optional title, subtitle, image and action
 * button. The class is typed on ErrorWidget, so bind needs no cast. Each part is shown only when
 * the widget supplies it, and the action button reports the widget's own action type.
 */
package olx.com.delorean.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.letgo.ar.R;

import olx.com.delorean.domain.searchexp.entity.ErrorWidget;
import olx.com.delorean.domain.searchexp.entity.WidgetActionListener;
import olx.com.delorean.util.DrawableUtils;
import olx.com.delorean.util.TextFormatter;

public class ErrorViewHolder  extends WidgetViewHolder<ErrorWidget> {

    @BindView(R.id.error_title) TextView title;
    @BindView(R.id.error_image) AppCompatImageView image;
    @BindView(R.id.error_subtitle) TextView subtitle;
    @BindView(R.id.error_action) TextView action;
    @BindView(R.id.error_container) LinearLayout container;

    public ErrorViewHolder(View itemView,
                           WidgetActionListener widgetActionListener) {
        super(itemView, widgetActionListener);

        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(ErrorWidget data, int position) {
        // Empty parts use GONE, which removes them from the layout instead of keeping their space.
        if (TextFormatter.isEmpty(data.getAction())) {
            action.setVisibility(View.GONE);
        } else {
            action.setText(data.getAction());
            action.setOnClickListener(v -> onActionClick(data, v));
            action.setVisibility(View.VISIBLE);
        }

        if (TextFormatter.isEmpty(data.getTitle())) {
            title.setVisibility(View.GONE);
        } else {
            title.setText(data.getTitle());
            title.setVisibility(View.VISIBLE);
        }

        if (TextFormatter.isEmpty(data.getSubtitle())) {
            subtitle.setVisibility(View.GONE);
        } else {
            subtitle.setText(data.getSubtitle());
            subtitle.setVisibility(View.VISIBLE);
        }

        // A resource id of 0 means the widget has no image.
        if(data.getImageResourse() != 0) {
            DrawableUtils.setDrawable(image, data.getImageResourse());
            image.setVisibility(View.VISIBLE);
        } else {
            image.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the widget's own action type with no payload.
     */
    private void onActionClick(ErrorWidget data, View v) {
        widgetActionListener.onWidgetAction(data.getActionType(), null);
    }



    /**
     * Spans every column of the staggered grid; parent must use StaggeredGridLayoutManager for the
     * cast to succeed.
     */
    public static View inflateView(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_error_widget, parent, false);
        ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).setFullSpan(true);
        return view;
    }
}
