/*
 * Builds and shows Material snackbars with the snackbar_text color applied, treating a null anchor
 * view as a no-op.
 */
package olx.com.delorean.util;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.letgo.ar.R;

public class SnackbarUtils {
  /**
   * Both show overloads skip showing when makeSnackbar returns null for a null view.
   */
  public static void showSnackbar(View context, int message, int length) {
    Snackbar snackbar = makeSnackbar(context, message, length);
    if (snackbar != null) {
      snackbar.show();
    }
  }

  public static void showSnackbar(View context, CharSequence message, int length) {
    Snackbar snackbar = makeSnackbar(context, message, length);
    if (snackbar != null) {
      snackbar.show();
    }
  }

  /**
   * Resolves the string resource through the view's context and delegates to the CharSequence
   * overload, so the recoloring is done in one place.
   */
  public static Snackbar makeSnackbar(View context, int message, int length) {
    if (context != null) {
      return makeSnackbar(context, context.getContext().getResources().getText(message), length);
    }
    return null;
  }

  public static Snackbar makeSnackbar(View context, CharSequence message, int length) {
    if (context != null) {
      Snackbar snackbar = Snackbar.make(context, message, length);
      View snackbarView = snackbar.getView();
      // R.id.snackbar_text is the id of the Material Snackbar's message TextView, which is
      // recolored before the snackbar is returned.
      TextView textView = snackbarView.findViewById(R.id.snackbar_text);
      textView.setTextColor(context.getContext().getResources().getColor(R.color.snackbar_text));
      return snackbar;
    }
    return null;
  }
}
