/*
 * An empty-state view with a title, an image, an optional subtitle and an optional action button,
 * plus a show flag used through RecyclerViewWithEmptyView.EmptyView. The layout is inflated and
 * bound in the constructor, so the setters work any time after construction. A click on the action
 * button reaches this view's onClick, which forwards it to the ActionListener given in setAction.
 */
package olx.com.delorean.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.letgo.ar.R;

public class DefaultEmptyView extends LinearLayout implements View.OnClickListener, RecyclerViewWithEmptyView.EmptyView {

    @BindView(R.id.empty_default_title)
    TextView emptyTitle;
    @BindView(R.id.empty_default_image)
    ImageView emptyImage;
    @BindView(R.id.empty_default_subtitle)
    TextView subTitle;
    @BindView(R.id.empty_default_action)
    TextView action;
    @BindView(R.id.empty_default_container)
    LinearLayout container;
    private ActionListener actionListener;
    /**
     * Set by setNeedToShow and returned by shouldShow, and false until it is set.
     */
    private boolean needToShow;

    public DefaultEmptyView(Context context, AttributeSet attr) {
        super(context, attr);
        inflateLayout();
    }

    public void inflateLayout() {
        inflate(getContext(), R.layout.empty_default, this);
        ButterKnife.bind(this);
    }

    public void removeContainerMargins() {
        // The cast relies on container sitting inside a LinearLayout. All four margins become 0.
        LinearLayout.LayoutParams params = (LayoutParams) container.getLayoutParams();
        params.setMargins(0, 0, 0, 0);
        container.setLayoutParams(params);
    }

    public void setEmptyContent(String title, String subTitle, int drawableId) {
        this.emptyTitle.setText(title);

        // A drawableId of 0 goes to setImageResource as it is, instead of through
        // VectorDrawableCompat.create.
        if (drawableId == 0) {
            emptyImage.setImageResource(drawableId);
        } else {
            VectorDrawableCompat drawable  = VectorDrawableCompat.create(getResources(), drawableId, getContext().getTheme());
            emptyImage.setImageDrawable(drawable);
        }

        // The id is stored as the image's tag, including 0, so it can be read back from the view
        // later.
        emptyImage.setTag(drawableId);

        // A null or empty subtitle hides the subtitle view instead of showing blank text.
        if (!TextUtils.isEmpty(subTitle)) {
            this.subTitle.setVisibility(VISIBLE);
            this.subTitle.setText(subTitle);

        } else {
            this.subTitle.setVisibility(GONE);
        }
    }

    public void setEmptyTitle(String title) {
        emptyTitle.setText(title);
    }

    /**
     * Each call replaces the previous listener, and the button stays visible once shown.
     */
    public void setAction(String action, ActionListener actionListener) {
        this.action.setVisibility(View.VISIBLE);
        this.action.setText(action);
        this.action.setOnClickListener(this);
        this.actionListener = actionListener;
    }

    @Override
    public void setBackgroundColor(int color) {
        super.setBackgroundColor(color);
        // Applies the color to the inner container as well, not only to this outer layout.
        container.setBackgroundColor(color);
    }

    @Override
    public boolean shouldShow() {
        return needToShow;
    }

    @Override
    public void setNeedToShow(boolean needToShow) {
        this.needToShow = needToShow;
    }

    @Override
    public void onClick(View view) {
        // Only the action button is registered with this listener here, and the id check ignores
        // any other view.
        if (view.getId() == R.id.empty_default_action) {
            // Without a listener the click does nothing.
            if (actionListener != null) {
                actionListener.onActionClick();
            }
        }
    }

    public interface ActionListener {
        void onActionClick();
    }
}
