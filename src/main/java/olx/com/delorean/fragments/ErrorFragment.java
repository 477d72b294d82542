/*
 * Splash error screen whose retry button calls goBackAndRestart on the host activity, which must
 * be a SplashActivity or the cast throws.
 */
package olx.com.delorean.fragments;

import butterknife.OnClick;

import com.letgo.ar.R;

import olx.com.delorean.view.base.BaseFragment;
import olx.com.delorean.view.splash.SplashActivity;

public class ErrorFragment extends BaseFragment {

    @Override
    protected int getLayout() {
        return R.layout.fragment_error;
    }

    @Override
    protected void initializeViews() {
    }

    @OnClick
    public void onRetryClick(){
        ((SplashActivity)getActivity()).goBackAndRestart();
    }
}
