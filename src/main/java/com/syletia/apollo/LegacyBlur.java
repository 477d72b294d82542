/*
 * Setters store the input allocation, size and radius, and blur copies an allocation into a
 * bitmap, runs a horizontal then a vertical box pass over its pixels and writes them to the output
 * allocation. Width, height and radius must be set before blur, since the bitmap and arrays are
 * sized from them.
 */
package com.syletia.apollo;

import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.RenderScript;

/**
 * Blur for devices without ScriptIntrinsicBlur: a two-pass box blur done on the CPU over the
 * allocation's pixels.
 */
public class LegacyBlur {

    private final RenderScript renderScript;
    private Allocation input;
    private int width;
    private int height;
    private float radius;

    public LegacyBlur(RenderScript renderScript) {
        this.renderScript = renderScript;
    }

    public void setInput(Allocation input) {
        this.input = input;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public void blur(Allocation in, Allocation out) {
        // An in allocation passed to blur takes priority over the one given to setInput; either
        // must match width and height.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        (in != null ? in : input).copyTo(bitmap);
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // The radius is rounded and held at a minimum of 1, so 0.4 gives 1 and 2.6 gives 3.
        int r = Math.max(1, Math.round(radius));
        int[] tmp = new int[pixels.length];
        // The horizontal pass writes into tmp and the vertical pass reads tmp back into pixels, so
        // each pass reads input it has not yet overwritten.
        boxBlur(pixels, tmp, width, height, r, true);
        boxBlur(tmp, pixels, width, height, r, false);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        out.copyFrom(bitmap);
        bitmap.recycle();
    }

    /**
     * Averages each channel over a window of 2r+1 pixels along rows or columns, clamping at the
     * edges.
     */
    private static void boxBlur(int[] src, int[] dst, int w, int h, int r, boolean horizontal) {
        // lines counts the rows or columns to walk and length the pixels along each; a vertical
        // pass over a 4x3 image walks 4 columns of 3.
        int lines = horizontal ? h : w;
        int length = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < length; i++) {
                int a = 0, red = 0, green = 0, blue = 0, count = 0;
                // The window is clipped at the edges, so fewer pixels are averaged there: with r=2
                // at i=0 only k 0..2 count, giving count 3.
                for (int k = Math.max(0, i - r); k <= Math.min(length - 1, i + r); k++) {
                    int p = horizontal ? src[line * w + k] : src[k * w + line];
                    // The unsigned shift moves the top byte down without sign fill, and each mask
                    // isolates one 8-bit channel.
                    a += (p >>> 24) & 0xff;
                    red += (p >> 16) & 0xff;
                    green += (p >> 8) & 0xff;
                    blue += p & 0xff;
                    count++;
                }
                // Integer division truncates each mean, so red values 10 and 11 average to 10.
                int value = ((a / count) << 24) | ((red / count) << 16) | ((green / count) << 8) | (blue / count);
                if (horizontal) {
                    dst[line * w + i] = value;
                } else {
                    dst[i * w + line] = value;
                }
            }
        }
    }

    /**
     * Only the stored input reference is dropped; no allocation is destroyed here.
     */
    public void destroy() {
        input = null;
    }
}
