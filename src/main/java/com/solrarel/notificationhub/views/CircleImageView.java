package com.solrarel.notificationhub.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Notification icon that is drawn as a circle unless the config asks for the plain image.
 */
public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setCircularTransformation(boolean circular) {
        setDisableCircularTransformation(!circular);
    }
}
