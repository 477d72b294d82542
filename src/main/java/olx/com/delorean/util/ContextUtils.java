/*
 * Holds a static initialize hook that ignores its Context argument.
 */
package olx.com.delorean.util;

import android.content.Context;

public class ContextUtils {

  /**
   * Does nothing.
   */
  public static void initialize(Context ignored) {

  }
}
