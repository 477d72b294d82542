/*
 * Replacement of the app's servers (not the app's code): posting and managing one's own ads. Posting (POST
 * api/v1/items), editing (PUT api/v1/items/{itemId}), the user's own ads by status (GET api/v1/users/{userId}/items),
 * closing or selling (DELETE api/v1/items/{itemId}?reason=&buyer_id=), the possible buyers and the bought ads, the
 * free-limit re-activation and the photo upload (POST api/v1/images). Posted ads go into the shared "ads" list in
 * the API's item shape, with the posting user as the seller.
 */
package replacement;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.LinkedHashMap;
import java.util.Map;

public final class PostingApi {

    static final int TITLE_MIN = 5;
    static final int TITLE_MAX = 70;
    static final int DESCRIPTION_MIN = 10;
    static final long PRICE_MAX = 999999999L;
    /** The statuses My ads filters by, in the order they are offered, with their labels. */
    static final String[][] STATUSES = {
        {"active", "Active"}, {"pending", "Pending"}, {"limited", "Limited"}, {"outdated", "Expired"},
        {"sold", "Sold"}, {"disabled", "Deleted"},
    };

    public static void register(Http.Router router, State state) {
        router.on("POST", "api/v1/images", call -> {
            JsonObject user = state.userByToken(call.bearer());
            if (user == null) {
                return Http.Reply.error(401, "unauthorized", "a signed-in user is needed");
            }
            byte[] image = ImageApi.multipartFile(call, "file");
            if (image == null || image.length == 0) {
                return Http.Reply.error(400, "invalid_image", "the image is empty");
            }
            String id = ImageApi.keep(state, image);
            JsonObject photo = new JsonObject();
            photo.addProperty("id", id);
            photo.addProperty("url", ImageApi.url(id));
            return data(photo);
        });
        router.on("POST", "api/v1/items", call -> save(state, call, null));
        router.on("PUT", "api/v1/items/{itemId}", call -> save(state, call, call.params.get("itemId")));
        router.on("GET", "api/v1/users/{userId}/items", call -> ownAds(state, call));
        router.on("DELETE", "api/v1/items/{itemId}", call -> {
            JsonObject user = state.userByToken(call.bearer());
            synchronized (state) {
                JsonObject ad = state.find("ads", "id", call.params.get("itemId"));
                if (ad == null) {
                    return Http.Reply.error(404, "item_not_found", "no item " + call.params.get("itemId"));
                }
                if (user == null || !id(user).equals(str(ad, "user_id"))) {
                    return Http.Reply.error(403, "forbidden", "only the seller can close this item");
                }
                String reason = call.query("reason");
                if (reason == null || reason.isEmpty()) {
                    return Http.Reply.error(400, "reason_required", "a reason is needed to close an item");
                }
                String buyer = call.query("buyer_id");
                if ("sold".equals(reason)) {
                    setStatus(ad, "sold", "sold", false);
                    if (buyer != null && !buyer.isEmpty()) {
                        ad.addProperty("buyer_id", buyer);
                    }
                } else {
                    setStatus(ad, "disabled", "deleted", false);
                }
                ad.addProperty("close_reason", reason);
            }
            return Http.Reply.empty(204);
        });
        router.on("GET", "api/v1/items/{itemId}/buyers", call -> {
            JsonObject ad = state.find("ads", "id", call.params.get("itemId"));
            if (ad == null) {
                return Http.Reply.error(404, "item_not_found", "no item " + call.params.get("itemId"));
            }
            JsonArray buyers = new JsonArray();
            synchronized (state) {
                for (String buyer : buyers(state, ad)) {
                    JsonObject user = state.find("users", "id", buyer);
                    if (user != null) {
                        buyers.add(publicUser(user));
                    }
                }
            }
            return data(buyers);
        });
        router.on("GET", "api/v1/users/{userId}/bought", call -> {
            String userId = call.params.get("userId");
            JsonArray bought = state.filter("ads", ad -> userId.equals(str(ad, "buyer_id")));
            return page(state, call, bought, null);
        });
        router.on("POST", "api/v1/monetizer/items/{itemId}/free-limit", call -> {
            JsonObject user = state.userByToken(call.bearer());
            synchronized (state) {
                JsonObject ad = state.find("ads", "id", call.params.get("itemId"));
                if (ad == null) {
                    return Http.Reply.error(404, "item_not_found", "no item " + call.params.get("itemId"));
                }
                if (user == null || !id(user).equals(str(ad, "user_id"))) {
                    return Http.Reply.error(403, "forbidden", "only the seller can activate this item");
                }
                JsonObject limits = BillingApi.limits(state, id(user), str(ad, "category_id"));
                boolean activated = limits.get("free_limit_available").getAsBoolean()
                        && "limited".equals(ad.getAsJsonObject("status").get("status").getAsString());
                if (activated) {
                    setStatus(ad, "active", "active", true);
                    ad.addProperty("free_limit", true);
                    limits = BillingApi.limits(state, id(user), str(ad, "category_id"));
                }
                // The free-limit status (status 1 when the ad went live) inside the monetizer's envelope.
                JsonObject result = new JsonObject();
                result.addProperty("ad_activated", activated);
                result.add("limits", limits);
                JsonObject status = new JsonObject();
                status.add("data", result);
                status.addProperty("status", activated ? 1 : 0);
                status.addProperty("message", activated ? "The ad is live again" : "No free ad is left in this category");
                return BillingApi.listing(status);
            }
        });
    }

