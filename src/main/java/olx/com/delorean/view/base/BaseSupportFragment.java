/*
 * List fragment that keeps its host as a BaseFragmentActivity from attach onward; attaching to any
 * other context throws ClassCastException at the cast.
 */
package olx.com.delorean.view.base;

import android.content.Context;

import androidx.fragment.app.ListFragment;

public class BaseSupportFragment extends ListFragment {

    private BaseFragmentActivity navigationActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        navigationActivity = (BaseFragmentActivity) context;
    }

    /**
     * Exposed as an AppCompatActivity; null before the first attach.
     */
    public androidx.appcompat.app.AppCompatActivity getNavigationActivity() {
        return navigationActivity;
    }

}
