/*
 * Replacement of the app's servers (not the app's code): the ads side of the marketplace API. The home feed
 * (/relevance/feed), search (/relevance/search, relevance/search, api/v1/items) filter the stored "ads" by query,
 * category (with its subcategories), location (with the places under it), price range and attribute values, sort
 * them (the answer names the sorting applied) and page them; an ad is read by id; favourites and reports change
 * the state. Images of the ads are plain solid-colour PNGs made here (GET statics/...). Stored ads keep the API's
 * item shape (see the "_doc" key of the data file); image urls without a host are answered under this replacement's base.
 */
package replacement;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

public final class AdsApi {

    /** Query keys that are not attribute filters. */
    private static final List<String> NOT_FILTERS = Arrays.asList("page", "size", "user", "layout", "sorting",
            "query", "category", "location", "latitude", "longitude", "version", "cursor", "limit", "status",
            "platform", "lang", "clientId");

    /** The place types of the "locations" list as the levels the app names an ad's place by (LocationDetails). */
    private static final Map<String, String> LEVELS = Map.of("NEIGHBOURHOOD", "SUBLOCALITY_LEVEL_1",
            "CITY", "ADMIN_LEVEL_3", "STATE", "ADMIN_LEVEL_1", "COUNTRY", "COUNTRY");

    public static void register(Http.Router router, State state) {
        router.on("GET", "relevance/feed", call -> page(call, state, search(call, state), "page", 2,
                "relevance/feed"));
        router.on("GET", "relevance/search", call -> page(call, state, search(call, state), "page", 20,
                "relevance/search"));
        router.on("GET", "api/v1/items", call -> page(call, state, search(call, state), "page", 20, "api/v1/items"));
        router.on("GET", "api/v1/items/{itemId}", call -> {
            JsonObject ad = state.find("ads", "id", call.params.get("itemId"));
            if (ad == null) {
                return Http.Reply.error(404, "ad_not_found", "no ad " + call.params.get("itemId"));
            }
            JsonObject body = new JsonObject();
            JsonObject metadata = new JsonObject();
            synchronized (state) {
                JsonObject item = item(state, ad);
                JsonObject caller = state.userByToken(call.bearer());
                if (caller != null && PostingApi.id(caller).equals(PostingApi.str(ad, "user_id"))) {
                    // The seller reads her own ad with what the monetizer says of it (its limits).
                    item.add("monetizationInfo", PostingApi.monetization(state, ad));
                }
                body.add("data", item);
                JsonObject category = new JsonObject();
                JsonArray keys = new JsonArray();
                for (JsonElement parameter : ad.getAsJsonArray("parameters")) {
                    keys.add(parameter.getAsJsonObject().get("key"));
                }
                category.add("main_parameters", keys);
                category.add("panels", keys);
                metadata.add("category", category);
                metadata.add("users", users(state, List.of(ad), caller));
            }
            body.add("metadata", metadata);
            return Http.Reply.ok(body);
        });
        router.on("GET", "api/v1/users/{userId}/favourites/ads/ids", call -> {
            JsonArray ids = new JsonArray();
            synchronized (state) {
                for (JsonElement id : favourites(state, call.params.get("userId"))) {
                    ids.add(Long.parseLong(id.getAsString()));
                }
            }
            return CatalogApi.data(ids);
        });
        router.on("GET", "api/v1/users/{userId}/favourites/ads", call -> {
            List<JsonObject> ads = new ArrayList<>();
            synchronized (state) {
                for (JsonElement id : favourites(state, call.params.get("userId"))) {
                    JsonObject ad = state.find("ads", "id", id.getAsString());
                    if (ad != null) {
                        ads.add(ad);
                    }
                }
            }
            return page(call, state, ads, "cursor", 20, "api/v1/users/" + call.params.get("userId")
                    + "/favourites/ads");
        });
        router.on("POST", "api/v1/users/{userId}/favourites/ads", call -> {
            Http.Reply refused = refused(call, state);
            if (refused != null) {
                return refused;
            }
            JsonObject body = new JsonObject();
            synchronized (state) {
                JsonArray favourites = favourites(state, call.params.get("userId"));
                for (JsonElement id : call.json().getAsJsonArray("ads")) {
                    if (state.find("ads", "id", id.getAsString()) == null) {
                        return Http.Reply.error(404, "ad_not_found", "no ad " + id.getAsString());
                    }
                    if (!favourites.contains(new JsonPrimitive(id.getAsString()))) {
                        favourites.add(id.getAsString());
                    }
                }
                body.add("ads", favourites.deepCopy());
            }
            return Http.Reply.ok(body);
        });
        router.on("DELETE", "api/v1/users/{userId}/favourites/ads/{adId}", call -> {
            Http.Reply refused = refused(call, state);
            if (refused != null) {
                return refused;
            }
            JsonObject body = new JsonObject();
            synchronized (state) {
                JsonArray favourites = favourites(state, call.params.get("userId"));
                favourites.remove(new JsonPrimitive(call.params.get("adId")));
                body.add("ads", favourites.deepCopy());
            }
            return Http.Reply.ok(body);
        });

        router.on("POST", "api/v1/items/{itemId}/report", call -> report(call, state, "ad", "ads",
                call.params.get("itemId")));
        router.on("POST", "api/v1/users/{userId}/report", call -> report(call, state, "user", "users",
                call.params.get("userId")));

        router.on("GET", "statics/{folder}/{name}", call -> image(call.params.get("name")));
    }

