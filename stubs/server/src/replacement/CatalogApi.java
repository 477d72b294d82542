/*
 * Replacement of the app's servers (not the app's code): the catalogue side of the marketplace API. Categories
 * (api/v1/categories?full=true), their filter metadata (api/v1/categories/metadata/search) and the sorting options
 * (api/v1/sorting) answer what the data file holds, with an etag computed from the answer (If-None-Match gives 304);
 * the relevance autocomplete (/autosuggest/v2) suggests the stored ads' titles that contain the query; the recommendations
 * (/api/v1/recommendations) list the ads of the given ad's category, nearest first.
 */
package replacement;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public final class CatalogApi {

    public static void register(Http.Router router, State state) {
        router.on("GET", "api/v1/categories", call -> {
            JsonObject body = new JsonObject();
            synchronized (state) {
                body.add("data", AdsApi.withBase(state.list("categories").deepCopy()));
                body.add("metadata", state.map("categories_metadata").deepCopy());
            }
            return tagged(call, body);
        });
        router.on("GET", "api/v1/categories/metadata/search", call -> tagged(call, state.map("category_metadata")));
        router.on("GET", "api/v1/sorting", call -> {
            JsonObject sorting = state.map("sorting");
            JsonObject group = new JsonObject();
            group.add("values", sorting.get("values"));
            JsonObject data = new JsonObject();
            data.add(sorting.get("group_key").getAsString(), group);
            JsonObject metadata = new JsonObject();
            metadata.add("group_name", sorting.get("group_name"));
            metadata.add("group_key", sorting.get("group_key"));
            metadata.add("default_sorting_group", group);
            JsonObject body = new JsonObject();
            body.add("data", data);
            body.add("metadata", metadata);
            return tagged(call, body);
        });

        router.on("GET", "autosuggest/v2", call -> {
            String q = call.query("q") == null ? "" : call.query("q").trim();
            String needle = q.toLowerCase(Locale.ROOT);
            JsonArray suggestions = new JsonArray();
            synchronized (state) {
                for (JsonElement element : AdsApi.active(state)) {
                    JsonObject ad = element.getAsJsonObject();
                    String title = ad.get("title").getAsString();
                    if (!needle.isEmpty() && title.toLowerCase(Locale.ROOT).contains(needle)) {
                        JsonObject category = AdsApi.category(state, ad.get("category_id").getAsString());
                        JsonObject suggestion = new JsonObject();
                        suggestion.addProperty("type", "autocomplete");
                        suggestion.addProperty("title", title);
                        suggestion.addProperty("subtitle", category == null ? "" : category.get("name").getAsString());
                        suggestion.add("category_id", ad.get("category_id"));
                        suggestion.addProperty("count", 1);
                        suggestions.add(suggestion);
                    }
                }
            }
            JsonObject query = new JsonObject();
            query.addProperty("user_query", q);
            query.addProperty("search_query", q);
            JsonObject data = new JsonObject();
            data.addProperty("version", "v2");
            data.add("suggestions", suggestions);
            data.add("query", query);
            return data(data);
        });

        router.on("GET", "api/v1/recommendations", call -> {
            JsonObject ad = state.find("ads", "id", call.query("ad_id"));
            if (ad == null) {
                return Http.Reply.error(404, "ad_not_found", "no ad " + call.query("ad_id"));
            }
            double lat = Double.parseDouble(call.query("latitude"));
            double lon = Double.parseDouble(call.query("longitude"));
            List<JsonObject> similar = new ArrayList<>();
            synchronized (state) {
                for (JsonElement element : AdsApi.active(state)) {
                    JsonObject other = element.getAsJsonObject();
                    if (!other.get("id").equals(ad.get("id"))
                            && other.get("category_id").equals(ad.get("category_id"))) {
                        similar.add(other);
                    }
                }
            }
            similar.sort(Comparator.comparingDouble(o -> AdsApi.distance(o, lat, lon)));
            return AdsApi.page(call, state, similar, "page", 20, "api/v1/recommendations");
        });
    }

    /** The answer with an etag of its content; 304 when the request already holds that etag. */
    static Http.Reply tagged(Http.Call call, JsonElement body) throws Exception {
        String text = body.toString();
        byte[] digest = MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8));
        StringBuilder etag = new StringBuilder();
        for (int i = 0; i < 8; i++) {
            etag.append(String.format("%02x", digest[i]));
        }
        if (etag.toString().equals(call.header("If-None-Match"))) {
            return Http.Reply.empty(304).header("etag", etag.toString());
        }
        return Http.Reply.ok(body).header("etag", etag.toString());
    }

    static Http.Reply data(JsonElement value) {
        JsonObject body = new JsonObject();
        body.add("data", value);
        return Http.Reply.ok(body);
    }

    private CatalogApi() {
    }
}
