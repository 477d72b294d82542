/*
 * Replacement of the app's servers (not the app's code): the A/B service (laquesis GET assign). The assignment is
 * kept under "ab_assignment" ({"config", "tests": [{"tN", "vN", "cH", "cc"}], "flags": [{"tN", "cH", "cc"}]}); a
 * test or flag with a "cc" list is assigned only in those countries. POST admin/ab changes it: {"flags": {"name":
 * true|false}, "tests": {"name": "variation"}, "config": {...}} turns flags on or off, sets or adds a test's
 * variation, and replaces the config's values given.
 */
package replacement;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

public final class AbTestApi {

    public static void register(Http.Router router, State state) {
        router.on("GET", "assign", call -> {
            String country = call.query("cc");
            String channel = call.query("ch");
            if (country == null || country.isEmpty()) {
                return Http.Reply.error(400, "missing_country", "cc is required");
            }
            synchronized (state) {
                JsonObject assignment = state.map("ab_assignment");
                JsonObject body = new JsonObject();
                body.add("config", assignment.has("config") ? assignment.get("config") : new JsonObject());
                body.add("tests", assigned(assignment.getAsJsonArray("tests"), country, channel));
                body.add("flags", assigned(assignment.getAsJsonArray("flags"), country, channel));
                return Http.Reply.ok(body);
            }
        });
        router.on("POST", "admin/ab", call -> {
            JsonObject change = call.json();
            synchronized (state) {
                JsonObject assignment = state.map("ab_assignment");
                for (String part : new String[] {"tests", "flags"}) {
                    if (!assignment.has(part)) {
                        assignment.add(part, new JsonArray());
                    }
                }
                if (change.has("flags")) {
                    for (Map.Entry<String, JsonElement> flag : change.getAsJsonObject("flags").entrySet()) {
                        remove(assignment.getAsJsonArray("flags"), flag.getKey());
                        if (flag.getValue().getAsBoolean()) {
                            JsonObject added = new JsonObject();
                            added.addProperty("tN", flag.getKey());
                            assignment.getAsJsonArray("flags").add(added);
                        }
                    }
                }
                if (change.has("tests")) {
                    for (Map.Entry<String, JsonElement> test : change.getAsJsonObject("tests").entrySet()) {
                        remove(assignment.getAsJsonArray("tests"), test.getKey());
                        JsonObject added = new JsonObject();
                        added.addProperty("tN", test.getKey());
                        added.addProperty("vN", test.getValue().getAsString());
                        assignment.getAsJsonArray("tests").add(added);
                    }
                }
                if (change.has("config")) {
                    JsonObject config = assignment.has("config") ? assignment.getAsJsonObject("config") : new JsonObject();
                    for (Map.Entry<String, JsonElement> value : change.getAsJsonObject("config").entrySet()) {
                        config.add(value.getKey(), value.getValue());
                    }
                    assignment.add("config", config);
                }
                return Http.Reply.ok(assignment);
            }
        });
    }

    /** The entries for this country and channel, answered with the channel asked for. */
    static JsonArray assigned(JsonArray entries, String country, String channel) {
        JsonArray out = new JsonArray();
        if (entries == null) {
            return out;
        }
        for (JsonElement element : entries) {
            JsonObject entry = element.getAsJsonObject();
            if (entry.has("cc") && !contains(entry.getAsJsonArray("cc"), country)) {
                continue;
            }
            JsonObject answer = entry.deepCopy();
            answer.remove("cc");
            if (!answer.has("cH") && channel != null) {
                answer.addProperty("cH", channel);
            }
            out.add(answer);
        }
        return out;
    }

    static boolean contains(JsonArray values, String value) {
        for (JsonElement element : values) {
            if (element.getAsString().equalsIgnoreCase(value)) {
                return true;
            }
        }
        return false;
    }

    static void remove(JsonArray entries, String name) {
        for (int i = entries.size() - 1; i >= 0; i--) {
            if (entries.get(i).getAsJsonObject().get("tN").getAsString().equals(name)) {
                entries.remove(i);
            }
        }
    }

    private AbTestApi() {
    }
}
