/*
 * Activity shell that hosts one fragment container under a toolbar and sends fragment navigation
 * through a small set of transaction helpers. The loading helpers tag and back-stack each fragment
 * by its full class name, and most of them also add a FRAGMENT_LOAD task named by its simple name.
 * A fragment lifecycle listener registered in onCreate closes that task when the fragment resumes.
 * The finishOnBack flag, set by showFragmentWithFlags and kept across recreation through the saved
 * state, decides whether back finishes the activity or pops the back stack. Subclasses can change
 * the layout, container id and toolbar tint through the protected getters at the end.
 */
package olx.com.delorean.view.base;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.common.GoogleApiAvailability;
import com.letgo.ar.R;

import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.domain.Constants;
import olx.com.delorean.domain.tracking.InteractionTask;
import olx.com.delorean.domain.tracking.InteractionTaskConclusion;
import olx.com.delorean.domain.tracking.InteractionTaskType;
import olx.com.delorean.domain.tracking.InteractionType;
import olx.com.delorean.injection.ApplicationComponent;
import olx.com.delorean.injection.ViewComponent;
import olx.com.delorean.util.DrawableUtils;

public abstract class BaseFragmentActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in onCreate from the layout given by getLayoutId; the binding
     * looks these up as optional views, so a layout without one of these ids leaves that field
     * null.
     */
    @BindView(R.id.toolbar)
    protected Toolbar toolbar;
    @BindView(R.id.toolbar_shadow)
    protected View toolbarShadow;
    @BindView(R.id.container)
    protected FrameLayout mainFragmentContainer;
    @BindView(R.id.loading)
    protected FrameLayout loading;

    /**
     * Saved and restored under the key finishActivityOnBack; when true, back finishes the whole
     * activity instead of popping a fragment.
     */
    private boolean finishOnBack = false;
    /**
     * Set by showFragmentWithFlags and saved under isCloseable; it is protected so subclasses can
     * read it.
     */
    protected boolean closeable = false;

    @Override
    protected ApplicationComponent getActivityComponent() {
        return ((DeloreanApplication) getApplication()).getAppComponent();
    }

    /**
     * Reads the session component through this activity's Application object rather than through
     * the static instance that BaseActivity uses.
     */
    @Override
    protected ViewComponent getApplicationComponent() {
        return ((DeloreanApplication) getApplication()).getSessionComponent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Done before setContentView and before any fragment is loaded, so the listener from
        // createFragmentLifecycleCallbacks() is in place before any transaction here or in subclasses.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(createFragmentLifecycleCallbacks(), false);
        // setContentView must come before ButterKnife.bind, which looks up the bound views in the
        // inflated layout.
        setContentView(getLayoutId());
        ButterKnife.bind(this);

        // Restores the flags written by onSaveInstanceState; on a fresh start both keep their
        // false defaults.
        if (savedInstanceState != null) {
            finishOnBack = savedInstanceState.getBoolean("finishActivityOnBack");
            closeable = savedInstanceState.getBoolean("isCloseable");
        }

        // setToolbarVisible and initToolbar both use the toolbar bound above, so they have to
        // follow bind.
        setToolbarVisible(true);
        initToolbar();
        // When there is no session component, the country configuration check is skipped.
        if(getApplicationComponent() != null) {
            getApplicationComponent().getUpdateCountryConfigurationService().checkAndUpdateCountryConfiguration();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, after BaseActivity's login and force-update handling.
        checkPlayServices();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    public void hideToolbarContent() {
        getSupportActionBar().hide();
    }

    public void showToolbarContent() {
        getSupportActionBar().show();
    }

    /**
     * When the application reports Play services as unavailable, shows the library's error dialog
     * for the stored status with request code 1; otherwise it does nothing.
     */
    private void checkPlayServices(){
        if(!DeloreanApplication.getInstance().isPlayServicesAvailable()){
            GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();

            googleAPI.getErrorDialog(
                    this,
                    DeloreanApplication.getInstance().getPlayServicesStatus(),
                    1
            ).show();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The flags are written before super so they are in the bundle the framework saves;
        // onCreate reads them back with getBoolean.
        outState.putSerializable("finishActivityOnBack", finishOnBack);
        outState.putSerializable("isCloseable", closeable);
        super.onSaveInstanceState(outState);
    }

    /**
     * Installs the bound toolbar as the action bar with an up button and an empty title;
     * showBackIcon and showCloseIcon later change only the indicator.
     */
    protected void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle("");
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    /**
     * Before Lollipop only the shadow view changes. From Lollipop on, the toolbar's elevation is
     * default_elevation when visible and 0 when hidden. The toolbar itself is never hidden here.
     */
    @SuppressLint("NewApi")
    public void setToolbarVisible(boolean visible) {
        if (toolbarShadow != null) {
            toolbarShadow.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            toolbar.setElevation(visible ?
                    getResources().getDimensionPixelSize(R.dimen.default_elevation) : 0f);
        }
    }

    /**
     * Does nothing when no view has focus, since there is then no window token to hide the
     * keyboard from.
     */
    protected void hideKeyboard() {
        if (getCurrentFocus() != null) {
            DeloreanApplication.hideKeyboard(getCurrentFocus().getWindowToken());
        }
    }

    public void showFragment(androidx.fragment.app.Fragment fragment, boolean closeOnBack) {
        showFragmentWithFlags(fragment, closeOnBack, false);
    }

    /**
     * Order matters: the flags are set, popLastFragment empties the back stack, and the fragment
     * is then added as the new bottom entry. Example: closeOnBack true shows a back arrow and
     * makes back finish the activity; false shows a close icon, and back pops the stack instead.
     */
    public void showFragmentWithFlags(androidx.fragment.app.Fragment fragment, boolean closeOnBack, boolean closeable) {
        this.finishOnBack = closeOnBack;
        this.closeable = closeable;
        popLastFragment();
        loadFragment(fragment, false);
        if (closeOnBack) {
            showBackIcon();
        } else {
            showCloseIcon();
        }
    }

    /**
     * Calls openFragment with isReplace true, so the container's current fragment is replaced with
     * the RIGHT slide rather than covered by an added one.
     */
    public void addFragment(androidx.fragment.app.Fragment fragment) {
        openFragment(fragment, true);
    }

    /**
     * Starts a UI_NAV interaction for the fragment before loading it, then shows the back arrow
     * whatever isReplace is.
     */
    public void openFragment(androidx.fragment.app.Fragment fragment, boolean isReplace) {
        String fragmentName = fragment.getClass().getSimpleName();
        interactionsService.startInteraction(InteractionType.UI_NAV, fragmentName);
        loadFragment(fragment, isReplace);
        showBackIcon();
    }

    /**
     * Like openFragment, except that the replace case uses the given transition type and
     * isClosable selects the close icon over the back arrow.
     */
    public void openFragmentWithAnimation(androidx.fragment.app.Fragment fragment, boolean isReplace, int transitionType, boolean isClosable) {
        String fragmentName = fragment.getClass().getSimpleName();
        interactionsService.startInteraction(InteractionType.UI_NAV, fragmentName);
        loadFragmentWithAnimation(fragment, isReplace, transitionType);
        if(isClosable){
            showCloseIcon();
        } else{
            showBackIcon();
        }
    }

    /**
     * With track false only the FRAGMENT_LOAD task is added, with no UI_NAV interaction. This call
     * resolves to the private one-argument showFragment, which replaces through replaceFragment.
     */
    public void showFragmentTracked(androidx.fragment.app.Fragment fragment, boolean track) {
        String fragmentName = fragment.getClass().getSimpleName();
        if (track) {
            interactionsService.startInteraction(InteractionType.UI_NAV, fragmentName);
        }
        showFragment(fragment);
    }

    /**
     * Removes f, then pops the top back-stack entry synchronously, so one back step is used up
     * along with the removal.
     */
    public void removeFragment(androidx.fragment.app.Fragment f) {
        FragmentManager fManager = getSupportFragmentManager();
        fManager.beginTransaction().remove(f).commit();
        fManager.popBackStackImmediate();
    }

    /**
     * Replaces the contents of R.id.container with a fade and records the step on the back stack
     * under the full class name. commitAllowingStateLoss lets it run even after state was saved,
     * but the change can then be lost on recreation. Exceptions are printed and swallowed.
     */
    public void replaceFragment(androidx.fragment.app.Fragment f) {
        try {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            setFragmentTransition(Constants.Directions.FADE, fragmentTransaction);
            fragmentTransaction.replace(R.id.container, f, f.getClass().getName());
            fragmentTransaction.addToBackStack(f.getClass().getName());
            fragmentTransaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds f on top of the current fragment with a fade instead of replacing it, so the fragment
     * beneath stays attached; the close icon is shown even when the transaction threw.
     */
    public void addFragmentToContainer(androidx.fragment.app.Fragment f) {
        String fragmentName = f.getClass().getSimpleName();
        interactionsService.addTask(new InteractionTask(InteractionTaskType.FRAGMENT_LOAD, fragmentName));
        logService.log(Log.INFO, "FRAG_NAV", fragmentName);
        try {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            setFragmentTransition(Constants.Directions.FADE, fragmentTransaction);
            fragmentTransaction.add(getContainerId(), f, f.getClass().getName());
            fragmentTransaction.addToBackStack(f.getClass().getName());
            fragmentTransaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        showCloseIcon();
    }

    /**
     * Tags and back-stack names use getName(), while tracking uses getSimpleName(). The listener
     * from createFragmentLifecycleCallbacks() also uses simple names, so task add and removal must keep using the
     * same name.
     */
    private void loadFragment(androidx.fragment.app.Fragment f, boolean isReplace) {
        String fragmentName = f.getClass().getSimpleName();
        interactionsService.addTask(new InteractionTask(InteractionTaskType.FRAGMENT_LOAD, fragmentName));
        logService.log(Log.INFO, "FRAG_NAV", fragmentName);
        try {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            // In the add case there is no custom animation; only the replace case slides in from
            // the right.
            if (!isReplace) {
                fragmentTransaction.add(getContainerId(), f, f.getClass().getName());
            } else {
                setFragmentTransition(Constants.Directions.RIGHT, fragmentTransaction);
                fragmentTransaction.replace(getContainerId(), f, f.getClass().getName());
            }
            fragmentTransaction.addToBackStack(f.getClass().getName());
            fragmentTransaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadFragmentWithAnimation(androidx.fragment.app.Fragment f, boolean isReplace, int animationType) {
        String fragmentName = f.getClass().getSimpleName();
        interactionsService.addTask(new InteractionTask(InteractionTaskType.FRAGMENT_LOAD, fragmentName));
        logService.log(Log.INFO, "FRAG_NAV", fragmentName);
        try {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            if (!isReplace) {
                fragmentTransaction.add(getContainerId(), f, f.getClass().getName());
            } else {
                // Only the replace case uses animationType.
                setFragmentTransition(animationType, fragmentTransaction);
                fragmentTransaction.replace(getContainerId(), f, f.getClass().getName());
            }
            fragmentTransaction.addToBackStack(f.getClass().getName());
            fragmentTransaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The FRAGMENT_LOAD task added here is closed by the listener from createFragmentLifecycleCallbacks().
     */
    private void showFragment(androidx.fragment.app.Fragment f) {
        String fragmentName = f.getClass().getSimpleName();
        interactionsService.addTask(new InteractionTask(InteractionTaskType.FRAGMENT_LOAD, fragmentName));
        logService.log(Log.INFO, "FRAG_NAV", fragmentName);
        replaceFragment(f);
    }

    /**
     * Pops back to and including entry 0, which empties the whole back stack synchronously; with
     * no entries it does nothing.
     */
    protected void popLastFragment() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStackImmediate(getSupportFragmentManager().getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    private void popBackStack() {
        getSupportFragmentManager().popBackStackImmediate();
    }

    // Directions other than RIGHT, BOTTOM, LEFT and FADE use no animation.
    private void setFragmentTransition(int fragState, FragmentTransaction fragmentTransaction) {
        switch (fragState) {
            // The four arguments are enter, exit, pop-enter and pop-exit: RIGHT slides forward
            // toward the left and reverses on back.
            case Constants.Directions.RIGHT:
                fragmentTransaction.setCustomAnimations(R.anim.animation_appears_from_right,
                        R.anim.animation_disappears_to_left,
                        R.anim.animation_appears_from_left,
                        R.anim.animation_disappears_to_right);
                break;
            case Constants.Directions.BOTTOM:
                fragmentTransaction.setCustomAnimations(R.anim.animation_appears_from_bottom,
                        R.anim.animation_disappears_to_top,
                        R.anim.animation_appears_from_top,
                        R.anim.animation_disappears_to_bottom);
                break;
            // LEFT and FADE leave some slots at 0, so those phases are not animated; FADE, for
            // example, fades the new fragment in and fades it out when it is popped.
            case Constants.Directions.LEFT:
                fragmentTransaction.setCustomAnimations(R.anim.animation_appears_from_left, R.anim.animation_disappear, 0, 0);
                break;
            case Constants.Directions.FADE:
                fragmentTransaction.setCustomAnimations(R.anim.animation_fade_in, 0, 0, R.anim.animation_fade_out);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Example: with finishOnBack false and two back-stack entries, back pops one; with one
        // entry it calls finish and still pops. With finishOnBack true the activity finishes, and
        // the transitionLeft animation is set right after finish.
        if (finishOnBack) {
            finish();
            transitionLeft();
        } else {
            if (getSupportFragmentManager().getBackStackEntryCount() <= 1) {
                finish();
            }
            popBackStack();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up button behaves exactly like the back key.
        onBackPressed();
        return true;
    }

    public void removeContainerMargin(){
        // The cast assumes the container sits in a FrameLayout; other layout params throw
        // ClassCastException. All four margins are set to zero.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mainFragmentContainer.getLayoutParams();
        params.setMargins(0, 0, 0, 0);
        mainFragmentContainer.setLayoutParams(params);
    }

    /**
     * Uses the theme's actionBarSize as the container's top margin; if the attribute does not
     * resolve, the margins are left as they are. Example: 56dp on a screen with density 3 gives
     * 168 px.
     */
    public void applyContainerMargin(){
        TypedValue tv = new TypedValue();
        if (getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true))
        {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mainFragmentContainer.getLayoutParams();
            int actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data,getResources().getDisplayMetrics());
            params.setMargins(0, actionBarHeight, 0, 0);
            mainFragmentContainer.setLayoutParams(params);
        }
    }

    /**
     * Both icons are tinted with getToolbarTextColor, so a subclass that overrides that color
     * changes both; only the drawable differs between back and close.
     */
    public void showBackIcon() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(DrawableUtils.getTintedDrawable(this, R.drawable.ic_back, getToolbarTextColor()));
    }

    public void showCloseIcon() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(DrawableUtils.getTintedDrawable(this, R.drawable.ic_clear, getToolbarTextColor()));
    }

    /**
     * Registered non-recursively, so child fragments never trigger it. The removed task is a new
     * InteractionTask built from the type and simple name, not the object added at load time, and
     * it fires for every resumed fragment of this manager, including ones loaded without a task.
     */
    private FragmentManager.FragmentLifecycleCallbacks createFragmentLifecycleCallbacks() {
        return new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentResumed(FragmentManager fragmentManager, androidx.fragment.app.Fragment fragment) {
                if (fragment != null) {
                    String fragmentName = fragment.getClass().getSimpleName();
                    interactionsService.removeTask(new InteractionTask(InteractionTaskType.FRAGMENT_LOAD, fragmentName), InteractionTaskConclusion.SUCCESS);
                }
            }
        };
    }

    /**
     * These need a layout that contains the loading view, since the field is null otherwise.
     */
    public void showLoading2() {
        loading.setVisibility(View.VISIBLE);
    }

    public void hideLoading2() {
        loading.setVisibility(View.GONE);
    }

    /**
     * Subclasses can override these three to use another container, toolbar tint or layout;
     * getLayoutId is read once in onCreate, before binding.
     */
    protected int getContainerId() {
        return R.id.container;
    }

    protected int getToolbarTextColor() {
        return R.color.toolbar_text;
    }

    protected int getLayoutId() {
        return R.layout.activity_main;
    }
}
