/*
 * Mutable value that pairs a badge count with the badge it targets, chat or hub;
 * BottomNavPresenter reads its public fields directly when routing the count to a badge.
 */
package olx.com.delorean.domain.home;

public class NotificationUpdate {

  public NotificationType notificationType;
  public int counter;

  public NotificationType getNotificationType() {
    return notificationType;
  }

  public void setNotificationType(NotificationType notificationType) {
    this.notificationType = notificationType;
  }

  public int getCounter() {
    return counter;
  }

  public void setCounter(int counter) {
    this.counter = counter;
  }

  public NotificationUpdate(NotificationType notificationType, int counter) {
    this.notificationType = notificationType;
    this.counter = counter;
  }

  public enum NotificationType {
    CHAT, HUB
  }
}
