package olx.com.delorean.chat;

/**
 * The app's receiver for chat events; the chat library's receiver does the work.
 */
public class XmppEventReceiver extends com.zenvovik.xmppchat.services.XmppEventReceiver {
}
