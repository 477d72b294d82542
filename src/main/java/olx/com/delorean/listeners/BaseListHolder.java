package olx.com.delorean.listeners;

import android.view.View;

import olx.com.delorean.adapters.holder.BaseHolder;

/**
 * Abstract BaseHolder subtype for list rows; it only passes the item view to BaseHolder.
 */
public abstract class BaseListHolder extends BaseHolder {

    public BaseListHolder(View itemView) {
        super(itemView);
    }
}
