package olx.com.delorean.view.adapter;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * Draws the theme's list divider between the rows of a vertical list.
 */
public class LineDividerItemDecoration extends DividerItemDecoration {

    public LineDividerItemDecoration(Context context) {
        super(context, VERTICAL);
    }
}
