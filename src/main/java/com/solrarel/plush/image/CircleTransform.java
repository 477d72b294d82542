/*
 * Takes the shorter side as size, crops the centred square and paints it through a clamped shader
 * inside a circle. The result is a new ARGB size-by-size bitmap, and both the crop and the input
 * are recycled.
 */
package com.solrarel.plush.image;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

/**
 * Crops the centre square of a bitmap to a circle; the input bitmap is recycled.
 */
public class CircleTransform {

    public Bitmap transform(Bitmap source) {
        int size = Math.min(source.getWidth(), source.getHeight());
        // The offsets centre the crop: a 300x200 source gives size 200, x 50 and y 0.
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;

        Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);
        Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);

        Paint paint = new Paint();
        paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);

        Canvas canvas = new Canvas(result);
        float radius = size / 2f;
        canvas.drawCircle(radius, radius, radius, paint);

        // createBitmap can hand back the source itself when the crop covers it all, and this check
        // keeps that case from being recycled twice.
        if (squared != source) {
            squared.recycle();
        }
        // Callers must not use source after this call.
        source.recycle();
        return result;
    }
}