    /** The active ads that match the request's query, category, location, price range and attributes, sorted. */
    static List<JsonObject> search(Http.Call call, State state) {
        String query = call.query("query") == null ? "" : call.query("query").trim().toLowerCase(Locale.ROOT);
        String category = call.query("category");
        String location = call.query("location");
        List<JsonObject> out = new ArrayList<>();
        synchronized (state) {
            for (JsonElement element : active(state)) {
                JsonObject ad = element.getAsJsonObject();
                boolean matches = query.isEmpty() || (ad.get("title").getAsString() + " "
                        + ad.get("description").getAsString()).toLowerCase(Locale.ROOT).contains(query);
                matches &= category == null || category.isEmpty() || inCategory(state, ad, category);
                if (location != null && !location.isEmpty()) {
                    boolean anywhere = false;
                    for (String placeId : location.split(",")) {
                        anywhere |= inPlace(state, ad, placeId.trim());
                    }
                    matches &= anywhere;
                }
                for (Map.Entry<String, List<String>> filter : call.query.entrySet()) {
                    matches &= NOT_FILTERS.contains(filter.getKey()) || fits(ad, filter.getKey(),
                            filter.getValue().get(0));
                }
                if (matches) {
                    out.add(ad);
                }
            }
        }
        String sorting = sorting(call, state);
        Comparator<JsonObject> order = Comparator.comparing(ad -> ad.get("created_at").getAsString());
        if (sorting.endsWith("price")) {
            order = Comparator.comparingLong(ad -> ad.getAsJsonObject("price").getAsJsonObject("value")
                    .get("raw").getAsLong());
        }
        out.sort(sorting.startsWith("desc") ? order.reversed() : order);
        return out;
    }

    /** The sorting the request asks for, else the data file's default. */
    static String sorting(Http.Call call, State state) {
        return call.query("sorting") == null ? state.map("sorting").get("default").getAsString()
                : call.query("sorting");
    }

    /** Whether the ad fits one filter: key_min / key_max bound a number, key a value (or comma list). */
    static boolean fits(JsonObject ad, String key, String wanted) {
        String field = key.replaceAll("_(min|max)$", "");
        String value = null;
        if (field.equals("price")) {
            value = ad.getAsJsonObject("price").getAsJsonObject("value").get("raw").getAsString();
        }
        for (JsonElement parameter : ad.getAsJsonArray("parameters")) {
            if (parameter.getAsJsonObject().get("key").getAsString().equals(field)) {
                value = parameter.getAsJsonObject().get("value").getAsString();
            }
        }
        if (value == null) {
            return false;
        }
        try {
            if (key.endsWith("_min")) {
                return Double.parseDouble(value) >= Double.parseDouble(wanted);
            }
            if (key.endsWith("_max")) {
                return Double.parseDouble(value) <= Double.parseDouble(wanted);
            }
        } catch (NumberFormatException e) {
            return false;
        }
        return Arrays.asList(wanted.split(",")).contains(value);
    }

