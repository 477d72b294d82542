/*
 * Replacement of the app's servers (not the app's code): the notification hub (the country's notification_hub_url is
 * this replacement's base) and the push sender. Hub messages are kept under "hub_messages", one list for all users;
 * the hub token the app sends names the user (a session's hub_token, or its access token). POST admin/push is how a
 * run sends a push: it stores the hub message and answers the FCM data payload that the push library reads, which
 * the FCM stand-in then hands to the app as FCM would.
 */
package replacement;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class HubApi {

    /** Messages in a page when the app names no limit. */
    static final int PAGE = 10;

    public static void register(Http.Router router, State state) {
        // A page: the user's messages newest first, those created before "before" (a message's created time).
        router.on("GET", "api/v1/messages", call -> {
            String userId = hubUser(state, call);
            if (userId == null) {
                return Http.Reply.error(401, "unauthorized", "unknown hub token");
            }
            long before = call.query("before") == null ? Long.MAX_VALUE : Long.parseLong(call.query("before"));
            int limit = call.queryInt("limit", PAGE);
            JsonArray data = new JsonArray();
            synchronized (state) {
                for (JsonObject message : messages(state, userId)) {
                    if (data.size() < limit && message.get("created").getAsLong() < before) {
                        data.add(view(message));
                    }
                }
                JsonObject body = new JsonObject();
                body.add("data", data);
                body.add("meta", counts(state, userId));
                return Http.Reply.ok(body);
            }
        });
        // Every new message of the user is now seen.
        router.on("PUT", "api/v1/messages/lastseen", call -> {
            String userId = hubUser(state, call);
            if (userId == null) {
                return Http.Reply.error(401, "unauthorized", "unknown hub token");
            }
            synchronized (state) {
                for (JsonObject message : messages(state, userId)) {
                    if ("new".equals(message.get("status").getAsString())) {
                        message.addProperty("status", "seen");
                    }
                }
            }
            return Http.Reply.empty(200);
        });
        // {"status": {messageId: status}}: each named message of the user gets its status.
        router.on("PUT", "api/v1/messages", call -> {
            String userId = hubUser(state, call);
            if (userId == null) {
                return Http.Reply.error(401, "unauthorized", "unknown hub token");
            }
            JsonObject statuses = call.json().getAsJsonObject("status");
            int changed = 0;
            synchronized (state) {
                for (Map.Entry<String, JsonElement> entry : statuses.entrySet()) {
                    JsonObject message = state.first("hub_messages", m -> m.get("messageId").getAsString()
                            .equals(entry.getKey()) && m.get("user_id").getAsString().equals(userId));
                    if (message != null) {
                        message.addProperty("status", entry.getValue().getAsString());
                        changed++;
                    }
                }
            }
            return Http.Reply.empty(changed == 0 ? 204 : 200);
        });
        // A push to a user: {"user_id", "title", "text", "type", "ad_id", "from_user_id", "action" (a link),
        // "image", "actions": [...], "group", "thread", "hub": true to keep it in the hub as well}.
        router.on("POST", "admin/push", call -> {
            JsonObject push = call.json();
            String userId = push.has("user_id") ? push.get("user_id").getAsString() : null;
            if (userId == null || state.find("users", "id", userId) == null) {
                return Http.Reply.error(404, "user_not_found", "no user " + userId);
            }
            String id = state.newId();
            synchronized (state) {
                if (push.has("hub") && push.get("hub").getAsBoolean()) {
                    JsonObject message = new JsonObject();
                    message.addProperty("messageId", id);
                    message.addProperty("user_id", userId);
                    message.addProperty("text", push.has("text") ? push.get("text").getAsString() : "");
                    message.addProperty("image", push.has("image") ? push.get("image").getAsString() : "");
                    message.addProperty("action", push.has("action") ? push.get("action").getAsString() : "");
                    message.addProperty("status", "new");
                    long created = System.currentTimeMillis();
                    for (JsonObject older : messages(state, userId)) {
                        created = Math.max(created, older.get("created").getAsLong() + 1);
                    }
                    message.addProperty("created", created);
                    state.list("hub_messages").add(message);
                }
            }
            return Http.Reply.ok(payload(push, id));
        });
    }

    /** The FCM data payload (all strings) the push library and the app's notification builder read. */
    static JsonObject payload(JsonObject push, String id) {
        JsonObject data = new JsonObject();
        data.addProperty("plush.title", text(push, "title"));
        data.addProperty("plush.content", text(push, "text"));
        data.addProperty("plush.pushId", id);
        if (push.has("action")) {
            // The push library reads plush.action as {"type", "value"} and hands on the value, which the app's
            // notification builder reads as {"^d": link}.
            JsonObject link = new JsonObject();
            link.addProperty("^d", push.get("action").getAsString());
            JsonObject action = new JsonObject();
            action.addProperty("type", "deep_link");
            action.addProperty("value", link.toString());
            data.addProperty("plush.action", action.toString());
        }
        if (push.has("group")) {
            data.addProperty("plush.groupKey", push.get("group").getAsString());
            data.addProperty("plush.threadKey", text(push, "thread"));
        }
        if (push.has("type")) {
            JsonObject message = new JsonObject();
            message.addProperty("type", push.get("type").getAsString());
            message.addProperty("notification_id", id);
            message.addProperty("show_id", Integer.parseInt(id) % 100000);
            if (push.has("ad_id")) {
                message.addProperty("ad_id", push.get("ad_id").getAsString());
            }
            if (push.has("from_user_id")) {
                message.addProperty("user_id", push.get("from_user_id").getAsString());
            }
            if (push.has("image")) {
                message.addProperty("big_icon", push.get("image").getAsString());
            }
            if (push.has("actions")) {
                message.add("actions", push.get("actions"));
            }
            data.addProperty("message", message.toString());
        }
        if (push.has("action_key")) {
            data.addProperty("actionKey", push.get("action_key").getAsString());
        }
        return data;
    }

    /** The user a hub token names: a session's hub_token, else a session's access token. */
    static String hubUser(State state, Http.Call call) {
        String token = call.bearer();
        if (token == null || token.isEmpty()) {
            return null;
        }
        JsonObject session = state.find("sessions", "hub_token", token);
        if (session != null) {
            return session.get("user_id").getAsString();
        }
        JsonObject user = state.userByToken(token);
        return user == null ? null : user.get("id").getAsString();
    }

    static List<JsonObject> messages(State state, String userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement element : state.filter("hub_messages", m -> m.get("user_id").getAsString().equals(userId))) {
            out.add(element.getAsJsonObject());
        }
        out.sort((a, b) -> Long.compare(b.get("created").getAsLong(), a.get("created").getAsLong()));
        return out;
    }

    static JsonObject counts(State state, String userId) {
        int unseen = 0;
        int total = 0;
        for (JsonObject message : messages(state, userId)) {
            total++;
            if ("new".equals(message.get("status").getAsString())) {
                unseen++;
            }
        }
        JsonObject meta = new JsonObject();
        meta.addProperty("new", unseen);
        meta.addProperty("total", total);
        meta.addProperty("unseen", unseen);
        return meta;
    }

    static JsonObject view(JsonObject message) {
        JsonObject content = new JsonObject();
        content.addProperty("text", message.get("text").getAsString());
        content.addProperty("image", message.get("image").getAsString());
        JsonObject action = new JsonObject();
        action.addProperty("value", message.get("action").getAsString());
        content.add("action", action);
        JsonObject out = new JsonObject();
        out.addProperty("messageId", message.get("messageId").getAsString());
        out.add("content", content);
        out.addProperty("status", message.get("status").getAsString());
        out.addProperty("created", message.get("created").getAsLong());
        out.add("tags", new JsonArray());
        return out;
    }

    static String text(JsonObject object, String name) {
        return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : "";
    }

    private HubApi() {
    }
}
