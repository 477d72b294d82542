/*
 * Serializable holder for string extras wrapped in an Extras object. Keys can be added one at a
 * time, from a map or as a whole Extras, and every path ends in Extras.appendExtras.
 */
package olx.com.delorean.data;

import com.zenvovik.xmppchat.entities.Extras;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class PendingEntity implements Serializable {

    private Extras mExtras = null;

    public PendingEntity() {
        mExtras = new Extras();
    }

    /**
     * A null argument gives an empty Extras, so mExtras is never null.
     */
    public PendingEntity(Extras extras) {
        if (extras != null) {
            mExtras = extras;
        } else {
            mExtras = new Extras();
        }
    }

    /**
     * A null map is ignored; each entry is built into its own one-item Extras and appended
     * separately.
     */
    public void addExtras(HashMap<String, String> extras) {
        if (extras == null) {
            return;
        }

        for (Map.Entry<String, String> entry : extras.entrySet()) {
            addExtra(entry.getKey(), entry.getValue());
        }
    }

    public void addExtra(String extra, String addExtra) {
        Extras extras = new Extras.Builder().addExtra(extra, addExtra).build();
        addExtras(extras);
    }

    public void addExtras(Extras extras) {
        mExtras.appendExtras(extras);
    }

    public Extras getExtras() {
        return mExtras;
    }

    public String getExtra(String key) {
        return mExtras.getExtras().get(key);
    }

    /**
     * Key names for the extras; it holds only constants, which are reached as
     * PendingEntity.Constants.NAME without an instance.
     */
    public class Constants {

        public static final String DISPLAY_TEXT = "display_text";
        public static final String MAKE_OFFER_RESPONSE_TEXT = "make_offer_response_text";
        public static final String ITEM_ID = "item_id";
        public static final String INTERVENTION_ACTION_ID = "intervention_action_id";
        public static final String INTERVENTION_METADATA_ID = "intervention_metadata_id";
        public static final String INTERVENTION_ID = "intervention_id";
    }
}