    /** One page of ads, as the listing answers carry them: data, and metadata with the next page's url. */
    static Http.Reply page(Http.Call call, State state, List<JsonObject> ads, String pageParam, int defaultSize,
                           String path) {
        int size = Math.max(1, call.queryInt("size", defaultSize));
        int page = Math.max(0, call.queryInt(pageParam, 0));
        JsonArray data = new JsonArray();
        List<JsonObject> shown = new ArrayList<>();
        synchronized (state) {
            for (int i = page * size; i < Math.min(ads.size(), (page + 1) * size); i++) {
                JsonObject ad = item(state, ads.get(i));
                // The relevance engine's label of why the ad is listed: the listing and the ad's rank in it.
                JsonObject spell = new JsonObject();
                spell.addProperty("id", i + 1);
                spell.addProperty("version", 1);
                spell.addProperty("key", path.startsWith("relevance/feed") ? "FEED" : "SEARCH");
                ad.add("spell", spell);
                data.add(ad);
                shown.add(ads.get(i));
            }
        }
        JsonObject metadata = new JsonObject();
        metadata.addProperty("total", ads.size());
        metadata.addProperty("ads_on_page", data.size());
        metadata.addProperty("feed_version", "replacement-1");
        metadata.addProperty("applied_sorting_key", sorting(call, state));
        metadata.add("users", users(state, shown, state.userByToken(call.bearer())));
        if ((page + 1) * size < ads.size()) {
            StringBuilder next = new StringBuilder(Server.base() + "/" + path + "?");
            for (Map.Entry<String, List<String>> entry : call.query.entrySet()) {
                if (!entry.getKey().equals(pageParam)) {
                    next.append(entry.getKey()).append('=').append(entry.getValue().get(0)).append('&');
                }
            }
            metadata.addProperty("next_page_url", next + pageParam + "=" + (page + 1));
            metadata.addProperty("cursor", String.valueOf(page + 1));
        }
        JsonObject body = new JsonObject();
        body.add("data", data);
        body.add("metadata", metadata);
        return Http.Reply.ok(body);
    }

    /** A stored ad as answered: image urls under this replacement, its place names and favourite count. */
    static JsonObject item(State state, JsonObject stored) {
        JsonObject ad = withBase(stored.deepCopy()).getAsJsonObject();
        JsonObject resolved = new JsonObject();
        JsonArray locations = ad.getAsJsonArray("locations");
        if (locations != null && locations.size() > 0 && locations.get(0).getAsJsonObject().has("city_id")) {
            JsonObject place = state.find("locations", "id",
                    locations.get(0).getAsJsonObject().get("city_id").getAsString());
            for (; place != null; place = state.find("locations", "id", place.get("parent_id"))) {
                String level = LEVELS.getOrDefault(place.get("type").getAsString(), place.get("type").getAsString());
                resolved.add(level + "_name", place.get("name"));
                resolved.add(level + "_id", place.get("id"));
            }
        }
        ad.add("locations_resolved", resolved);
        int count = 0;
        for (Map.Entry<String, JsonElement> favourites : state.map("favourites").entrySet()) {
            count += favourites.getValue().getAsJsonArray().contains(stored.get("id")) ? 1 : 0;
        }
        JsonObject favorites = new JsonObject();
        favorites.addProperty("count", count);
        ad.add("favorites", favorites);
        return ad;
    }

