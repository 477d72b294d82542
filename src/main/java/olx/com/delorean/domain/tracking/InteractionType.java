package olx.com.delorean.domain.tracking;

/**
 * Kinds of user interaction that are timed.
 */
public enum InteractionType {

    UI_ACTION,
    UI_NAV
}
