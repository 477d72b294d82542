package olx.com.delorean.view.base;

import android.content.Context;

import androidx.f.a.t;

/**
 * The host must be a BaseFragmentActivity, or the cast in onAttach fails.
 */
public class BaseSupportFragment extends t {

    private BaseFragmentActivity navigationActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        navigationActivity = (BaseFragmentActivity) context;
    }

    public androidx.appcompat.app.c_2 getNavigationActivity() {
        return navigationActivity;
    }

}
