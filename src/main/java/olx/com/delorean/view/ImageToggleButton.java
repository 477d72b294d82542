package olx.com.delorean.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

/**
 * Image button that shows one image per state: the state is the level of its image, so a
 * level-list drawable picks the picture.
 */
public class ImageToggleButton extends AppCompatImageButton {

    private int state;

    public ImageToggleButton(Context context) {
        super(context);
    }

    public ImageToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageToggleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setState(int state) {
        this.state = state;
        setImageLevel(state);
    }

    public int getState() {
        return state;
    }
}
