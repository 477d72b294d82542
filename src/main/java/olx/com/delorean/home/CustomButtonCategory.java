/*
 * A ConstraintLayout that inflates an icon and a label into itself and exposes them for callers to
 * fill.
 */
package olx.com.delorean.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.letgo.ar.R;

import olx.com.delorean.image.loader.ImageLoaderImpl;

public class CustomButtonCategory extends ConstraintLayout {
    ImageLoaderImpl imageLoader;
    AppCompatImageView icon;
    TextView label;

    /**
     * Inflation must come before initViews, which looks up the two children inside the inflated
     * content. This is the only constructor, and it is the one used when the view is inflated from
     * XML.
     */
    public CustomButtonCategory(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.top_categories, this);
        initViews();
    }

    public void setLabel(String text) {
        label.setText(text);
    }

    public void initViews() {
        icon  = findViewById(R.id.icon_image);
        label = findViewById(R.id.icon_label);
    }

    public ImageView getIcon() {
        return icon;
    }
}
