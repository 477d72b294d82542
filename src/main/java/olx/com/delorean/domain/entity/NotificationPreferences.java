/*
 * An immutable pair of notification toggles, one for special communications and one for
 * recommendations, compared by value.
 */
package olx.com.delorean.domain.entity;

import java.util.Objects;

public class NotificationPreferences {
  private final boolean toggleSpecialCommunications;
  private final boolean toggleRecommendations;

  public NotificationPreferences(boolean toggleSpecialCommunications, boolean toggleRecommendations) {
    this.toggleSpecialCommunications = toggleSpecialCommunications;
    this.toggleRecommendations = toggleRecommendations;
  }

  public boolean isToggleSpecialCommunications() {
    return toggleSpecialCommunications;
  }

  public boolean isToggleRecommendations() {
    return toggleRecommendations;
  }

  /**
   * The getClass check means a subclass instance never equals a base instance, even when both
   * flags match.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    NotificationPreferences that = (NotificationPreferences) o;
    return toggleSpecialCommunications == that.toggleSpecialCommunications &&
        toggleRecommendations == that.toggleRecommendations;
  }

  /**
   * Hashes the same two flags that equals compares, so equal objects always produce equal hashes.
   */
  @Override
  public int hashCode() {
    return Objects.hash(toggleSpecialCommunications, toggleRecommendations);
  }
}
