/*
 * Holds a named set of notification layout resource ids, one for each layout kind and text
 * direction, and picks one for a requested kind. When the preferred id is zero, it falls back to
 * the other kinds of the same direction. createRemoteViews ties this together: it reads the
 * direction from the notification and builds RemoteViews for the chosen layout in the app's
 * package.
 */
package com.solrarel.plush.notification2;

import android.content.Context;
import android.widget.RemoteViews;

import com.solrarel.plush.model.PushNotification;

public class PushTemplate {
    private String name;
    private int compactLayout = 0;
    private int bigLayout = 0;
    private int headsUpLayout = 0;

    /**
     * RTL ids never fall back to LTR ones, so an all-zero RTL set yields zero even when LTR ids
     * exist.
     */
    private int compactLayoutRtl = 0;
    private int bigLayoutRtl = 0;
    private int headsUpLayoutRtl = 0;

    private boolean expandable = false;

    public PushTemplate(
            String name,

            int compactLayout,
            int bigLayout,
            int headsUpLayout,

            int compactLayoutRtl,
            int bigLayoutRtl,
            int headsUpLayoutRtl,

            boolean expandable) {
        this.name = name;
        this.bigLayout = bigLayout;
        this.compactLayout = compactLayout;
        this.headsUpLayout = headsUpLayout;
        this.bigLayoutRtl = bigLayoutRtl;
        this.compactLayoutRtl = compactLayoutRtl;
        this.headsUpLayoutRtl = headsUpLayoutRtl;
        this.expandable = expandable;
    }


    public PushTemplate(
            String name,

            int compactLayout,
            int bigLayout,
            int headsUpLayout,

            int compactLayoutRtl,
            int bigLayoutRtl,
            int headsUpLayoutRtl) {
        this(name, compactLayout, bigLayout, headsUpLayout, compactLayoutRtl, bigLayoutRtl, headsUpLayoutRtl, false);
    }

    public String getName() {
        return name;
    }


    public boolean isExpandable() {
        return this.expandable;
    }

    /**
     * Prefers big, then compact, then heads-up. For example, with bigLayout 0 and compactLayout
     * set, the compact id is returned.
     */
    public int getLargeLayout(boolean isRtl) {
        if(isRtl) {
            return firstNonZero(bigLayoutRtl, compactLayoutRtl, headsUpLayoutRtl);
        }
        return firstNonZero(bigLayout, compactLayout, headsUpLayout);
    }

    public int getCompactLayout(boolean isRtl) {
        if(isRtl) {
            return firstNonZero(compactLayoutRtl, headsUpLayoutRtl, bigLayoutRtl);
        }
        return firstNonZero(compactLayout, headsUpLayout, bigLayout);
    }

    public int getHeadsUpLayout(boolean isRtl) {
        if(isRtl) {
            return firstNonZero(headsUpLayoutRtl, compactLayoutRtl, bigLayoutRtl);
        }
        return firstNonZero(headsUpLayout ,compactLayout ,bigLayout);
    }

    /**
     * Maps kind 0 to compact, 1 to large and 2 to heads-up. Any other kind yields 0, as does a
     * direction whose slots are all zero.
     */
    public int getLayout(int layoutType, boolean isRtl) {
        switch (layoutType) {
            case 0:
                return getCompactLayout(isRtl);
            case 1:
                return getLargeLayout(isRtl);
            case 2:
                return getHeadsUpLayout(isRtl);
            default:
                return 0;
        }
    }

    /**
     * Argument order sets the fallback priority. With every argument zero, the result is 0.
     */
    private int firstNonZero(int... layouts) {
        for(int layout: layouts) {
            if(layout != 0) {
                return layout;
            }
        }
        return 0;
    }

    /**
     * The layoutId may be 0 when no slot matches, and it is passed to RemoteViews unchanged.
     */
    public RemoteViews createRemoteViews(Context context, PushNotification pushNotification, int layoutType) {
        int layoutId = getLayout(layoutType, pushNotification.isRightAligned());
        return new RemoteViews(context.getPackageName(), layoutId);
    }
}
