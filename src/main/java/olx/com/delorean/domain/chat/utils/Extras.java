/*
 * Carries string key-value extras as a serializable map built through a nested Builder. Extras
 * from other instances can be merged in later. Nested constants name the keys in use.
 */
package olx.com.delorean.domain.chat.utils;

import java.io.Serializable;
import java.util.HashMap;

public class Extras implements Serializable {

    private HashMap<String, String> extrasMap;

    /**
     * The built object keeps the builder's own map rather than a copy. Calling addExtra on the
     * same builder after build therefore also changes this Extras.
     */
    private Extras(Builder builder) {
        this.extrasMap = builder.getExtras();
    }

    /**
     * A null argument is ignored. Incoming keys overwrite existing ones, so merging {"a":"2"} into
     * {"a":"1","b":"x"} gives {"a":"2","b":"x"}.
     */
    public void appendExtras(Extras extras){
        if(extras == null){
            return;
        }
        for (HashMap.Entry<String, String> stringStringEntry : extras.getExtras().entrySet()) {
            extrasMap.put(stringStringEntry.getKey(), stringStringEntry.getValue());
        }
    }
    /**
     * This is the live backing map, so changes made through it show up in this object.
     */
    public HashMap<String, String> getExtras() {
        return extrasMap;
    }

    /**
     * Returns null when the key is absent, since this is a plain HashMap lookup.
     */
    public String getExtra(String key){
        return getExtras().get(key);
    }

    public static class Builder {
        private HashMap<String, String> extrasMap;

        public Builder() {
            extrasMap = new HashMap<>();
        }

        public Extras build() {
            return new Extras(this);
        }


        public Builder addExtra(String key, String value) {
            extrasMap.put(key, value);
            return this;
        }

        public HashMap<String, String> getExtras() {
            return extrasMap;
        }

    }

    /**
     * CONVERSATION_UUID, CONVERSATION_TAG and ITEM_ID share the value "item_id", so all three read
     * and write the same map entry.
     */
    public class Constants {
        public static final String CHAT_EXTRAS = "chat_extras";
        public static final String CONVERSATION_UUID = "item_id";
        public static final String MAKE_OFFER_RESPONSE_TEXT = "make_offer_response_text";
        public static final String CONVERSATION_TAG = "item_id";
        public static final String OPERATION_TYPE = "operation_type";
        public static final String ITEM_ID = "item_id";
        public static final String USER_ID = "user_id";
        public static final String DISPLAY_TEXT = "display_text";

        public static final String INTERVENTION_ID = "intervention_id";
        public static final String INTERVENTION_ACTION_ID = "intervention_action_id";
        public static final String INTERVENTION_METADATA_ID = "intervention_metadata_id";
    }

}
