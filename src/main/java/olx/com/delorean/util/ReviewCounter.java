/*
 * Counts posts in preferences, wrapping back to zero at ten.
 */
package olx.com.delorean.util;

import olx.com.delorean.helpers.AppPreferences;

public class ReviewCounter {
  public static void incrementCounter() {
    int count = AppPreferences.getPostCount() + 1;
    // A stored 9 becomes 10 and is saved as 0; a stored 3 is saved as 4.
    AppPreferences.setPostCount(count == 10 ? 0 : count);
  }
}
