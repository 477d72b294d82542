/*
 * Plain list row holder that only passes its item view to BaseListHolder.
 */
package olx.com.delorean.adapters.holder;

import android.view.View;

import olx.com.delorean.listeners.BaseListHolder;

public class DefaultHolder extends BaseListHolder {

    public DefaultHolder(View itemView) {
        super(itemView);
    }

}
