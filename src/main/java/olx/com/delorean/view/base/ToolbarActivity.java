package olx.com.delorean.view.base;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.letgo.ar.R;

import olx.com.delorean.util.DrawableUtils;
import olx.com.delorean.view.CustomActionBarView;

/**
 * Activity whose toolbar title is shown in a CustomActionBarView. Subclasses supply the first
 * title through getToolbarTitle().
 */
public abstract class ToolbarActivity extends BindingActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_shadow)
    View toolbarShadow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs right after super.onCreate, so toolbar must already be bound.
        setupCustomActionBar();
    }

    private void setupCustomActionBar() {
        a(toolbar);
        androidx.appcompat.app.a_2 actionBar = a();
        actionBar.b(true);
        actionBar.e(true);
        actionBar.d(true);
        actionBar.c(false);
        CustomActionBarView customActionBarView = new CustomActionBarView(this);
        customActionBarView.setActionBarTitle(getToolbarTitle());
        actionBar.a(customActionBarView);
    }

    protected abstract String getToolbarTitle();

    @Override
    public boolean m_() {
        onBackPressed();
        return true;
    }

    protected void setToolbarTitle(String title) {
        ((CustomActionBarView) a().a()).setActionBarTitle(title);
    }

    protected void onOfferCancel() {
        androidx.appcompat.app.a_2 actionBar = a();
        if (actionBar != null) {
            actionBar.e(true);
            // The icon is first tinted with textColorPrimary, then the color filter below recolors
            // it with getNavigationIconColor().
            a().b(DrawableUtils.getTintedDrawable(this, R.drawable.ic_clear, R.color.textColorPrimary));
            toolbar.getNavigationIcon().setColorFilter(androidx.core.content.b_2.c(this, getNavigationIconColor()), PorterDuff.Mode.SRC_ATOP);
        }
    }

    protected int getNavigationIconColor() {
        return R.color.toolbar_text;
    }
}
