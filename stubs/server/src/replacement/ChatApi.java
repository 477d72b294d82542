/*
 * Replacement of the app's servers (not the app's code): the chat HTTP API (chat/v1/startup, chat/v1/threads,
 * chat/v1/threads/tags, chat/v{version}/messages, chat/v1/media/images|voice, chat/v1/users/preferences). A request
 * carries the chat JWT that the XMPP server pushed to the user's session ("chat_tokens"); threads and history are
 * computed from the messages the XMPP server routed ("chat_messages"), uploads are kept and served back.
 */
package replacement;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ChatApi {

    static final int PAGE = 20;
    /** Uploaded media by id: content type and bytes. */
    static final Map<String, Object[]> MEDIA = new ConcurrentHashMap<>();

    public static void register(Http.Router router, State state) {
        router.on("GET", "chat/v1/startup", call -> {
            JsonObject data = new JsonObject();
            data.add("interventions", state.list("chat_interventions"));
            data.add("features", state.map("chat_features"));
            JsonObject body = new JsonObject();
            body.add("data", data);
            return Http.Reply.ok(body);
        });
        router.on("GET", "chat/v1/threads", call -> {
            String user = user(state, call);
            if (user == null) {
                return unauthorized();
            }
            long lastUpdated = call.query("last_updated") == null ? 0 : Long.parseLong(call.query("last_updated"));
            int from = call.queryInt("page", 0);
            JsonArray threads = new JsonArray();
            synchronized (state) {
                for (JsonObject thread : threads(state, user).values()) {
                    if (thread.get("updatedAt").getAsLong() > lastUpdated) {
                        threads.add(thread);
                    }
                }
            }
            JsonArray page = new JsonArray();
            for (int i = from; i < Math.min(threads.size(), from + PAGE); i++) {
                page.add(threads.get(i));
            }
            JsonObject body = new JsonObject();
            body.add("data", page);
            body.addProperty("nextPageToken", from + PAGE < threads.size() ? String.valueOf(from + PAGE) : null);
            return Http.Reply.ok(body);
        });
        router.on("POST", "chat/v1/threads/tags", call -> {
            String user = user(state, call);
            JsonObject request = call.json();
            if (user == null) {
                return unauthorized();
            }
            if (!request.has("peerId") || !request.has("adId") || !request.has("tag")) {
                return Http.Reply.error(400, "invalid_request", "peerId, adId and tag are required");
            }
            synchronized (state) {
                JsonObject tags = state.map("chat_tags");
                if (!tags.has(user)) {
                    tags.add(user, new JsonObject());
                }
                tags.getAsJsonObject(user).add(request.get("peerId").getAsString().split("_")[0] + "/"
                        + request.get("adId").getAsString(), request.get("tag"));
            }
            JsonObject body = new JsonObject();
            body.addProperty("status", "ok");
            return Http.Reply.ok(body);
        });
        router.on("GET", "chat/{version}/messages", call -> {
            String user = user(state, call);
            if (user == null) {
                return unauthorized();
            }
            // Without peer_id (the login's whole-history call) nothing matches: the threads sync asks each thread's history.
            String peer = XmppServer.jidOf(call.query("peer_id") == null ? "" : call.query("peer_id").split("_")[0]);
            String ad = call.query("ad_id");
            long since = call.query("time") == null ? 0 : Long.parseLong(call.query("time"));
            String own = XmppServer.jidOf(user);
            JsonArray messages = new JsonArray();
            synchronized (state) {
                for (JsonElement element : state.list("chat_messages")) {
                    JsonObject message = element.getAsJsonObject();
                    String from = message.get("from").getAsString();
                    String to = message.get("to").getAsString();
                    boolean between = from.equals(own) && to.equals(peer) || from.equals(peer) && to.equals(own);
                    if (between && (ad == null || ad.equals(itemId(message))) && message.get("timestamp").getAsLong() > since) {
                        messages.add(httpMessage(state, message));
                    }
                }
            }
            JsonObject body = new JsonObject();
            body.add("data", messages);
            body.add("nextPage", null);
            body.addProperty("jwtExpired", false);
            body.addProperty("mamFinishedSync", true);
            return Http.Reply.ok(body);
        });
        router.on("POST", "chat/v1/media/images", call -> upload(state, call, "thumbnailUrl"));
        router.on("POST", "chat/v1/media/voice", call -> upload(state, call, "shortUrl"));
        router.on("GET", "chat/v1/media/{id}", call -> {
            Object[] media = MEDIA.get(call.params.get("id"));
            return media == null ? Http.Reply.error(404, "not_found", "no such media")
                    : new Http.Reply(200, (String) media[0], (byte[]) media[1]);
        });
        router.on("GET", "chat/v1/users/preferences", call -> {
            String user = user(state, call);
            if (user == null) {
                return unauthorized();
            }
            return Http.Reply.ok(preferences(state, user));
        });
        router.on("PUT", "chat/v1/users/preferences", call -> {
            String user = user(state, call);
            if (user == null) {
                return unauthorized();
            }
            JsonObject request = call.json();
            synchronized (state) {
                JsonObject stored = preferences(state, user);
                for (Map.Entry<String, JsonElement> entry : request.entrySet()) {
                    stored.add(entry.getKey(), entry.getValue());
                }
            }
            JsonObject body = new JsonObject();
            body.addProperty("success", true);
            return Http.Reply.ok(body);
        });
    }

    /** The user whose chat JWT the request carries, or null. */
    static String user(State state, Http.Call call) {
        JsonObject token = state.find("chat_tokens", "token", call.bearer());
        return token == null ? null : token.get("user_id").getAsString();
    }

    static Http.Reply unauthorized() {
        JsonObject body = new JsonObject();
        body.addProperty("jwtExpired", true);
        return Http.Reply.json(401, body);
    }

    static JsonObject preferences(State state, String user) {
        JsonObject all = state.map("chat_preferences");
        if (!all.has(user)) {
            JsonObject preferences = new JsonObject();
            preferences.addProperty("contextualTipsDisabled", false);
            preferences.addProperty("inventoryViewOn", false);
            all.add(user, preferences);
        }
        return all.getAsJsonObject(user);
    }

    static String itemId(JsonObject message) {
        JsonObject extras = message.getAsJsonObject("extras");
        return extras.has("itemId") ? extras.get("itemId").getAsString() : "0";
    }

    /**
     * The user's threads, one a peer and ad, newest first, each with the peer's phone, its offer (the highest amount
     * the peer wrote in it), the tag the user gave it ("chat_tags", by peer and ad) and update time.
     */
    static Map<String, JsonObject> threads(State state, String user) {
        String own = XmppServer.jidOf(user);
        Map<String, JsonObject> threads = new LinkedHashMap<>();
        // An amount in the country's currency format, as "$ 230.000".
        JsonObject location = state.map("configuration").getAsJsonObject("location");
        Pattern offer = Pattern.compile(Pattern.quote(location.getAsJsonArray("currencies").get(0).getAsJsonObject()
                .get("pre").getAsString()) + " ?(\\d+(?:" + Pattern.quote(location.getAsJsonObject("separators")
                .get("thousand").getAsString()) + "\\d{3})*)");
        JsonArray messages = state.list("chat_messages");
        for (int i = messages.size() - 1; i >= 0; i--) {
            JsonObject message = messages.get(i).getAsJsonObject();
            String from = message.get("from").getAsString();
            String to = message.get("to").getAsString();
            String peer = from.equals(own) ? to : to.equals(own) ? from : null;
            if (peer == null) {
                continue;
            }
            String peerId = XmppServer.userId(org.apache.vysper.xmpp.addressing.EntityImpl.parseUnchecked(peer));
            JsonObject thread = threads.get(peerId + "/" + itemId(message));
            if (thread == null) {
                thread = new JsonObject();
                thread.addProperty("peerId", peerId);
                thread.addProperty("adId", itemId(message));
                thread.addProperty("deleted", false);
                thread.addProperty("lastMsgTimestamp", message.get("timestamp").getAsString());
                thread.addProperty("updatedAt", message.get("timestamp").getAsString());
                JsonObject peerUser = state.find("users", "id", peerId);
                // Only while the peer's share-phone switch (Privacy) is on.
                if (ProfileApi.phoneShown(peerUser) && peerUser.has("phone") && !peerUser.get("phone").isJsonNull()) {
                    thread.add("phonenumber", peerUser.get("phone"));
                }
                JsonObject tags = state.map("chat_tags").getAsJsonObject(user);
                if (tags != null && tags.has(peerId + "/" + itemId(message))) {
                    thread.add("tag", tags.get(peerId + "/" + itemId(message)));
                }
                threads.put(peerId + "/" + itemId(message), thread);
            }
            Matcher amount = offer.matcher(message.get("body").getAsString());
            while (from.equals(peer) && amount.find()) {
                long value = Long.parseLong(amount.group(1).replaceAll("\\D", ""));
                if (!thread.has("offer") || value > thread.get("offer").getAsLong()) {
                    thread.addProperty("offer", String.valueOf(value));
                }
            }
        }
        return threads;
    }

    static JsonObject httpMessage(State state, JsonObject message) {
        JsonObject extras = message.getAsJsonObject("extras");
        JsonObject out = new JsonObject();
        out.addProperty("msgId", message.get("stanza_id").isJsonNull() ? message.get("id").getAsString()
                : message.get("stanza_id").getAsString());
        out.addProperty("adId", itemId(message));
        out.addProperty("senderId", XmppServer.userId(org.apache.vysper.xmpp.addressing.EntityImpl.parseUnchecked(message.get("from").getAsString())));
        out.addProperty("receiverId", XmppServer.userId(org.apache.vysper.xmpp.addressing.EntityImpl.parseUnchecked(message.get("to").getAsString())));
        JsonObject ad = state.find("ads", "id", itemId(message));
        out.addProperty("sellerId", ad != null && ad.has("user_id") ? ad.get("user_id").getAsString() : null);
        out.addProperty("text", message.get("body").getAsString());
        out.addProperty("type", extras.has("type") ? extras.get("type").getAsString() : "text");
        out.addProperty("timestamp", message.get("timestamp").getAsLong());
        out.addProperty("updatedAt", message.get("timestamp").getAsLong());
        out.addProperty("deleted", false);
        out.addProperty("delivered", true);
        out.addProperty("read", false);
        return out;
    }

    /** Keeps the first part of a multipart upload and answers the URL it is served back at. */
    static Http.Reply upload(State state, Http.Call call, String secondUrl) {
        if (user(state, call) == null) {
            return unauthorized();
        }
        String type = call.header("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) {
            return Http.Reply.error(400, "invalid_request", "a multipart body is required");
        }
        byte[] body = call.body;
        byte[] boundary = ("--" + type.substring(at + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int start = text.indexOf(new String(boundary, StandardCharsets.ISO_8859_1));
        int headersEnd = start < 0 ? -1 : text.indexOf("\r\n\r\n", start);
        int end = headersEnd < 0 ? -1 : text.indexOf("\r\n" + new String(boundary, StandardCharsets.ISO_8859_1), headersEnd);
        if (end < 0 || end == headersEnd + 4) {
            return Http.Reply.error(400, "invalid_request", "the upload is empty");
        }
        String headers = text.substring(start, headersEnd).toLowerCase();
        int partType = headers.indexOf("content-type:");
        String contentType = partType < 0 ? "application/octet-stream" : headers.substring(partType + 13).split("\r\n")[0].trim();
        byte[] content = java.util.Arrays.copyOfRange(body, headersEnd + 4, end);
        String id = state.newId();
        MEDIA.put(id, new Object[] {contentType, content});
        String url = call.baseUrl() + "/chat/v1/media/" + id;
        Server.log("chat media " + id + ": " + content.length + " bytes of " + contentType);
        JsonObject reply = new JsonObject();
        reply.addProperty("url", url);
        reply.addProperty(secondUrl, url);
        return Http.Reply.ok(reply);
    }

    private ChatApi() {
    }
}
