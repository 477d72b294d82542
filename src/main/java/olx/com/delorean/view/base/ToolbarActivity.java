/*
 * Base for activities whose toolbar shows a custom title view instead of the standard title. After
 * the parent's onCreate, the bound toolbar becomes the action bar and a CustomActionBarView
 * carrying getToolbarTitle() is installed as its custom view. setToolbarTitle later updates that
 * same view, and the up button acts as back.
 */
package olx.com.delorean.view.base;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.letgo.ar.R;

import olx.com.delorean.util.DrawableUtils;
import olx.com.delorean.view.CustomActionBarView;

public abstract class ToolbarActivity extends BindingActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_shadow)
    View toolbarShadow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setupCustomActionBar reads the toolbar field, so it runs only after super.onCreate.
        super.onCreate(savedInstanceState);
        setupCustomActionBar();
    }

    private void setupCustomActionBar() {
        setSupportActionBar(toolbar);
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        CustomActionBarView customActionBarView = new CustomActionBarView(this);
        customActionBarView.setActionBarTitle(getToolbarTitle());
        actionBar.setCustomView(customActionBarView);
    }

    protected abstract String getToolbarTitle();

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Casts the custom view back to CustomActionBarView, which holds only after
     * setupCustomActionBar has installed it.
     */
    protected void setToolbarTitle(String title) {
        ((CustomActionBarView) getSupportActionBar().getCustomView()).setActionBarTitle(title);
    }

    /**
     * The icon is tinted twice: the drawable with textColorPrimary, then the navigation icon with
     * getNavigationIconColor, which is applied last and so sets the color that shows.
     */
    protected void showCloseIcon() {
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(DrawableUtils.getTintedDrawable(this, R.drawable.ic_clear, R.color.textColorPrimary));
            toolbar.getNavigationIcon().setColorFilter(androidx.core.content.ContextCompat.getColor(this, getNavigationIconColor()), PorterDuff.Mode.SRC_ATOP);
        }
    }

    protected int getNavigationIconColor() {
        return R.color.toolbar_text;
    }
}