    /** Every "url" and "img" value without a host, in the tree, made absolute under this replacement. */
    static JsonElement withBase(JsonElement element) {
        if (element.isJsonArray()) {
            element.getAsJsonArray().forEach(AdsApi::withBase);
        } else if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                JsonElement value = entry.getValue();
                if ((entry.getKey().equals("url") || entry.getKey().equals("img")) && value.isJsonPrimitive()
                        && !value.getAsString().startsWith("http")) {
                    entry.setValue(new JsonPrimitive(Server.base() + "/" + Http.trim(value.getAsString())));
                } else {
                    withBase(value);
                }
            }
        }
        return element;
    }

    /** The sellers of the ads as the app reads a user (id, name, phone, images), keyed by id, as the viewer sees them. */
    static JsonObject users(State state, List<JsonObject> ads, JsonObject viewer) {
        JsonObject out = new JsonObject();
        for (JsonObject ad : ads) {
            String id = ad.get("user_id").getAsString();
            JsonObject stored = state.find("users", "id", id);
            JsonObject user = new JsonObject();
            user.addProperty("id", id);
            for (String field : new String[] {"name", "about", "phone", "images", "is_business", "created_at",
                    "badges", "locations"}) {
                if (stored != null && stored.has(field)) {
                    user.add(field, stored.get(field));
                }
            }
            if (!user.has("name")) {
                user.addProperty("name", "User " + id);
            }
            user.addProperty("has_phone", user.has("phone"));
            out.add(id, withBase(ProfileApi.seenBy(user, stored, viewer)));
        }
        return out;
    }

    static JsonArray active(State state) {
        return state.filter("ads", ad -> ad.getAsJsonObject("status").get("status").getAsString().equals("active"));
    }

    /** A category by id, top level or sub category. */
    static JsonObject category(State state, String id) {
        for (JsonElement top : state.list("categories")) {
            if (top.getAsJsonObject().get("id").getAsString().equals(id)) {
                return top.getAsJsonObject();
            }
            JsonArray subs = top.getAsJsonObject().getAsJsonArray("sub_categories");
            for (JsonElement sub : subs == null ? new JsonArray() : subs) {
                if (sub.getAsJsonObject().get("id").getAsString().equals(id)) {
                    return sub.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** Whether the ad's category is the given one or one of its sub categories. */
    static boolean inCategory(State state, JsonObject ad, String categoryId) {
        String adCategory = ad.get("category_id").getAsString();
        if (adCategory.equals(categoryId)) {
            return true;
        }
        JsonObject category = category(state, categoryId);
        JsonArray subs = category == null ? null : category.getAsJsonArray("sub_categories");
        for (JsonElement sub : subs == null ? new JsonArray() : subs) {
            if (sub.getAsJsonObject().get("id").getAsString().equals(adCategory)) {
                return true;
            }
        }
        return false;
    }

    /** Whether the ad's city is the place or lies under it. */
    static boolean inPlace(State state, JsonObject ad, String placeId) {
        JsonArray locations = ad.getAsJsonArray("locations");
        if (locations == null || locations.size() == 0 || !locations.get(0).getAsJsonObject().has("city_id")) {
            return false;
        }
        JsonObject place = state.find("locations", "id", locations.get(0).getAsJsonObject().get("city_id")
                .getAsString());
        for (; place != null; place = state.find("locations", "id", place.get("parent_id"))) {
            if (place.get("id").getAsString().equals(placeId)) {
                return true;
            }
        }
        return false;
    }

    static double distance(JsonObject ad, double lat, double lon) {
        JsonArray locations = ad.getAsJsonArray("locations");
        if (locations == null || locations.size() == 0) {
            return Double.MAX_VALUE;
        }
        JsonObject location = locations.get(0).getAsJsonObject();
        return Math.hypot(location.get("latitude").getAsDouble() - lat, location.get("longitude").getAsDouble() - lon);
    }

    /** 401 without a session, 403 when the path's user is not the session's. */
    static Http.Reply refused(Http.Call call, State state) {
        JsonObject me = state.userByToken(call.bearer());
        if (me == null) {
            return Http.Reply.error(401, "unauthorized", "a session is needed");
        }
        if (!me.get("id").getAsString().equals(call.params.get("userId"))) {
            return Http.Reply.error(403, "forbidden", "not this user's favourites");
        }
        return null;
    }

    static JsonArray favourites(State state, String userId) {
        JsonObject all = state.map("favourites");
        if (!all.has(userId)) {
            all.add(userId, new JsonArray());
        }
        return all.getAsJsonArray(userId);
    }

    static Http.Reply report(Http.Call call, State state, String type, String list, String id) {
        JsonObject body = call.json();
        if (state.find(list, "id", id) == null) {
            return Http.Reply.error(404, type + "_not_found", "no " + type + " " + id);
        }
        if (!body.has("reason") || body.get("reason").isJsonNull() || body.get("reason").getAsString().isEmpty()) {
            return Http.Reply.error(400, "reason_required", "a reason is needed");
        }
        JsonObject me = state.userByToken(call.bearer());
        JsonObject report = new JsonObject();
        report.addProperty("id", state.newId());
        report.addProperty("type", type);
        report.addProperty("target_id", id);
        report.add("reason", body.get("reason"));
        report.add("comment", body.get("comment"));
        report.add("reporter_id", me == null ? null : me.get("id"));
        state.list("reports").add(report);
        return Http.Reply.empty(204);
    }

    /** A small PNG of one colour, the colour chosen by the name. */
    static Http.Reply image(String name) throws Exception {
        BufferedImage image = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.5f, 0.85f);
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return new Http.Reply(200, "image/png", out.toByteArray());
    }

    private AdsApi() {
    }
}
