/*
 * Concrete row holder that shows a notification's title, relative time and icon, and opens the
 * notification on tap. setItem fills the views and styles them by status. updateStatus, reached
 * from openNotification after a tap, restyles the same row, so its look changes without rebinding.
 * Colors and background come from the config's per-status cell settings, with NotificationDefaults
 * filling the gaps.
 */
package com.solrarel.notificationhub.views.holder;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrarel.notificationhub.R;
import com.solrarel.notificationhub.HubConfigBuilder;
import com.solrarel.notificationhub.NotificationDefaults;
import com.solrarel.notificationhub.NotificationHub;
import com.solrarel.notificationhub.model.Notification2;
import com.solrarel.notificationhub.util.FontCache;
import com.solrarel.notificationhub.util.RelativeTimeFormatter;
import com.solrarel.notificationhub.views.emptystate.EmptyStateConfig;

public class NotificationItemHolder extends BaseNotificationHolder implements View.OnClickListener {
    public ImageView iconView;
    public TextView titleView;
    public TextView dateView;

    public NotificationItemHolder(View itemView) {
        super(itemView);
        // The whole row is the click target; findViewById returns null for ids the layout lacks,
        // and the set helpers below skip null views.
        rootView.setOnClickListener(this);
        iconView = (ImageView) itemView.findViewById(R.id.notification_icon);
        titleView = (TextView) itemView.findViewById(R.id.notification_title);
        dateView = (TextView) itemView.findViewById(R.id.notification_date);
    }

    @Override
    public void onClick(View v) {
        if (item != null)
            openNotification(item);
    }

    @Override
    public void updateStatus(String status) {
        super.updateStatus(status);
        applyStyle(status);
    }

    @Override
    public void setItem(Notification2 item) {
        super.setItem(item);

        if (item != null) {
            setText(titleView, item.getTitle());
            setText(dateView, RelativeTimeFormatter.toTimeAgo(item.getTimestamp()));
            applyStyle(item.getStatus());
            loadImage(iconView);
        } else {
            setText(titleView, "");
            setText(dateView, "");
        }
    }

    /**
     * Background and both text colors fall back to NotificationDefaults when the config value is
     * null, but typefaces and their styles come only from the config. The title uses getMessage as
     * the font name and getMargin as the Typeface style; the date uses getButtonText and
     * getGravity. For example, for status "opened" with no configured title color, the title takes
     * the "opened" default from NotificationDefaults.
     */
    protected void applyStyle(String status) {
        Context context = rootView.getContext();
        EmptyStateConfig config = getConfig().getCellConfig(status);
        EmptyStateConfig fallback = NotificationDefaults.getCellConfigForStatus(status);

        Integer bgRes = config.getDrawableRes();
        setBackgroundRes(bgRes == null ? fallback.getDrawableRes() : bgRes);

        Integer titleColor = config.getTitleRes();
        titleColor = titleColor == null ? fallback.getTitleRes() : titleColor;
        setTextColorRes(titleView, titleColor);

        Typeface titleTypeface = FontCache.INSTANCE.getTypeface(context, config.getMessage());
        setTypefaceStyle(titleView, titleTypeface, config.getMargin());

        Integer dateColor = config.getButtonRes();
        dateColor = dateColor == null ? fallback.getButtonRes() : dateColor;
        setTextColorRes(dateView, dateColor);

        Typeface dateTypeface = FontCache.INSTANCE.getTypeface(context, config.getButtonText());
        setTypefaceStyle(dateView, dateTypeface, config.getGravity());
    }

    /**
     * color is a resource id resolved through the row's context; null skips the call, so the view
     * keeps its current color.
     */
    protected void setTextColorRes(TextView view, Integer color) {
        if (view != null && color != null) {
            view.setTextColor(getResources().getColor(color));
        }
    }

    protected void setText(TextView view, CharSequence text) {
        if (view != null)
            view.setText(text);
    }

    protected void setTypefaceStyle(TextView view, Typeface face, int style) {
        if (view != null)
            view.setTypeface(face, style);
    }

    /**
     * Null keeps the current background, which a recycled row then carries over from its previous
     * status.
     */
    protected void setBackgroundRes(Integer bg) {
        if (bg != null)
            rootView.setBackgroundResource(bg);
    }

    @Override
    public HubConfigBuilder getConfig() {
        return NotificationHub.getCurrentInstance().getConfig();
    }

    protected Resources getResources() {
        return rootView.getContext().getResources();
    }
}
