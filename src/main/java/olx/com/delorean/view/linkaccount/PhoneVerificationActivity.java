/*
 * Hosts the phone verification flow inside the login layout container, opening at step one or,
 * when launched with a flow extra, directly at step two (code entry) with the given phone. The
 * fragments report back through AuthenticationFlowListener and MergeAccountRouter: the finishing
 * paths set RESULT_OK, back finishes without setting a result, and the skip and message callbacks
 * switch the toolbar between a hidden transparent state and a visible titled one.
 */
package olx.com.delorean.view.linkaccount;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.letgo.ar.R;

import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.util.DrawableUtils;
import olx.com.delorean.view.authentication.AuthenticationFlowListener;
import olx.com.delorean.view.base.BaseFragmentActivity;
import olx.com.delorean.view.linkaccount.mergeaccount.MergeAccountRouter;

public class PhoneVerificationActivity extends BaseFragmentActivity implements AuthenticationFlowListener,
        MergeAccountRouter {

    public static Intent createIntent() {
        return new Intent(DeloreanApplication.getInstance(), PhoneVerificationActivity.class);
    }

    /**
     * Any non-empty flow value selects step two in onCreate; its content is not otherwise read.
     * The phone extra ends up in step two's arguments.
     */
    public static Intent createIntentWithFlow(String flow, String phone) {
        Intent intent = new Intent(DeloreanApplication.getInstance(), PhoneVerificationActivity.class);
        intent.putExtra("phoneVerificationFlow", flow);
        intent.putExtra("phone", phone);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // TextUtils.isEmpty is true for both a missing extra (null) and an empty string, so either
        // case starts at step one.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("phoneVerificationFlow"))) {
            showFragment(PhoneVerificationStepTwoFragment.newInstance(getIntent().getStringExtra("phone")));
        } else {
            showFragment(new PhoneVerificationStepOneFragment(), false);
        }
    }

    @Override
    protected int getContainerId() {
        return R.id.container_login;
    }

    @Override
    public void showFragment(Fragment fragment) {
        // The keyboard is hidden before each fragment is added, so it is not left open over the
        // new step.
        hideKeyboard();
        addFragment(fragment);
    }

    @Override
    public void replaceFragment(Fragment fragment) {
        super.replaceFragment(fragment);
    }

    @Override
    public void onNextClicked() {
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
        // Margin, toolbar background, title and visibility are changed together here; showMessage
        // reverses each of them.
        removeContainerMargin();
        getToolbar().setBackgroundColor(getResources().getColor(R.color.transparent));
        getToolbar().setTitle("");
        setToolbarVisible(false);
        getSupportActionBar().setHomeAsUpIndicator(DrawableUtils.getTintedDrawable(
                this, R.drawable.ic_clear, R.color.textColorPrimaryDark));
    }

    @Override
    public void showMessage(String text) {
        applyContainerMargin();
        getToolbar().setBackgroundColor(getResources().getColor(R.color.toolbar_background));
        getToolbar().setTitle(text);
        setToolbarVisible(true);
    }

    @Override
    public void closeMergeFlow() {
        finishWithSuccess();
    }

    @Override
    public void goToPreviousScreen() {
        super.onBackPressed();
    }

    private void finishWithSuccess() {
        hideKeyboard();
        setResult(RESULT_OK);
        finish();
    }
}
