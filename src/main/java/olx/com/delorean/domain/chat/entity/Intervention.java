/*
 * Describes one prompt attached to a conversation: the ids tying it to the conversation,
 * counterpart and item, plus its parameters, seen status, time and display metadata. Instances
 * come only from InterventionBuilder, whose chained setters collect values and whose build() hands
 * itself to the private constructor. Being Serializable, it can travel with a Conversation, which
 * is also Serializable and holds one through setIntervention.
 */
package olx.com.delorean.domain.chat.entity;

import java.io.Serializable;
import java.util.HashMap;

/**
 * A prompt the chat shows in a conversation, such as a suggested reply or action.
 */
public class Intervention implements Serializable {

    private String id;
    private String conversationId;
    private int interventionMetaDataId;
    private String counterpartId;
    private String itemId;
    /**
     * Declared as HashMap, a Serializable type, so the field serializes with the rest of the
     * object.
     */
    private HashMap<String, String> params;
    private int seenAtStatus;
    private long timestamp;
    private InterventionMetadata interventionMetadata;

    /**
     * Copies the builder's references as they are, so the params map and metadata object are
     * shared with whatever the builder was given. Unset fields stay null, 0 or 0L.
     */
    private Intervention(InterventionBuilder builder) {
        this.id = builder.id;
        this.conversationId = builder.conversationId;
        this.interventionMetaDataId = builder.interventionMetaDataId;
        this.counterpartId = builder.counterpartId;
        this.itemId = builder.itemId;
        this.params = builder.params;
        this.seenAtStatus = builder.seenAtStatus;
        this.timestamp = builder.timestamp;
        this.interventionMetadata = builder.interventionMetadata;
    }

    public String getId() {
        return id;
    }

    public String getConversationId() {
        return conversationId;
    }

    public String getCounterpartId() {
        return counterpartId;
    }

    public String getItemId() {
        return itemId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Null when the builder never received metadata.
     */
    public InterventionMetadata getInterventionMetadata() {
        return interventionMetadata;
    }

    /**
     * Builds Intervention and is a different class from the builder of the same name nested in
     * InterventionMetadata. Its setters chain and can be called in any order.
     */
    public static class InterventionBuilder {

        private String id;
        private String conversationId;
        private int interventionMetaDataId;
        private String counterpartId;
        private String itemId;
        private HashMap<String, String> params;
        private int seenAtStatus;
        private long timestamp;
        private InterventionMetadata interventionMetadata;

        public InterventionBuilder setId(String id) {
            this.id = id;
            return this;
        }

        public InterventionBuilder setConversationId(String conversationId) {
            this.conversationId = conversationId;
            return this;
        }

        public InterventionBuilder setInterventionMetaDataId(int interventionMetaDataId) {
            this.interventionMetaDataId = interventionMetaDataId;
            return this;
        }

        public InterventionBuilder setCounterpartId(String counterpartId) {
            this.counterpartId = counterpartId;
            return this;
        }

        public InterventionBuilder setItemId(String itemId) {
            this.itemId = itemId;
            return this;
        }

        /**
         * Keeps the caller's map itself, so later changes to that map show in interventions built
         * from it.
         */
        public InterventionBuilder setParams(HashMap<String, String> params) {
            this.params = params;
            return this;
        }

        public InterventionBuilder setSeenAtStatus(int seenAtStatus) {
            this.seenAtStatus = seenAtStatus;
            return this;
        }

        public InterventionBuilder setTimestamp(long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public InterventionBuilder setInterventionMetadata(InterventionMetadata interventionMetadata) {
            this.interventionMetadata = interventionMetadata;
            return this;
        }

        public Intervention build() {
            return new Intervention(this);
        }
    }
}
