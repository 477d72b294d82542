/*
 * Pads a bitmap with a transparent margin whose width is given in dp. The constructor converts
 * that width to pixels once, and addBorder draws the source into a larger bitmap at that offset.
 */
package com.solrarel.plush.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.TypedValue;

public class BitmapBorder {
    int px;

    public BitmapBorder(Context context, float dp){
        px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());

    }

    public Bitmap addBorder(Bitmap bitmap){
        // Example: 4 dp at density 2.0 gives px 8, so a 100x50 input becomes 116x66.
        Bitmap withBorder = Bitmap.createBitmap(bitmap.getWidth() + px*2, bitmap.getHeight() + px*2, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(withBorder);
        canvas.drawARGB(0, 255,255,255);
        canvas.drawBitmap(bitmap, px, px, null);
        // The input is recycled here, so callers must keep only the returned bitmap.
        bitmap.recycle();
        return withBorder;
    }
}
