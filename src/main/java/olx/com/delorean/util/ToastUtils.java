/*
 * Shows a long toast built from the custom toast layout, with the given text in its title view, a
 * fixed gravity and zero offsets.
 */
package olx.com.delorean.util;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.letgo.ar.R;

public class ToastUtils {

    public static void showToast(Activity activity, String textToShow) {
        LayoutInflater inflater = activity.getLayoutInflater();
        View layout = inflater.inflate(R.layout.toast_custom_view,null);
        TextView title = (TextView) layout.findViewById(R.id.title) ;
        title.setText(textToShow);
        // A new Toast is created on each call and shown right away; no reference to it is kept.
        Toast toast = new Toast(activity);
        toast.setView(layout);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setGravity(8388695,0,0);
        toast.show();
    }
}
