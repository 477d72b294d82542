package olx.com.delorean.data.utils;

import android.content.Context;

/**
 * Looks drawables up by their resource name; 0 means there is none.
 */
public class DynamicResourceResolver {

    private static final String DRAWABLE = "drawable";

    private final Context context;

    public DynamicResourceResolver(Context context) {
        this.context = context;
    }

    public int getDrawableIdByName(String drawableName) {
        return context.getResources().getIdentifier(drawableName, DRAWABLE, context.getPackageName());
    }
}
