/*
 * An abstract vertical LinearLayout that gives a field a title and an error line. The constructor
 * calls init, which inflates the subclass's getLayoutResource() into this view and then binds the
 * two TextViews. When XML attributes are present, the title is set from android:title.
 */
package olx.com.delorean.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.letgo.ar.R;

public abstract class BaseMapFieldView extends LinearLayout {

    @BindView(R.id.delorean_map_title) TextView txtTitle;
    @BindView(R.id.delorean_map_error_text) TextView txtError;

    /**
     * This field is returned by getIdentifier but never assigned in this class, so subclasses fill
     * it.
     */
    protected String identifier;

    public BaseMapFieldView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(attrs);
    }

    protected void init(AttributeSet attrs) {
        // This runs during the constructor, before subclass fields are initialized, so
        // getLayoutResource must not depend on them.
        inflate(getContext(), getLayoutResource(), this);
        ButterKnife.bind(this);
        setOrientation(VERTICAL);
        if (attrs != null) {
            // Only a resource reference is read. A literal string or a missing attribute falls
            // back to R.string.app_name.
            txtTitle.setText(attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "title", R.string.app_name));
        }
    }

    protected abstract int getLayoutResource();

    public void setTitle(int resource) {
        txtTitle.setText(resource);
    }

    public void setTitle(String title) {
        txtTitle.setText(title);
    }

    public String getIdentifier() {
        return identifier;
    }
}
