/*
 * A factory whose static create always returns one shared instance, while each get builds a new
 * ChatTrackingUtilImpl with no dependencies.
 */
package olx.com.delorean.chat.presenter;

import dagger.internal.Factory;

public final class ChatTrackingUtilFactory implements Factory<ChatTrackingUtilImpl> {
  private static final ChatTrackingUtilFactory INSTANCE = new ChatTrackingUtilFactory();

  @Override
  public ChatTrackingUtilImpl get() {
    return createTrackingUtil();
  }

  public ChatTrackingUtilImpl createTrackingUtil() {
    return new ChatTrackingUtilImpl();
  }

  public static Factory<ChatTrackingUtilImpl> create() {
    return INSTANCE;
  }
}
