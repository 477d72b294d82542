/*
 * Acts as the single host for the authentication flows. The "screen" extra chooses the first
 * fragment, and the fragments report back through the listener callbacks, which finish with a
 * result, put a message in the toolbar or hide the toolbar. The static factories build the intents
 * for the login and password-recovery entry points.
 */
package olx.com.delorean.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.letgo.ar.R;

import javax.inject.Inject;

import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.domain.service.ABTestService;
import olx.com.delorean.util.DrawableUtils;
import olx.com.delorean.view.auth.password.CreatePasswordFragment;
import olx.com.delorean.view.auth.selection.AuthMethodSelectionFragment;
import olx.com.delorean.view.authentication.AuthenticationFlowListener;
import olx.com.delorean.view.authentication.hub.AuthenticationMethodSelectionFragment;
import olx.com.delorean.view.authentication.phone.AuthenticationPhoneFragment;
import olx.com.delorean.view.authentication.phone.PhonePasswordFragment;
import olx.com.delorean.view.authentication.recovery_pass.RecoveryPassFragment;
import olx.com.delorean.view.authentication.verification.CodeVerificationFragment;
import olx.com.delorean.view.base.BaseFragment;
import olx.com.delorean.view.base.BaseFragmentActivity;
import olx.com.delorean.view.posting.postingFlow.PostingPhoneVerificationStepOneFragment;

public class LoginActivity extends BaseFragmentActivity implements AuthenticationFlowListener {

    @Inject
    ABTestService abTestService;

    /**
     * Built on the application context, so callers do not need an Activity to create it.
     */
    public static Intent getLoginIntent() {
        Intent intent = new Intent(DeloreanApplication.getInstance(), LoginActivity.class);
        intent.putExtra("screen", Screen.LOGIN);
        return intent;
    }

    public static Intent createRecoveryPassIntent(String email, String userToken) {
        final Intent intent = new Intent(DeloreanApplication.getInstance(), LoginActivity.class);
        intent.putExtra("screen", Screen.RECOVERY_PASS);
        intent.putExtra("email", email);
        intent.putExtra("token", userToken);
        return intent;
    }

    @Override
    protected int getContainerId() {
        return R.id.container;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before showScreen, because the default branch reads abTestService.
        getActivityComponent().inject(this);

        Screen screen = (Screen) getIntent().getSerializableExtra("screen");
        showScreen(screen);
    }

    private void showScreen(Screen screen) {
        BaseFragment fragment;
        boolean addToBackStack = false;
        // LOGIN, and any value not listed, reaches the default branch; only the two
        // phone-verification screens are added to the back stack.
        switch (screen) {
            case POSTING_PHONE_VERIFICATION: {
                fragment = new PostingPhoneVerificationStepOneFragment();
                break;
            }
            case PHONE_VERIFICATION: {
                String phone = getIntent().getStringExtra("phone");
                fragment = AuthenticationPhoneFragment.newInstanceWithPhone("verification", phone);
                addToBackStack = true;
                break;
            }
            case RECOVERY_PASS:
                fragment = RecoveryPassFragment.newInstance(getIntent().getStringExtra("email"), getIntent().getStringExtra("token"));
                break;
            case PHONE_VERIFICATION_WITH_PHONE_PREFILLED:
                fragment = CodeVerificationFragment.newInstanceWithPassword("verification_lead_form", "phone", false);
                addToBackStack = true;
                break;
            default:
                // An A/B test decides which method-selection fragment is shown, and only this
                // branch records that the login screen was shown.
                fragment = abTestService.shouldShowLegionLogin()
                        ? new AuthMethodSelectionFragment()
                        : new AuthenticationMethodSelectionFragment();
                getTrackingUtils().loginShown();
                break;
        }

        showFragment(fragment, addToBackStack);
    }

    @Override
    public void onBackPressed() {
        // Back handling depends on whichever fragment is currently in the container.
        Fragment fragment = getSupportFragmentManager().findFragmentById(getContainerId());
        // A phone-password fragment can refuse the back press, for example while it cannot be
        // left.
        if (fragment instanceof PhonePasswordFragment &&
                !((PhonePasswordFragment) fragment).canDoOnBackPressed()) {
            return;
        }

        // On the create-password step, back is ignored entirely.
        if (fragment instanceof CreatePasswordFragment) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void showFragment(Fragment fragment) {
        hideKeyboard();
        addFragment(fragment);
    }

    @Override
    public void removeFragment(Fragment fragment) {
        super.removeFragment(fragment);
    }

    @Override
    public void onNextClicked() {
        // The success path: the caller receives RESULT_OK.
        hideKeyboard();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onBackClicked() {
        finish();
    }

    @Override
    public void onSkipClicked() {
        // Hides the toolbar: transparent background, empty title and a tinted clear icon.
        // showMessage reverses these changes.
        removeContainerMargin();
        getToolbar().setBackgroundColor(getResources().getColor(R.color.transparent));
        getToolbar().setTitle("");
        getSupportActionBar().setHomeAsUpIndicator(
                DrawableUtils.getTintedDrawable(this, R.drawable.ic_clear, R.color.textColorPrimaryDark));
        setToolbarVisible(false);
    }

    @Override
    public void showMessage(String message) {
        // Restores the container margin and the toolbar background, then shows the message as the
        // toolbar title.
        applyContainerMargin();
        getToolbar().setBackgroundColor(getResources().getColor(R.color.toolbar_background));
        getToolbar().setTitle(message);
        setToolbarVisible(true);
    }

    public enum Screen {
        LOGIN, PHONE_VERIFICATION, POSTING_PHONE_VERIFICATION, RECOVERY_PASS, PHONE_VERIFICATION_WITH_PHONE_PREFILLED
    }
}
