/*
 * Shows data saver prompts as Material snackbars, tracking at most one bar in a field that each
 * show call dismisses first. The slow-network bar stays until dismissed and its action shows a
 * confirmation, then forwards the click.
 */
package com.syletia.apollo.impl;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;
import com.syletia.api.DataSaverNotifier;

public class SnackbarDataSaverNotifier extends DataSaverNotifier {
    protected Snackbar snackbar = null;

    /**
     * Depth-first search for the first CoordinatorLayout within deepLimit levels below vg; when
     * none is found it returns vg itself, which the instanceof test on recursive results filters
     * out.
     */
    View findCoordinatorLayout(ViewGroup vg, int deepLimit) {

        if (deepLimit <= 0)
            return vg;

        final int N = vg.getChildCount();
        for (int i = 0; i < N; ++i) {

            View child = vg.getChildAt(i);
            if (child instanceof CoordinatorLayout)
                return child;
            else if (child instanceof ViewGroup) {
                View c = findCoordinatorLayout((ViewGroup) child, deepLimit - 1);
                if (c instanceof CoordinatorLayout)
                    return c;
            }

        }

        return vg;
    }

    @Override
    public void showSlowNetwork(View v, final View.OnClickListener clickListener) {
        if (v == null)
            return;

        // Snackbar.make walks up from the given view to a CoordinatorLayout or content frame, so
        // anchoring on a found CoordinatorLayout places the bar there.
        if (v instanceof ViewGroup)
            v = findCoordinatorLayout((ViewGroup) v, 4);

        dismiss();

        // Effectively final copy of the reassigned view for the click handler; the confirmation
        // bar is never stored, so dismiss leaves it alone.
        final View anchor = v;

        snackbar = Snackbar.make(v, "Internet is slow. Turn on data saver?", Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("TURN ON", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Snackbar.make(anchor, "Data saver is active", Snackbar.LENGTH_LONG).show();

                if (clickListener != null)
                    clickListener.onClick(v);
            }
        });
        snackbar.show();
    }

    @Override
    public void showFastNetwork(View v) {
        // Dismisses before the null check, so a null view still clears the current bar, unlike
        // showSlowNetwork.
        dismiss();

        if (v == null)
            return;

        snackbar = Snackbar.make(v, "Internet is fast enough. Data saver will be turned off", Snackbar.LENGTH_SHORT);
        snackbar.show();
    }

    @Override
    public void dismiss() {
        if (snackbar != null) {
            snackbar.dismiss();
            snackbar = null;
        }
    }

}
