/*
 * Error screen whose retry button removes it from the back stack, uncovering the screen beneath
 * it.
 */
package olx.com.delorean.view.billing;

import android.os.Bundle;

import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.letgo.ar.R;

import olx.com.delorean.view.base.BaseFragment;

public class BillingErrorFragment extends BaseFragment {

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void initializeViews() {
    }

    /**
     * The binding class attaches this handler to the try_again_button view.
     */
    @OnClick
    public void onRetryClick(){
        retry();
    }

    private void retry(){
        // popBackStack is asynchronous, so the pop runs on the fragment manager's next pass rather
        // than before this returns.
        getActivity().getSupportFragmentManager().popBackStack();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_billing_error;
    }
}
