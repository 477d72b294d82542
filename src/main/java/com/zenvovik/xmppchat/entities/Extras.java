package com.zenvovik.xmppchat.entities;

import com.zenvovik.xmppchat.xml.Element;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Key-value pairs sent along with a message, in an extras element of the urn:xmpp:extras
 * namespace with one child per key. toString gives JSON, the form the database keeps.
 */
public class Extras implements java.io.Serializable {

    public static final String NAMESPACE = "urn:xmpp:extras";

    private final HashMap<String, String> extras = new HashMap<>();

    public Extras() {
    }

    public Extras(Element element) {
        for (Element child : element.getChildren()) {
            extras.put(child.getName(), child.getContent());
        }
    }

    /**
     * Reads the JSON written by toString; null or unreadable text gives no extras.
     */
    public Extras(String json) {
        if (json == null) {
            return;
        }
        try {
            JSONObject object = new JSONObject(json);
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                extras.put(key, object.optString(key, null));
            }
        } catch (JSONException e) {
            extras.clear();
        }
    }

    public HashMap<String, String> getExtras() {
        return extras;
    }

    public String get(String key) {
        return extras.get(key);
    }

    /**
     * The itemId extra, 0 when it is missing or not a number.
     */
    public long getItemId() {
        try {
            return Long.parseLong(extras.get("itemId"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public void appendExtras(Extras other) {
        if (other != null) {
            extras.putAll(other.extras);
        }
    }

    public Element toElement() {
        Element element = new Element("extras", NAMESPACE);
        for (Map.Entry<String, String> entry : extras.entrySet()) {
            element.addChild(entry.getKey()).setContent(entry.getValue());
        }
        return element;
    }

    @Override
    public String toString() {
        return new JSONObject(extras).toString();
    }

    public static class Builder {

        private final Extras extras = new Extras();

        public Builder addExtra(String key, String value) {
            if (value != null) {
                extras.extras.put(key, value);
            }
            return this;
        }

        public Extras build() {
            return extras;
        }
    }
}
