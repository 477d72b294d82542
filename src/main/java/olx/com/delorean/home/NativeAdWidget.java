/*
 * Marker widget with no data of its own; it only reports the NATIVE_AD type to the feed.
 */
package olx.com.delorean.home;

import olx.com.delorean.domain.searchexp.entity.SearchExperienceWidget;

public class NativeAdWidget implements SearchExperienceWidget {
  @Override public Type getWidgetType() {
    return Type.NATIVE_AD;
  }
}
