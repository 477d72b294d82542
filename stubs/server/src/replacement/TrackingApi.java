/*
 * Replacement of the app's servers (not the app's code): tracking. The tracking library posts its event batches
 * ({"tracks": [...]}, each track a form-encoded or JSON event) or single events to tracking/{stream}; each event is
 * kept under "tracking_events" with its stream, in the order received. Its configuration matrix is answered from
 * "tracking_matrix" at tracking/matrix/config-android.json.
 * POST admin/tracking {"down": true|false} makes the stream refuse events (503) or take them again, as an outage;
 * GET admin/tracking answers that state and the events received; GET admin/echo answers a request's query and headers.
 */
package replacement;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;
import java.util.Map;

public final class TrackingApi {

    public static void register(Http.Router router, State state) {
        router.on("GET", "tracking/matrix/config-android.json", call -> {
            synchronized (state) {
                return Http.Reply.ok(state.map("tracking_matrix").deepCopy());
            }
        });
        router.on("POST", "tracking/{stream}", call -> {
            synchronized (state) {
                if (state.map("tracking").has("down") && state.map("tracking").get("down").getAsBoolean()) {
                    return Http.Reply.error(503, "unavailable", "the stream is down");
                }
                String text = call.text().trim();
                JsonArray tracks = text.startsWith("{") && call.json().has("tracks")
                        ? call.json().getAsJsonArray("tracks") : null;
                if (tracks == null) {
                    tracks = new JsonArray();
                    tracks.add(text);
                }
                for (JsonElement track : tracks) {
                    JsonObject event = event(track.getAsString());
                    event.addProperty("stream", call.params.get("stream"));
                    state.list("tracking_events").add(event);
                }
                JsonObject body = new JsonObject();
                body.addProperty("received", tracks.size());
                return Http.Reply.ok(body);
            }
        });
        // What a client sent: its query parameters and headers (for checking what a client library adds).
        router.on("GET", "admin/echo", call -> {
            JsonObject body = new JsonObject();
            JsonObject query = new JsonObject();
            call.query.forEach((name, values) -> query.addProperty(name, String.join(",", values)));
            JsonObject headers = new JsonObject();
            call.headers.forEach((name, values) -> headers.addProperty(name.toLowerCase(), String.join(",", values)));
            body.add("query", query);
            body.add("headers", headers);
            return Http.Reply.ok(body);
        });
        router.on("GET", "admin/tracking", call -> {
            synchronized (state) {
                JsonObject body = state.map("tracking").deepCopy();
                body.add("events", state.list("tracking_events").deepCopy());
                return Http.Reply.ok(body);
            }
        });
        router.on("POST", "admin/tracking", call -> {
            synchronized (state) {
                state.map("tracking").addProperty("down", call.json().get("down").getAsBoolean());
                return Http.Reply.ok(state.map("tracking"));
            }
        });
    }

    /** One event's parameters, from its JSON or form-encoded text. */
    static JsonObject event(String track) {
        if (track.startsWith("{")) {
            return JsonParser.parseString(track).getAsJsonObject();
        }
        JsonObject event = new JsonObject();
        Map<String, List<String>> params = new java.util.LinkedHashMap<>();
        Http.parseForm(track, params);
        for (Map.Entry<String, List<String>> param : params.entrySet()) {
            event.addProperty(param.getKey(), param.getValue().get(0));
        }
        return event;
    }

    private TrackingApi() {
    }
}
