/*
 * A NumberPicker whose two constructors pass straight to the platform picker, so it behaves
 * exactly like it.
 */
package olx.com.delorean.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/**
 * Number picker of the pick dialogs.
 */
public class MaterialNumberPicker extends NumberPicker {

    public MaterialNumberPicker(Context context) {
        super(context);
    }

    public MaterialNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
