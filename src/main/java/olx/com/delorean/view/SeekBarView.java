package olx.com.delorean.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * Keeps a reference to the thumb drawable so it can be read back
 * through {@link #getSeekBarThumb()}.
 */

public class SeekBarView extends AppCompatSeekBar {
    private Drawable thumb;

    public SeekBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setThumb(Drawable thumb) {
        super.setThumb(thumb);
        // getSeekBarThumb returns whatever was last passed here, including null.
        this.thumb = thumb;
    }

    public Drawable getSeekBarThumb() {
        return thumb;
    }
}
