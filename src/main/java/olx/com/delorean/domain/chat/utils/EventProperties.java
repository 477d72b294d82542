package olx.com.delorean.domain.chat.utils;

/**
 * Names of the properties sent with chat events.
 */
public class EventProperties {

    public static class Chat {
        public static final String TO = "to";
        public static final String ITEM_ID = "item_id";
        public static final String SENDER_TYPE = "sender_type";
    }
}