    /** Posts (itemId null) or edits an ad from the app's PostingAdRequest. */
    static Http.Reply save(State state, Http.Call call, String itemId) {
        JsonObject user = state.userByToken(call.bearer());
        if (user == null) {
            return Http.Reply.error(401, "unauthorized", "a signed-in user is needed");
        }
        JsonObject data = call.json().has("data") ? call.json().getAsJsonObject("data") : new JsonObject();
        String title = str(data, "title") == null ? "" : str(data, "title").trim();
        String description = str(data, "description") == null ? "" : str(data, "description").trim();
        Long price = null;
        JsonArray parameters = new JsonArray();
        Map<String, String> validation = new LinkedHashMap<>();
        if (data.has("parameters") && data.get("parameters").isJsonArray()) {
            for (JsonElement element : data.getAsJsonArray("parameters")) {
                for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                    if ("price".equals(entry.getKey())) {
                        JsonElement value = entry.getValue();
                        try {
                            price = value.isJsonObject() ? value.getAsJsonObject().get("raw").getAsLong() : value.getAsLong();
                        } catch (RuntimeException e) {
                            validation.put("price", "The price must be a number");
                        }
                        continue;
                    }
                    JsonObject parameter = new JsonObject();
                    parameter.addProperty("key", entry.getKey());
                    parameter.addProperty("value", entry.getValue().isJsonNull() ? null : entry.getValue().getAsString());
                    parameter.addProperty("key_name", entry.getKey());
                    parameter.addProperty("value_name", entry.getValue().isJsonNull() ? null : entry.getValue().getAsString());
                    parameters.add(parameter);
                }
            }
        }
        check(state, validation, "title", title.length(), "min_length", TITLE_MIN,
                "The title must have between " + TITLE_MIN + " and " + TITLE_MAX + " characters");
        check(state, validation, "title", title.length(), "max_length", TITLE_MAX,
                "The title must have between " + TITLE_MIN + " and " + TITLE_MAX + " characters");
        check(state, validation, "description", description.length(), "min_length", DESCRIPTION_MIN,
                "The description must have at least " + DESCRIPTION_MIN + " characters");
        if (price != null) {
            check(state, validation, "price", price, "min", 1, "The price must be between 1 and " + PRICE_MAX);
            check(state, validation, "price", price, "max", PRICE_MAX, "The price must be between 1 and " + PRICE_MAX);
        }
        String categoryId = str(data, "category_id");
        if (categoryId == null || "0".equals(categoryId)) {
            validation.put("category_id", "Choose a category");
        }
        if (!validation.isEmpty()) {
            return validationError(validation);
        }
        synchronized (state) {
            JsonObject ad;
            if (itemId == null) {
                ad = new JsonObject();
                ad.addProperty("id", state.newId());
                ad.addProperty("user_id", id(user));
                ad.addProperty("created_at_first", now());
                ad.addProperty("views", "0");
                ad.addProperty("replies", 0);
                boolean freeLeft = BillingApi.limits(state, id(user), categoryId).get("free_limit_available").getAsBoolean();
                setStatus(ad, freeLeft ? "active" : "limited", freeLeft ? "active" : "limited", true);
            } else {
                ad = state.find("ads", "id", itemId);
                if (ad == null) {
                    return Http.Reply.error(404, "item_not_found", "no item " + itemId);
                }
                if (!id(user).equals(str(ad, "user_id"))) {
                    return Http.Reply.error(403, "forbidden", "only the seller can edit this item");
                }
                // An expired ad posted again (republish) is live again.
                if ("outdated".equals(ad.getAsJsonObject("status").get("status").getAsString())) {
                    setStatus(ad, "active", "active", true);
                }
            }
            ad.addProperty("title", title);
            ad.addProperty("description", description);
            ad.addProperty("category_id", categoryId);
            ad.addProperty("created_at", now());
            ad.addProperty("valid_to", DATE.format(Instant.now().plus(30, ChronoUnit.DAYS)));
            if (price != null) {
                ad.add("price", price(price));
            }
            ad.add("parameters", parameters);
            JsonArray locations = new JsonArray();
            if (data.has("locations") && data.get("locations").isJsonArray()) {
                for (JsonElement element : data.getAsJsonArray("locations")) {
                    JsonObject from = element.getAsJsonObject();
                    JsonObject location = new JsonObject();
                    location.add("latitude", from.get("lat"));
                    location.add("longitude", from.get("lon"));
                    city(state, location);
                    locations.add(location);
                }
            }
            ad.add("locations", locations);
            if (data.has("images") && data.get("images").isJsonArray()) {
                JsonArray images = new JsonArray();
                for (JsonElement element : data.getAsJsonArray("images")) {
                    // A photo the ad already has (an edit keeps it) stays as it was; an uploaded one is served here.
                    String photoId = str(element.getAsJsonObject(), "id");
                    JsonObject kept = null;
                    for (JsonElement old : ad.has("images") ? ad.getAsJsonArray("images") : new JsonArray()) {
                        kept = photoId != null && photoId.equals(str(old.getAsJsonObject(), "id"))
                                ? old.getAsJsonObject() : kept;
                    }
                    images.add(kept != null ? kept : ImageApi.photoSet(photoId));
                }
                ad.add("images", images);
            } else if (!ad.has("images")) {
                ad.add("images", new JsonArray());
            }
            if (itemId == null) {
                state.list("ads").add(ad);
            }
            JsonObject answer = ad.deepCopy();
            answer.add("monetizationInfo", monetization(state, ad));
            return data(answer);
        }
    }

    /** The user's own ads, newest first, by status, paged by an offset cursor; metadata counts each status. */
    static Http.Reply ownAds(State state, Http.Call call) {
        String userId = call.params.get("userId");
        String status = call.query("status");
        JsonArray all = state.filter("ads", ad -> userId.equals(str(ad, "user_id")));
        JsonArray shown = new JsonArray();
        for (JsonElement ad : all) {
            if (status == null || status.isEmpty() || status.equals(statusOf(ad.getAsJsonObject()))) {
                shown.add(ad);
            }
        }
        JsonObject filters = new JsonObject();
        JsonArray statuses = new JsonArray();
        for (String[] known : STATUSES) {
            int count = 0;
            for (JsonElement ad : all) {
                count += known[0].equals(statusOf(ad.getAsJsonObject())) ? 1 : 0;
            }
            if (count > 0) {
                JsonObject filter = new JsonObject();
                filter.addProperty("key", known[0]);
                filter.addProperty("label", known[1]);
                filter.addProperty("count", count);
                statuses.add(filter);
            }
        }
        filters.add("status", statuses);
        JsonObject extra = new JsonObject();
        extra.add("filters", filters);
        extra.addProperty("unfiltered_total", all.size());
        return page(state, call, shown, extra);
    }

    /** A page of ads, newest first: {data, metadata: {total, cursor, users, ...extra}}. */
    static Http.Reply page(State state, Http.Call call, JsonArray ads, JsonObject extra) {
        int limit = call.queryInt("limit", 20);
        int from = call.queryInt("cursor", 0);
        JsonArray data = new JsonArray();
        JsonObject users = new JsonObject();
        synchronized (state) {
            for (int i = ads.size() - 1 - from; i >= 0 && data.size() < limit; i--) {
                JsonObject ad = AdsApi.item(state, ads.get(i).getAsJsonObject());
                ad.add("monetizationInfo", monetization(state, ad));
                data.add(ad);
                JsonObject seller = state.find("users", "id", str(ad, "user_id"));
                if (seller != null) {
                    users.add(id(seller), publicUser(seller));
                }
            }
        }
        JsonObject metadata = extra == null ? new JsonObject() : extra;
        metadata.addProperty("total", ads.size());
        metadata.addProperty("cursor", from + data.size() < ads.size() ? String.valueOf(from + data.size()) : null);
        metadata.add("users", users);
        JsonObject body = new JsonObject();
        body.add("data", data);
        body.add("metadata", metadata);
        return Http.Reply.ok(body);
    }

    /** Places the point in the nearest city of the location tree ("locations"): its city_id and region_id. */
    static void city(State state, JsonObject location) {
        if (location.get("latitude") == null || location.get("latitude").isJsonNull()) {
            return;
        }
        double lat = location.get("latitude").getAsDouble();
        double lon = location.get("longitude").getAsDouble();
        JsonObject nearest = null;
        double best = Double.MAX_VALUE;
        for (JsonElement element : state.list("locations")) {
            JsonObject place = element.getAsJsonObject();
            if ("CITY".equals(str(place, "type")) && place.has("latitude")) {
                double distance = Math.pow(place.get("latitude").getAsDouble() - lat, 2)
                        + Math.pow(place.get("longitude").getAsDouble() - lon, 2);
                if (distance < best) {
                    best = distance;
                    nearest = place;
                }
            }
        }
        if (nearest != null) {
            location.add("city_id", nearest.get("id"));
            location.add("region_id", nearest.get("parent_id"));
        }
    }

    /** What the monetizer says of an ad (its seller's limits in its category, the package it is featured with). */
    static JsonObject monetization(State state, JsonObject ad) {
        JsonObject info = new JsonObject();
        info.addProperty("adId", Long.parseLong(str(ad, "id")));
        info.addProperty("isMonetizable", true);
        info.addProperty("cityId", 0);
        info.addProperty("stateId", 0);
        info.add("limits", BillingApi.limits(state, str(ad, "user_id"), str(ad, "category_id")));
        return info;
    }

    /** The users who chatted with the seller about the ad (the chat messages the XMPP server kept, "chat_messages"). */
    static java.util.Set<String> buyers(State state, JsonObject ad) {
        java.util.Set<String> out = new java.util.LinkedHashSet<>();
        for (JsonElement element : state.list("chat_messages")) {
            JsonObject message = element.getAsJsonObject();
            JsonObject extras = message.getAsJsonObject("extras");
            if (extras == null || !str(ad, "id").equals(str(extras, "itemId"))) {
                continue;
            }
            for (String field : new String[] {"from", "to"}) {
                String user = userOfJid(str(message, field));
                if (user != null && !user.equals(str(ad, "user_id"))) {
                    out.add(user);
                }
            }
        }
        return out;
    }

    /** The user id of a chat address ("<userId>_<domain>@<domain>/<resource>"). */
    static String userOfJid(String jid) {
        if (jid == null || jid.indexOf('@') < 0) {
            return null;
        }
        String node = jid.substring(0, jid.indexOf('@'));
        return node.lastIndexOf('_') < 0 ? node : node.substring(0, node.lastIndexOf('_'));
    }

    /**
     * Refuses the field when its value passes the rule's bound: the rule (and its message) of the configuration the
     * app is given ("configuration" rules), else the bound and message given here.
     */
    static void check(State state, Map<String, String> validation, String field, long value, String rule, long bound,
                      String message) {
        JsonObject rules = state.map("configuration").getAsJsonObject("rules");
        JsonObject given = rules != null && rules.has(field) ? rules.getAsJsonObject(field).getAsJsonObject(rule) : null;
        long limit = given != null && given.has("value") ? given.get("value").getAsLong() : bound;
        boolean refused = rule.startsWith("min") ? value < limit : value > limit;
        if (refused && !validation.containsKey(field)) {
            validation.put(field, given != null && given.has("message") ? given.get("message").getAsString() : message);
        }
    }

    static Http.Reply validationError(Map<String, String> fields) {
        JsonArray validation = new JsonArray();
        StringBuilder detail = new StringBuilder();
        for (Map.Entry<String, String> field : fields.entrySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("field", field.getKey());
            item.addProperty("detail", field.getValue());
            validation.add(item);
            detail.append(detail.length() == 0 ? "" : ". ").append(field.getValue());
        }
        JsonObject error = new JsonObject();
        error.addProperty("status", 400);
        error.addProperty("code", 400);
        error.addProperty("id", "validation_error");
        error.addProperty("title", "Validation error");
        error.addProperty("message", detail.toString());
        error.addProperty("detail", detail.toString());
        error.add("validation", validation);
        JsonObject body = new JsonObject();
        body.add("error", error);
        return Http.Reply.json(400, body);
    }

    static void setStatus(JsonObject ad, String status, String display, boolean allowEdit) {
        JsonObject value = new JsonObject();
        value.addProperty("status", status);
        value.addProperty("display_status", display);
        value.addProperty("allow_edit", allowEdit);
        value.addProperty("message", "");
        ad.add("status", value);
    }

    static String statusOf(JsonObject ad) {
        JsonElement status = ad.get("status");
        if (status == null || status.isJsonNull()) {
            return null;
        }
        return status.isJsonObject() ? str(status.getAsJsonObject(), "status") : status.getAsString();
    }

    static JsonObject price(long raw) {
        JsonObject currency = new JsonObject();
        currency.addProperty("pre", "$");
        currency.addProperty("post", "");
        currency.addProperty("iso_4217", "ARS");
        JsonObject value = new JsonObject();
        value.add("currency", currency);
        value.addProperty("raw", raw);
        value.addProperty("display", "$ " + String.format("%,d", raw).replace(',', '.'));
        JsonObject price = new JsonObject();
        price.addProperty("key", "price");
        price.add("value", value);
        return price;
    }

    static JsonObject publicUser(JsonObject user) {
        JsonObject out = new JsonObject();
        out.addProperty("id", id(user));
        out.addProperty("name", str(user, "name"));
        if (user.has("images")) {
            out.add("images", user.get("images"));
        }
        return out;
    }

    static Http.Reply data(JsonElement value) {
        JsonObject body = new JsonObject();
        body.add("data", value);
        return Http.Reply.ok(body);
    }

    static String id(JsonObject object) {
        return str(object, "id");
    }

    static String str(JsonObject object, String field) {
        JsonElement value = object == null ? null : object.get(field);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /** The API's date form, as the app parses it (2026-12-14T10:00:00+0000). */
    static final java.time.format.DateTimeFormatter DATE = java.time.format.DateTimeFormatter
            .ofPattern("yyyy-MM-dd'T'HH:mm:ssZ").withZone(java.time.ZoneOffset.UTC);

    static String now() {
        return DATE.format(Instant.now());
    }

    private PostingApi() {
    }
}
