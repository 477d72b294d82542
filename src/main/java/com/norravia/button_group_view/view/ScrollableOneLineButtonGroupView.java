/*
 * Scrollable button group that differs from its parent only in the layout inflated for each
 * button, supplied through the getChildLayoutId override.
 */
package com.norravia.button_group_view.view;

import android.content.Context;
import android.util.AttributeSet;

import com.norravia.button_group_view.R;

public class ScrollableOneLineButtonGroupView extends ScrollableButtonGroupView {
    public ScrollableOneLineButtonGroupView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getChildLayoutId() {
        return R.layout.flat_scrollable_oneline_toggle_button_view;
    }
}
