/*
 * Replacement of the app's servers (not the app's code): the HTTP plumbing every module of the replacement uses.
 * A Router matches "METHOD path" with {name} parts against each request; a Call is one request, a Reply its answer.
 */
package replacement;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Http {

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    public interface Handler {
        Reply handle(Call call) throws Exception;
    }

    /** One request: method, path (without the leading slash), its {name} parts, query, headers and body. */
    public static final class Call {
        public final String method;
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, List<String>> query = new LinkedHashMap<>();
        public final Map<String, List<String>> headers;
        public final byte[] body;
        final HttpExchange exchange;

        Call(HttpExchange exchange, byte[] body) {
            this.exchange = exchange;
            this.method = exchange.getRequestMethod();
            this.path = trim(exchange.getRequestURI().getRawPath());
            this.headers = exchange.getRequestHeaders();
            this.body = body;
            parseForm(exchange.getRequestURI().getRawQuery(), query);
        }

        public String query(String name) {
            List<String> values = query.get(name);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        public int queryInt(String name, int otherwise) {
            String value = query(name);
            try {
                return value == null || value.isEmpty() ? otherwise : Integer.parseInt(value);
            } catch (NumberFormatException e) {
                return otherwise;
            }
        }

        public String header(String name) {
            List<String> values = exchange.getRequestHeaders().get(name);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        /** The token of "Authorization: Bearer x" (or the bare header value). */
        public String bearer() {
            String value = header("Authorization");
            if (value == null) {
                return null;
            }
            return value.regionMatches(true, 0, "Bearer ", 0, 7) ? value.substring(7).trim() : value.trim();
        }

        public String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        /** The body as JSON, or an empty object when there is none. */
        public JsonObject json() {
            String text = text().trim();
            if (text.isEmpty()) {
                return new JsonObject();
            }
            JsonElement element = JsonParser.parseString(text);
            return element.isJsonObject() ? element.getAsJsonObject() : wrap(element);
        }

        /** The body as a form (application/x-www-form-urlencoded). */
        public Map<String, List<String>> form() {
            Map<String, List<String>> out = new LinkedHashMap<>();
            parseForm(text(), out);
            return out;
        }

        public String baseUrl() {
            return "http://" + header("Host");
        }

        private static JsonObject wrap(JsonElement element) {
            JsonObject object = new JsonObject();
            object.add("data", element);
            return object;
        }
    }

    /** An answer: status, content type and body. */
    public static final class Reply {
        public final int status;
        public final String contentType;
        public final byte[] body;
        public final Map<String, String> headers = new LinkedHashMap<>();

        public Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        public Reply header(String name, String value) {
            headers.put(name, value);
            return this;
        }

        public static Reply json(int status, Object value) {
            String text = value instanceof JsonElement ? value.toString() : GSON.toJson(value);
            return new Reply(status, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }

        public static Reply ok(Object value) {
            return json(200, value);
        }

        public static Reply empty(int status) {
            return new Reply(status, "application/json; charset=utf-8", new byte[0]);
        }

        /** The marketplace API's error body: {"error": {"status", "id", "message", "detail"}} */
        public static Reply error(int status, String id, String message) {
            JsonObject error = new JsonObject();
            error.addProperty("status", status);
            error.addProperty("id", id);
            error.addProperty("message", message);
            error.addProperty("detail", message);
            JsonObject body = new JsonObject();
            body.add("error", error);
            return json(status, body);
        }
    }

    /** Matches "METHOD path" patterns; the first route whose pattern fits the request answers it. */
    public static final class Router implements HttpHandler {
        private final List<Object[]> routes = new ArrayList<>();

        public void on(String method, String pattern, Handler handler) {
            routes.add(new Object[] {method, trim(pattern).split("/"), handler});
        }

        @Override
        public void handle(HttpExchange exchange) throws IOException {
            Reply reply;
            Call call = new Call(exchange, read(exchange.getRequestBody()));
            try {
                reply = route(call);
            } catch (Exception e) {
                e.printStackTrace();
                reply = Reply.error(500, "internal_error", String.valueOf(e));
            }
            Server.log(call.method + " /" + call.path + (exchange.getRequestURI().getRawQuery() == null ? ""
                    : "?" + exchange.getRequestURI().getRawQuery()) + " -> " + reply.status);
            exchange.getResponseHeaders().set("Content-Type", reply.contentType);
            reply.headers.forEach(exchange.getResponseHeaders()::set);
            if (reply.body.length == 0) {
                exchange.sendResponseHeaders(reply.status, -1);
            } else {
                exchange.sendResponseHeaders(reply.status, reply.body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(reply.body);
                }
            }
            exchange.close();
        }

        Reply route(Call call) throws Exception {
            String[] parts = call.path.split("/");
            for (Object[] route : routes) {
                String[] pattern = (String[]) route[1];
                if (!route[0].equals(call.method) || pattern.length != parts.length) {
                    continue;
                }
                Map<String, String> params = new LinkedHashMap<>();
                boolean matches = true;
                for (int i = 0; i < parts.length && matches; i++) {
                    if (pattern[i].startsWith("{") && pattern[i].endsWith("}")) {
                        params.put(pattern[i].substring(1, pattern[i].length() - 1), decode(parts[i]));
                    } else {
                        matches = pattern[i].equals(parts[i]);
                    }
                }
                if (matches) {
                    call.params.putAll(params);
                    return ((Handler) route[2]).handle(call);
                }
            }
            return Reply.error(404, "not_found", "no route for " + call.method + " /" + call.path);
        }
    }

    static String trim(String path) {
        String out = path == null ? "" : path;
        while (out.startsWith("/")) {
            out = out.substring(1);
        }
        while (out.endsWith("/")) {
            out = out.substring(0, out.length() - 1);
        }
        return out;
    }

    static void parseForm(String raw, Map<String, List<String>> out) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            out.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
        }
    }

    static String decode(String value) {
        return URLDecoder.decode(value, StandardCharsets.UTF_8);
    }

    static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private Http() {
    }
}
