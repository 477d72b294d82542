/*
 * Pairs a notification token with a user id; both are final, set once in the constructor, and not
 * checked for null.
 */
package olx.com.delorean.domain.entity.user;

public class UserCredentials {

  private final String notificationToken;

  private final String userId;

  public UserCredentials(String notificationToken, String userId) {
    this.notificationToken = notificationToken;
    this.userId = userId;
  }

  public String getNotificationToken() {
    return notificationToken;
  }

  public String getUserId() {
    return userId;
  }

}
