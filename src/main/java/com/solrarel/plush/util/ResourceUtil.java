/*
 * Resolves resources by name in this app's package and turns drawables into bitmaps, through one
 * shared instance. Drawable lookups try the drawable type before mipmap.
 */
package com.solrarel.plush.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.solrarel.plush.log.PlushLogger;

public class ResourceUtil {
    public static ResourceUtil instance;

    public static ResourceUtil getInstance() {
        if (instance == null) instance = new ResourceUtil();
        return instance;
    }

    public int getDrawableResourceId(Context context, String name) {
        int id = getResourceId(context, "drawable", name);

        if (id != 0) {
            return id;
        }

        id = getResourceId(context, "mipmap", name);

        if (id != 0) {
            return id;
        }

        // 0 means neither type has a resource with that name, and getBitmap treats it as no
        // bitmap.
        return 0;
    }

    public Bitmap getBitmap(Context context, String resName) {
        Bitmap result = null;
        int drawableId = getDrawableResourceId(context, resName);
        if (drawableId!=0) {
            Drawable drawable = getResources(context).getDrawable(drawableId);
            result = toBitmap(drawable);
        }
        return result;
    }

    public int getResourceId(Context context, String resType, String resName) {
        // getIdentifier returns 0 when nothing matches; each lookup is logged at verbose level
        // when debug logging is on.
        int resId = getResources(context).getIdentifier(resName, resType, context.getPackageName());
        if (resId!=0){
            PlushLogger.logVerbose("ResourceUtil", "Resource id found: "+resType+"/"+resName);
        } else {
            PlushLogger.logVerbose("ResourceUtil", "Resource id not found: "+resType+"/"+resName);
        }
        return resId;
    }

    public Bitmap toBitmap(Drawable drawable) {
        if (drawable != null) {
            // The bitmap takes the drawable's intrinsic size, and createBitmap rejects a width or
            // height of zero or less, so the drawable needs a positive intrinsic size. Its bounds
            // are set to the whole canvas before drawing so it fills the bitmap.
            Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        }
        return null;
    }

    protected Resources getResources(Context context) {
        return context.getResources();
    }
}
