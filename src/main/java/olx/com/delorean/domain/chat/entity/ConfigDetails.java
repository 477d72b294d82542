package olx.com.delorean.domain.chat.entity;

/**
 * Signals that the chat server sent a new configuration.
 */
public class ConfigDetails {
}
