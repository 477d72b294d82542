/*
 * Looks up drawable resource ids by name at runtime in the app's own package.
 */
package olx.com.delorean.helpers;

import android.content.Context;

public class ResourceHelper {

    private static final String DRAWABLE = "drawable";

    /**
     * 0 when there is no drawable of that name.
     */
    public static int getDrawableResourceId(Context context, String name) {
        // A null name returns 0 without calling the Resources lookup.
        if (name == null) {
            return 0;
        }
        return context.getResources().getIdentifier(name, DRAWABLE, context.getPackageName());
    }
}
