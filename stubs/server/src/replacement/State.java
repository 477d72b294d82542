/*
 * Replacement of the app's servers (not the app's code): the replacement's whole state, one JSON tree loaded from
 * the data file (stubs/server/data.json) and changed by the requests. Modules keep their data under their own keys;
 * every read and change runs under the State's lock.
 */
package replacement;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.Predicate;

public final class State {

    public final JsonObject root;
    private long nextId = 100000;

    State(Path data) throws IOException {
        root = JsonParser.parseString(new String(Files.readAllBytes(data), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** The array stored under name, made empty when missing. */
    public synchronized JsonArray list(String name) {
        if (!root.has(name) || !root.get(name).isJsonArray()) {
            root.add(name, new JsonArray());
        }
        return root.getAsJsonArray(name);
    }

    /** The object stored under name, made empty when missing. */
    public synchronized JsonObject map(String name) {
        if (!root.has(name) || !root.get(name).isJsonObject()) {
            root.add(name, new JsonObject());
        }
        return root.getAsJsonObject(name);
    }

    /** The first object of list name whose field equals value (compared as strings), or null. */
    public synchronized JsonObject find(String name, String field, Object value) {
        return first(name, o -> o.has(field) && !o.get(field).isJsonNull()
                && o.get(field).getAsString().equals(String.valueOf(value)));
    }

    public synchronized JsonObject first(String name, Predicate<JsonObject> test) {
        for (JsonElement element : list(name)) {
            if (element.isJsonObject() && test.test(element.getAsJsonObject())) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    public synchronized JsonArray filter(String name, Predicate<JsonObject> test) {
        JsonArray out = new JsonArray();
        for (JsonElement element : list(name)) {
            if (element.isJsonObject() && test.test(element.getAsJsonObject())) {
                out.add(element);
            }
        }
        return out;
    }

    public synchronized boolean remove(String name, Predicate<JsonObject> test) {
        JsonArray array = list(name);
        boolean removed = false;
        for (int i = array.size() - 1; i >= 0; i--) {
            if (array.get(i).isJsonObject() && test.test(array.get(i).getAsJsonObject())) {
                array.remove(i);
                removed = true;
            }
        }
        return removed;
    }

    /** A new id, unique in this run. */
    public synchronized String newId() {
        return String.valueOf(nextId++);
    }

    /** The user whose access token the request carries, or null (also when the token has expired). */
    public synchronized JsonObject userByToken(String token) {
        if (token == null) {
            return null;
        }
        JsonObject session = find("sessions", "access_token", token);
        if (session == null || session.has("expires_at")
                && session.get("expires_at").getAsLong() < System.currentTimeMillis() / 1000) {
            return null;
        }
        return find("users", "id", session.get("user_id").getAsString());
    }
}
