/*
 * Base for the app's fragments. It inflates the subclass layout, binds its views with ButterKnife
 * and then calls initializeViews, so a subclass only supplies a layout id and its setup code.
 * While attached, it keeps the hosting activity as a navigation activity and as a swipe handler
 * when the activity implements those types, and it drops both on detach. It also hands out the
 * application, session and tracking objects from the application singleton, along with keyboard,
 * snackbar, error-text and toolbar-coloring helpers.
 */
package olx.com.delorean.view.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.snackbar.Snackbar;
import com.letgo.ar.R;

import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.injection.ApplicationComponent;
import olx.com.delorean.injection.ViewComponent;
import olx.com.delorean.listeners.BackPressListener;
import olx.com.delorean.util.AnalyticsTrackingService;
import olx.com.delorean.util.SnackbarUtils;

public abstract class BaseFragment extends androidx.fragment.app.Fragment implements BackPressListener {


    /**
     * Set in onViewCreated and released in onDestroy; null until the view is first created.
     */
    @Nullable
    protected Unbinder unbinder;

    /**
     * Holds the host activity when it implements SwipeLayoutActions, otherwise null; cleared on
     * detach.
     */
    @Nullable
    protected SwipeLayoutActions swipeLayoutActions;

    @Nullable
    private BaseFragmentActivity navigationActivity;

    /**
     * Each cast is guarded by instanceof, so a host of another type leaves the matching field null
     * instead of failing.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof BaseFragmentActivity) {
            this.navigationActivity = (BaseFragmentActivity) activity;
        }

        if (activity instanceof SwipeLayoutActions) {
            this.swipeLayoutActions = (SwipeLayoutActions) activity;
        }
    }

    @Override
    public void onDetach() {
        swipeLayoutActions = null;
        navigationActivity = null;
        super.onDetach();
    }

    protected ApplicationComponent getApplicationComponent() {
        return DeloreanApplication.getInstance().getAppComponent();
    }

    /**
     * Returns the session-scoped component, which subclasses use for injection.
     */
    protected ViewComponent getNetComponent() {
        return DeloreanApplication.getInstance().getSessionComponent();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        return inflater.inflate(getLayout(), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before initializeViews so that subclass setup can use the bound
        // fields.
        unbinder = ButterKnife.bind(this, view);
        initializeViews();
    }

    protected abstract int getLayout();

    protected abstract void initializeViews();


    @Override
    public void onDestroy() {
        // The null check covers a fragment that is destroyed before its view was ever created.
        if (unbinder != null) unbinder.unbind();
        super.onDestroy();
    }

    public String getGenericErrorMessage() {
        return getString(R.string.error_subtitle);
    }

    public String getNetworkErrorMessage() {
        return getString(R.string.connection_error_title);
    }


    /**
     * Reads navigationActivity, so call it only while attached to a BaseFragmentActivity.
     */
    @Nullable
    protected androidx.appcompat.app.ActionBar getSupportActionBar() {
        return navigationActivity.getSupportActionBar();
    }

    @Nullable
    public BaseFragmentActivity getNavigationActivity() {
        return navigationActivity;
    }

    protected AnalyticsTrackingService getTrackingUtils() {
        return DeloreanApplication.getInstance().getTrackingManager();
    }

    /**
     * Does nothing when view is null; the window token of view tells the input manager which
     * window's keyboard to hide.
     */
    protected static void hideKeyboard(Context context, View view) {
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * A resource message is shown for the short duration, while the String overload below uses the
     * long one.
     */
    protected void showErrorSnackBar(final View rootView, final int messageId) {
        SnackbarUtils.showSnackbar(rootView, messageId, Snackbar.LENGTH_SHORT);
    }

    protected void showErrorSnackBar(final View rootView, final String message) {
        SnackbarUtils.showSnackbar(rootView, message, Snackbar.LENGTH_LONG);
    }


    // Paints the toolbar's action menu and each of its item views with the given color
    protected void changeActionMenuItemsBackground(final Activity activity,
                                                   Toolbar toolbar,
                                                   int resBackground) {
        // Returns without changes when activity or toolbar is null; activity is not used beyond
        // this check, and resBackground is a color resource id.
        if (activity == null || toolbar == null) {
            return;
        }
        ActionMenuView actionMenuView;
        int toolbarChildCount = toolbar.getChildCount();

        // Only direct children of the toolbar are inspected; each ActionMenuView found is colored,
        // then each of its item views.
        for (int indexToolbar = 0; indexToolbar < toolbarChildCount; indexToolbar++) {
            View toolbarChild = toolbar.getChildAt(indexToolbar);
            if (toolbarChild instanceof ActionMenuView) {
                toolbarChild.setBackgroundColor(getResources().getColor(resBackground));
                actionMenuView = ((ActionMenuView) toolbarChild);
                for (int indexActionMenu = 0; indexActionMenu < actionMenuView.getChildCount(); indexActionMenu++) {
                    View actionViewContainer = actionMenuView.getChildAt(indexActionMenu);
                    actionViewContainer.setBackgroundColor(getResources().getColor(resBackground));
                }
            }
        }
    }


    /**
     * Both back hooks return true in this class and do nothing else; subclasses override them to
     * give a different answer.
     */
    public boolean canDoOnBackPressed() {
        return true;
    }

    @Override
    public boolean onBackPressed() {
        return true;
    }
}
