package com.zenvovik.xmppchat.dto.system.detail;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

/**
 * What a system message shows, read from the JSON in its extras. The "name" field tells the kind:
 * "email", "deeplink" and "safety_tip" have their own fields, any other name is a default detail.
 */
public abstract class SystemMessageDetail {

    public static final String KEY_DETAIL = "detail";

    public String name;
    private String icon;
    private String title;
    private String subtitle;

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    /**
     * Null for null, empty or unreadable JSON.
     */
    public static SystemMessageDetail fromJson(String json) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            JsonElement element = new JsonParser().parse(json);
            if (!element.isJsonObject()) {
                return null;
            }
            JsonObject object = element.getAsJsonObject();
            String name = object.has("name") && !object.get("name").isJsonNull() ? object.get("name").getAsString() : "";
            return new Gson().fromJson(object, typeOf(name));
        } catch (JsonParseException | IllegalStateException | UnsupportedOperationException e) {
            return null;
        }
    }

    private static Class<? extends SystemMessageDetail> typeOf(String name) {
        switch (name) {
            case "email":
                return SystemMessageDetailEmail.class;
            case "deeplink":
                return SystemMessageDetailDeeplinkItem.class;
            case "safety_tip":
                return SystemMessageDetailSafetyTip.class;
            default:
                return SystemMessageDetailDefault.class;
        }
    }
}
