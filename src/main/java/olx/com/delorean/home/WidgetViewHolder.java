/*
 * Base for the adapter's row holders: keeps the listener that row actions go to and declares
 * bind(widget, pos), which the adapter calls with the widget at that position.
 */
package olx.com.delorean.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import olx.com.delorean.domain.searchexp.entity.SearchExperienceWidget;
import olx.com.delorean.domain.searchexp.entity.WidgetActionListener;

public abstract class WidgetViewHolder<T extends SearchExperienceWidget> extends RecyclerView.ViewHolder {

    protected WidgetActionListener widgetActionListener;

    public WidgetViewHolder(View view, WidgetActionListener widgetActionListener) {
        super(view);
        this.widgetActionListener = widgetActionListener;
    }

    public abstract void bind(T widget, int pos);
}
